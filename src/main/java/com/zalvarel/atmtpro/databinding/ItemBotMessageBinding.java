/*
 * Provides typed references to the message text, the options container and the time text of the
 * item_bot_message layout. inflate produces the root and hands it to bind, which resolves the
 * three children by id in a fixed order. bind stops at the first absent child and throws a
 * NullPointerException carrying that resource's name. Only when all three are present is the
 * binding constructed around the LinearLayout root.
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

public final class ItemBotMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView timeText;

  private ItemBotMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
      @NonNull LinearLayout optionsContainer, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.optionsContainer = optionsContainer;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBotMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBotMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself; the addView below requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bot_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBotMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that could not be found.
    int id;
    // id is set before every lookup, so after a break it names the missing view; a layout lacking
    // optionsContainer leaves id equal to R.id.optionsContainer, and timeText is never searched.
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new ItemBotMessageBinding((LinearLayout) rootView, messageText, optionsContainer,
          timeText);
    }
    // The numeric id is resolved to its full resource name so the message identifies which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
