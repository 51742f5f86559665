/*
 * Gives typed access to the root ConstraintLayout of custom_view_layout; since no child in it is
 * bound by ID, bind only checks and casts the root.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvarel.atmtpro.R;

public final class CustomViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CustomViewLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, comes back because attachToRoot is false.
    View root = inflater.inflate(R.layout.custom_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewLayoutBinding bind(@NonNull View rootView) {
    // The explicit null check takes the place of child lookups, which would fail on a null root;
    // without it a null would be cast and stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomViewLayoutBinding((ConstraintLayout) rootView);
  }
}
