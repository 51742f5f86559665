/*
 * Binds the fragment_app_lock layout, whose root is a CardView, to nine typed views: a
 * LabeledSwitch imported from com.github.angads25.toggle, plus image views, edit texts and text
 * views. The inflate overloads create the tree and bind checks it. Every field is final and set
 * once in the private constructor, so a binding always refers to the views it was built with.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;
import com.github.angads25.toggle.widget.LabeledSwitch;

public final class FragmentAppLockBinding implements ViewBinding {
  /**
   * getRoot narrows the ViewBinding return type to CardView, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnSetPin;

  @NonNull
  public final EditText conPass;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LabeledSwitch lockStatus;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tv;

  @NonNull
  public final EditText txtSetConfirmPass;

  @NonNull
  public final EditText txtSetPass;

  /**
   * Private: instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentAppLockBinding(@NonNull CardView rootView, @NonNull ImageView btnSetPin,
      @NonNull EditText conPass, @NonNull ImageView imageView2, @NonNull LabeledSwitch lockStatus,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tv,
      @NonNull EditText txtSetConfirmPass, @NonNull EditText txtSetPass) {
    this.rootView = rootView;
    this.btnSetPin = btnSetPin;
    this.conPass = conPass;
    this.imageView2 = imageView2;
    this.lockStatus = lockStatus;
    this.textView = textView;
    this.textView2 = textView2;
    this.tv = tv;
    this.txtSetConfirmPass = txtSetConfirmPass;
    this.txtSetPass = txtSetPass;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_app_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSetPin;
      ImageView btnSetPin = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPin == null) {
        break missingId;
      }

      id = R.id.con_pass;
      EditText conPass = ViewBindings.findChildViewById(rootView, id);
      if (conPass == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The id is lock_status while the field is lockStatus; if this view is absent, the exception
      // shows the resource name, not the field name.
      id = R.id.lock_status;
      LabeledSwitch lockStatus = ViewBindings.findChildViewById(rootView, id);
      if (lockStatus == null) {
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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Lookups follow a fixed order, so txtSetConfirmPass is searched before txtSetPass; if both
      // are missing, only txtSetConfirmPass is reported.
      id = R.id.txtSetConfirmPass;
      EditText txtSetConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (txtSetConfirmPass == null) {
        break missingId;
      }

      id = R.id.txtSetPass;
      EditText txtSetPass = ViewBindings.findChildViewById(rootView, id);
      if (txtSetPass == null) {
        break missingId;
      }

      // Reaching here means all nine lookups returned views; the CardView cast still throws
      // ClassCastException if the root is another type.
      return new FragmentAppLockBinding((CardView) rootView, btnSetPin, conPass, imageView2,
          lockStatus, textView, textView2, tv, txtSetConfirmPass, txtSetPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
