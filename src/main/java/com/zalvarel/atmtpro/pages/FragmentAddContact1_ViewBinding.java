/*
 * Wires the views of a FragmentAddContact1 layout into the fragment's fields and routes clicks on
 * its two add buttons and its save button to the fragment's handler methods. The constructor looks
 * up each required view in the given root view, casts it to the field's type, and keeps the three
 * clickable views so that unbind can detach their listeners later. Unbind may run only once: it
 * nulls the fragment's fields and the listeners, and a second call throws.
 */
package com.zalvarel.atmtpro.pages;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvarel.atmtpro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentAddContact1_ViewBinding implements Unbinder {
  private FragmentAddContact1 target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners; the
   * fragment's own fields are cleared separately.
   */
  private View btnAddFirstView;

  private View btnAddSecondView;

  private View btnSaveContactView;

  public FragmentAddContact1_ViewBinding(final FragmentAddContact1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and the description string names the field in that error.
    target.nameFirst = Utils.findRequiredViewAsType(source, R.id.nameFirst, "field 'nameFirst'", TextView.class);
    target.txtFirstNo = Utils.findRequiredViewAsType(source, R.id.txtFirstNo, "field 'txtFirstNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAddFirst, "field 'btnAddFirst' and method 'onBtnAddFirstClicked'");
    target.btnAddFirst = Utils.castView(view, R.id.btnAddFirst, "field 'btnAddFirst'", FloatingActionButton.class);
    btnAddFirstView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAddFirstClicked();
      }
    });
    target.nameSecond = Utils.findRequiredViewAsType(source, R.id.nameSecond, "field 'nameSecond'", TextView.class);
    target.txtSecondNo = Utils.findRequiredViewAsType(source, R.id.txtSecondNo, "field 'txtSecondNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAddSecond, "field 'btnAddSecond' and method 'onBtnAddSecondClicked'");
    target.btnAddSecond = Utils.castView(view, R.id.btnAddSecond, "field 'btnAddSecond'", FloatingActionButton.class);
    btnAddSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAddSecondClicked();
      }
    });
    // The save button is looked up under the layout id button and cast to ImageView, unlike the
    // two add buttons.
    view = Utils.findRequiredView(source, R.id.button, "field 'btnSaveContact' and method 'onBtnSaveContactClicked'");
    target.btnSaveContact = Utils.castView(view, R.id.button, "field 'btnSaveContact'", ImageView.class);
    btnSaveContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveContactClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentAddContact1 target = this.target;
    // A null target doubles as the already-unbound flag, so a second call fails here before it can
    // touch views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameFirst = null;
    target.txtFirstNo = null;
    target.btnAddFirst = null;
    target.nameSecond = null;
    target.txtSecondNo = null;
    target.btnAddSecond = null;
    target.btnSaveContact = null;

    btnAddFirstView.setOnClickListener(null);
    btnAddFirstView = null;
    btnAddSecondView.setOnClickListener(null);
    btnAddSecondView = null;
    btnSaveContactView.setOnClickListener(null);
    btnSaveContactView = null;
  }
}
