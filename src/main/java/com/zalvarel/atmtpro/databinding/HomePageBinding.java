/*
 * Holds typed references to the views of the home_page layout so callers do not repeat id lookups.
 * A caller either goes through an inflate overload, both of which end in bind, or passes an
 * already inflated view straight to bind. bind resolves every required child by id and constructs
 * the binding only once all of them are found. The first absent id aborts with an exception that
 * names that resource, and getRoot returns the RelativeLayout the views were found under.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.ui_model.FloatingActionButton;
import com.zalvarel.atmtpro.ui_model.FloatingActionsMenu;

public final class HomePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton actionBackup;

  @NonNull
  public final FloatingActionButton actionBoost;

  @NonNull
  public final FloatingActionButton actionLanguage;

  @NonNull
  public final FloatingActionButton actionPower;

  @NonNull
  public final FloatingActionButton actionSensor;

  @NonNull
  public final FloatingActionsMenu multipleActions;

  @NonNull
  public final RecyclerView rvUnlockLog;

  /**
   * Nested binding for the included progress layout, built by CellProgressBinding.bind from the
   * view with id veil rather than holding that view itself.
   */
  @NonNull
  public final CellProgressBinding veil;

  private HomePageBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton actionBackup, @NonNull FloatingActionButton actionBoost,
      @NonNull FloatingActionButton actionLanguage, @NonNull FloatingActionButton actionPower,
      @NonNull FloatingActionButton actionSensor, @NonNull FloatingActionsMenu multipleActions,
      @NonNull RecyclerView rvUnlockLog, @NonNull CellProgressBinding veil) {
    this.rootView = rootView;
    this.actionBackup = actionBackup;
    this.actionBoost = actionBoost;
    this.actionLanguage = actionLanguage;
    this.actionPower = actionPower;
    this.actionSensor = actionSensor;
    this.multipleActions = multipleActions;
    this.rvUnlockLog = rvUnlockLog;
    this.veil = veil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout parameters from a container
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, and that root is
    // what bind searches; parent is still given so the root receives layout parameters suited to
    // it.
    View root = inflater.inflate(R.layout.home_page, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that could not be found.
    int id;
    // Each lookup stores its id first, so a break leaves id holding exactly the one that failed;
    // if action_boost is absent, action_backup succeeds, id becomes R.id.action_boost, and every
    // later lookup is skipped.
    missingId: {
      id = R.id.action_backup;
      FloatingActionButton actionBackup = ViewBindings.findChildViewById(rootView, id);
      if (actionBackup == null) {
        break missingId;
      }

      id = R.id.action_boost;
      FloatingActionButton actionBoost = ViewBindings.findChildViewById(rootView, id);
      if (actionBoost == null) {
        break missingId;
      }

      id = R.id.action_language;
      FloatingActionButton actionLanguage = ViewBindings.findChildViewById(rootView, id);
      if (actionLanguage == null) {
        break missingId;
      }

      id = R.id.action_power;
      FloatingActionButton actionPower = ViewBindings.findChildViewById(rootView, id);
      if (actionPower == null) {
        break missingId;
      }

      id = R.id.action_sensor;
      FloatingActionButton actionSensor = ViewBindings.findChildViewById(rootView, id);
      if (actionSensor == null) {
        break missingId;
      }

      id = R.id.multiple_actions;
      FloatingActionsMenu multipleActions = ViewBindings.findChildViewById(rootView, id);
      if (multipleActions == null) {
        break missingId;
      }

      id = R.id.rv_unlockLog;
      RecyclerView rvUnlockLog = ViewBindings.findChildViewById(rootView, id);
      if (rvUnlockLog == null) {
        break missingId;
      }

      id = R.id.veil;
      View veil = ViewBindings.findChildViewById(rootView, id);
      if (veil == null) {
        break missingId;
      }
      // The found view is handed to the nested binding, which resolves the views inside the
      // included layout.
      CellProgressBinding binding_veil = CellProgressBinding.bind(veil);

      // The cast requires the bound root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new HomePageBinding((RelativeLayout) rootView, actionBackup, actionBoost,
          actionLanguage, actionPower, actionSensor, multipleActions, rvUnlockLog, binding_veil);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
