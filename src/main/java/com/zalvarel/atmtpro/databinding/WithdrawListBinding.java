/*
 * Holds typed references to the views of the withdraw_list layout, so callers reach the delete
 * icon, the four text views and the vow view without repeated lookups. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each required child by ID and
 * builds the binding only when every child is found. Otherwise it throws a NullPointerException
 * naming the first ID it could not find. The root must be a LinearLayout, because bind casts it.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class WithdrawListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vow;

  private WithdrawListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tv2, @NonNull TextView tvAccount, @NonNull TextView tvAmount,
      @NonNull TextView tvStatus, @NonNull View vow) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tv2 = tv2;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.vow = vow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and attached separately, so the returned root
    // is the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.withdraw_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. Each lookup first stores its
    // ID in id, so when the block is left id holds the ID of the view that was not found.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vow;
      View vow = ViewBindings.findChildViewById(rootView, id);
      if (vow == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. A root of any other type throws
      // ClassCastException here rather than the missing-view error.
      return new WithdrawListBinding((LinearLayout) rootView, ivDelete, tv2, tvAccount, tvAmount,
          tvStatus, vow);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
