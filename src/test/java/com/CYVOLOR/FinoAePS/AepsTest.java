/*
 * Runs AePS flows end to end under Robolectric against a stub back end that starts before each
 * test and stops after it, with an agent signed in. The confirmation helper fills the form,
 * answers the fingerprint capture request with a stub RD service result and follows the app to its
 * confirmation screen. run then confirms and builds the receipt screen. The tests check receipt
 * text and the stub's balances after a withdrawal, a balance enquiry, a refused withdrawal, a
 * stopped back end and unaccepted terms.
 */
package com.CYVOLOR.FinoAePS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.AppBackend;
import stubs.Host;
import stubs.RdService;

@RunWith(RobolectricTestRunner.class)
public class AepsTest {
    /**
     * The form and the back-end balance lookups share these values; the second is the bank IIN
     * that the confirmation intent must carry.
     */
    private static final String AADHAAR = "234567890123";
    private static final String SBI = "607094";
    private AppBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppBackend.start();
        Host.signIn("agent1", "pass123");
    }

    @After
    public void tearDown() {
        AppBackend.stop();
    }

    /** Fills the form and captures through the RD service; returns the confirmation screen. */
    private AepsConfirmationFino confirmation(boolean withdraw, String amount) throws Exception {
        AepsMainFino form = Robolectric.buildActivity(AepsMainFino.class).setup().get();
        form.aadharno.setText(AADHAAR);
        form.name.setText("Meena Patel");
        form.mobile.setText("9000012345");
        // Balance enquiries pass an empty amount; the next line checks the withdrawal or enquiry
        // button according to the flag.
        form.amount.setText(amount);
        (withdraw ? form.withdrawaeps : form.balancecheck).setChecked(true);
        form.terms.setChecked(true);
        form.proceed.performClick();
        // The proceed click must have started the capture activity for a result; the test answers
        // its intent directly, with no real device.
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", capture.getAction());
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, new RdService("left-index").capture(capture));
        // An errCode of 0 in the result text shows the capture was accepted before the app moves
        // on.
        assertTrue(form.result.getText().toString().contains("errCode=\"0\""));
        Intent confirmIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(SBI, confirmIntent.getStringExtra("bankiin"));
        return Robolectric.buildActivity(AepsConfirmationFino.class, confirmIntent).setup().get();
    }

    /** Confirms the filled and captured form; returns the receipt. */
    private AepsReportFino run(boolean withdraw, String amount) throws Exception {
        final AepsConfirmationFino confirm = confirmation(withdraw, amount);
        confirm.confirm.performClick();
        // The test polls until the confirmation screen is finishing, and only then takes the
        // receipt intent it started.
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return confirm.isFinishing();
            }
        });
        return Robolectric.buildActivity(AepsReportFino.class, shadowOf(confirm).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void withdrawalReachesTheReceiptWithTheNewBalance() throws Exception {
        AepsReportFino receipt = run(true, "1200");
        assertEquals("Transaction Successful", receipt.resstatus.getText().toString());
        // From a stub balance of 5000, a 1200 withdrawal leaves 3800, shown with two decimals; the
        // agent's wallet is expected to reach 26200.
        assertEquals("3800.00", receipt.availbal.getText().toString());
        assertEquals(3800.0, backend.aepsBalance(AADHAAR, SBI), 0.001);
        assertEquals(26200.0, backend.memberById("1001").getDouble("wallet"), 0.001);
    }

    @Test
    public void balanceEnquiryShowsTheBalance() throws Exception {
        AepsReportFino receipt = run(false, "");
        assertEquals("5000.00", receipt.availbal.getText().toString());
        assertEquals("BE", receipt.txnmode.getText().toString());
    }

    @Test
    public void refusedWithdrawalShowsItsFailure() throws Exception {
        AepsReportFino receipt = run(true, "9000");
        // 9000 exceeds the 5000 balance, so the receipt shows failure code 51 with its message and
        // the balance stays unchanged.
        assertEquals("Transaction Failed 51", receipt.resstatus.getText().toString());
        assertEquals("Insufficient funds in customer account", receipt.message.getText().toString());
        assertEquals(5000.0, backend.aepsBalance(AADHAAR, SBI), 0.001);
    }

    @Test
    public void withdrawalWithoutAReadableReplyTellsTheUser() throws Exception {
        AepsConfirmationFino confirm = confirmation(true, "1200");
        // The back end stops after the confirmation screen is ready but before the confirm click,
        // so the request gets no reply; the expected toast text includes its leading space.
        AppBackend.stop();
        confirm.confirm.performClick();
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return " Invalid response from server".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void uncheckedTermsSendNothing() {
        AepsMainFino form = Robolectric.buildActivity(AepsMainFino.class).setup().get();
        form.aadharno.setText(AADHAAR);
        form.proceed.performClick();
        assertEquals("Please Accept Terms and Conditions.", ShadowToast.getTextOfLatestToast());
        // No capture activity was started, so nothing reached the RD service.
        assertNull(shadowOf(form).getNextStartedActivityForResult());
    }
}
