/*
 * Inflates the fragment_conversion layout and keeps typed references to its ScrollView root and
 * twelve child views, among them a candlestick chart, a line chart and three text views. Both
 * inflate overloads end in bind. bind looks up every required child by id and only then calls the
 * private constructor, so an instance exists only when all twelve views were found. Callers then
 * read the public final fields instead of searching the view tree themselves.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentConversionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the ScrollView that bind casts the
   * root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CandleStickChart chartCandle;

  @NonNull
  public final LineChart chartDaily;

  @NonNull
  public final ConstraintLayout clDaily;

  @NonNull
  public final ConstraintLayout clWeekly;

  @NonNull
  public final CardView cv11;

  @NonNull
  public final View lineDaily;

  @NonNull
  public final View lineWeekly;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout lv1;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private FragmentConversionBinding(@NonNull ScrollView rootView,
      @NonNull CandleStickChart chartCandle, @NonNull LineChart chartDaily,
      @NonNull ConstraintLayout clDaily, @NonNull ConstraintLayout clWeekly,
      @NonNull CardView cv11, @NonNull View lineDaily, @NonNull View lineWeekly,
      @NonNull LinearLayout ll1, @NonNull LinearLayout lv1, @NonNull TextView tvAmount,
      @NonNull TextView tvHigh, @NonNull TextView tvLow) {
    this.rootView = rootView;
    this.chartCandle = chartCandle;
    this.chartDaily = chartDaily;
    this.clDaily = clDaily;
    this.clWeekly = clWeekly;
    this.cv11 = cv11;
    this.lineDaily = lineDaily;
    this.lineWeekly = lineWeekly;
    this.ll1 = ll1;
    this.lv1 = lv1;
    this.tvAmount = tvAmount;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the ScrollView without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off, so a non-null parent only supplies layout params.
    // Attaching happens through addView, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches below the inflated root itself, so attaching it first does not change which
    // views are found.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent. id
   * always holds the id tried last, so after the block it names the missing view.
   */
  @NonNull
  public static FragmentConversionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return and falls through to the error path with id still set. For example,
    // if chart_candle is found but chart_daily is not, id equals R.id.chart_daily when the block
    // is left.
    missingId: {
      id = R.id.chart_candle;
      CandleStickChart chartCandle = ViewBindings.findChildViewById(rootView, id);
      if (chartCandle == null) {
        break missingId;
      }

      id = R.id.chart_daily;
      LineChart chartDaily = ViewBindings.findChildViewById(rootView, id);
      if (chartDaily == null) {
        break missingId;
      }

      id = R.id.cl_daily;
      ConstraintLayout clDaily = ViewBindings.findChildViewById(rootView, id);
      if (clDaily == null) {
        break missingId;
      }

      id = R.id.cl_weekly;
      ConstraintLayout clWeekly = ViewBindings.findChildViewById(rootView, id);
      if (clWeekly == null) {
        break missingId;
      }

      id = R.id.cv11;
      CardView cv11 = ViewBindings.findChildViewById(rootView, id);
      if (cv11 == null) {
        break missingId;
      }

      id = R.id.line_daily;
      View lineDaily = ViewBindings.findChildViewById(rootView, id);
      if (lineDaily == null) {
        break missingId;
      }

      id = R.id.line_weekly;
      View lineWeekly = ViewBindings.findChildViewById(rootView, id);
      if (lineWeekly == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.lv1;
      LinearLayout lv1 = ViewBindings.findChildViewById(rootView, id);
      if (lv1 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type fails here with a
      // ClassCastException rather than the missing-id error below.
      return new FragmentConversionBinding((ScrollView) rootView, chartCandle, chartDaily, clDaily,
          clWeekly, cv11, lineDaily, lineWeekly, ll1, lv1, tvAmount, tvHigh, tvLow);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like Missing
    // required view with ID: com.zalvarel.atmtpro:id/chart_daily.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; the resolved name travels in the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
