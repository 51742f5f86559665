/*
 * Wraps the item_chat_option layout, whose root is itself the text view, so no child lookup
 * happens and bind can never report a missing id.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvarel.atmtpro.R;

public final class ItemChatOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView object as rootView.
   */
  @NonNull
  public final TextView optionText;

  private ItemChatOptionBinding(@NonNull TextView rootView, @NonNull TextView optionText) {
    this.rootView = rootView;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOptionBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this check is the only guard against a null argument, and it
    // throws before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to TextView and used for both fields; a root of any other view type throws
    // ClassCastException here.
    TextView optionText = (TextView) rootView;

    return new ItemChatOptionBinding((TextView) rootView, optionText);
  }
}
