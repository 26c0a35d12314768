/*
 * Tests the UPI top-up screen against a stubbed backend and a UpiPaymentApp helper that turns a
 * payment intent into the reply a UPI app would send. proceed fills the form, clicks proceed and
 * takes the intent the screen started for a result. The tests then hand that intent's reply back
 * through receiveResult and check the stored wallet and the toasts. Every test starts agent1 at a
 * wallet of 25000.
 */
package com.CYVOLOR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import stubs.UpiPaymentApp;

@RunWith(RobolectricTestRunner.class)
public class UpiAddFundTest {
    private AppBackend backend;
    private UpiPaymentApp upiApp;
    private UpiAddFund screen;

    @Before
    public void setUp() throws Exception {
        backend = AppBackend.start();
        // upiApp builds the result intent for a given payment intent; tests also edit that result
        // to check how the screen handles a missing response code.
        upiApp = new UpiPaymentApp();
        Host.signIn("agent1", "pass123");
        screen = Robolectric.buildActivity(UpiAddFund.class).setup().get();
    }

    @After
    public void tearDown() {
        AppBackend.stop();
    }

    /** Proceeds with an amount and returns the intent the screen started for the UPI app. */
    private Intent proceed(String amount) throws Exception {
        screen.amount.setText(amount);
        screen.upisendername.setText("Anil Sharma");
        screen.proceed.performClick();
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(screen).peekNextStartedActivityForResult() != null;
            }
        });
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /**
     * Prefix match, because the toast may carry extra text after the part being checked.
     */
    private static void toast(final String text) throws Exception {
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                String shown = ShadowToast.getTextOfLatestToast();
                return shown != null && shown.startsWith(text);
            }
        });
    }

    @Test
    public void successfulTopUpCreditsTheWallet() throws Exception {
        Intent pay = proceed("500");
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // The payment URI must not carry a mam query parameter.
        assertNull(pay.getData().getQueryParameter("mam"));
        // receiveResult delivers the reply to the screen's onActivityResult as if the UPI app had
        // returned it.
        shadowOf(screen).receiveResult(pay, Activity.RESULT_OK, upiApp.pay(pay));
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both fields are cleared only after the credit completes, so their being empty is
                // the signal to read the wallet.
                return screen.amount.getText().length() == 0 && screen.upisendername.getText().length() == 0;
            }
        });
        // 25000 plus 500 gives 25500.
        assertEquals(25500.0, backend.memberById("1001").getDouble("wallet"), 0.001);
        assertTrue(Host.texts(screen), Host.texts(screen).contains("Rs. 500.00 added to wallet"));

        pay = proceed("300");
        // The regex drops the first &responseCode= pair, stopping at the next & or the end,
        // leaving the rest of the response intact.
        String withoutCode = upiApp.pay(pay).getStringExtra("response").replaceFirst("&responseCode=[^&]*", "");
        shadowOf(screen).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("response", withoutCode));
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The credit must still happen without a response code: 25500 plus 300 gives
                // 25800. Exact equality is enough because both numbers are whole and representable
                // exactly as doubles.
                return backend.memberById("1001").getDouble("wallet") == 25800.0;
            }
        });
    }

    @Test
    public void failedPaymentIsReportedAndNotCredited() throws Exception {
        // This amount is expected to come back failed with code Z9, and the wallet must stay at
        // 25000.
        Intent pay = proceed("20000");
        shadowOf(screen).receiveResult(pay, Activity.RESULT_OK, upiApp.pay(pay));
        toast(" Payment failed (Z9)");
        assertEquals(25000.0, backend.memberById("1001").getDouble("wallet"), 0.001);
    }

    @Test
    public void emptyAmountSendsNothing() throws Exception {
        screen.upisendername.setText("Anil Sharma");
        screen.proceed.performClick();
        assertEquals("Please Enter Amount", ShadowToast.getTextOfLatestToast());
        // Validation stops before any request, so the member record gets no topups entry.
        assertFalse(backend.memberById("1001").has("topups"));
    }

    @Test
    public void backingOutOfTheUpiAppShowsCancelled() throws Exception {
        Intent pay = proceed("500");
        // A cancelled result arrives with null data, which the screen must handle without reading
        // a response.
        shadowOf(screen).receiveResult(pay, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("aborted or cancelled"));
    }
}
