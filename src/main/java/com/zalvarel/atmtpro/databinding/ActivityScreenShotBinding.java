/*
 * Binds the screenshot screen's layout, whose root is a ConstraintLayout, to one typed Button
 * reference. The inflate methods inflate R.layout.activity_screen_shot and pass it to bind, which
 * builds the binding only if the button is found.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class ActivityScreenShotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTakeScreenshot;

  private ActivityScreenShotBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTakeScreenshot) {
    this.rootView = rootView;
    this.buttonTakeScreenshot = buttonTakeScreenshot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that root stays the inflated view; attaching happens on the next
    // line, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_screen_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenShotBinding bind(@NonNull View rootView) {
    int id;
    // A missing button breaks out with id still holding its id, for the message below.
    missingId: {
      id = R.id.button_take_screenshot;
      Button buttonTakeScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakeScreenshot == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ActivityScreenShotBinding((ConstraintLayout) rootView, buttonTakeScreenshot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
