/*
 * Tests adding a DMR beneficiary against a stubbed backend. fill types fixed values into every
 * field except the two account-number fields, which each test passes in. The tests cover a
 * successful add, refusal of a duplicate account, client-side rejection of unmatched account
 * numbers, and the IFSC look-up panel. The backend record is read directly to confirm what was
 * stored.
 */
package com.CYVOLOR.mom_dmr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;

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

@RunWith(RobolectricTestRunner.class)
public class Add_BenificiaryTest {
    private AppBackend backend;
    private Add_Benificiary form;

    @Before
    public void setUp() throws Exception {
        backend = AppBackend.start();
        Host.signIn("agent1", "pass123");
        form = Robolectric.buildActivity(Add_Benificiary.class).setup().get();
    }

    @After
    public void tearDown() {
        AppBackend.stop();
    }

    /**
     * Only the account pair varies, so each test controls whether the match check passes.
     */
    private void fill(String account, String reEntered) {
        form.name.setText("Kiran Rao");
        form.mobNmbr.setText("9988776655");
        form.accntNmbr.setText(account);
        form.reEnterAccnt.setText(reEntered);
        form.ifsc.setText("ICIC0001234");
    }

    private static void toast(final String text) throws Exception {
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void addingABeneficiaryStoresItAndTheSameAccountIsRefused() throws Exception {
        fill("501234567890", "501234567890");
        form.submit.performClick();
        toast(" Beneficiary Kiran Rao added");
        // The stored bank name is resolved by the backend from the IFSC typed in fill, not typed
        // by the user.
        assertEquals("ICICI Bank", backend.memberById("1001").getJSONArray("beneficiaries")
                .getJSONObject(0).getString("bankname"));

        // A fresh form instance is built so the second attempt goes through the same lifecycle as
        // the first.
        form = Robolectric.buildActivity(Add_Benificiary.class).setup().get();
        fill("501234567890", "501234567890");
        form.submit.performClick();
        toast(" Beneficiary with account 501234567890 already added");
        // A refused duplicate must keep the form open for correction.
        assertFalse(form.isFinishing());
    }

    @Test
    public void unmatchedAccountNumbersSendNothing() throws Exception {
        fill("501234567890", "501234567899");
        form.submit.performClick();
        assertEquals("Account No. Not Matched Please try again.", ShadowToast.getTextOfLatestToast());
        // The mismatch is caught before sending, so no beneficiaries array is created.
        assertFalse(backend.memberById("1001").has("beneficiaries"));
    }

    @Test
    public void ifscLookUpFillsTheField() throws Exception {
        // The look-up link reveals llDynamic, which loads a five-bank list asynchronously.
        form.idontIfsc.performClick();
        assertEquals(View.VISIBLE, form.llDynamic.getVisibility());
        final ListView banks = Host.find(form.llDynamic, ListView.class);
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return banks.getAdapter() != null && banks.getAdapter().getCount() == 5;
            }
        });
        // Position 1 and row id 1 are passed together so listeners reading either value get the
        // same row.
        banks.performItemClick(null, 1, 1);
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return form.ifsc.getText().toString().equals("PUNB0000001");
            }
        });
        // Choosing a bank fills the IFSC and collapses the panel again.
        assertEquals(View.GONE, form.llDynamic.getVisibility());
    }
}
