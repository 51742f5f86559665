/*
 * Binds the dlg_logout layout, a LinearLayout root holding a ProgressBar and a SeekBar, through
 * the shared inflate and bind path; bind returns only once both children are found.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class DlgLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.progress, the same ID name CellProgressBinding uses for its ImageView; each
   * lookup searches only below the root it is given, so the two bindings do not clash.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SeekBar seekBar1;

  private DlgLogoutBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull SeekBar seekBar1) {
    this.rootView = rootView;
    this.progress = progress;
    this.seekBar1 = seekBar1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLogoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progress is checked before seekBar1, so if both are missing the exception names progress
      // only.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a LinearLayout still fails here with
      // ClassCastException.
      return new DlgLogoutBinding((LinearLayout) rootView, progress, seekBar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
