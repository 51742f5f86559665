/*
 * Binds the ultimate_floating_screen layout, rooted at a LinearLayout, to two buttons, an
 * EditText, three text views and the root itself. bind checks six child IDs in order and throws
 * naming the first missing one. The root needs no lookup, so it is stored twice: privately as
 * rootLayout for getRoot, and publicly as rootView.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

/**
 * A view binding class for the layout <code>R.layout.ultimate_floating_screen</code>.
 */

public final class UltimateFloatingScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button callEme1;

  @NonNull
  public final Button callEme2;

  @NonNull
  public final EditText etEnterPin;

  @NonNull
  public final TextView no1;

  @NonNull
  public final TextView no2;

  @NonNull
  public final AppCompatTextView ownno;

  /**
   * Not found by ID; bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The first and last arguments both receive the root, so they must be the same LinearLayout.
   */
  private UltimateFloatingScreenBinding(@NonNull LinearLayout rootLayout, @NonNull Button callEme1,
      @NonNull Button callEme2, @NonNull EditText etEnterPin, @NonNull TextView no1,
      @NonNull TextView no2, @NonNull AppCompatTextView ownno, @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.callEme1 = callEme1;
    this.callEme2 = callEme2;
    this.etEnterPin = etEnterPin;
    this.no1 = no1;
    this.no2 = no2;
    this.ownno = ownno;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UltimateFloatingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UltimateFloatingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ultimate_floating_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UltimateFloatingScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call_eme1;
      Button callEme1 = ViewBindings.findChildViewById(rootView, id);
      if (callEme1 == null) {
        break missingId;
      }

      id = R.id.call_eme2;
      Button callEme2 = ViewBindings.findChildViewById(rootView, id);
      if (callEme2 == null) {
        break missingId;
      }

      id = R.id.etEnterPin;
      EditText etEnterPin = ViewBindings.findChildViewById(rootView, id);
      if (etEnterPin == null) {
        break missingId;
      }

      id = R.id.no1;
      TextView no1 = ViewBindings.findChildViewById(rootView, id);
      if (no1 == null) {
        break missingId;
      }

      id = R.id.no2;
      TextView no2 = ViewBindings.findChildViewById(rootView, id);
      if (no2 == null) {
        break missingId;
      }

      id = R.id.ownno;
      // Typed as AppCompatTextView, narrower than the TextView fields, so the view under this ID
      // must be that class or a subclass.
      AppCompatTextView ownno = ViewBindings.findChildViewById(rootView, id);
      if (ownno == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call; both casts yield the same object,
      // and both throw ClassCastException if the root is not a LinearLayout.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new UltimateFloatingScreenBinding((LinearLayout) rootView, callEme1, callEme2,
          etEnterPin, no1, no2, ownno, rootView1);
    }
    // id still holds the ID whose lookup broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
