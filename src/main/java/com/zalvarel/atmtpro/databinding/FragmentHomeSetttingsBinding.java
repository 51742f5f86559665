/*
 * Inflates the fragment_home_setttings layout and keeps typed references to its ScrollView root
 * and thirteen CardView children. Both inflate overloads pass the inflated view to bind. bind
 * resolves every card by id before calling the private constructor, so a constructed binding never
 * holds a null field. Because all children share one type, only the field name tells one card from
 * another, and each field matches exactly one id looked up in bind.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class FragmentHomeSetttingsBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ScrollView, matching the cast made in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView addBak;

  @NonNull
  public final CardView appConversion;

  @NonNull
  public final CardView appLock;

  @NonNull
  public final CardView appPlan;

  @NonNull
  public final CardView cvFeedback;

  @NonNull
  public final CardView cvLang;

  @NonNull
  public final CardView cvLogout;

  @NonNull
  public final CardView cvPermission;

  @NonNull
  public final CardView cvPp;

  @NonNull
  public final CardView cvRating;

  @NonNull
  public final CardView cvRefer;

  @NonNull
  public final CardView cvShare;

  @NonNull
  public final CardView plan;

  /**
   * Private, so the only way to get an instance is bind, which has already rejected any missing
   * card.
   */
  private FragmentHomeSetttingsBinding(@NonNull ScrollView rootView, @NonNull CardView addBak,
      @NonNull CardView appConversion, @NonNull CardView appLock, @NonNull CardView appPlan,
      @NonNull CardView cvFeedback, @NonNull CardView cvLang, @NonNull CardView cvLogout,
      @NonNull CardView cvPermission, @NonNull CardView cvPp, @NonNull CardView cvRating,
      @NonNull CardView cvRefer, @NonNull CardView cvShare, @NonNull CardView plan) {
    this.rootView = rootView;
    this.addBak = addBak;
    this.appConversion = appConversion;
    this.appLock = appLock;
    this.appPlan = appPlan;
    this.cvFeedback = cvFeedback;
    this.cvLang = cvLang;
    this.cvLogout = cvLogout;
    this.cvPermission = cvPermission;
    this.cvPp = cvPp;
    this.cvRating = cvRating;
    this.cvRefer = cvRefer;
    this.cvShare = cvShare;
    this.plan = plan;
  }

  /**
   * Returns the same ScrollView on every call; no view is looked up again here.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentHomeSetttingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSetttingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so a supplied parent only shapes the layout params. A true
    // flag is then honoured by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home_setttings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup starts at the inflated root, not at parent, so other children of parent are never
    // searched.
    return bind(root);
  }

  /**
   * Checks the thirteen ids one after another and leaves the labelled block at the first card that
   * cannot be found.
   */
  @NonNull
  public static FragmentHomeSetttingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on a break it holds the failing id. For example, if
    // every card up to cv_share is found but plan is not, id is R.id.plan and the error names
    // plan.
    missingId: {
      id = R.id.add_bak;
      CardView addBak = ViewBindings.findChildViewById(rootView, id);
      if (addBak == null) {
        break missingId;
      }

      id = R.id.app_conversion;
      CardView appConversion = ViewBindings.findChildViewById(rootView, id);
      if (appConversion == null) {
        break missingId;
      }

      id = R.id.app_lock;
      CardView appLock = ViewBindings.findChildViewById(rootView, id);
      if (appLock == null) {
        break missingId;
      }

      id = R.id.app_plan;
      CardView appPlan = ViewBindings.findChildViewById(rootView, id);
      if (appPlan == null) {
        break missingId;
      }

      id = R.id.cv_feedback;
      CardView cvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cvFeedback == null) {
        break missingId;
      }

      id = R.id.cv_lang;
      CardView cvLang = ViewBindings.findChildViewById(rootView, id);
      if (cvLang == null) {
        break missingId;
      }

      id = R.id.cv_logout;
      CardView cvLogout = ViewBindings.findChildViewById(rootView, id);
      if (cvLogout == null) {
        break missingId;
      }

      id = R.id.cv_permission;
      CardView cvPermission = ViewBindings.findChildViewById(rootView, id);
      if (cvPermission == null) {
        break missingId;
      }

      id = R.id.cv_pp;
      CardView cvPp = ViewBindings.findChildViewById(rootView, id);
      if (cvPp == null) {
        break missingId;
      }

      id = R.id.cv_rating;
      CardView cvRating = ViewBindings.findChildViewById(rootView, id);
      if (cvRating == null) {
        break missingId;
      }

      id = R.id.cv_refer;
      CardView cvRefer = ViewBindings.findChildViewById(rootView, id);
      if (cvRefer == null) {
        break missingId;
      }

      id = R.id.cv_share;
      CardView cvShare = ViewBindings.findChildViewById(rootView, id);
      if (cvShare == null) {
        break missingId;
      }

      id = R.id.plan;
      CardView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast to ScrollView, so a
      // layout with a different root type throws ClassCastException here.
      return new FragmentHomeSetttingsBinding((ScrollView) rootView, addBak, appConversion, appLock,
          appPlan, cvFeedback, cvLang, cvLogout, cvPermission, cvPp, cvRating, cvRefer, cvShare,
          plan);
    }
    // Turns the numeric id into its package:type/entry name, such as com.zalvarel.atmtpro:id/plan,
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, and no partial binding is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
