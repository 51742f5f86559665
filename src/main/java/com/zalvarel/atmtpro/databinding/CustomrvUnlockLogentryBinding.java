/*
 * Binds the customrv_unlock_logentry layout, a LinearLayout holding one TextView for an unlock
 * time, so that text can be set through tvUnlockTime without a separate lookup.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class CustomrvUnlockLogentryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUnlockTime;

  private CustomrvUnlockLogentryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUnlockTime) {
    this.rootView = rootView;
    this.tvUnlockTime = tvUnlockTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomrvUnlockLogentryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from any container and must be added and
    // sized by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomrvUnlockLogentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customrv_unlock_logentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomrvUnlockLogentryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID is tv_unlockTime while the field is tvUnlockTime; bind searches by the
      // resource ID, so a missing view is reported as tv_unlockTime.
      id = R.id.tv_unlockTime;
      TextView tvUnlockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTime == null) {
        break missingId;
      }

      return new CustomrvUnlockLogentryBinding((LinearLayout) rootView, tvUnlockTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
