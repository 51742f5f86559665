/*
 * Binds the withdraw_bank_list layout, rooted at a LinearLayout, to two TextViews and a plain View
 * named vow. bind checks each ID in order and throws naming the first absent one; inflate only
 * loads the layout before delegating to bind. Calling the three-argument inflate with
 * attachToParent false gives the root layout params from a parent without attaching it. That is
 * the form needed when a container such as a RecyclerView attaches the view itself.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

/**
 * A view binding class for the layout <code>R.layout.withdraw_bank_list</code>.
 */

public final class WithdrawBankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountType;

  /**
   * Held as a plain View, so any widget type under the vow ID passes bind.
   */
  @NonNull
  public final View vow;

  private WithdrawBankListBinding(@NonNull LinearLayout rootView, @NonNull TextView accountName,
      @NonNull TextView accountType, @NonNull View vow) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountType = accountType;
    this.vow = vow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.withdraw_bank_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawBankListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup, so a break leaves id naming the view that was absent.
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_type;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.vow;
      View vow = ViewBindings.findChildViewById(rootView, id);
      if (vow == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new WithdrawBankListBinding((LinearLayout) rootView, accountName, accountType, vow);
    }
    // Resolves the numeric ID of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
