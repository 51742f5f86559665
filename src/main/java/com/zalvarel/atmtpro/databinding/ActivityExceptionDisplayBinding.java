/*
 * Binds the exception display layout, a ScrollView containing a back button and a text view for
 * the exception text. inflate creates the tree and passes it to bind, which looks up both children
 * by id. bind then builds the holder, or throws a NullPointerException naming the first id not
 * found.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class ActivityExceptionDisplayBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView exceptionText;

  private ActivityExceptionDisplayBinding(@NonNull ScrollView rootView, @NonNull Button btnBack,
      @NonNull TextView exceptionText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.exceptionText = exceptionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExceptionDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExceptionDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only when requested, and it needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.activity_exception_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExceptionDisplayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.exception_text;
      TextView exceptionText = ViewBindings.findChildViewById(rootView, id);
      if (exceptionText == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the bound root to be a ScrollView and throws
      // ClassCastException otherwise.
      return new ActivityExceptionDisplayBinding((ScrollView) rootView, btnBack, exceptionText);
    }
    // Lookup order is btnBack then exception_text, so if both are absent only btnBack's name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
