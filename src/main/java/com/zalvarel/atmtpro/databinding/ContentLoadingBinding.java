/*
 * Binds the content_loading layout: a RelativeLayout root holding an app icon, percentage, loading
 * and title texts, an ArcProgress from the app's antivirus_model package, a ripple image and two
 * nested RelativeLayouts. Inflation flows from inflate into bind, and bind resolves all eight
 * children before building the object, so a returned binding has no null field. Holders then read
 * views from the public final fields instead of searching again.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.antivirus_model.ArcProgress;

public final class ContentLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView loadingPercentage;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView processTitle;

  /**
   * Declared as ArcProgress, so the view with this ID must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ArcProgress progress1;

  @NonNull
  public final RelativeLayout progressLay;

  @NonNull
  public final ImageView rippleEffect;

  @NonNull
  public final RelativeLayout scanAppLay;

  private ContentLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView loadingPercentage, @NonNull TextView loadingText,
      @NonNull TextView processTitle, @NonNull ArcProgress progress1,
      @NonNull RelativeLayout progressLay, @NonNull ImageView rippleEffect,
      @NonNull RelativeLayout scanAppLay) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.loadingPercentage = loadingPercentage;
    this.loadingText = loadingText;
    this.processTitle = processTitle;
    this.progress1 = progress1;
    this.progressLay = progressLay;
    this.rippleEffect = rippleEffect;
    this.scanAppLay = scanAppLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, so the returned view is the
    // layout's root; when attachToParent is true, parent must be non-null since it receives
    // addView.
    View root = inflater.inflate(R.layout.content_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from appIcon to scanAppLay, and stop at the first null; id still
    // holds that view's ID when the block is left.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.loadingPercentage;
      TextView loadingPercentage = ViewBindings.findChildViewById(rootView, id);
      if (loadingPercentage == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.processTitle;
      TextView processTitle = ViewBindings.findChildViewById(rootView, id);
      if (processTitle == null) {
        break missingId;
      }

      id = R.id.progress1;
      ArcProgress progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progressLay;
      RelativeLayout progressLay = ViewBindings.findChildViewById(rootView, id);
      if (progressLay == null) {
        break missingId;
      }

      id = R.id.rippleEffect;
      ImageView rippleEffect = ViewBindings.findChildViewById(rootView, id);
      if (rippleEffect == null) {
        break missingId;
      }

      id = R.id.scanAppLay;
      RelativeLayout scanAppLay = ViewBindings.findChildViewById(rootView, id);
      if (scanAppLay == null) {
        break missingId;
      }

      return new ContentLoadingBinding((RelativeLayout) rootView, appIcon, loadingPercentage,
          loadingText, processTitle, progress1, progressLay, rippleEffect, scanAppLay);
    }
    // getResourceName turns the numeric ID into its full resource name, so if processTitle were
    // absent the message would end in id/processTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
