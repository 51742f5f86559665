/*
 * Holds typed references to the views of the layout behind R.layout.fragment_refer__earn_: a card,
 * an image, a LinearLayout, four text views and a button, under a ConstraintLayout root. The
 * inflate methods create the layout and pass its root to bind, which callers may also use on an
 * existing root. bind finds the eight views in a fixed order and returns an instance only when all
 * exist. The first id it cannot find is named in a NullPointerException.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class FragmentReferEarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final ImageView iv;

  /**
   * A LinearLayout in this layout, although a field with the same name is a ConstraintLayout in
   * the plan binding. Each binding's types follow its own layout.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvPoints;

  /**
   * Declared as a Button despite its tv prefix. The lookup result is assigned to a Button, so a
   * view with id tv_share of a different class throws ClassCastException.
   */
  @NonNull
  public final Button tvShare;

  /**
   * Private, so instances exist only after bind has checked all eight views.
   */
  private FragmentReferEarnBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv1,
      @NonNull ImageView iv, @NonNull LinearLayout ll1, @NonNull TextView title,
      @NonNull TextView tvCode, @NonNull TextView tvCopy, @NonNull TextView tvPoints,
      @NonNull Button tvShare) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.iv = iv;
    this.ll1 = ll1;
    this.title = title;
    this.tvCode = tvCode;
    this.tvCopy = tvCopy;
    this.tvPoints = tvPoints;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. The caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent supplies only layout params,
    // and the root returned is the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_refer__earn_, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferEarnBinding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out with its id to the error below.
    int id;
    // id is set before every lookup, so a break leaves it on the missing view. If only tv_points
    // is absent, the error names tv_points.
    missingId: {
      id = R.id.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_share;
      Button tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new FragmentReferEarnBinding((ConstraintLayout) rootView, cv1, iv, ll1, title, tvCode,
          tvCopy, tvPoints, tvShare);
    }
    // Runs only after a break. The resource name replaces the raw int so the message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
