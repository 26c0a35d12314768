/*
 * Binds the views of a FinotxnReport screen to its fields and releases them again, following the
 * ButterKnife binding pattern. The constructor looks up each view by its id under a source view
 * and casts it to the field's type. findRequiredViewAsType throws when a view is missing or has
 * another type, naming the field in its message. unbind clears the same fields and the stored
 * target, so the bindings can be released once.
 */
package com.CYVOLOR.FinoService;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYVOLOR.R;

public class FinotxnReport_ViewBinding implements Unbinder {
  private FinotxnReport target;

  @UiThread
  public FinotxnReport_ViewBinding(FinotxnReport target) {
    // Without an explicit source, views are searched from the activity window's decor view, which
    // must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinotxnReport_ViewBinding(FinotxnReport target, View source) {
    this.target = target;

    // Every field here needs a matching id in the layout; the quoted field name only feeds the
    // error message.
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.resstatus = Utils.findRequiredViewAsType(source, R.id.resstatus, "field 'resstatus'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.imageresponse = Utils.findRequiredViewAsType(source, R.id.imageresponse, "field 'imageresponse'", ImageView.class);
    target.transstatus = Utils.findRequiredViewAsType(source, R.id.transstatus, "field 'transstatus'", TextView.class);
    target.transid = Utils.findRequiredViewAsType(source, R.id.transid, "field 'transid'", TextView.class);
    target.accoradharno = Utils.findRequiredViewAsType(source, R.id.accoradharno, "field 'accoradharno'", TextView.class);
    target.accountno = Utils.findRequiredViewAsType(source, R.id.accountno, "field 'accountno'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.availbal = Utils.findRequiredViewAsType(source, R.id.availbal, "field 'availbal'", TextView.class);
    target.rrnno = Utils.findRequiredViewAsType(source, R.id.rrnno, "field 'rrnno'", TextView.class);
    target.agentcode = Utils.findRequiredViewAsType(source, R.id.agentcode, "field 'agentcode'", TextView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", Button.class);
    target.bankname = Utils.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
    target.linearbank = Utils.findRequiredViewAsType(source, R.id.linearbank, "field 'linearbank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinotxnReport target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target and every view reference stops this binding from keeping the screen and
    // its views reachable after unbinding.
    this.target = null;

    target.share = null;
    target.resstatus = null;
    target.datetime = null;
    target.imageresponse = null;
    target.transstatus = null;
    target.transid = null;
    target.accoradharno = null;
    target.accountno = null;
    target.amount = null;
    target.availbal = null;
    target.rrnno = null;
    target.agentcode = null;
    target.done = null;
    target.bankname = null;
    target.linearbank = null;
  }
}
