/*
 * Holds typed references to the views of the screenshot_activity_main layout, a LinearLayout root
 * with four buttons and an ImageView. Callers get an instance either from inflate, which builds
 * the layout and hands its root to bind, or from bind on a root inflated elsewhere. bind looks up
 * each child by resource ID in a fixed order and fails with a NullPointerException naming the
 * first ID not found, so in a returned binding every looked-up child is non-null.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class ScreenshotActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final Button buttonSaveScreenshot;

  @NonNull
  public final Button buttonScreenshotActivity;

  @NonNull
  public final Button buttonScreenshotView;

  @NonNull
  public final ImageView imageViewShowScreenshot;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final LinearLayout parentView;

  private ScreenshotActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonReset, @NonNull Button buttonSaveScreenshot,
      @NonNull Button buttonScreenshotActivity, @NonNull Button buttonScreenshotView,
      @NonNull ImageView imageViewShowScreenshot, @NonNull LinearLayout parentView) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.buttonSaveScreenshot = buttonSaveScreenshot;
    this.buttonScreenshotActivity = buttonScreenshotActivity;
    this.buttonScreenshotView = buttonScreenshotView;
    this.imageViewShowScreenshot = imageViewShowScreenshot;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenshotActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws a NullPointerException;
   * with false, parent only supplies layout parameters during inflation.
   */
  @NonNull
  public static ScreenshotActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.screenshot_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenshotActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw below, skipping the return; id
    // still holds the ID just tried, so the message names that view. For example, if buttonReset
    // is found but buttonSaveScreenshot is not, id equals R.id.buttonSaveScreenshot when the block
    // is left.
    missingId: {
      id = R.id.buttonReset;
      Button buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.buttonSaveScreenshot;
      Button buttonSaveScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveScreenshot == null) {
        break missingId;
      }

      id = R.id.buttonScreenshotActivity;
      Button buttonScreenshotActivity = ViewBindings.findChildViewById(rootView, id);
      if (buttonScreenshotActivity == null) {
        break missingId;
      }

      id = R.id.buttonScreenshotView;
      Button buttonScreenshotView = ViewBindings.findChildViewById(rootView, id);
      if (buttonScreenshotView == null) {
        break missingId;
      }

      id = R.id.imageViewShowScreenshot;
      ImageView imageViewShowScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowScreenshot == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout parentView = (LinearLayout) rootView;

      return new ScreenshotActivityMainBinding((LinearLayout) rootView, buttonReset,
          buttonSaveScreenshot, buttonScreenshotActivity, buttonScreenshotView,
          imageViewShowScreenshot, parentView);
    }
    // getResourceName yields the full package:type/entry name of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
