/*
 * Holds typed references to the views of the graph screen, including a candlestick chart and a
 * line chart from the MPAndroidChart library, under a LinearLayout root. inflate creates the
 * layout from its resource and delegates to bind. bind resolves the ten child views by id in
 * declaration order and constructs the holder only when all are found. A missing view stops the
 * lookup at once and surfaces as a NullPointerException carrying that view's resource name.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityComGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CandleStickChart chartCandle;

  @NonNull
  public final LineChart chartDaily;

  @NonNull
  public final ConstraintLayout clDaily;

  @NonNull
  public final ConstraintLayout clWeekly;

  @NonNull
  public final CardView cv1;

  /**
   * lineDaily and lineWeekly are typed as plain View, so callers get only base View methods on
   * them without a cast.
   */
  @NonNull
  public final View lineDaily;

  @NonNull
  public final View lineWeekly;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  /**
   * Private; bind is the only caller, and it passes views it has already null-checked.
   */
  private ActivityComGraphBinding(@NonNull LinearLayout rootView,
      @NonNull CandleStickChart chartCandle, @NonNull LineChart chartDaily,
      @NonNull ConstraintLayout clDaily, @NonNull ConstraintLayout clWeekly, @NonNull CardView cv1,
      @NonNull View lineDaily, @NonNull View lineWeekly, @NonNull TextView tv1,
      @NonNull TextView tvHigh, @NonNull TextView tvLow) {
    this.rootView = rootView;
    this.chartCandle = chartCandle;
    this.chartDaily = chartDaily;
    this.clDaily = clDaily;
    this.clWeekly = clWeekly;
    this.cv1 = cv1;
    this.lineDaily = lineDaily;
    this.lineWeekly = lineWeekly;
    this.tv1 = tv1;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from the parent, while the check below decides whether to attach.
    View root = inflater.inflate(R.layout.activity_com_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that contains every required id among its descendants; the child search does
   * not match the root view itself.
   */
  @NonNull
  public static ActivityComGraphBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // The lookup's generic return takes the variable's type, so if a view with this id exists
      // but is not a CandleStickChart, this line throws ClassCastException rather than taking the
      // missing-view path.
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

      id = R.id.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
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

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      // All ten views are non-null here; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityComGraphBinding((LinearLayout) rootView, chartCandle, chartDaily, clDaily,
          clWeekly, cv1, lineDaily, lineWeekly, tv1, tvHigh, tvLow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
