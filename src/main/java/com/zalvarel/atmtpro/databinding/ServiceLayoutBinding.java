/*
 * Wraps a layout whose root is itself a SurfaceView, so no child lookup is needed: inflate builds
 * service_layout and passes the root to bind, which only checks it for null and casts it.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvarel.atmtpro.R;

public final class ServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final SurfaceView rootView;

  /**
   * Same object as rootView; both name the single SurfaceView.
   */
  @NonNull
  public final SurfaceView mySurface;

  private ServiceLayoutBinding(@NonNull SurfaceView rootView, @NonNull SurfaceView mySurface) {
    this.rootView = rootView;
    this.mySurface = mySurface;
  }

  @Override
  @NonNull
  public SurfaceView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    SurfaceView mySurface = (SurfaceView) rootView;

    return new ServiceLayoutBinding((SurfaceView) rootView, mySurface);
  }
}
