/*
 * Holds typed references to the views of the language layout: three TextViews and seven
 * AppCompatRadioButtons under a CardView root. Callers obtain it from inflate, which inflates
 * unattached and then calls bind, or by calling bind on an existing view. bind looks up all ten
 * children by id in declaration order and builds the binding only if every one is found. Otherwise
 * it throws a NullPointerException carrying the resource name of the first missing id. The fields
 * are final and set once, so the binding does not change after construction.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class LanguageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btMaybeLater;

  @NonNull
  public final TextView btRatingSend;

  /**
   * Each of the seven btn fields is an AppCompatRadioButton, so callers can read and set its
   * checked state directly.
   */
  @NonNull
  public final AppCompatRadioButton btnBangla;

  @NonNull
  public final AppCompatRadioButton btnEnglish;

  @NonNull
  public final AppCompatRadioButton btnGujrati;

  @NonNull
  public final AppCompatRadioButton btnHindi;

  @NonNull
  public final AppCompatRadioButton btnKannada;

  @NonNull
  public final AppCompatRadioButton btnNepali;

  @NonNull
  public final AppCompatRadioButton btnTelugu;

  @NonNull
  public final TextView tvTitle;

  private LanguageBinding(@NonNull CardView rootView, @NonNull TextView btMaybeLater,
      @NonNull TextView btRatingSend, @NonNull AppCompatRadioButton btnBangla,
      @NonNull AppCompatRadioButton btnEnglish, @NonNull AppCompatRadioButton btnGujrati,
      @NonNull AppCompatRadioButton btnHindi, @NonNull AppCompatRadioButton btnKannada,
      @NonNull AppCompatRadioButton btnNepali, @NonNull AppCompatRadioButton btnTelugu,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btMaybeLater = btMaybeLater;
    this.btRatingSend = btRatingSend;
    this.btnBangla = btnBangla;
    this.btnEnglish = btnEnglish;
    this.btnGujrati = btnGujrati;
    this.btnHindi = btnHindi;
    this.btnKannada = btnKannada;
    this.btnNepali = btnNepali;
    this.btnTelugu = btnTelugu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the CardView root that bind expects; when parent is given, it
    // only shapes that root's layout parameters here.
    View root = inflater.inflate(R.layout.language, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that could not be found.
    int id;
    // The labelled block lets any of the ten lookups jump straight to the error path, and the id
    // assigned just before the failing lookup is the one reported; a missing btnHindi is reported
    // after the five earlier views succeeded.
    missingId: {
      id = R.id.bt_maybeLater;
      TextView btMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (btMaybeLater == null) {
        break missingId;
      }

      id = R.id.bt_ratingSend;
      TextView btRatingSend = ViewBindings.findChildViewById(rootView, id);
      if (btRatingSend == null) {
        break missingId;
      }

      id = R.id.btnBangla;
      AppCompatRadioButton btnBangla = ViewBindings.findChildViewById(rootView, id);
      if (btnBangla == null) {
        break missingId;
      }

      id = R.id.btnEnglish;
      AppCompatRadioButton btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.btnGujrati;
      AppCompatRadioButton btnGujrati = ViewBindings.findChildViewById(rootView, id);
      if (btnGujrati == null) {
        break missingId;
      }

      id = R.id.btnHindi;
      AppCompatRadioButton btnHindi = ViewBindings.findChildViewById(rootView, id);
      if (btnHindi == null) {
        break missingId;
      }

      id = R.id.btnKannada;
      AppCompatRadioButton btnKannada = ViewBindings.findChildViewById(rootView, id);
      if (btnKannada == null) {
        break missingId;
      }

      id = R.id.btnNepali;
      AppCompatRadioButton btnNepali = ViewBindings.findChildViewById(rootView, id);
      if (btnNepali == null) {
        break missingId;
      }

      id = R.id.btnTelugu;
      AppCompatRadioButton btnTelugu = ViewBindings.findChildViewById(rootView, id);
      if (btnTelugu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView for this cast; other root types throw ClassCastException.
      return new LanguageBinding((CardView) rootView, btMaybeLater, btRatingSend, btnBangla,
          btnEnglish, btnGujrati, btnHindi, btnKannada, btnNepali, btnTelugu, tvTitle);
    }
    // The numeric id is resolved to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
