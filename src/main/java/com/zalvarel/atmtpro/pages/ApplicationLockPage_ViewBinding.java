/*
 * Binds an ApplicationLockPage to its views. It finds the PIN field, the submit button and the
 * forgot-PIN and skip-PIN text views by id and stores them on the page. Their clicks go to the
 * page's handler methods through listeners that ignore rapid repeat taps. The clicked views are
 * also kept here, so unbind can detach their listeners and clear the page's fields. unbind may run
 * only once.
 */
package com.zalvarel.atmtpro.pages;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvarel.atmtpro.R;

public class ApplicationLockPage_ViewBinding implements Unbinder {
  private ApplicationLockPage target;

  private View viewBtSubmit;

  private View viewTvForgrtPin;

  private View viewTvSkipPin;

  public ApplicationLockPage_ViewBinding(ApplicationLockPage target) {
    // Uses the window's decor view as the root, so the page's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationLockPage_ViewBinding(final ApplicationLockPage target, View source) {
    this.target = target;

    target.etPin = Utils.findRequiredViewAsType(source, R.id.pinCode, "field 'etPin'", EditText.class);
    // findRequiredView throws, naming the field, when the id is absent under source; castView
    // likewise throws when the view is not a Button.
    View view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onBtSubmitClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    // Kept so unbind can detach the click listener.
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgrt_pin, "field 'tvForgrtPin' and method 'onTvForgrtPinClicked'");
    target.tvForgrtPin = Utils.castView(view, R.id.tv_forgrt_pin, "field 'tvForgrtPin'", TextView.class);
    viewTvForgrtPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvForgrtPinClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip_pin, "field 'tvSkipPin' and method 'onTvSkipPinClicked'");
    target.tvSkipPin = Utils.castView(view, R.id.tv_skip_pin, "field 'tvSkipPin'", TextView.class);
    viewTvSkipPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSkipPinClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplicationLockPage target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPin = null;
    target.btSubmit = null;
    target.tvForgrtPin = null;
    target.tvSkipPin = null;

    // Detaching the listeners stops the views from calling into the page after unbind.
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewTvForgrtPin.setOnClickListener(null);
    viewTvForgrtPin = null;
    viewTvSkipPin.setOnClickListener(null);
    viewTvSkipPin = null;
  }
}
