/*
 * Drives the transaction history screen under Robolectric against a stubbed backend that is
 * started before each test and stopped after it. setUp signs in, builds the activity and waits for
 * the first search to return two rows. rows polls until the list reaches a given size. open clicks
 * a row and builds the receipt activity from the intent that click started. Each test therefore
 * starts from the same two-row list and can step into a receipt from it.
 */
package com.CYVOLOR.FinoService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.CYVOLOR.R;

import java.util.Calendar;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.AppBackend;
import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class FinoTxnHistoryTest {
    private FinoTxnHistory history;

    @Before
    public void setUp() throws Exception {
        AppBackend.start();
        Host.signIn("agent1", "pass123");
        history = Robolectric.buildActivity(FinoTxnHistory.class).setup().get();
        // The first search runs asynchronously, so no test may touch the list until exactly two
        // rows have arrived.
        rows(2);
    }

    @After
    public void tearDown() {
        AppBackend.stop();
    }

    /**
     * Polls through Host.waitFor until the adapter exists and holds count rows. For count 0 it
     * also requires the no-record view to be visible, because an empty adapter alone cannot tell a
     * finished empty search from one still loading.
     */
    private void rows(final int count) throws Exception {
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return history.list.getAdapter() != null && history.list.getAdapter().getCount() == count
                        && (count > 0 || history.norecord.getVisibility() == View.VISIBLE);
            }
        });
    }

    private FinotxnReport open(int row) {
        // getView with a null convertView inflates a fresh row whose click must start the receipt
        // activity; getNextStartedActivity takes that intent off the queue, so each call to open
        // consumes exactly one started activity.
        history.list.getAdapter().getView(row, null, history.list).performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        return Robolectric.buildActivity(FinotxnReport.class, intent).setup().get();
    }

    @Test
    public void searchListsTheServiceAndTypeAndOpensTheReceipt() throws Exception {
        FinotxnReport receipt = open(0);
        assertEquals("Cash Withdrawal", receipt.getSupportActionBar().getTitle());
        assertEquals("MATM1001000101", receipt.transid.getText().toString());
        assertEquals("Account No.", receipt.accoradharno.getText().toString());
        assertEquals("XXXXXXXX4321", receipt.accountno.getText().toString());
        assertEquals("State Bank of India", receipt.bankname.getText().toString());
        assertEquals("Transaction Successful", receipt.resstatus.getText().toString());
        receipt.share.performClick();
        Intent chooser = shadowOf(receipt).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(true, send.getStringExtra(Intent.EXTRA_TEXT).contains("MATM1001000101"));
        // The second row's receipt is expected to hide the bank section that the first row's
        // receipt shows.
        assertEquals(View.GONE, open(1).linearbank.getVisibility());

        // Calendar.MONTH is zero-based, the same convention onDateSet receives from a date picker,
        // so the three fields pass straight through; the null view is allowed because only the
        // numbers are used here.
        Calendar before = Calendar.getInstance();
        before.add(Calendar.DAY_OF_MONTH, -5);
        history.new mDateSetListener().onDateSet(null, before.get(Calendar.YEAR), before.get(Calendar.MONTH),
                before.get(Calendar.DAY_OF_MONTH));
        // Checking the service toggle reruns the search over the new range, which must narrow the
        // list to one row whose receipt is labelled with an Aadhaar number.
        history.aeps_service.setChecked(true);
        rows(1);
        FinotxnReport aeps = open(0);
        assertEquals("Aadhaar No.", aeps.accoradharno.getText().toString());
        assertEquals("XXXXXXXX7890", aeps.accountno.getText().toString());
    }

    @Test
    public void typingATransactionIdPrefixFilters() throws Exception {
        // No wait follows setText, so the filter is expected to apply synchronously; the prefix
        // MATM10010002 matches only one of the two transaction ids.
        history.editsearch.setText("MATM10010002");
        assertEquals(1, history.list.getAdapter().getCount());
        assertEquals("MATM1001000203", ((TextView) history.list.getAdapter().getView(0, null, history.list)
                .findViewById(R.id.txnid)).getText().toString());
    }

    @Test
    public void rangeWithNoRowsShowsNoRecord() throws Exception {
        // Spinner position 2 picks a type with no rows, so the wait uses the count-0 branch of
        // rows, which also requires the no-record view.
        history.transtypespinner.setSelection(2);
        rows(0);
        assertEquals(View.VISIBLE, history.norecord.getVisibility());
    }
}
