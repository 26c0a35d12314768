/*
 * Used by ButterKnife.bind for AepsConfirmationFino; the one-argument constructor searches the
 * activity's decor view, and unbind may run only once per binding.
 */
package com.CYVOLOR.FinoAePS;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYVOLOR.R;

/**
 * Binds AepsConfirmationFino's view fields by id and clears them again in unbind().
 */
public class AepsConfirmationFino_ViewBinding implements Unbinder {
  private AepsConfirmationFino target;

  @UiThread
  public AepsConfirmationFino_ViewBinding(AepsConfirmationFino target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AepsConfirmationFino_ViewBinding(AepsConfirmationFino target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has another type.
    target.adharno = Utils.findRequiredViewAsType(source, R.id.adharno, "field 'adharno'", TextView.class);
    target.bankname = Utils.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mobileno = Utils.findRequiredViewAsType(source, R.id.mobileno, "field 'mobileno'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AepsConfirmationFino target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adharno = null;
    target.bankname = null;
    target.name = null;
    target.mobileno = null;
    target.amount = null;
    target.confirm = null;
  }
}
