/*
 * Finds twelve views inside a root view and stores them in a MovetoBank's fields: nine TextViews
 * that show details, two EditText inputs and one submit Button. unbind sets the same twelve fields
 * back to null. As with the other bindings, construction must happen on the UI thread, and unbind
 * may run only once.
 */
package com.CYVOLOR.MoveToBank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYVOLOR.R;

public class MovetoBank_ViewBinding implements Unbinder {
  private MovetoBank target;

  @UiThread
  public MovetoBank_ViewBinding(MovetoBank target) {
    // With no root given, the search starts from the target's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovetoBank_ViewBinding(MovetoBank target, View source) {
    this.target = target;

    target.memberid = Utils.findRequiredViewAsType(source, R.id.memberid, "field 'memberid'", TextView.class);
    target.membername = Utils.findRequiredViewAsType(source, R.id.membername, "field 'membername'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.emailid = Utils.findRequiredViewAsType(source, R.id.emailid, "field 'emailid'", TextView.class);
    // The request form binds accounttype as a Spinner, but here it is a TextView. This layout must
    // use a TextView or a subclass for accounttype, bankname, accountno, accountholdername and
    // ifsccode.
    target.accounttype = Utils.findRequiredViewAsType(source, R.id.accounttype, "field 'accounttype'", TextView.class);
    target.bankname = Utils.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
    target.accountno = Utils.findRequiredViewAsType(source, R.id.accountno, "field 'accountno'", TextView.class);
    target.accountholdername = Utils.findRequiredViewAsType(source, R.id.accountholdername, "field 'accountholdername'", TextView.class);
    target.ifsccode = Utils.findRequiredViewAsType(source, R.id.ifsccode, "field 'ifsccode'", TextView.class);
    // walletbal is bound as an EditText, so its view must be editable-capable even though it sits
    // beside display fields.
    target.walletbal = Utils.findRequiredViewAsType(source, R.id.walletbal, "field 'walletbal'", EditText.class);
    target.withdrawamount = Utils.findRequiredViewAsType(source, R.id.withdrawamount, "field 'withdrawamount'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper public void unbind() {
    MovetoBank target = this.target;
    // Guards against a repeated unbind, which would otherwise silently null fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberid = null;
    target.membername = null;
    target.mobile = null;
    target.emailid = null;
    target.accounttype = null;
    target.bankname = null;
    target.accountno = null;
    target.accountholdername = null;
    target.ifsccode = null;
    target.walletbal = null;
    target.withdrawamount = null;
    target.submit = null;
  }
}
