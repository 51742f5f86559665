/*
 * Binds the fragment_add_number layout, whose root is a ScrollView, to twelve typed view fields:
 * two floating action buttons, two image views, three edit texts and five text views. Both inflate
 * overloads lead into bind, and the one-argument form inflates with no parent and leaves the view
 * unattached. bind resolves every field by id in a fixed order and fails on the first one missing,
 * so a returned binding never holds a null field.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentAddNumberBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed through getRoot; its type follows from the ScrollView cast
   * in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton btnAddFirst;

  @NonNull
  public final FloatingActionButton btnAddSecond;

  @NonNull
  public final ImageView button;

  @NonNull
  public final EditText conPass;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView nameFirst;

  @NonNull
  public final TextView nameSecond;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tv;

  @NonNull
  public final EditText txtFirstNo;

  @NonNull
  public final EditText txtSecondNo;

  private FragmentAddNumberBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton btnAddFirst, @NonNull FloatingActionButton btnAddSecond,
      @NonNull ImageView button, @NonNull EditText conPass, @NonNull ImageView imageView2,
      @NonNull TextView nameFirst, @NonNull TextView nameSecond, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView tv, @NonNull EditText txtFirstNo,
      @NonNull EditText txtSecondNo) {
    this.rootView = rootView;
    this.btnAddFirst = btnAddFirst;
    this.btnAddSecond = btnAddSecond;
    this.button = button;
    this.conPass = conPass;
    this.imageView2 = imageView2;
    this.nameFirst = nameFirst;
    this.nameSecond = nameSecond;
    this.textView = textView;
    this.textView2 = textView2;
    this.tv = tv;
    this.txtFirstNo = txtFirstNo;
    this.txtSecondNo = txtSecondNo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs because it casts that view to ScrollView.
    View root = inflater.inflate(R.layout.fragment_add_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, and the
    // block cannot be left any other way because its last statement returns.
    missingId: {
      id = R.id.btnAddFirst;
      FloatingActionButton btnAddFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFirst == null) {
        break missingId;
      }

      id = R.id.btnAddSecond;
      FloatingActionButton btnAddSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSecond == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The lookup is typed by the local variable, so if the view with id con_pass is not an
      // EditText, this assignment throws ClassCastException instead of reaching the null check.
      id = R.id.con_pass;
      EditText conPass = ViewBindings.findChildViewById(rootView, id);
      if (conPass == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.nameFirst;
      TextView nameFirst = ViewBindings.findChildViewById(rootView, id);
      if (nameFirst == null) {
        break missingId;
      }

      id = R.id.nameSecond;
      TextView nameSecond = ViewBindings.findChildViewById(rootView, id);
      if (nameSecond == null) {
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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.txtFirstNo;
      EditText txtFirstNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstNo == null) {
        break missingId;
      }

      id = R.id.txtSecondNo;
      EditText txtSecondNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondNo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the ScrollView cast throws
      // ClassCastException if the layout's root is some other view type.
      return new FragmentAddNumberBinding((ScrollView) rootView, btnAddFirst, btnAddSecond, button,
          conPass, imageView2, nameFirst, nameSecond, textView, textView2, tv, txtFirstNo,
          txtSecondNo);
    }
    // id still holds the resource that failed, and getResourceName turns it into a
    // package:type/name string, so a missing txtSecondNo gives a message ending in id/txtSecondNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
