/*
 * Binds the dlg_redeem layout, a FrameLayout root holding redeem, success and error sections, two
 * radio buttons and a RadioGroup, an EditText, action buttons, a points TextView and an included
 * progress veil. bind resolves twelve views by ID, then finds the veil's root and hands it to
 * CellProgressBinding.bind, keeping that binding as a field. Any missing view ends binding with an
 * exception, so a returned object has every field set.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class DlgRedeemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnErrorExit;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutRedeem;

  @NonNull
  public final LinearLayout layoutSuccess;

  /**
   * The two radio buttons are looked up on their own IDs, apart from rg; bind does not check that
   * they sit inside rg.
   */
  @NonNull
  public final AppCompatRadioButton methodGoogle;

  @NonNull
  public final AppCompatRadioButton methodPaytm;

  @NonNull
  public final EditText paySource;

  @NonNull
  public final Button redeemCancel;

  @NonNull
  public final Button redeemNow;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView totalPoints;

  /**
   * A nested binding rather than a raw View: the veil's progress image is reachable as
   * veil.progress and its root through veil.getRoot().
   */
  @NonNull
  public final CellProgressBinding veil;

  private DlgRedeemBinding(@NonNull FrameLayout rootView, @NonNull Button btnErrorExit,
      @NonNull Button btnExit, @NonNull LinearLayout layoutError, @NonNull LinearLayout layoutRedeem,
      @NonNull LinearLayout layoutSuccess, @NonNull AppCompatRadioButton methodGoogle,
      @NonNull AppCompatRadioButton methodPaytm, @NonNull EditText paySource,
      @NonNull Button redeemCancel, @NonNull Button redeemNow, @NonNull RadioGroup rg,
      @NonNull TextView totalPoints, @NonNull CellProgressBinding veil) {
    this.rootView = rootView;
    this.btnErrorExit = btnErrorExit;
    this.btnExit = btnExit;
    this.layoutError = layoutError;
    this.layoutRedeem = layoutRedeem;
    this.layoutSuccess = layoutSuccess;
    this.methodGoogle = methodGoogle;
    this.methodPaytm = methodPaytm;
    this.paySource = paySource;
    this.redeemCancel = redeemCancel;
    this.redeemNow = redeemNow;
    this.rg = rg;
    this.totalPoints = totalPoints;
    this.veil = veil;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same detached inflation as the other bindings; when attachToParent is true, parent must be
    // non-null because it receives addView.
    View root = inflater.inflate(R.layout.dlg_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRedeemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnErrorExit;
      Button btnErrorExit = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorExit == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutRedeem;
      LinearLayout layoutRedeem = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedeem == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      LinearLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.methodGoogle;
      AppCompatRadioButton methodGoogle = ViewBindings.findChildViewById(rootView, id);
      if (methodGoogle == null) {
        break missingId;
      }

      id = R.id.methodPaytm;
      AppCompatRadioButton methodPaytm = ViewBindings.findChildViewById(rootView, id);
      if (methodPaytm == null) {
        break missingId;
      }

      // The resource ID is pay_source while the field is paySource, so a missing-view message
      // shows pay_source.
      id = R.id.pay_source;
      EditText paySource = ViewBindings.findChildViewById(rootView, id);
      if (paySource == null) {
        break missingId;
      }

      id = R.id.redeemCancel;
      Button redeemCancel = ViewBindings.findChildViewById(rootView, id);
      if (redeemCancel == null) {
        break missingId;
      }

      id = R.id.redeemNow;
      Button redeemNow = ViewBindings.findChildViewById(rootView, id);
      if (redeemNow == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.totalPoints;
      TextView totalPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalPoints == null) {
        break missingId;
      }

      id = R.id.veil;
      // Fetched as a plain View because CellProgressBinding.bind does its own cast of the veil
      // root to RelativeLayout.
      View veil = ViewBindings.findChildViewById(rootView, id);
      if (veil == null) {
        break missingId;
      }
      // This call sits outside the null checks: if the veil root exists but lacks its progress
      // child, CellProgressBinding.bind throws its own exception naming progress, not veil, and
      // this method never reaches its own message.
      CellProgressBinding binding_veil = CellProgressBinding.bind(veil);

      return new DlgRedeemBinding((FrameLayout) rootView, btnErrorExit, btnExit, layoutError,
          layoutRedeem, layoutSuccess, methodGoogle, methodPaytm, paySource, redeemCancel,
          redeemNow, rg, totalPoints, binding_veil);
    }
    // Reached only when one of the thirteen lookups above returned null; id is the first absent
    // one, in order from btnErrorExit through veil.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
