/*
 * Covers the move-to-bank flow: routing, bank-account registration, withdrawal and withdrawal
 * history, all against a stubbed backend that is restarted for each test. routeFrom builds
 * MovetoBankCheck, waits for it to finish and returns the intent it started, which tells which
 * screen the signed-in agent is sent to. requestForm builds the registration form from that
 * intent, accepts its terms dialog and waits for the bank list. Several tests chain these helpers:
 * they register, route again and withdraw, then read the backend record to check the wallet.
 */
package com.CYVOLOR.MoveToBank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.CYVOLOR.AepsWithdrawHistory;
import com.CYVOLOR.R;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.AppBackend;
import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class MoveToBankTest {
    private AppBackend backend;

    @Before
    public void setUp() throws Exception {
        // The handle is kept so tests can read a member's stored wallet after a withdrawal.
        backend = AppBackend.start();
    }

    @After
    public void tearDown() {
        AppBackend.stop();
    }

    /**
     * MovetoBankCheck decides the next screen and finishes itself, so waiting for isFinishing
     * before reading the started intent avoids reading the queue too early.
     */
    private static Intent routeFrom() throws Exception {
        final MovetoBankCheck check = Robolectric.buildActivity(MovetoBankCheck.class).setup().get();
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return check.isFinishing();
            }
        });
        return shadowOf(check).getNextStartedActivity();
    }

    /**
     * Matches the toast text exactly, including the leading space some expected messages carry.
     */
    private static void toast(final String text) throws Exception {
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The request form opened as the routing opens it, with the terms accepted. */
    private static MovetoBankRequest requestForm(Intent routed) throws Exception {
        // Opening the form shows a terms dialog; accepting it through the positive button is what
        // triggers the bank-list load, and a set spinner adapter marks that load as done.
        final MovetoBankRequest form = Robolectric.buildActivity(MovetoBankRequest.class, routed).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return form.bankspinner.getAdapter() != null;
            }
        });
        return form;
    }

    @Test
    public void routesByCodeOneAndTwo() throws Exception {
        Host.signIn("agent1", "pass123");
        // agent1 has no saved bank account and is routed to the request form with the member name
        // as an extra; agent2 is routed straight to withdrawal.
        Intent first = routeFrom();
        assertEquals(MovetoBankRequest.class.getName(), first.getComponent().getClassName());
        assertEquals("Ravi Kumar", first.getStringExtra("membername"));
        Host.signIn("agent2", "pass456");
        assertEquals(MovetoBank.class.getName(), routeFrom().getComponent().getClassName());
    }

    @Test
    public void registerThenWithdrawAndSeeHistory() throws Exception {
        Host.signIn("agent1", "pass123");
        final MovetoBankRequest form = requestForm(routeFrom());
        // Clicking the spinner opens a searchable picker dialog; Host.find locates its filter
        // field and list by type inside the dialog's decor view.
        form.bankspinner.performClick();
        View picker = ShadowAlertDialog.getLatestDialog().getWindow().getDecorView();
        Host.find(picker, EditText.class).setText("hdfc");
        ListView banks = Host.find(picker, ListView.class);
        // Typing hdfc into the filter must leave a single matching bank.
        assertEquals(1, banks.getAdapter().getCount());
        // Picking the bank fills the IFSC asynchronously, so the test waits for the exact code
        // before reading the spinner's selection.
        banks.performItemClick(null, 0, 0);
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return form.ifsccode.getText().toString().equals("HDFC0000001");
            }
        });
        assertEquals("HDFC Bank", form.bankspinner.getSelectedItem());
        form.dob.setText("05/03/1990");
        form.accountname.setText("Ravi Kumar");
        form.accountno.setText("123456789012");
        form.reenteraccount.setText("123456789012");
        form.terms.setChecked(true);
        form.submit.performClick();
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return form.isFinishing();
            }
        });
        // After a successful registration, the same routing now sends agent1 to the withdrawal
        // screen.
        assertEquals(MovetoBank.class.getName(), routeFrom().getComponent().getClassName());

        final MovetoBank withdraw = Robolectric.buildActivity(MovetoBank.class).setup().get();
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return withdraw.walletbal.getText().length() > 0;
            }
        });
        // The withdrawal is worked through: 25000.00 minus 6000 must leave 19000 in the backend
        // record, compared with a tolerance of 0.001 because the wallet is read as a double.
        assertEquals("25000.00", withdraw.walletbal.getText().toString());
        withdraw.withdrawamount.setText("6000");
        withdraw.submit.performClick();
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return withdraw.isFinishing();
            }
        });
        assertEquals(19000.0, backend.memberById("1001").getDouble("wallet"), 0.001);

        // The history menu item starts AepsWithdrawHistory; building the activity from that exact
        // intent keeps whatever extras the screen passed.
        shadowOf(withdraw).clickMenuItem(R.id.withhist);
        Intent history = shadowOf(withdraw).getNextStartedActivity();
        final ListView list = (ListView) Robolectric.buildActivity(AepsWithdrawHistory.class, history)
                .setup().get().findViewById(R.id.list);
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 1;
            }
        });
        assertEquals("6000.00", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.reqamount)).getText().toString());
    }

    @Test
    public void termsAcceptedWithoutTheBankListFillTheSavedDetails() throws Exception {
        Host.signIn("agent1", "pass123");
        // The bank name and account number extras stand for details already saved. The backend is
        // then stopped so the bank-list request cannot succeed, and create() alone avoids running
        // the later lifecycle steps.
        Intent routed = routeFrom().putExtra("bankname", "HDFC Bank").putExtra("accountno", "123456789012");
        AppBackend.stop();
        MovetoBankRequest form = Robolectric.buildActivity(MovetoBankRequest.class, routed).create().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted after the terms are accepted; the account
        // number must still come from the intent even though the bank list never loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("123456789012", form.accountno.getText().toString());
    }

    @Test
    public void requestFormStopsAtTheFirstFailingCheck() throws Exception {
        Host.signIn("agent1", "pass123");
        MovetoBankRequest form = requestForm(routeFrom());
        // An empty form must report only its first failing check, the date of birth.
        form.submit.performClick();
        assertEquals("Please Select Date of Birth", ShadowToast.getTextOfLatestToast());
        form.dob.setText("05/03/1990");
        form.accountname.setText("Ravi Kumar");
        // Position 1 selects a bank without using the picker. Filling every earlier field shows
        // that the account-match check runs only after those checks pass.
        form.bankspinner.setSelection(1);
        form.ifsccode.setText("SBIN0000001");
        form.accountno.setText("123456789012");
        form.reenteraccount.setText("123456789000");
        form.submit.performClick();
        assertEquals("Account No. Not Matched Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedAmountShowsTheReason() throws Exception {
        // agent2 is already registered, so the withdrawal screen opens without going through the
        // routing.
        Host.signIn("agent2", "pass456");
        final MovetoBank withdraw = Robolectric.buildActivity(MovetoBank.class).setup().get();
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return withdraw.walletbal.getText().length() > 0;
            }
        });
        withdraw.withdrawamount.setText("100");
        withdraw.submit.performClick();
        // 100 is refused for being below the minimum, and 6000 then clears the minimum but is
        // refused for exceeding agent2's balance, so the two checks run in that order.
        toast(" Minimum amount is 5000");
        withdraw.withdrawamount.setText("6000");
        withdraw.submit.performClick();
        toast(" Insufficient wallet balance");
    }
}
