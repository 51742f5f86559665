/*
 * Binds the help screen layout, a ScrollView holding a SwitchCompat and five text views. inflate
 * produces the tree from its resource and gives it to bind, which finds the six children by id in
 * a fixed order and builds the holder only if all exist. The first id that cannot be found is
 * converted to its resource name and thrown inside a NullPointerException.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class ActivityHelpMeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the AppCompat SwitchCompat, so callers can use its checked state and listeners
   * without a cast.
   */
  @NonNull
  public final SwitchCompat btnPower;

  @NonNull
  public final TextView callPhone1;

  @NonNull
  public final TextView faq;

  @NonNull
  public final TextView firstEmail;

  @NonNull
  public final TextView ourapp;

  @NonNull
  public final TextView secondEmail;

  /**
   * Only bind calls this, after confirming all six views are non-null.
   */
  private ActivityHelpMeBinding(@NonNull ScrollView rootView, @NonNull SwitchCompat btnPower,
      @NonNull TextView callPhone1, @NonNull TextView faq, @NonNull TextView firstEmail,
      @NonNull TextView ourapp, @NonNull TextView secondEmail) {
    this.rootView = rootView;
    this.btnPower = btnPower;
    this.callPhone1 = callPhone1;
    this.faq = faq;
    this.firstEmail = firstEmail;
    this.ourapp = ourapp;
    this.secondEmail = secondEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent may be null and is passed to the inflater only to build
   * layout parameters. When it is true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivityHelpMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnPower;
      // If a view with id btnPower exists but is not a SwitchCompat, this assignment throws
      // ClassCastException instead of reaching the null check.
      SwitchCompat btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.call_phone1;
      TextView callPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (callPhone1 == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.firstEmail;
      TextView firstEmail = ViewBindings.findChildViewById(rootView, id);
      if (firstEmail == null) {
        break missingId;
      }

      id = R.id.ourapp;
      TextView ourapp = ViewBindings.findChildViewById(rootView, id);
      if (ourapp == null) {
        break missingId;
      }

      id = R.id.secondEmail;
      TextView secondEmail = ViewBindings.findChildViewById(rootView, id);
      if (secondEmail == null) {
        break missingId;
      }

      return new ActivityHelpMeBinding((ScrollView) rootView, btnPower, callPhone1, faq, firstEmail,
          ourapp, secondEmail);
    }
    // getResourceName yields the full package:type/entry form of the failing id, which concat
    // appends to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
