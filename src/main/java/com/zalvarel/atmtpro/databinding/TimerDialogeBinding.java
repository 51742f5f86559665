/*
 * Binds the timer_dialoge layout, rooted at a ConstraintLayout, to its two TextViews, msg and
 * seconds. bind looks up msg first and seconds second, and throws naming whichever is missing
 * first. The inflate overloads only load the layout and delegate to bind.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

/**
 * A view binding class for the layout <code>R.layout.timer_dialoge</code>.
 */

public final class TimerDialogeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView seconds;

  private TimerDialogeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msg,
      @NonNull TextView seconds) {
    this.rootView = rootView;
    this.msg = msg;
    this.seconds = seconds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take layout params from the parent without being
    // attached.
    View root = inflater.inflate(R.layout.timer_dialoge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerDialogeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If msg is missing, id still holds R.id.msg at the break, so the message names msg even
      // when seconds is missing too.
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.seconds;
      TextView seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or bind throws
      // ClassCastException.
      return new TimerDialogeBinding((ConstraintLayout) rootView, msg, seconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
