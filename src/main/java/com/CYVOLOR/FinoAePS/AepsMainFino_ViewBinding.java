/*
 * Looks up the views of an AepsMainFino screen by resource id, stores them in that screen's
 * fields, and clears those fields again on unbind.
 */
package com.CYVOLOR.FinoAePS;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CYVOLOR.R;

/**
 * Holds the screen it filled so that unbind can null the same fields later. It becomes null after
 * unbind.
 */
public class AepsMainFino_ViewBinding implements Unbinder {
  private AepsMainFino target;

  @UiThread
  public AepsMainFino_ViewBinding(AepsMainFino target) {
    // With no explicit root, the window's decor view is searched, so the screen's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AepsMainFino_ViewBinding(AepsMainFino target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, fails at once with an error
    // naming the field instead of leaving a null.
    target.bankspinner = Utils.findRequiredViewAsType(source, R.id.bankspinner, "field 'bankspinner'", Spinner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    target.terms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'terms'", CheckBox.class);
    target.proceed = Utils.findRequiredViewAsType(source, R.id.proceed, "field 'proceed'", Button.class);
    target.withdrawaeps = Utils.findRequiredViewAsType(source, R.id.withdrawaeps, "field 'withdrawaeps'", RadioButton.class);
    target.balancecheck = Utils.findRequiredViewAsType(source, R.id.balancecheck, "field 'balancecheck'", RadioButton.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AepsMainFino target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws
    // rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankspinner = null;
    target.name = null;
    target.mobile = null;
    target.amount = null;
    target.terms = null;
    target.proceed = null;
    target.withdrawaeps = null;
    target.balancecheck = null;
    target.result = null;
  }
}
