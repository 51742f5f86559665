/*
 * Holds typed references to the views of the fragment_profile layout: one CardView and ten
 * TextViews under a ScrollView root. Either inflate method inflates the layout and passes the root
 * to bind, which can also be called directly on an existing root. bind resolves the ids in a fixed
 * order and creates an instance only when all are found. Otherwise it names the first missing id
 * in a NullPointerException.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView. bind casts the root to this type, so the layout's top
   * view must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardItem1;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView secondNo;

  @NonNull
  public final TextView txtDOB;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtExpiryDate;

  @NonNull
  public final TextView txtFriend1;

  @NonNull
  public final TextView txtFriend2;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtPinCode;

  @NonNull
  public final TextView txtxName;

  /**
   * Private, and called only from bind once each argument is non-null, so every field of an
   * instance refers to a live view.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull CardView cardItem1,
      @NonNull TextView phone, @NonNull TextView secondNo, @NonNull TextView txtDOB,
      @NonNull TextView txtEmail, @NonNull TextView txtExpiryDate, @NonNull TextView txtFriend1,
      @NonNull TextView txtFriend2, @NonNull TextView txtGender, @NonNull TextView txtPinCode,
      @NonNull TextView txtxName) {
    this.rootView = rootView;
    this.cardItem1 = cardItem1;
    this.phone = phone;
    this.secondNo = secondNo;
    this.txtDOB = txtDOB;
    this.txtEmail = txtEmail;
    this.txtExpiryDate = txtExpiryDate;
    this.txtFriend1 = txtFriend1;
    this.txtFriend2 = txtFriend2;
    this.txtGender = txtGender;
    this.txtPinCode = txtPinCode;
    this.txtxName = txtxName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is built with no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView below, so bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. Otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out with its id to the error below.
    int id;
    // Each step stores the id before the lookup. A break therefore leaves id on the view that was
    // not found, for example R.id.txtEmail if only that view is absent.
    missingId: {
      id = R.id.card_item1;
      CardView cardItem1 = ViewBindings.findChildViewById(rootView, id);
      if (cardItem1 == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.second_no;
      TextView secondNo = ViewBindings.findChildViewById(rootView, id);
      if (secondNo == null) {
        break missingId;
      }

      id = R.id.txtDOB;
      TextView txtDOB = ViewBindings.findChildViewById(rootView, id);
      if (txtDOB == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtExpiryDate;
      TextView txtExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiryDate == null) {
        break missingId;
      }

      id = R.id.txtFriend1;
      TextView txtFriend1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFriend1 == null) {
        break missingId;
      }

      id = R.id.txtFriend2;
      TextView txtFriend2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFriend2 == null) {
        break missingId;
      }

      id = R.id.txtGender;
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txtPinCode;
      TextView txtPinCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPinCode == null) {
        break missingId;
      }

      id = R.id.txtxName;
      TextView txtxName = ViewBindings.findChildViewById(rootView, id);
      if (txtxName == null) {
        break missingId;
      }

      // All eleven lookups succeeded by this point. A root that is not a ScrollView fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentProfileBinding((ScrollView) rootView, cardItem1, phone, secondNo, txtDOB,
          txtEmail, txtExpiryDate, txtFriend1, txtFriend2, txtGender, txtPinCode, txtxName);
    }
    // Converts the failed int id to its resource name so the message identifies the view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
