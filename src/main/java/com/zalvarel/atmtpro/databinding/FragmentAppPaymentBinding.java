/*
 * Binds the fragment_app_payment layout, a ScrollView root with twenty-four typed children, to
 * public fields: buttons, constraint and linear layouts, a card view, six edit texts, image views,
 * two plain View fields, a RecyclerView and text views. The inflate overloads only create the tree
 * and hand it to bind, which looks up each child by id in a fixed order and throws on the first
 * one absent. Because all fields are final and non-null, code holding a binding can use any view
 * without null checks, but it must get the binding through inflate or bind.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class FragmentAppPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBank;

  @NonNull
  public final Button btnUpi;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clW;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final EditText etAccountNum;

  @NonNull
  public final EditText etBankBranch;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etHolderName;

  @NonNull
  public final EditText etIfscCode;

  @NonNull
  public final EditText etUpi;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  /**
   * LinearLayoutCompat is a different class from the framework LinearLayout used for ll1 and ll2,
   * so the lookup casts for these fields are not interchangeable.
   */
  @NonNull
  public final LinearLayoutCompat llRv;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here, so the code
   * that shows data in it must supply both.
   */
  @NonNull
  public final RecyclerView rvBankList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvNoData;

  /**
   * Arguments follow the same order as the lookups in bind and must stay aligned with the fields,
   * since many share a type and a swap would still compile.
   */
  private FragmentAppPaymentBinding(@NonNull ScrollView rootView, @NonNull Button btnBank,
      @NonNull Button btnUpi, @NonNull ConstraintLayout clAll, @NonNull ConstraintLayout clW,
      @NonNull CardView cv1, @NonNull EditText etAccountNum, @NonNull EditText etBankBranch,
      @NonNull EditText etBankName, @NonNull EditText etHolderName, @NonNull EditText etIfscCode,
      @NonNull EditText etUpi, @NonNull ImageView imageView2, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull View line1, @NonNull View line2, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayoutCompat llRv, @NonNull RecyclerView rvBankList,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tv1,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnBank = btnBank;
    this.btnUpi = btnUpi;
    this.clAll = clAll;
    this.clW = clW;
    this.cv1 = cv1;
    this.etAccountNum = etAccountNum;
    this.etBankBranch = etBankBranch;
    this.etBankName = etBankName;
    this.etHolderName = etHolderName;
    this.etIfscCode = etIfscCode;
    this.etUpi = etUpi;
    this.imageView2 = imageView2;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.line1 = line1;
    this.line2 = line2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llRv = llRv;
    this.rvBankList = rvBankList;
    this.textView = textView;
    this.textView2 = textView2;
    this.tv1 = tv1;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type for the root,
    // while the false flag keeps the returned view the ScrollView itself.
    View root = inflater.inflate(R.layout.fragment_app_payment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run from btn_bank to tv_no_data, and each one sets id before searching, so the
    // break always leaves id at the view that was not found.
    missingId: {
      id = R.id.btn_bank;
      Button btnBank = ViewBindings.findChildViewById(rootView, id);
      if (btnBank == null) {
        break missingId;
      }

      id = R.id.btn_upi;
      Button btnUpi = ViewBindings.findChildViewById(rootView, id);
      if (btnUpi == null) {
        break missingId;
      }

      // A ConstraintLayout is expected under cl_all; a view of any other class under this id
      // throws ClassCastException on this assignment instead of the missing-view error.
      id = R.id.cl_all;
      ConstraintLayout clAll = ViewBindings.findChildViewById(rootView, id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.cl_w;
      ConstraintLayout clW = ViewBindings.findChildViewById(rootView, id);
      if (clW == null) {
        break missingId;
      }

      id = R.id.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.et_account_num;
      EditText etAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNum == null) {
        break missingId;
      }

      id = R.id.et_bank_branch;
      EditText etBankBranch = ViewBindings.findChildViewById(rootView, id);
      if (etBankBranch == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_holder_name;
      EditText etHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etHolderName == null) {
        break missingId;
      }

      id = R.id.et_ifsc_code;
      EditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.et_upi;
      EditText etUpi = ViewBindings.findChildViewById(rootView, id);
      if (etUpi == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.line1;
      // Assigning to View needs no narrowing cast, so unlike the typed lookups this one can fail
      // only by returning null.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_rv;
      LinearLayoutCompat llRv = ViewBindings.findChildViewById(rootView, id);
      if (llRv == null) {
        break missingId;
      }

      // Nested ids are found too, because the search covers all descendants of rootView, not only
      // its direct children.
      id = R.id.rv_bank_list;
      RecyclerView rvBankList = ViewBindings.findChildViewById(rootView, id);
      if (rvBankList == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // All twenty-four views were found; the ScrollView cast is the last check and throws
      // ClassCastException for a root of another type.
      return new FragmentAppPaymentBinding((ScrollView) rootView, btnBank, btnUpi, clAll, clW, cv1,
          etAccountNum, etBankBranch, etBankName, etHolderName, etIfscCode, etUpi, imageView2, iv1,
          iv2, line1, line2, ll1, ll2, llRv, rvBankList, textView, textView2, tv1, tvNoData);
    }
    // For example, if tv_no_data is the only absent view, every earlier lookup succeeds, id ends
    // at R.id.tv_no_data, and the message ends with id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches the caller of inflate or bind without any throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
