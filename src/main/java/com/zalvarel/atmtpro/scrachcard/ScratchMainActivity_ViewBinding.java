/*
 * Assigns the activity's code text view and win button from views looked up by id, and sets them
 * back to null on unbind. The one-argument constructor searches the activity window's decor view.
 * ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.zalvarel.atmtpro.scrachcard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvarel.atmtpro.R;

public class ScratchMainActivity_ViewBinding implements Unbinder {
  private ScratchMainActivity target;

  public ScratchMainActivity_ViewBinding(ScratchMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScratchMainActivity_ViewBinding(ScratchMainActivity target, View source) {
    this.target = target;

    target.codeTxt = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.codeTxt, "field 'codeTxt'", TextView.class);
    target.btnwin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnwin, "field 'btnwin'", Button.class);
  }

  @Override
  public void unbind() {
    ScratchMainActivity target = this.target;
    // Nulling the target before clearing fields makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeTxt = null;
    target.btnwin = null;
  }
}
