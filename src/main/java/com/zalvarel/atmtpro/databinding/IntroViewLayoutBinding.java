/*
 * Binds the intro_view_layout layout to typed references for its header and message text views.
 * Both inflate overloads finish in bind, which looks up the two views by id in that order. It
 * throws with the resource name of the first one it cannot find, so a returned binding always has
 * both fields set.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class IntroViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView messageText;

  private IntroViewLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView headerText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's FrameLayout root rather than the parent, and that
    // root is what bind searches; a non-null parent must be supplied whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.intro_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that could not be found.
    int id;
    // id is assigned before each lookup, so a missing message_text is reported by name only after
    // header_text was found.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, otherwise ClassCastException is
      // thrown.
      return new IntroViewLayoutBinding((FrameLayout) rootView, headerText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
