/*
 * Binds the views of the activity_powe_lock layout into final fields for the screen that uses
 * them. The root is a LinearLayout with three LabeledSwitch toggles, a CardView, a LinearLayout
 * and three TextViews. inflate builds the tree from the layout resource and passes the root to
 * bind. bind looks up all eight required ids in order and throws on the first one that is absent,
 * naming it by its resource name.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;
import com.github.angads25.toggle.widget.LabeledSwitch;

public final class ActivityPoweLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forwardStatus;

  @NonNull
  public final CardView imageView2;

  @NonNull
  public final LinearLayout llStopOff;

  /**
   * tbShutDownSetting, tbWaterEject and usbConnection are typed as LabeledSwitch, so a view with
   * the same id but a different widget type fails with a ClassCastException when bind assigns the
   * lookup result.
   */
  @NonNull
  public final LabeledSwitch tbShutDownSetting;

  @NonNull
  public final LabeledSwitch tbWaterEject;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LabeledSwitch usbConnection;

  /**
   * Private; only bind constructs it, after every view has been found non-null.
   */
  private ActivityPoweLockBinding(@NonNull LinearLayout rootView, @NonNull TextView forwardStatus,
      @NonNull CardView imageView2, @NonNull LinearLayout llStopOff,
      @NonNull LabeledSwitch tbShutDownSetting, @NonNull LabeledSwitch tbWaterEject,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull LabeledSwitch usbConnection) {
    this.rootView = rootView;
    this.forwardStatus = forwardStatus;
    this.imageView2 = imageView2;
    this.llStopOff = llStopOff;
    this.tbShutDownSetting = tbShutDownSetting;
    this.tbWaterEject = tbWaterEject;
    this.textView = textView;
    this.textView2 = textView2;
    this.usbConnection = usbConnection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoweLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoweLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing true for attachToParent needs a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_powe_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoweLockBinding bind(@NonNull View rootView) {
    // Keeps the id last tried, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.forward_status;
      TextView forwardStatus = ViewBindings.findChildViewById(rootView, id);
      if (forwardStatus == null) {
        break missingId;
      }

      id = R.id.imageView2;
      CardView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ll_stop_off;
      LinearLayout llStopOff = ViewBindings.findChildViewById(rootView, id);
      if (llStopOff == null) {
        break missingId;
      }

      // The resource name tb_ShutDownSetting keeps its mixed case, which gives the field name
      // tbShutDownSetting.
      id = R.id.tb_ShutDownSetting;
      LabeledSwitch tbShutDownSetting = ViewBindings.findChildViewById(rootView, id);
      if (tbShutDownSetting == null) {
        break missingId;
      }

      id = R.id.tb_water_eject;
      LabeledSwitch tbWaterEject = ViewBindings.findChildViewById(rootView, id);
      if (tbWaterEject == null) {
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

      id = R.id.usbConnection;
      LabeledSwitch usbConnection = ViewBindings.findChildViewById(rootView, id);
      if (usbConnection == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast also requires the root to be a
      // LinearLayout.
      return new ActivityPoweLockBinding((LinearLayout) rootView, forwardStatus, imageView2,
          llStopOff, tbShutDownSetting, tbWaterEject, textView, textView2, usbConnection);
    }
    // Converts the failing numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
