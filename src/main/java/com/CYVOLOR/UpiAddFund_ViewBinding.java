/*
 * ButterKnife binder for UpiAddFund, created by ButterKnife.bind(this) in onCreate; its
 * constructor fills the four @BindView fields by id, searching from the activity's decor view.
 * Utils.findRequiredViewAsType throws an exception naming the field when a view is missing or has
 * the wrong type.
 */
package com.CYVOLOR;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpiAddFund_ViewBinding implements Unbinder {
  private UpiAddFund target;

  @UiThread
  public UpiAddFund_ViewBinding(UpiAddFund target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpiAddFund_ViewBinding(UpiAddFund target, View source) {
    this.target = target;

    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    target.txnNote = Utils.findRequiredViewAsType(source, R.id.txnNote, "field 'txnNote'", EditText.class);
    target.proceed = Utils.findRequiredViewAsType(source, R.id.proceed, "field 'proceed'", Button.class);
    target.upisendername = Utils.findRequiredViewAsType(source, R.id.upisendername, "field 'upisendername'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpiAddFund target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of clearing them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
    target.txnNote = null;
    target.proceed = null;
    target.upisendername = null;
  }
}
