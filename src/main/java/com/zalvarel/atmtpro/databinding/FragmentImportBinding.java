/*
 * Inflates the fragment_import layout and keeps typed references to its ScrollView root and ten
 * children: six CardViews, two ImageViews and two TextViews. The inflate overloads funnel into
 * bind, which checks each id in a fixed order before the private constructor runs. A missing view
 * stops the process with an exception naming that view, so code using the fields can rely on none
 * of them being null.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class FragmentImportBinding implements ViewBinding {
  /**
   * Private; reachable through getRoot, which returns it as the ScrollView that bind cast it to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final CardView cardItem1;

  @NonNull
  public final CardView cardItem3;

  @NonNull
  public final CardView cardItem5;

  @NonNull
  public final CardView cardItem6;

  @NonNull
  public final CardView cardMultiFun;

  @NonNull
  public final ImageView cardViewImage;

  @NonNull
  public final ImageView cardViewImage1;

  @NonNull
  public final TextView stagItemCourse;

  @NonNull
  public final TextView stagItemCourse1;

  /**
   * Private, so only bind creates instances, after all ten lookups have succeeded.
   */
  private FragmentImportBinding(@NonNull ScrollView rootView, @NonNull CardView cardItem,
      @NonNull CardView cardItem1, @NonNull CardView cardItem3, @NonNull CardView cardItem5,
      @NonNull CardView cardItem6, @NonNull CardView cardMultiFun,
      @NonNull ImageView cardViewImage, @NonNull ImageView cardViewImage1,
      @NonNull TextView stagItemCourse, @NonNull TextView stagItemCourse1) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.cardItem1 = cardItem1;
    this.cardItem3 = cardItem3;
    this.cardItem5 = cardItem5;
    this.cardItem6 = cardItem6;
    this.cardMultiFun = cardMultiFun;
    this.cardViewImage = cardViewImage;
    this.cardViewImage1 = cardViewImage1;
    this.stagItemCourse = stagItemCourse;
    this.stagItemCourse1 = stagItemCourse1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root has no layout params from a container until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off during inflation so a parent only contributes layout params.
    // Attaching through addView on a true flag requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root and searches only below it.
    return bind(root);
  }

  /**
   * Resolves the ids card_item through stag_item_course1 in field order. The id of the first one
   * not found is left in id for the error path.
   */
  @NonNull
  public static FragmentImportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out skips the return. For example, if card_item and card_item1 are found but
    // card_item3 is not, id equals R.id.card_item3 and the message names card_item3.
    missingId: {
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.card_item1;
      CardView cardItem1 = ViewBindings.findChildViewById(rootView, id);
      if (cardItem1 == null) {
        break missingId;
      }

      id = R.id.card_item3;
      CardView cardItem3 = ViewBindings.findChildViewById(rootView, id);
      if (cardItem3 == null) {
        break missingId;
      }

      id = R.id.card_item5;
      CardView cardItem5 = ViewBindings.findChildViewById(rootView, id);
      if (cardItem5 == null) {
        break missingId;
      }

      id = R.id.card_item6;
      CardView cardItem6 = ViewBindings.findChildViewById(rootView, id);
      if (cardItem6 == null) {
        break missingId;
      }

      id = R.id.card_multi_fun;
      CardView cardMultiFun = ViewBindings.findChildViewById(rootView, id);
      if (cardMultiFun == null) {
        break missingId;
      }

      id = R.id.card_view_image;
      ImageView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.card_view_image1;
      ImageView cardViewImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage1 == null) {
        break missingId;
      }

      id = R.id.stag_item_course;
      TextView stagItemCourse = ViewBindings.findChildViewById(rootView, id);
      if (stagItemCourse == null) {
        break missingId;
      }

      id = R.id.stag_item_course1;
      TextView stagItemCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (stagItemCourse1 == null) {
        break missingId;
      }

      // The ScrollView cast assumes the layout's root type; a different root fails with
      // ClassCastException rather than the missing-id error.
      return new FragmentImportBinding((ScrollView) rootView, cardItem, cardItem1, cardItem3,
          cardItem5, cardItem6, cardMultiFun, cardViewImage, cardViewImage1, stagItemCourse,
          stagItemCourse1);
    }
    // Resolves the failing id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
