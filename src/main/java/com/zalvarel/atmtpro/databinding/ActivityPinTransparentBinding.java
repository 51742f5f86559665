/*
 * Binds the views of the activity_pin_transparent layout into final fields, so callers can reach
 * each view without looking it up again. The root is a LinearLayout holding ten digit containers,
 * clear and next containers, a back image, two more LinearLayouts and four TextViews. Both inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind resolves
 * every required child id in a fixed order and constructs the object only when all of them are
 * found. After that the object holds no other state and its fields never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class ActivityPinTransparentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so any other root type fails with a ClassCastException before the constructor
   * runs.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ten digit containers, button0 to button9, are each looked up by an id of the same name,
   * and all ten must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout button0;

  @NonNull
  public final LinearLayout button1;

  @NonNull
  public final LinearLayout button2;

  @NonNull
  public final LinearLayout button3;

  @NonNull
  public final LinearLayout button4;

  @NonNull
  public final LinearLayout button5;

  @NonNull
  public final LinearLayout button6;

  @NonNull
  public final LinearLayout button7;

  @NonNull
  public final LinearLayout button8;

  @NonNull
  public final LinearLayout button9;

  /**
   * Found through the id button_clear: underscore resource names map to camel-case field names, as
   * with button_next below.
   */
  @NonNull
  public final LinearLayout buttonClear;

  @NonNull
  public final LinearLayout buttonNext;

  @NonNull
  public final ImageView ivBackPin;

  @NonNull
  public final LinearLayout llPinForget;

  @NonNull
  public final LinearLayout llPinView;

  @NonNull
  public final TextView numberB;

  @NonNull
  public final TextView numberOK;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvTitlePin;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityPinTransparentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout button0,
      @NonNull LinearLayout button1, @NonNull LinearLayout button2, @NonNull LinearLayout button3,
      @NonNull LinearLayout button4, @NonNull LinearLayout button5, @NonNull LinearLayout button6,
      @NonNull LinearLayout button7, @NonNull LinearLayout button8, @NonNull LinearLayout button9,
      @NonNull LinearLayout buttonClear, @NonNull LinearLayout buttonNext, @NonNull ImageView ivBackPin,
      @NonNull LinearLayout llPinForget, @NonNull LinearLayout llPinView, @NonNull TextView numberB,
      @NonNull TextView numberOK, @NonNull TextView tvPin, @NonNull TextView tvTitlePin) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonClear = buttonClear;
    this.buttonNext = buttonNext;
    this.ivBackPin = ivBackPin;
    this.llPinForget = llPinForget;
    this.llPinView = llPinView;
    this.numberB = numberB;
    this.numberOK = numberOK;
    this.tvPin = tvPin;
    this.tvTitlePin = tvTitlePin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, in which case the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityPinTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, since the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityPinTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the parent supply layout
    // params, while inflate still returns the layout's own root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_pin_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinTransparentBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked; when a lookup fails the labeled block is left with id
    // still set, so the error message names the first missing view.
    int id;
    missingId: {
      // Ids are checked in field order: if button0 through button9 resolve but button_clear does
      // not, the break leaves id equal to R.id.button_clear and no later id is tried.
      id = R.id.button0;
      LinearLayout button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button1;
      LinearLayout button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      LinearLayout button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      LinearLayout button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      LinearLayout button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      LinearLayout button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      LinearLayout button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      LinearLayout button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      LinearLayout button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      LinearLayout button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button_clear;
      LinearLayout buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.button_next;
      LinearLayout buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.iv_back_pin;
      ImageView ivBackPin = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPin == null) {
        break missingId;
      }

      id = R.id.ll_pin_forget;
      LinearLayout llPinForget = ViewBindings.findChildViewById(rootView, id);
      if (llPinForget == null) {
        break missingId;
      }

      id = R.id.ll_pin_view;
      LinearLayout llPinView = ViewBindings.findChildViewById(rootView, id);
      if (llPinView == null) {
        break missingId;
      }

      id = R.id.numberB;
      TextView numberB = ViewBindings.findChildViewById(rootView, id);
      if (numberB == null) {
        break missingId;
      }

      id = R.id.numberOK;
      TextView numberOK = ViewBindings.findChildViewById(rootView, id);
      if (numberOK == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tv_title_pin;
      TextView tvTitlePin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePin == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new ActivityPinTransparentBinding((LinearLayout) rootView, button0, button1, button2,
          button3, button4, button5, button6, button7, button8, button9, buttonClear, buttonNext,
          ivBackPin, llPinForget, llPinView, numberB, numberOK, tvPin, tvTitlePin);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "com.zalvarel.atmtpro:id/button_clear".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name instead of a
    // null return, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
