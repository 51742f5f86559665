/*
 * Binds the demo_camera layout: a ScrollView root containing a LinearLayout, two ImageViews named
 * backIV and frontIV, and a capture Button. inflate creates the tree and bind collects all four
 * children, throwing if any is missing, so every field of a returned binding is set.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class DemoCameraBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The ScrollView's inner LinearLayout, found under the activity_main ID rather than being the
   * root itself.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageView frontIV;

  @NonNull
  public final Button startCaptureBtn;

  private DemoCameraBinding(@NonNull ScrollView rootView, @NonNull LinearLayout activityMain,
      @NonNull ImageView backIV, @NonNull ImageView frontIV, @NonNull Button startCaptureBtn) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.backIV = backIV;
    this.frontIV = frontIV;
    this.startCaptureBtn = startCaptureBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below so bind always receives the
    // ScrollView root.
    View root = inflater.inflate(R.layout.demo_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoCameraBinding bind(@NonNull View rootView) {
    int id;
    // Checks run activity_main, backIV, frontIV, startCaptureBtn; if only frontIV is absent, the
    // first two succeed, id becomes R.id.frontIV, the break skips the rest, and the message names
    // frontIV.
    missingId: {
      id = R.id.activity_main;
      LinearLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.frontIV;
      ImageView frontIV = ViewBindings.findChildViewById(rootView, id);
      if (frontIV == null) {
        break missingId;
      }

      id = R.id.startCaptureBtn;
      Button startCaptureBtn = ViewBindings.findChildViewById(rootView, id);
      if (startCaptureBtn == null) {
        break missingId;
      }

      return new DemoCameraBinding((ScrollView) rootView, activityMain, backIV, frontIV,
          startCaptureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
