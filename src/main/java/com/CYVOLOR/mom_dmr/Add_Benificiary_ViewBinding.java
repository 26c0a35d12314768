/*
 * Binds eight views of a beneficiary form, five EditText fields, a TextView, a LinearLayout and a
 * submit Button, into an Add_Benificiary, and releases them in unbind.
 */
package com.CYVOLOR.mom_dmr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYVOLOR.R;

public class Add_Benificiary_ViewBinding implements Unbinder {
  private Add_Benificiary target;

  @UiThread
  public Add_Benificiary_ViewBinding(Add_Benificiary target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Add_Benificiary_ViewBinding(Add_Benificiary target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    // Layout ids here use underscores while the field names use camel case, such as mob_nmbr into
    // mobNmbr. The quoted text names the field, so error messages refer to the field name.
    target.mobNmbr = Utils.findRequiredViewAsType(source, R.id.mob_nmbr, "field 'mobNmbr'", EditText.class);
    target.accntNmbr = Utils.findRequiredViewAsType(source, R.id.accnt_nmbr, "field 'accntNmbr'", EditText.class);
    target.reEnterAccnt = Utils.findRequiredViewAsType(source, R.id.re_enter_accnt, "field 'reEnterAccnt'", EditText.class);
    target.ifsc = Utils.findRequiredViewAsType(source, R.id.ifsc, "field 'ifsc'", EditText.class);
    target.idontIfsc = Utils.findRequiredViewAsType(source, R.id.idont_ifsc, "field 'idontIfsc'", TextView.class);
    // The LinearLayout type is checked at bind time, so a different container type under this id
    // throws here.
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper public void unbind() {
    Add_Benificiary target = this.target;
    // Throws on a second unbind, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.mobNmbr = null;
    target.accntNmbr = null;
    target.reEnterAccnt = null;
    target.ifsc = null;
    target.idontIfsc = null;
    target.llDynamic = null;
    target.submit = null;
  }
}
