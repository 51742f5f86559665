/*
 * Binds the shutdown_dialog layout, a RelativeLayout root holding a TextView and a ProgressBar.
 * inflate creates the layout without attaching it, attaches it to parent only on request, and
 * passes the root to bind. bind requires both children and throws a NullPointerException naming
 * the first one missing.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class ShutdownDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shutdownText;

  @NonNull
  public final ProgressBar spinner;

  private ShutdownDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shutdownText, @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.shutdownText = shutdownText;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShutdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ShutdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shutdown_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShutdownDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup leaves this block with id set to the view just tried, so when both children
    // are missing the throw below reports shutdown_text, because that ID is checked first.
    missingId: {
      id = R.id.shutdown_text;
      TextView shutdownText = ViewBindings.findChildViewById(rootView, id);
      if (shutdownText == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ShutdownDialogBinding((RelativeLayout) rootView, shutdownText, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
