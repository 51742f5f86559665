/*
 * Binds the language_dialog layout, a ConstraintLayout root with five TextViews, to typed fields.
 * inflate creates the root unattached, optionally adds it to parent, and passes it to bind. bind
 * finds the five views by id in order and throws a NullPointerException naming the first missing
 * resource, so a returned binding has no null fields.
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

public final class LanguageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the five btn fields is typed and looked up as a plain TextView, so only TextView
   * members are available through it.
   */
  @NonNull
  public final TextView btnEnglish;

  @NonNull
  public final TextView btnGujrati;

  @NonNull
  public final TextView btnHindi;

  @NonNull
  public final TextView btnKannada;

  @NonNull
  public final TextView btnTelugu;

  private LanguageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEnglish,
      @NonNull TextView btnGujrati, @NonNull TextView btnHindi, @NonNull TextView btnKannada,
      @NonNull TextView btnTelugu) {
    this.rootView = rootView;
    this.btnEnglish = btnEnglish;
    this.btnGujrati = btnGujrati;
    this.btnHindi = btnHindi;
    this.btnKannada = btnKannada;
    this.btnTelugu = btnTelugu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated ConstraintLayout root instead of parent, and
    // bind then searches that root; parent still supplies layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.language_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that could not be found.
    int id;
    // Each id is stored before its lookup; if btnKannada were absent, the first three lookups
    // succeed, id is left as R.id.btnKannada, and btnTelugu is never searched.
    missingId: {
      id = R.id.btnEnglish;
      TextView btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.btnGujrati;
      TextView btnGujrati = ViewBindings.findChildViewById(rootView, id);
      if (btnGujrati == null) {
        break missingId;
      }

      id = R.id.btnHindi;
      TextView btnHindi = ViewBindings.findChildViewById(rootView, id);
      if (btnHindi == null) {
        break missingId;
      }

      id = R.id.btnKannada;
      TextView btnKannada = ViewBindings.findChildViewById(rootView, id);
      if (btnKannada == null) {
        break missingId;
      }

      id = R.id.btnTelugu;
      TextView btnTelugu = ViewBindings.findChildViewById(rootView, id);
      if (btnTelugu == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new LanguageDialogBinding((ConstraintLayout) rootView, btnEnglish, btnGujrati, btnHindi,
          btnKannada, btnTelugu);
    }
    // getResourceName gives the full name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
