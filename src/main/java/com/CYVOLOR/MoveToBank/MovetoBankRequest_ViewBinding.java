/*
 * Finds seventeen views of the request form inside a root view, stores each in the matching field
 * of a MovetoBankRequest, and sets those fields back to null in unbind. The one-argument
 * constructor searches the target's whole window, and the two-argument one searches the root it is
 * given. Either constructor must run on the UI thread before the target reads its view fields.
 * unbind may be called only once per binding, and afterwards every bound field of the target is
 * null.
 */
package com.CYVOLOR.MoveToBank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYVOLOR.R;
import com.CYVOLOR.SearchableSpinnerBank;

public class MovetoBankRequest_ViewBinding implements Unbinder {
  /**
   * Holds the target from construction until the first unbind; null marks the bindings as already
   * cleared.
   */
  private MovetoBankRequest target;

  @UiThread
  public MovetoBankRequest_ViewBinding(MovetoBankRequest target) {
    // The decor view is the top of the window's view hierarchy, so every id in the inflated
    // content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovetoBankRequest_ViewBinding(MovetoBankRequest target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // source or the view is not an instance of the given class. A layout that lacks any of these
    // ids therefore fails here and not later with a NullPointerException.
    target.memberid = Utils.findRequiredViewAsType(source, R.id.memberid, "field 'memberid'", TextView.class);
    target.membername = Utils.findRequiredViewAsType(source, R.id.membername, "field 'membername'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.emailid = Utils.findRequiredViewAsType(source, R.id.emailid, "field 'emailid'", TextView.class);
    target.lastupdatedate = Utils.findRequiredViewAsType(source, R.id.lastupdatedate, "field 'lastupdatedate'", TextView.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", EditText.class);
    target.accountname = Utils.findRequiredViewAsType(source, R.id.accountname, "field 'accountname'", EditText.class);
    // The view with this id must be a SearchableSpinnerBank or a subclass of it; a plain Spinner
    // fails the type check.
    target.bankspinner = Utils.findRequiredViewAsType(source, R.id.bankspinner, "field 'bankspinner'", SearchableSpinnerBank.class);
    target.ifsccode = Utils.findRequiredViewAsType(source, R.id.ifsccode, "field 'ifsccode'", EditText.class);
    target.accountno = Utils.findRequiredViewAsType(source, R.id.accountno, "field 'accountno'", EditText.class);
    target.reenteraccount = Utils.findRequiredViewAsType(source, R.id.reenteraccount, "field 'reenteraccount'", EditText.class);
    target.accounttype = Utils.findRequiredViewAsType(source, R.id.accounttype, "field 'accounttype'", Spinner.class);
    target.bankname = Utils.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", EditText.class);
    target.terms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'terms'", CheckBox.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.pendingbutton = Utils.findRequiredViewAsType(source, R.id.pendingbutton, "field 'pendingbutton'", Button.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    MovetoBankRequest target = this.target;
    // A second call finds this.target already null and throws. Copying the field into a local
    // first lets the field be cleared before the target's views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberid = null;
    target.membername = null;
    target.mobile = null;
    target.emailid = null;
    target.lastupdatedate = null;
    target.dob = null;
    target.accountname = null;
    target.bankspinner = null;
    target.ifsccode = null;
    target.accountno = null;
    target.reenteraccount = null;
    target.accounttype = null;
    target.bankname = null;
    target.terms = null;
    target.submit = null;
    target.pendingbutton = null;
    target.remark = null;
  }
}
