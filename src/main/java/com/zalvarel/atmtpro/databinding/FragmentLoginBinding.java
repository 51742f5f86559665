/*
 * Inflates the fragment_login layout and keeps typed references to its ScrollView root and ten
 * children: three ImageViews, two EditTexts and five TextViews. Both inflate overloads hand the
 * inflated root to bind. bind resolves every id in a fixed order and only then calls the private
 * constructor. A missing view ends in an exception naming it, so every field of a returned binding
 * is non-null.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as ImageView despite its name, so click handling or image changes go through ImageView
   * members.
   */
  @NonNull
  public final ImageView button;

  @NonNull
  public final ImageView buttonwhatsapp;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvForgotPass;

  @NonNull
  public final TextView tvRegi;

  /**
   * Private, so only bind builds instances, after each of the ten lookups returned a view.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull ImageView button,
      @NonNull ImageView buttonwhatsapp, @NonNull EditText edtPassword,
      @NonNull EditText edtUsername, @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView4, @NonNull TextView tvForgotPass,
      @NonNull TextView tvRegi) {
    this.rootView = rootView;
    this.button = button;
    this.buttonwhatsapp = buttonwhatsapp;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.tvForgotPass = tvForgotPass;
    this.tvRegi = tvRegi;
  }

  /**
   * Returns the stored root typed as ScrollView, the same object bind received.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and without container layout params.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only provides layout params. A true flag then calls
    // addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup in bind starts at the inflated root, so views elsewhere in parent are not
    // considered.
    return bind(root);
  }

  /**
   * Looks up the ten ids in field order and stops at the first that cannot be found.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the failing lookup. For example, if button through edt_username
    // are found but imageView is not, id equals R.id.imageView and the message names imageView.
    missingId: {
      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonwhatsapp;
      ImageView buttonwhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (buttonwhatsapp == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_username;
      EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_forgot_pass;
      TextView tvForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPass == null) {
        break missingId;
      }

      id = R.id.tv_regi;
      TextView tvRegi = ViewBindings.findChildViewById(rootView, id);
      if (tvRegi == null) {
        break missingId;
      }

      // The ScrollView cast relies on the layout's root type; any other root throws
      // ClassCastException here.
      return new FragmentLoginBinding((ScrollView) rootView, button, buttonwhatsapp, edtPassword,
          edtUsername, imageView, textView, textView2, textView4, tvForgotPass, tvRegi);
    }
    // Converts the failing id into its package:type/entry name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
