/*
 * Inflates the fragment_lock_app layout and keeps typed references to its CoordinatorLayout root
 * and four children. The children are two EditTexts, a Button and a TextView. inflate passes the
 * new view to bind, which requires all four ids before building the binding. An absent one makes
 * bind throw with that id's name.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class FragmentLockAppBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as TextView, not Button, so only TextView members are available on it without a cast.
   */
  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final Button btnSetPin;

  @NonNull
  public final EditText txtSetConfirmPass;

  @NonNull
  public final EditText txtSetPass;

  /**
   * Private, so instances come only from bind once all four views are non-null.
   */
  private FragmentLockAppBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btnNotNow,
      @NonNull Button btnSetPin, @NonNull EditText txtSetConfirmPass,
      @NonNull EditText txtSetPass) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnSetPin = btnSetPin;
    this.txtSetConfirmPass = txtSetConfirmPass;
    this.txtSetPass = txtSetPass;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so parent only supplies layout params. A true flag then
    // uses addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_lock_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first absent id breaks out with id still holding it. For example, if btnNotNow and
    // btnSetPin are found but txtSetConfirmPass is not, the error names txtSetConfirmPass.
    missingId: {
      id = R.id.btnNotNow;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnSetPin;
      Button btnSetPin = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPin == null) {
        break missingId;
      }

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

      // The root is cast to CoordinatorLayout, so the layout's root must be of that type or this
      // throws ClassCastException.
      return new FragmentLockAppBinding((CoordinatorLayout) rootView, btnNotNow, btnSetPin,
          txtSetConfirmPass, txtSetPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
