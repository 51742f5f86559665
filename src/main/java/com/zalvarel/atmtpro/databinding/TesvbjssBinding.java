/*
 * Binds the views of the tesvbjss layout, whose root is a ScrollView, to typed final fields so
 * callers need no lookups of their own. Both inflate overloads load the layout and pass the root
 * to bind. bind looks up thirty view IDs in a fixed order and hands them all to the private
 * constructor. If any ID is absent, bind throws at once and names the first missing resource, so a
 * returned binding has every field filled. bind can also be called directly on a view the caller
 * inflated, as long as its root is a ScrollView.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A view binding class for the layout <code>R.layout.tesvbjss</code>.
 */

public final class TesvbjssBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CandleStickChart chartCandle;

  @NonNull
  public final LineChart chartDaily;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clDaily;

  @NonNull
  public final ConstraintLayout clR;

  @NonNull
  public final ConstraintLayout clW;

  @NonNull
  public final ConstraintLayout clWeekly;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv11;

  @NonNull
  public final CardView cvRv;

  @NonNull
  public final FloatingActionButton floating;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  /**
   * Held as a plain View, so bind accepts any widget type under the line1 ID; the other line
   * fields work the same way.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View lineDaily;

  @NonNull
  public final View lineWeekly;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout lv1;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvWithdraw;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the parameter order must match the argument order in bind's final call.
   */
  private TesvbjssBinding(@NonNull ScrollView rootView, @NonNull CandleStickChart chartCandle,
      @NonNull LineChart chartDaily, @NonNull ConstraintLayout clAll,
      @NonNull ConstraintLayout clDaily, @NonNull ConstraintLayout clR,
      @NonNull ConstraintLayout clW, @NonNull ConstraintLayout clWeekly, @NonNull CardView cv1,
      @NonNull CardView cv11, @NonNull CardView cvRv, @NonNull FloatingActionButton floating,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View lineDaily, @NonNull View lineWeekly,
      @NonNull LinearLayout ll1, @NonNull LinearLayout lv1, @NonNull TextView noDataText,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvWithdraw, @NonNull TextView title,
      @NonNull TextView tv1, @NonNull TextView tv11, @NonNull TextView tvAmount,
      @NonNull TextView tvHigh, @NonNull TextView tvLow) {
    this.rootView = rootView;
    this.chartCandle = chartCandle;
    this.chartDaily = chartDaily;
    this.clAll = clAll;
    this.clDaily = clDaily;
    this.clR = clR;
    this.clW = clW;
    this.clWeekly = clWeekly;
    this.cv1 = cv1;
    this.cv11 = cv11;
    this.cvRv = cvRv;
    this.floating = floating;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineDaily = lineDaily;
    this.lineWeekly = lineWeekly;
    this.ll1 = ll1;
    this.lv1 = lv1;
    this.noDataText = noDataText;
    this.rv = rv;
    this.rvWithdraw = rvWithdraw;
    this.title = title;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tvAmount = tvAmount;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView object that was passed to bind, so this is the view to hand to
    // setContentView or to return from a fragment's onCreateView.
    return rootView;
  }

  @NonNull
  public static TesvbjssBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and stays
    // detached, so the caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TesvbjssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from its layout
    // attributes; false stops the inflater from attaching it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.tesvbjss, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static TesvbjssBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step writes it before searching, so after a
    // break it names the view that was not found.
    int id;
    // Labeled block: every failed lookup breaks out to the error path below it, and only reaching
    // the end of the block returns a binding.
    missingId: {
      id = R.id.chart_candle;
      // findChildViewById is generic, so the result is cast to the declared variable type on
      // assignment; a view of another type under this ID throws ClassCastException here instead of
      // the missing-view error.
      CandleStickChart chartCandle = ViewBindings.findChildViewById(rootView, id);
      if (chartCandle == null) {
        break missingId;
      }

      id = R.id.chart_daily;
      LineChart chartDaily = ViewBindings.findChildViewById(rootView, id);
      if (chartDaily == null) {
        break missingId;
      }

      id = R.id.cl_all;
      ConstraintLayout clAll = ViewBindings.findChildViewById(rootView, id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.cl_daily;
      ConstraintLayout clDaily = ViewBindings.findChildViewById(rootView, id);
      if (clDaily == null) {
        break missingId;
      }

      id = R.id.cl_r;
      ConstraintLayout clR = ViewBindings.findChildViewById(rootView, id);
      if (clR == null) {
        break missingId;
      }

      id = R.id.cl_w;
      ConstraintLayout clW = ViewBindings.findChildViewById(rootView, id);
      if (clW == null) {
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

      id = R.id.cv11;
      CardView cv11 = ViewBindings.findChildViewById(rootView, id);
      if (cv11 == null) {
        break missingId;
      }

      id = R.id.cv_rv;
      CardView cvRv = ViewBindings.findChildViewById(rootView, id);
      if (cvRv == null) {
        break missingId;
      }

      id = R.id.floating;
      FloatingActionButton floating = ViewBindings.findChildViewById(rootView, id);
      if (floating == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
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

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // Lookups run in declaration order, so when several IDs are absent only the first one
      // reached is reported; for example, with both rv and tv_low missing, the message names rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_withdraw;
      RecyclerView rvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdraw == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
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

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException, even after all thirty lookups have succeeded.
      return new TesvbjssBinding((ScrollView) rootView, chartCandle, chartDaily, clAll, clDaily,
          clR, clW, clWeekly, cv1, cv11, cvRv, floating, iv1, iv2, iv3, line1, line2, line3,
          lineDaily, lineWeekly, ll1, lv1, noDataText, rv, rvWithdraw, title, tv1, tv11, tvAmount,
          tvHigh, tvLow);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form; for
    // example, it ends in id/cv11 when the cv11 lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException rather than returned as null, so callers
    // never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
