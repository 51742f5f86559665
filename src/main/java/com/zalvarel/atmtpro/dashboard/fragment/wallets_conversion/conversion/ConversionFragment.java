/*
 * Shows the stored points balance and a conversion-rate chart with two tabs: a line chart of
 * today's rates and a candlestick chart of weekly highs and lows. A tap on either tab switches the
 * visible chart, clears the shared lists and sends a Volley GET with a bearer token. The response
 * refills those lists, rebuilds the chart from them and, if that chart is still showing, sets the
 * high and low labels through findMinMax. onResume taps the daily tab, so each resume starts with
 * a fresh daily request.
 */
package com.zalvarel.atmtpro.dashboard.fragment.wallets_conversion.conversion;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.Constants2;
import com.zalvarel.atmtpro.dashboard.conversion_rate.model.WeeklyDataModel;
import com.zalvarel.atmtpro.dashboard.fragment.model.ReferralRecord;
import com.zalvarel.atmtpro.dashboard.fragment.model.WithdrawList;
import com.zalvarel.atmtpro.handler.SessionManager;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are shared between the tab handlers, the Volley callbacks and the chart builders. All of
 * them run on the main thread, where Volley delivers responses by default.
 */
public class ConversionFragment extends Fragment  {

    ConstraintLayout cl_w,cl_r;
    TextView tv_amount;
    String points = "";
    RequestQueue queue;
    LineChart chart_daily;
    XAxis xAxis_weekly;
    ConstraintLayout cl_weekly,cl_daily,cl;
    CandleStickChart chart_candle;
    View line_daily,line_weekly;
    TextView tv_high,tv_low,title;
    /**
     * Both lists are replaced by new objects when their request starts. A delayed findMinMax and a
     * response callback read whichever list the field holds when they run.
     */
    List<Float> rate_value,weekly_heigh;

    List<ReferralRecord> referralRecords = new ArrayList<>();
    List<WithdrawList> withdrawLists = new ArrayList<>();
    public static final String TAG = "kcmkmdwmmkdmd";

    ArrayList<String> value_daily = new ArrayList<>();
    ArrayList<String> date_daily = new ArrayList<>();
    ArrayList<String> date_weekly = new ArrayList<>();
    Vibrator vibe;

    /**
     * Hides the given layout as soon as the fragment is built. The no-argument constructor below
     * leaves cl null, and that is the one Android uses when it recreates a fragment.
     */
    public ConversionFragment(ConstraintLayout c) {
        cl = c;
        cl.setVisibility(View.GONE);
    }

    public ConversionFragment() {

    }

    List<WeeklyDataModel> weeklyDataModel = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_conversion, container, false);

        cl_w = view.findViewById(R.id.cl_w);
        cl_r = view.findViewById(R.id.cl_r);
        tv_amount = view.findViewById(R.id.tv_amount);
        // Only switchToFragment uses this, for its short buzz.
        vibe = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        points =  Constants2.getValuePreString("points",getContext());

        // A null, empty or literal "null" stored value all show as 0.00, so the label is never
        // blank.
        if(points!=null && !points.isEmpty() && !points.equals("null")) {
            tv_amount.setText(points + " /-");
        }else {
            tv_amount.setText("0.00 /-");
        }

        // Each created view gets its own queue, and onDestroyView stops it.
        queue = Volley.newRequestQueue(getContext());
        chart_daily = view.findViewById(R.id.chart_daily);

        cl_weekly = view.findViewById(R.id.cl_weekly);
        cl_daily = view.findViewById(R.id.cl_daily);
        chart_candle = view.findViewById(R.id.chart_candle);
        line_daily = view.findViewById(R.id.line_daily);
        line_weekly = view.findViewById(R.id.line_weekly);
        tv_high = view.findViewById(R.id.tv_high);
        tv_low = view.findViewById(R.id.tv_low);

        Log.i(TAG, "onCreate: "+date_daily);
        // The daily tab shows the line chart, hides the candles, moves the underline under itself
        // and starts a new daily request.
        cl_daily.setOnClickListener(v -> {
            chart_daily.setVisibility(View.VISIBLE); chart_candle.setVisibility(View.GONE);
            line_weekly.setVisibility(View.GONE);
            line_daily.setVisibility(View.VISIBLE);
            daily_chart();

            try {
                // The high and low labels are filled 2 seconds after the tap, and again when the
                // response arrives while this tab is shown. At 2 seconds they show whatever
                // rate_value holds, and an empty list blanks them.
                new Handler().postDelayed(() ->
                        findMinMax(rate_value,tv_high,tv_low)
                , 2000);
            }catch (Exception e){
                e.printStackTrace();
            }

        });

        // Mirror of the daily tab: it shows the candle chart and underline and requests the weekly
        // data.
        cl_weekly.setOnClickListener(v -> {
            chart_daily.setVisibility(View.GONE); chart_candle.setVisibility(View.VISIBLE);
            line_weekly.setVisibility(View.VISIBLE);
            line_daily.setVisibility(View.GONE);
            api_weekly_data();
            try {
                // Same timing as the daily tab: weekly_heigh is read 2 seconds after the tap and
                // when the response arrives while this tab is shown.
                new Handler().postDelayed(() ->
                        findMinMax(weekly_heigh,tv_high,tv_low)
                , 2000);
            }catch (Exception e){
                e.printStackTrace();
            }

        });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView makes a new queue for the next view.
        queue.stop();
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.i(TAG, "onResume:date_daily "+date_daily.size());
        Log.i(TAG, "onResume:date_weekly "+date_weekly.size());

        // Runs the daily tab's handler as if it were tapped, so after every resume the line chart
        // is shown and refetched, whichever tab was last open.
        cl_daily.performClick();
    }
    /**
     * Buzzes for 50 ms, then puts the target in R.id.empty_frame. Adding the swap to the back
     * stack lets Back return to this fragment. getActivity must be non-null, so call it only while
     * attached.
     */
    public void switchToFragment(Fragment targetFragment) {
        vibe.vibrate(50);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager
                .beginTransaction()
                .replace(R.id.empty_frame, targetFragment)
                .addToBackStack(null)
                .commit();
    }

    public  void api_weekly_data(){
        Log.i(TAG, "api_weekly_data: ");

        // From here until the answer arrives, the weekly lists are empty. clear() then drops the
        // candle chart's old data so stale candles are not drawn.
        weekly_heigh = new ArrayList<>();

        weekly_heigh.clear();
        date_weekly.clear();
        weeklyDataModel.clear();

        chart_candle.invalidate();
        chart_candle.clear();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Constants2.weekly_conversion_rate,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String respo) {
                        try {
                            JSONObject object = new JSONObject(respo);
                            Log.i("TAG", "onResponse: " + respo);
                            // A missing success key throws JSONException, which is caught below.
                            // The lists stay empty and the chart is not rebuilt.
                            if (object.getString("success").trim().equals("true")) {
                                // If the response has no data array, this is null and the loop
                                // throws. The generic catch below swallows it.
                                JSONArray object_data = object.optJSONArray("data");
                                // An earlier request still pending fills the same lists, so each
                                // answer replaces what is there.
                                weekly_heigh.clear();
                                date_weekly.clear();
                                weeklyDataModel.clear();
                                for (int i = 0; i < object_data.length(); i++) {
                                    JSONObject jsonObject = object_data.optJSONObject(i);
                                    WeeklyDataModel weeklydata = new WeeklyDataModel();
                                    weeklydata.setDate(jsonObject.optString("date"));
                                    weeklydata.setHighest(jsonObject.optString("highest"));
                                    weeklydata.setLowest(jsonObject.optString("lowest"));
                                    weeklyDataModel.add(weeklydata);
                                    // A highest value that is not a number throws
                                    // NumberFormatException. The lists are left filled up to that
                                    // entry and weekly_chart is skipped.
                                    weekly_heigh.add(Float.valueOf(jsonObject.optString("highest")));
                                    // Turns the year-month-day text into day-month for the x-axis
                                    // label. The label's index matches the candle's index in
                                    // weeklyDataModel.
                                    String date = convertDateFormate( jsonObject.optString("date"));

                                    date_weekly.add(date);
                                }
                            }
                            Log.i("TAG", "onResponse: " + weeklyDataModel.toString());
                            // The check keeps a late weekly answer from overwriting the labels
                            // after the user has moved to the daily tab.
                            if (chart_candle.getVisibility() == View.VISIBLE) findMinMax(weekly_heigh,tv_high,tv_low);

                            // This also runs when success is not true, and then draws an empty
                            // candle chart.
                            weekly_chart();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, error -> Log.d("TAG", "onErrorResponse: " + error.getMessage())) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Accept", "application/json");
                // The token is read each time Volley builds the request headers, so a token
                // renewed since the tap is used.
                params.put("Authorization", "Bearer " + SessionManager.getToken(getActivity()));
                Log.i("TAG", "getHeaders: " + params.keySet());
                return params;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Builds one candle per weeklyDataModel entry at x = its index, labelled from date_weekly in
     * the same order. Open is set to low and close to high, so close is never below open. Example:
     * high 5.2 and low 4.8 give a green outlined candle from 4.8 to 5.2. If high equals low, the
     * candle is neutral blue.
     */
    private void setWeeklyGraph() {
        chart_daily.resetTracking();
        xAxis_weekly.setValueFormatter(new IndexAxisValueFormatter(date_weekly));

        ArrayList<CandleEntry> values = new ArrayList<>();

        for (int i = 0; i < weeklyDataModel.size(); i++) {

            float high = Float.valueOf(weeklyDataModel.get(i).getHighest());
            float low = Float.valueOf(weeklyDataModel.get(i).getLowest());
            float open = low;
            float close = high;

            if (i % 2 == 0) {

            }

            // Each entry carries the star drawable, but setDrawIcons(false) below keeps it from
            // being drawn.
            values.add(new CandleEntry(
                    i, high, low, open, close,getResources().getDrawable(R.drawable.star)
            ));
        }

        CandleDataSet set1 = new CandleDataSet(values, "Data Set");

        set1.setDrawIcons(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setShadowColor(Color.DKGRAY);
        set1.setShadowWidth(0.7f);
        set1.setDecreasingColor(Color.RED);
        set1.setDecreasingPaintStyle(Paint.Style.FILL);
        set1.setIncreasingColor(Color.rgb(122, 242, 84));
        set1.setIncreasingPaintStyle(Paint.Style.STROKE);
        set1.setNeutralColor(Color.BLUE);


        CandleData data = new CandleData(set1);

        chart_candle.setData(data);
        chart_candle.invalidate();
    }

    /**
     * Styles the candle chart and assigns xAxis_weekly. It must run before setWeeklyGraph, which
     * sets the date formatter on that axis.
     */
    private void weekly_chart(){

        chart_candle.setBackgroundColor(Color.WHITE);
        chart_candle.getDescription().setEnabled(false);

        chart_candle.setPinchZoom(false);

        chart_candle.setDrawGridBackground(false);

        xAxis_weekly = chart_candle.getXAxis();
        xAxis_weekly.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis_weekly.setDrawGridLines(false);
        xAxis_weekly.setTextColor(getResources().getColor(R.color.blackTextColor));

        YAxis leftAxis = chart_candle.getAxisLeft();
        // Asks for about six left-axis labels without forcing the exact count, so the chart may
        // round to tidier steps.
        leftAxis.setLabelCount(6, false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);

        YAxis rightAxis = chart_candle.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = chart_candle.getLegend();
        l.setEnabled(false);


        setWeeklyGraph();

   }

   /**
    * Same flow as the weekly request: the old chart and lists are emptied, then the response
    * refills value_daily, date_daily and rate_value in step, one entry per data item.
    */
   public void daily_chart(){
       chart_daily.clear();
       value_daily.clear();
       rate_value = new ArrayList<>();
       date_daily.clear();
       rate_value.clear();
       chart_daily.invalidate();

       StringRequest stringRequest = new StringRequest(
               Request.Method.GET, Constants2.todays_conversion_rate, response -> {
           try {

               JSONObject object = new JSONObject(response);

               if (object.getString("success").trim().equals("true")) {
                   JSONArray object_data = object.optJSONArray("data");
                   // As in the weekly answer, each answer replaces the lists.
                   value_daily.clear();
                   date_daily.clear();
                   rate_value.clear();
                   for (int i = 0; i < object_data.length(); i++) {

                       JSONObject jsonObject = object_data.optJSONObject(i);

                       value_daily.add(jsonObject.optString("rate"));
                       // The time string is used as the x-axis label as is. Its index lines up
                       // with the rate at the same index.
                       date_daily.add(jsonObject.optString("time")+"");

                     // A rate that is not a number throws here. Earlier entries stay in the lists,
                     // and setGraphDaily is skipped by the catch.
                     rate_value.add(Float.valueOf(jsonObject.optString("rate")));

                   }
               }
               if (chart_daily.getVisibility() == View.VISIBLE) findMinMax(rate_value,tv_high,tv_low);

               // Called even when success is not true, which leaves an empty line chart.
               setGraphDaily();

           } catch (JSONException e) {
               e.printStackTrace();
           } catch (Exception e) {
               e.printStackTrace();
           }
       }, error -> {
           Log.d("TAG", "onErrorResponse: " + error.getMessage());
       }) {
           @Override
           public Map<String, String> getHeaders() {
               Map<String, String> params = new HashMap<>();
               params.put("Accept", "application/json");
               params.put("Authorization", "Bearer " + SessionManager.getToken(getActivity()));
               Log.i("TAG", "getHeaders: " + params.keySet());
               return params;
           }
       };
       queue.add(stringRequest);

   }

   /**
    * Configures touch, drag and pinch zoom on the daily chart, loads its data, then labels the
    * x-axis from date_daily. The 1.5-second animation also triggers the redraw.
    */
   private void setGraphDaily(){
       chart_daily.setBackgroundColor(Color.WHITE);
       chart_daily.getDescription().setEnabled(false);


       // enable touch gestures
       chart_daily.setTouchEnabled(true);

       // enable scaling and dragging
       chart_daily.setDrawGridBackground(false);
       chart_daily.setDragEnabled(true);
       chart_daily.setScaleEnabled(true);

       // if disabled, scaling can be done on x- and y-axis separately
       chart_daily.setPinchZoom(true);

       XAxis xAxis = chart_daily.getXAxis();
       xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
       xAxis.setTextColor(getResources().getColor(R.color.blackTextColor));
       // Passes the full list size as count, so each rate becomes one point at x = its index.
       setDailyData(value_daily.size(), 0, "", value_daily);

       // Asks for about five x-axis labels, so with many readings only some times are printed.
       xAxis.setLabelCount(5);
       xAxis.setValueFormatter(new IndexAxisValueFormatter(date_daily));
       Log.i(TAG, "setGraphDaily: "+value_daily);

       YAxis leftAxis = chart_daily.getAxisLeft();

       YAxis rightAxis = chart_daily.getAxisRight();

       rightAxis.setEnabled(false);

       chart_daily.animateX(1500);

       // get the legend (only possible after setting data)
       Legend l = chart_daily.getLegend();

       // modify the legend ...
       l.setForm(Legend.LegendForm.LINE);
   }

    /**
     * Entry i gets x = i and y = the parsed string. For example, ["1.2","1.5"] gives points (0,
     * 1.2) and (1, 1.5). count must not exceed value's size, or get(i) throws.
     */
    public void setDailyData(int count, float range,String type,ArrayList<String> value) {

        chart_daily.clear();
        ArrayList<Entry> values = new ArrayList<>();
        if (value!=null && !value.toString().isEmpty()){
            for (int i = 0; i < count; i++) {
                values.add(new Entry(i,Float.valueOf(value.get(i))));
            }
        }
        else{
            chart_daily.clear();
        }


        LineDataSet set1;

        if (chart_daily.getData() != null &&
                chart_daily.getData().getDataSetCount() > 0) {

            set1 = (LineDataSet) chart_daily.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart_daily.getData().notifyDataChanged();
            chart_daily.notifyDataSetChanged();

        } else {

            // create a dataset and give it a type
            set1 = new LineDataSet(values, "1");

            set1.setDrawIcons(false);
            set1.setColor(Color.BLACK);
            set1.setCircleColor(Color.GREEN);

            // line thickness and point size
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);

            // draw points as solid circles
            set1.setDrawCircleHole(false);

            // text size of values
            set1.setValueTextSize(9f);

            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            // set the filled area
            set1.setDrawFilled(true);

            // The shaded area reaches down to the left axis minimum, so it fills to the bottom of
            // the plotted range rather than to zero.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart_daily.getAxisLeft().getAxisMinimum();
                }
            });

            // set color of filled area
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_red);
                // Uses the fade_red drawable for the fill on API 18 and above. Older devices get a
                // solid black fill.
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            chart_daily.setData(data);

        }
   }

   /**
    * Parses year-month-day text and returns it as day-month, dropping the year. If parsing fails,
    * newDate stays null and format throws. The weekly response's catch then skips that update.
    */
   public String convertDateFormate(String dt){

       SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
       Date newDate = null;
       try {
           newDate = spf.parse(dt);
       } catch (ParseException e) {
           e.printStackTrace();
       }

       spf = new SimpleDateFormat("dd-MM");
       return spf.format(newDate);

   }
    /**
     * Finds the largest and smallest values in one pass and writes them to the labels. Example:
     * [1.2, 0.9, 1.5] sets high to 1.5 and low to 0.9. A single value fills both labels with it. A
     * null or empty list, or a null element (which throws on unboxing), blanks both labels.
     */
    public static void findMinMax(List<Float> arr,TextView tv_high,TextView tv_low) {
        try {
            if (arr != null && !arr.isEmpty()) {
                Float min = arr.get(0);
                Float max = arr.get(0);

                for (int ii = 1; ii < arr.size(); ii++) {

                    Float currentValue = arr.get(ii);
                    if (currentValue < min) {
                        min = currentValue;
                    }

                    if (currentValue > max) {
                        max = currentValue;
                    }
                }

                // String.valueOf prints the Float's shortest form, such as 1.5, with no fixed
                // number of decimals.
                tv_high.setText(String.valueOf(max));
                tv_low.setText(String.valueOf(min));
            }else {
                tv_high.setText("");
                tv_low.setText("");
            }

        }catch (Exception e){
            e.printStackTrace();
            tv_high.setText("");
            tv_low.setText("");

        }
    }
}
