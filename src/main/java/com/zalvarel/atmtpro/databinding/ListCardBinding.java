/*
 * Provides typed references to the children of the list_card layout, four TextViews and one plain
 * View under a LinearLayout root. Both inflate overloads feed the unattached root into bind, which
 * resolves the five children by id in declaration order. The first absent child ends the search
 * and raises a NullPointerException with that resource's name; otherwise the binding is returned
 * with every field set.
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

public final class ListCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Held only as a View, so only View members are available without a cast.
   */
  @NonNull
  public final View vow;

  private ListCardBinding(@NonNull LinearLayout rootView, @NonNull TextView iv,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull View vow) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.vow = vow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation returns the LinearLayout root for bind; attaching it afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that could not be found.
    int id;
    // id always holds the id being searched, so for a root that lacks tv2, the first two lookups
    // succeed and the message carries the resource name of R.id.tv2.
    missingId: {
      id = R.id.iv;
      TextView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.vow;
      View vow = ViewBindings.findChildViewById(rootView, id);
      if (vow == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new ListCardBinding((LinearLayout) rootView, iv, tv1, tv2, tv3, vow);
    }
    // The missing id is turned into its resource name so the failure points at a specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
