/*
 * Binds the theft_alarm_main layout, whose root is a ScrollView, to seven typed fields, three of
 * them LabeledSwitch toggles. Inflating goes through bind, which checks the seven view IDs in
 * order and builds the binding only when all are present; otherwise it throws and names the first
 * absent ID. The fields are set once and never reassigned, so a held binding always points at the
 * same view instances.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;
import com.github.angads25.toggle.widget.LabeledSwitch;

/**
 * A view binding class for the layout <code>R.layout.theft_alarm_main</code>.
 */

public final class TheftAlarmMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up as a TextView, so the view under this ID only has to be a TextView or a subclass;
   * click handling is left to the caller.
   */
  @NonNull
  public final TextView btnAlertSetPin;

  /**
   * Cast to CardView on lookup, so the layout must declare a CardView or a subclass under this ID,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final CardView imageView2;

  @NonNull
  public final LabeledSwitch sCharger;

  @NonNull
  public final LabeledSwitch sMotion;

  @NonNull
  public final LabeledSwitch sProximity;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private TheftAlarmMainBinding(@NonNull ScrollView rootView, @NonNull TextView btnAlertSetPin,
      @NonNull CardView imageView2, @NonNull LabeledSwitch sCharger, @NonNull LabeledSwitch sMotion,
      @NonNull LabeledSwitch sProximity, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnAlertSetPin = btnAlertSetPin;
    this.imageView2 = imageView2;
    this.sCharger = sCharger;
    this.sMotion = sMotion;
    this.sProximity = sProximity;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TheftAlarmMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TheftAlarmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while false keeps the inflater from
    // attaching it.
    View root = inflater.inflate(R.layout.theft_alarm_main, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TheftAlarmMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Written before each lookup, so the error path after the block reports the ID that failed,
      // and only the first one if several are missing.
      id = R.id.btnAlertSetPin;
      TextView btnAlertSetPin = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertSetPin == null) {
        break missingId;
      }

      id = R.id.imageView2;
      CardView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.sCharger;
      LabeledSwitch sCharger = ViewBindings.findChildViewById(rootView, id);
      if (sCharger == null) {
        break missingId;
      }

      id = R.id.sMotion;
      LabeledSwitch sMotion = ViewBindings.findChildViewById(rootView, id);
      if (sMotion == null) {
        break missingId;
      }

      id = R.id.sProximity;
      LabeledSwitch sProximity = ViewBindings.findChildViewById(rootView, id);
      if (sProximity == null) {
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

      // Requires the root to be a ScrollView; any other root type fails the cast after all lookups
      // have succeeded.
      return new TheftAlarmMainBinding((ScrollView) rootView, btnAlertSetPin, imageView2, sCharger,
          sMotion, sProximity, textView, textView2);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
