/*
 * Holds direct references to the views of the backup screen layout, so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout and
 * hands the new tree to bind, or from bind on a tree that is already inflated. bind looks up each
 * of the fifteen child views by id in a fixed order. It builds the object only when every one is
 * present; otherwise it throws with the name of the first id it could not find. The root must be a
 * LinearLayout because bind casts it.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class ActivityBackupBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is a view found under the root by bind. All are final and non-null once the
   * constructor runs, because bind refuses to build the object if any lookup returns null.
   */
  @NonNull
  public final CardView btnBackCalllog;

  @NonNull
  public final CardView btnBackContact;

  @NonNull
  public final CardView btnBackMessage;

  @NonNull
  public final RelativeLayout contentMain;

  @NonNull
  public final CardView cvInmi;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final LinearLayout llStopOff;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCalllog;

  @NonNull
  public final TextView tvCont;

  @NonNull
  public final TextView tvMess;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private ActivityBackupBinding(@NonNull LinearLayout rootView, @NonNull CardView btnBackCalllog,
      @NonNull CardView btnBackContact, @NonNull CardView btnBackMessage,
      @NonNull RelativeLayout contentMain, @NonNull CardView cvInmi, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull LinearLayout llStopOff,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull Toolbar toolbar,
      @NonNull TextView tvCalllog, @NonNull TextView tvCont, @NonNull TextView tvMess) {
    this.rootView = rootView;
    this.btnBackCalllog = btnBackCalllog;
    this.btnBackContact = btnBackContact;
    this.btnBackMessage = btnBackMessage;
    this.contentMain = contentMain;
    this.cvInmi = cvInmi;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.llStopOff = llStopOff;
    this.textView = textView;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvCalllog = tvCalllog;
    this.tvCont = tvCont;
    this.tvMess = tvMess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-derived layout parameters are generated for the root and
   * it is not attached anywhere.
   */
  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; addView does that below only when attachToParent is
   * true. In that case parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first in the
    // sequence is reported; if both tv_cont and tv_mess are absent, the message names tv_cont.
    missingId: {
      id = R.id.btn_back_calllog;
      CardView btnBackCalllog = ViewBindings.findChildViewById(rootView, id);
      if (btnBackCalllog == null) {
        break missingId;
      }

      id = R.id.btn_back_contact;
      CardView btnBackContact = ViewBindings.findChildViewById(rootView, id);
      if (btnBackContact == null) {
        break missingId;
      }

      id = R.id.btn_back_message;
      CardView btnBackMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnBackMessage == null) {
        break missingId;
      }

      id = R.id.content_main;
      RelativeLayout contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.cv_inmi;
      CardView cvInmi = ViewBindings.findChildViewById(rootView, id);
      if (cvInmi == null) {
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

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ll_stop_off;
      LinearLayout llStopOff = ViewBindings.findChildViewById(rootView, id);
      if (llStopOff == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_calllog;
      TextView tvCalllog = ViewBindings.findChildViewById(rootView, id);
      if (tvCalllog == null) {
        break missingId;
      }

      id = R.id.tv_cont;
      TextView tvCont = ViewBindings.findChildViewById(rootView, id);
      if (tvCont == null) {
        break missingId;
      }

      id = R.id.tv_mess;
      TextView tvMess = ViewBindings.findChildViewById(rootView, id);
      if (tvMess == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new ActivityBackupBinding((LinearLayout) rootView, btnBackCalllog, btnBackContact,
          btnBackMessage, contentMain, cvInmi, iv1, iv2, iv3, llStopOff, textView, textView2,
          toolbar, tvCalllog, tvCont, tvMess);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; the thrown type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
