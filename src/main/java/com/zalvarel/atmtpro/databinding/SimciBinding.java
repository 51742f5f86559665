/*
 * Binds the simci layout, a LinearLayout root with two TextViews. Callers inflate the layout,
 * optionally attach it to a parent, and receive a binding from bind; bind may also be used on a
 * root inflated elsewhere. A missing child view stops binding with a NullPointerException that
 * names the first absent ID in lookup order.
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

public final class SimciBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView SIMfirstLine;

  @NonNull
  public final TextView SIMsecondLine;

  /**
   * Refers to the root itself, the same object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout SimCardItem;

  private SimciBinding(@NonNull LinearLayout rootView, @NonNull TextView SIMfirstLine,
      @NonNull TextView SIMsecondLine, @NonNull LinearLayout SimCardItem) {
    this.rootView = rootView;
    this.SIMfirstLine = SIMfirstLine;
    this.SIMsecondLine = SIMsecondLine;
    this.SimCardItem = SimCardItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimciBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimciBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which bind
    // expects.
    View root = inflater.inflate(R.layout.simci, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimciBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If SIMfirstLine is found and SIMsecondLine is not, id ends as R.id.SIMsecondLine and the
    // throw reports that name.
    missingId: {
      id = R.id.SIMfirstLine;
      TextView SIMfirstLine = ViewBindings.findChildViewById(rootView, id);
      if (SIMfirstLine == null) {
        break missingId;
      }

      id = R.id.SIMsecondLine;
      TextView SIMsecondLine = ViewBindings.findChildViewById(rootView, id);
      if (SIMsecondLine == null) {
        break missingId;
      }

      LinearLayout SimCardItem = (LinearLayout) rootView;

      return new SimciBinding((LinearLayout) rootView, SIMfirstLine, SIMsecondLine, SimCardItem);
    }
    // Reached only after a break, so id holds an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
