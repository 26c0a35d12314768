/*
 * Invoked through ButterKnife.bind for AepsReportFino. It fills all thirteen receipt fields at
 * once, and after unbind the activity must not touch them again.
 */
package com.CYVOLOR.FinoAePS;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYVOLOR.R;

/**
 * Binds AepsReportFino's view fields by id and clears them again in unbind().
 */
public class AepsReportFino_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private AepsReportFino target;

  @UiThread
  public AepsReportFino_ViewBinding(AepsReportFino target) {
    // Looks views up in the decor view, so setContentView must run first, as it does in
    // AepsReportFino's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AepsReportFino_ViewBinding(AepsReportFino target, View source) {
    this.target = target;

    // Each field's id and type must match the layout. A missing or differently typed view raises
    // an exception naming the field, and the fields assigned before it stay set.
    target.imageresponse = Utils.findRequiredViewAsType(source, R.id.imageresponse, "field 'imageresponse'", ImageView.class);
    target.resstatus = Utils.findRequiredViewAsType(source, R.id.resstatus, "field 'resstatus'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.aadhar = Utils.findRequiredViewAsType(source, R.id.aadhar, "field 'aadhar'", TextView.class);
    target.bankname = Utils.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
    target.accountno = Utils.findRequiredViewAsType(source, R.id.accountno, "field 'accountno'", TextView.class);
    target.txnmode = Utils.findRequiredViewAsType(source, R.id.txnmode, "field 'txnmode'", TextView.class);
    target.rrnno = Utils.findRequiredViewAsType(source, R.id.rrnno, "field 'rrnno'", TextView.class);
    target.availbal = Utils.findRequiredViewAsType(source, R.id.availbal, "field 'availbal'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.clienttxnid = Utils.findRequiredViewAsType(source, R.id.clienttxnid, "field 'clienttxnid'", TextView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AepsReportFino target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets its target before the fields are cleared, so any later call fails at the
    // check above.
    this.target = null;

    // Nulling every field drops the view references the activity held.
    target.imageresponse = null;
    target.resstatus = null;
    target.datetime = null;
    target.amount = null;
    target.aadhar = null;
    target.bankname = null;
    target.accountno = null;
    target.txnmode = null;
    target.rrnno = null;
    target.availbal = null;
    target.message = null;
    target.clienttxnid = null;
    target.done = null;
  }
}
