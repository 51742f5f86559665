/*
 * Gives typed access to the conversion rate screen: one line chart, two ConstraintLayout
 * containers, two image views, two plain View lines and a text view under a LinearLayout root.
 * inflate builds the layout and hands the root to bind, which looks up each id below the root.
 * bind returns a holder when all eight views are present and otherwise throws with the resource
 * name of the first one missing.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityConversionRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are filled once by the private constructor and never reassigned, so a holder refers to
   * exactly one inflated tree for its lifetime.
   */
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clW;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tv1;

  private ActivityConversionRateBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart1,
      @NonNull ConstraintLayout clAll, @NonNull ConstraintLayout clW, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull View line1, @NonNull View line2, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.clAll = clAll;
    this.clW = clW;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.line1 = line1;
    this.line2 = line2;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment, so the root gets no parent-derived
   * layout parameters.
   */
  @NonNull
  public static ActivityConversionRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this inflater call; when the caller asks for attachment, addView
    // below does it, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_conversion_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversionRateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Checks run top to bottom from here; if chart1 and tv1 were both missing, the exception
      // would name chart1, because the first failed null check exits the block.
      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.cl_all;
      ConstraintLayout clAll = ViewBindings.findChildViewById(rootView, id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.cl_w;
      ConstraintLayout clW = ViewBindings.findChildViewById(rootView, id);
      if (clW == null) {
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

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new ActivityConversionRateBinding((LinearLayout) rootView, chart1, clAll, clW, iv1,
          iv2, line1, line2, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
