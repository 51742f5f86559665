/*
 * Shows conversion rates as a daily line chart and a weekly candlestick chart, switched by two
 * clickable layouts. onCreate starts two authenticated GET requests on one Volley queue. Each
 * response parses its JSON "data" array into the activity's list fields and then rebuilds its
 * chart. Showing a tab swaps the visible chart and indicator line, then writes that tab's highest
 * and lowest values into tv_high and tv_low after a two-second delay. A response also writes them
 * directly if its chart is already visible. weekly_chart must run before setWeeklyGraph, because
 * it assigns xAxis_weekly, which setWeeklyGraph reads.
 */
package com.zalvarel.atmtpro.dashboard.conversion_rate;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.Constants2;
import com.zalvarel.atmtpro.dashboard.conversion_rate.model.WeeklyDataModel;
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

public class ComGraphActivity extends AppCompatActivity {
    public  static final String TAG="TestingActivity";
    /**
     * Created once in onCreate before either request is queued, and shared by both requests.
     */
    RequestQueue queue;
    LineChart chart_daily;
    /**
     * Daily rates as floats, used only for the high/low labels. Null until a daily response with
     * success "true" arrives, and replaced on each such response.
     */
    List<Float> rate_value;
    /**
     * Weekly "highest" values as floats. Null until a weekly response with success "true" arrives,
     * and replaced on each such response.
     */
    List<Float> weekly_heigh;
    ConstraintLayout cl_weekly,cl_daily;
    CandleStickChart chart_candle;;
    View line_weekly,line_daily;
    TextView tv_high,tv_low;
    /**
     * These lists are only appended to. Items at the same index belong together: value_daily[i] is
     * plotted at x = i and labelled date_daily[i], and weeklyDataModel[i] is labelled
     * date_weekly[i].
     */
    ArrayList<String> value_daily = new ArrayList<String>();
    ArrayList<String> date_daily = new ArrayList<String>();
    ArrayList<String> date_weekly = new ArrayList<String>();
    List<WeeklyDataModel> weeklyDataModel = new ArrayList<>();
    /**
     * Views are looked up before daily_chart and weekly_chart run, because weekly_chart styles
     * chart_candle at once and the response handlers use the other views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_graph);
        queue = Volley.newRequestQueue(this);
        chart_daily = findViewById(R.id.chart_daily);
        cl_weekly = findViewById(R.id.cl_weekly);
        cl_daily = findViewById(R.id.cl_daily);
        chart_candle = findViewById(R.id.chart_candle);
        line_daily = findViewById(R.id.line_daily);
        line_weekly = findViewById(R.id.line_weekly);
        tv_high = findViewById(R.id.tv_high);
        tv_low = findViewById(R.id.tv_low);
        daily_chart();
        weekly_chart();
        api_weekly_data();
        // Daily tab: shows the line chart and its underline, hides the candle chart, then
        // refreshes the labels from rate_value.
        cl_daily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chart_daily.setVisibility(View.VISIBLE);
                chart_candle.setVisibility(View.GONE);
                line_weekly.setVisibility(View.GONE);
                line_daily.setVisibility(View.VISIBLE);
                try {
                    // The delay gives the daily request time to fill rate_value. The runnable
                    // reads the field when it runs, not when it is posted, so if no response has
                    // arrived yet, findMinMax gets null and clears the labels until it arrives.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findMinMax(rate_value,tv_high,tv_low);
                        }
                    }, 2000);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
        // Weekly tab: the mirror of the daily tab, using weekly_heigh and the same two-second
        // delay.
        cl_weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chart_daily.setVisibility(View.GONE);
                chart_candle.setVisibility(View.VISIBLE);
                line_weekly.setVisibility(View.VISIBLE);
                line_daily.setVisibility(View.GONE);
                try {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findMinMax(weekly_heigh,tv_high,tv_low);
                        }
                    }, 2000);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
        // Selects the daily tab at startup, which also schedules the first high/low update.
        cl_daily.performClick();
    }
    /**
     * Fetches the weekly highest/lowest pairs, stores them, and draws one candle per pair.
     */
    public void api_weekly_data(){
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Constants2.weekly_conversion_rate,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            Log.i("TAG", "onResponse: "+response);
                            // getString throws JSONException if "success" is missing, so the catch
                            // below skips the chart update. Any other value skips parsing but
                            // still redraws from the current lists.
                            if (object.getString("success").trim().equals("true")){
                                JSONArray object_data = object.optJSONArray("data");
                                // Only this list is rebuilt on each response; weeklyDataModel and
                                // date_weekly keep growing.
                                weekly_heigh = new ArrayList<Float>();
                                for (int i = 0; i < object_data.length(); i++) {
                                    JSONObject jsonObject = object_data.optJSONObject(i);
                                    WeeklyDataModel weeklydata = new WeeklyDataModel();
                                    weeklydata.setDate(jsonObject.optString("date"));
                                    weeklydata.setHighest(jsonObject.optString("highest"));
                                    weeklydata.setLowest(jsonObject.optString("lowest"));
                                    weeklyDataModel.add(weeklydata);
                                    // optString returns "" for a missing key, and
                                    // Float.valueOf("") throws NumberFormatException. The generic
                                    // catch then ends the loop early and skips setWeeklyGraph.
                                    weekly_heigh.add(Float.valueOf(jsonObject.optString("highest")));
                                    // Turns a "yyyy-MM-dd" date into a short "dd-MM" label for the
                                    // x axis.
                                    String date = convertDateFormate(jsonObject.optString("date"));
                                    date_weekly.add(date);
                                }
                                // A tab shown before the answer came has blanked its labels.
                                if (chart_candle.getVisibility() == View.VISIBLE) {
                                    findMinMax(weekly_heigh,tv_high,tv_low);
                                }
                            }
                            Log.i("TAG", "onResponse: "+weeklyDataModel.toString());
                            // Also runs when success is not "true", redrawing whatever the lists
                            // already hold.
                            setWeeklyGraph();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A null networkResponse means no HTTP reply arrived at all, so it shows the
                // connection message. Any reply with an error status shows the server message.
                String errormsg=getResources().getString(error.networkResponse == null ? R.string.NoConnectionError : R.string.ServerError);
                Log.d("TAG", "onErrorResponse: "+error.getMessage());
                Toast.makeText(getApplicationContext(),errormsg,Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params= new HashMap<String, String>();
                params.put("Accept","application/json");
                params.put("Authorization","Bearer "+ Constants2.getValuePreString("token",getApplicationContext()));
                Log.i("TAG", "getHeaders: " + params.keySet());
                return params;
            }
        };
        queue.add(stringRequest);
    }
    /**
     * Draws one candle per stored weekly entry at x = index. Open is set to low and close to high,
     * so a candle with high above low counts as increasing and gets the green stroke. Equal values
     * make a neutral blue candle.
     */
    private void setWeeklyGraph() {
        chart_daily.resetTracking();
        // Maps each x index to the label at the same position in date_weekly, so the candle at x =
        // 2 is labelled date_weekly[2].
        xAxis_weekly.setValueFormatter(new IndexAxisValueFormatter(date_weekly));
        ArrayList<CandleEntry> values = new ArrayList<>();
        for (int i = 0; i < weeklyDataModel.size(); i++) {
            float high = Float.valueOf(weeklyDataModel.get(i).getHighest());
            float low = Float.valueOf(weeklyDataModel.get(i).getLowest());
            float open = low;
            float close = high;
            if (i % 2 == 0) {
            } else {
            }
            // Float.valueOf throws on a non-numeric string. The icon passed here is not drawn,
            // because setDrawIcons(false) is set below.
            values.add(new CandleEntry(i, high, low, open, close, getResources().getDrawable(R.drawable.star)));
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
     * One-time styling of the candle chart. It also keeps its x axis in xAxis_weekly so later data
     * can set the date labels.
     */
    private void weekly_chart() {
        chart_candle.setBackgroundColor(Color.WHITE);
        chart_candle.getDescription().setEnabled(false);
        chart_candle.setPinchZoom(false);
        chart_candle.setDrawGridBackground(false);
        xAxis_weekly = chart_candle.getXAxis();
        xAxis_weekly.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis_weekly.setDrawGridLines(false);
        xAxis_weekly.setTextColor(getResources().getColor(R.color.blackTextColor));
        YAxis leftAxis =chart_candle.getAxisLeft();
        // Asks for about six labels on the left axis; false means the count is not forced.
        leftAxis.setLabelCount(6, false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        YAxis rightAxis = chart_candle.getAxisRight();
        rightAxis.setEnabled(false);
        chart_candle.getLegend().setEnabled(false);
    }
    /**
     * Assigned in weekly_chart and read in setWeeklyGraph.
     */
    XAxis xAxis_weekly;
    /**
     * Fetches today's rates, stores them in the daily lists and rebuilds the line chart, with the
     * same header, error and parsing rules as api_weekly_data.
     */
    public void daily_chart() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Constants2.todays_conversion_rate,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("success").trim().equals("true")){
                                JSONArray object_data = object.optJSONArray("data");
                                rate_value = new ArrayList<Float>();
                                for (int i = 0; i < object_data.length(); i++) {
                                    JSONObject jsonObject = object_data.optJSONObject(i);
                                    // Each "rate" is kept twice: as a string for the plotted data
                                    // and as a float for the high/low labels.
                                    value_daily.add(jsonObject.optString("rate"));
                                    // The "time" string is used as the x-axis label without
                                    // reformatting.
                                    date_daily.add(""+jsonObject.optString("time"));
                                    rate_value.add(Float.valueOf(jsonObject.optString("rate")));
                                }
                                if (chart_daily.getVisibility() == View.VISIBLE) {
                                    findMinMax(rate_value,tv_high,tv_low);
                                }

                            }
                            // Runs even when success is not "true", so the chart is rebuilt from
                            // the current lists, which may be empty.
                            setGraphDaily();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errormsg=getResources().getString(error.networkResponse == null ? R.string.NoConnectionError : R.string.ServerError);
                Log.d("TAG", "onErrorResponse: "+error.getMessage());
                Toast.makeText(getApplicationContext(),errormsg,Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params= new HashMap<String, String>();
                params.put("Accept","application/json");
                params.put("Authorization","Bearer "+ Constants2.getValuePreString("token",getApplicationContext()));
                Log.i("TAG", "getHeaders: " + params.keySet());
                return params;
            }
        };
        queue.add(stringRequest);
    }
    /**
     * Styles the line chart, loads every stored daily rate through setDailyData, and labels x
     * index i with date_daily[i].
     */
    private void setGraphDaily() {
        chart_daily.setBackgroundColor(Color.WHITE);
        chart_daily.getDescription().setEnabled(false);
        // enable touch gestures
        chart_daily.setTouchEnabled(true);
        // enable scaling and dragging
        chart_daily.setDrawGridBackground(false);
        chart_daily.setDragEnabled(true);
        chart_daily.setScaleEnabled(true);
        chart_daily.setPinchZoom(true);

        XAxis xAxis = chart_daily.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.blackTextColor));
        // Passing value_daily.size() as the count makes the loop in setDailyData read every stored
        // rate.
        setDailyData(value_daily.size(), 0, "", value_daily);
        // Asks for about five x-axis labels, so not every time string is shown.
        xAxis.setLabelCount(5);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(date_daily));
        YAxis leftAxis = chart_daily.getAxisLeft();
        YAxis rightAxis = chart_daily.getAxisRight();
        rightAxis.setEnabled(false);
        chart_daily.animateX(1500);
        Legend l = chart_daily.getLegend();
        l.setForm(Legend.LegendForm.LINE);
    }
    /**
     * Turns the first count strings of value into Entry(i, rate) points. It then either updates
     * the chart's existing first dataset or builds a styled new one. count must not exceed
     * value.size(), or get(i) throws IndexOutOfBoundsException.
     */
    public void setDailyData(int count, float range,String type, ArrayList<String> value) {
        chart_daily.clear();
        ArrayList<Entry> values = new ArrayList<>();
        if ( value == null || value.toString().isEmpty()) {
            chart_daily.clear();
        }else {
            for (int i = 0; i < count; i++) {
                values.add(new Entry(i, Float.valueOf(value.get(i))));
            }
        }
        LineDataSet set1;
        // If the chart already holds a dataset, only its values are replaced and the chart is
        // notified. Otherwise a new dataset is created with the styling below.
        if (chart_daily.getData() != null &&  chart_daily.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart_daily.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart_daily.getData().notifyDataChanged();
            chart_daily.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values,"1" );
            set1.setDrawIcons(false);

            // black line, green points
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
            // Fills the area under the line down to the left axis minimum, so the fill reaches the
            // bottom of the visible range rather than zero.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart_daily.getAxisLeft().getAxisMinimum();
                }
            });

            // set color of filled area
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.fade_red);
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
     * Parses "yyyy-MM-dd" and returns "dd-MM", dropping the year. If parsing fails, newDate stays
     * null and format throws NullPointerException. In the weekly handler, that exception lands in
     * the generic catch.
     */
    public String convertDateFormate(String date){
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
        Date newDate = null;
        try {
            newDate = spf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        spf = new SimpleDateFormat("dd-MM");
        return spf.format(newDate);
    }
    /**
     * Scans the list once, starting both min and max at the first element. For example, [3.2, 5.1,
     * 2.8] sets tv_high to "5.1" and tv_low to "2.8". A null or empty list throws, and the catch
     * then clears both labels.
     */
    public static void findMinMax(List<Float> arr, TextView tv_high, TextView tv_low){
        try {
            Float min = arr.get(0), max =arr.get(0);
            for (int ii = 0; ii < arr.size(); ii++)
            {
                // Because both bounds start at the first element, a value can never be below min
                // and above max at once, so checking the max only in the else branch misses
                // nothing.
                if (arr.get(ii) < min)
                    min = arr.get(ii);
                else if (arr.get(ii) > max)
                    max = arr.get(ii);
            }
            // String concatenation uses Float.toString, so whole numbers show with a trailing
            // ".0", e.g. "5.0".
            tv_high.setText(""+max);
            tv_low.setText(""+min);
        }catch (Exception ex){
            ex.printStackTrace();
            tv_high.setText("");
            tv_low.setText("");
        }
    }
}
