/*
 * Holds typed references to the views of the fragment_plan2 layout, so callers reach its buttons,
 * code field, subscription spinner and text views without repeated lookups. A caller either
 * inflates the layout through one of the two inflate methods, which hand the new root to bind, or
 * calls bind on a root it already has. bind looks up each view by resource id in a fixed order and
 * builds an instance only after every lookup succeeds, so each public field is set once and is
 * non-null. The first id that is not found ends the lookup, and its name is reported in a
 * NullPointerException.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

/**
 * The constructor is private, so instances come only from bind, after each view has passed its
 * null check.
 */
public final class FragmentPlan2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnSubPlan;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ConstraintLayout ll1;

  @NonNull
  public final ConstraintLayout ll2;

  @NonNull
  public final Spinner spSubscription;

  @NonNull
  public final TextView tv1;

  /**
   * Bound to the view whose id is tv_1, not tv11: id tv11 goes to field tv111, and id tv_11 goes
   * to tv112. Check the pairs in bind before renaming anything.
   */
  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv111;

  @NonNull
  public final TextView tv112;

  @NonNull
  public final TextView tv2;

  /**
   * Follows the same shift: id tv_2 goes here, id tv21 goes to tv211, and id tv_21 goes to tv212.
   */
  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv211;

  @NonNull
  public final TextView tv212;

  /**
   * From here on, each field takes the id with an underscore. For example, tv3 holds tv_3 and tv31
   * holds tv_31.
   */
  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv41;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv51;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv61;

  /**
   * Typed as plain View, so a view of any class with id v satisfies the lookup.
   */
  @NonNull
  public final View v;

  @NonNull
  public final LinearLayout vdd;

  @NonNull
  public final LinearLayout vv;

  @NonNull
  public final LinearLayout vvv;

  /**
   * Only stores the references bind has already checked. The same view objects stay in the layout
   * tree, so changes through a field show on screen.
   */
  private FragmentPlan2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnSubPlan, @NonNull EditText etCode, @NonNull ConstraintLayout ll1,
      @NonNull ConstraintLayout ll2, @NonNull Spinner spSubscription, @NonNull TextView tv1,
      @NonNull TextView tv11, @NonNull TextView tv111, @NonNull TextView tv112,
      @NonNull TextView tv2, @NonNull TextView tv21, @NonNull TextView tv211,
      @NonNull TextView tv212, @NonNull TextView tv3, @NonNull TextView tv31,
      @NonNull TextView tv4, @NonNull TextView tv41, @NonNull TextView tv5, @NonNull TextView tv51,
      @NonNull TextView tv6, @NonNull TextView tv61, @NonNull View v, @NonNull LinearLayout vdd,
      @NonNull LinearLayout vv, @NonNull LinearLayout vvv) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnSubPlan = btnSubPlan;
    this.etCode = etCode;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.spSubscription = spSubscription;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv111 = tv111;
    this.tv112 = tv112;
    this.tv2 = tv2;
    this.tv21 = tv21;
    this.tv211 = tv211;
    this.tv212 = tv212;
    this.tv3 = tv3;
    this.tv31 = tv31;
    this.tv4 = tv4;
    this.tv41 = tv41;
    this.tv5 = tv5;
    this.tv51 = tv51;
    this.tv6 = tv6;
    this.tv61 = tv61;
    this.v = v;
    this.vdd = vdd;
    this.vv = vv;
    this.vvv = vvv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlan2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container, and the caller must
    // add it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent. It also makes the returned root the layout's own top view, not the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_plan2, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent, the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlan2Binding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out with its id to the error below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. For
    // example, if btn_apply is found but btn_sub_plan is not, id equals R.id.btn_sub_plan when
    // control reaches the error.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_sub_plan;
      Button btnSubPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnSubPlan == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ll1;
      ConstraintLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      ConstraintLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.sp_subscription;
      Spinner spSubscription = ViewBindings.findChildViewById(rootView, id);
      if (spSubscription == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv111 = ViewBindings.findChildViewById(rootView, id);
      if (tv111 == null) {
        break missingId;
      }

      id = R.id.tv_11;
      TextView tv112 = ViewBindings.findChildViewById(rootView, id);
      if (tv112 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv211 = ViewBindings.findChildViewById(rootView, id);
      if (tv211 == null) {
        break missingId;
      }

      id = R.id.tv_21;
      TextView tv212 = ViewBindings.findChildViewById(rootView, id);
      if (tv212 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_31;
      TextView tv31 = ViewBindings.findChildViewById(rootView, id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_41;
      TextView tv41 = ViewBindings.findChildViewById(rootView, id);
      if (tv41 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_51;
      TextView tv51 = ViewBindings.findChildViewById(rootView, id);
      if (tv51 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_61;
      TextView tv61 = ViewBindings.findChildViewById(rootView, id);
      if (tv61 == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.vdd;
      LinearLayout vdd = ViewBindings.findChildViewById(rootView, id);
      if (vdd == null) {
        break missingId;
      }

      id = R.id.vv;
      LinearLayout vv = ViewBindings.findChildViewById(rootView, id);
      if (vv == null) {
        break missingId;
      }

      id = R.id.vvv;
      LinearLayout vvv = ViewBindings.findChildViewById(rootView, id);
      if (vvv == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Any other root type throws ClassCastException
      // here, and only after all lookups have passed.
      return new FragmentPlan2Binding((ConstraintLayout) rootView, btnApply, btnSubPlan, etCode,
          ll1, ll2, spSubscription, tv1, tv11, tv111, tv112, tv2, tv21, tv211, tv212, tv3, tv31, tv4,
          tv41, tv5, tv51, tv6, tv61, v, vdd, vv, vvv);
    }
    // Reached only through a break, since success returns inside the block. getResourceName turns
    // the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
