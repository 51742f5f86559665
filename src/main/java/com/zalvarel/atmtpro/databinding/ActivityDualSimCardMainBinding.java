/*
 * Binds the dual SIM screen, whose root is a RelativeLayout holding an image view, a list view and
 * a text view. inflate creates the layout and passes its root to bind, which resolves the three
 * children by id. Unlike the other fields, relLaySIMs is taken straight from the root, so the
 * holder exposes the root twice: through getRoot and through relLaySIMs.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class ActivityDualSimCardMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dualSIMimageView;

  @NonNull
  public final ListView listView;

  /**
   * Refers to the same RelativeLayout instance that getRoot returns, not to a child view.
   */
  @NonNull
  public final RelativeLayout relLaySIMs;

  @NonNull
  public final TextView textView;

  private ActivityDualSimCardMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dualSIMimageView, @NonNull ListView listView,
      @NonNull RelativeLayout relLaySIMs, @NonNull TextView textView) {
    this.rootView = rootView;
    this.dualSIMimageView = dualSIMimageView;
    this.listView = listView;
    this.relLaySIMs = relLaySIMs;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDualSimCardMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualSimCardMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dual_sim_card_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualSimCardMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.dualSIMimageView;
      ImageView dualSIMimageView = ViewBindings.findChildViewById(rootView, id);
      if (dualSIMimageView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The child search skips the root view itself, so this reference comes from casting rootView
      // instead of a lookup. It needs no null check, but a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout relLaySIMs = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView is cast a second time and passed both as the root and as relLaySIMs, so both
      // fields point to one object.
      return new ActivityDualSimCardMainBinding((RelativeLayout) rootView, dualSIMimageView,
          listView, relLaySIMs, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
