/*
 * Drives the host app's main screen end to end under Robolectric. Each test picks a service and
 * amount, presses proceed, and builds the SDK transaction screen from the intent the app started
 * for a result. It then reads back the result intent once the status text reports the transaction,
 * and checks balances and recorded transactions on the AppBackend and BankBackend. setUp must set
 * HttpClient.serverBase and start both backends before the app screen is built. tearDown stops
 * them and clears the static base so later tests do not inherit it.
 */
package com.ralvario.finosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.CYVOLOR.FinoService.FinoMainActivity;
import com.CYVOLOR.FinoService.FinoMainActivityTest;
import com.ralvario.finosdk.activity.MainTransactionActivity;
import com.ralvario.finosdk.encryption.AES_BC;
import com.ralvario.finosdk.models.settings.AppPreferences;
import com.ralvario.finosdk.net.HttpClient;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.AppBackend;
import stubs.BankBackend;
import stubs.BluetoothPeers;
import stubs.Host;
import stubs.PaxTerminal;
import stubs.SdkPinPad;
import stubs.SunyardReader;

@RunWith(RobolectricTestRunner.class)
public class MainTransactionActivityTest {
    private static final String MAC = "00:1B:10:00:2A:01";
    /**
     * Card number whose balance BankBackend tracks; it starts at 10000 in each test, as
     * wrongPinEndsWithErrorDtls shows by finding it unchanged after a refusal.
     */
    private static final String PAN = "6521234567890123";

    private AppBackend app;
    private BankBackend bank;
    /**
     * Kept as a field so a test can change the PIN it supplies, as wrongPinEndsWithErrorDtls does.
     */
    private SunyardReader reader;
    private FinoMainActivity screen;

    @Before
    public void setUp() throws Exception {
        HttpClient.serverBase = BankBackend.BASE;
        app = AppBackend.start();
        bank = BankBackend.start();
        Host.signIn("agent1", "pass123");
        reader = new SunyardReader();
        // The SdkPinPad wraps reader, so the PIN pad the SDK reaches through this pairing is the
        // one the test controls.
        BluetoothPeers.pair(MAC, "Sunyard SY3000", new SdkPinPad("SY20261215001", reader));
        // The screen must exist before AppPreferences, because initInstance takes it as its
        // context.
        screen = Robolectric.buildActivity(FinoMainActivity.class).setup().get();
        AppPreferences prefs = AppPreferences.initInstance(screen);
        // The pinpad preference is the device kind, a '|', then the paired MAC, so the SDK
        // connects to the peer paired just above.
        prefs.setString(AppPreferences.PrefKey.SELECTED_PINPAD_DEVICE, "SUNYARD|" + MAC);
        prefs.setString(AppPreferences.PrefKey.SELECTED_FP_DEVICE, "MORPHO");
    }

    @After
    public void tearDown() {
        AppBackend.stop();
        BankBackend.stop();
        // serverBase is static, so it is reset here to keep it from leaking into other test
        // classes.
        HttpClient.serverBase = null;
    }

    /** Proceeds on the app's screen and returns the SDK screen it starts. */
    private MainTransactionActivity start(int service, String amount) throws Exception {
        ((android.widget.RadioButton) screen.findViewById(service)).setChecked(true);
        ((EditText) screen.findViewById(com.CYVOLOR.R.id.et_amount)).setText(amount);
        // Proceeding makes the app start the SDK for a result; the wait below polls until that
        // launch is recorded.
        screen.findViewById(com.CYVOLOR.R.id.btn_proceed).performClick();
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(screen).peekNextStartedActivityForResult() != null;
            }
        });
        // getNext consumes the recorded launch, so a second start in the same test waits for a new
        // one. Robolectric does not run the launched activity, so it is built here from that
        // intent.
        Intent sdk = shadowOf(screen).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(MainTransactionActivity.class, sdk).setup().get();
    }

    /** Waits for the shown result, lets ReturnTime pass, and returns the result the SDK finished with. */
    private static Intent result(final MainTransactionActivity sdk) throws Exception {
        final TextView status = (TextView) sdk.findViewById(R.id.tv_status);
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A status line beginning with "Transaction" is the sign that the outcome is on
                // screen, whether it is a success or a failure.
                return status.getText().toString().startsWith("Transaction");
            }
        }, 60);
        // The SDK finishes only after its return delay, so the main looper is advanced ten
        // seconds; without this isFinishing below would still be false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(sdk.isFinishing());
        // This is the intent the app would receive in onActivityResult.
        return shadowOf(sdk).getResultIntent();
    }

    private JSONObject lastTransaction() throws Exception {
        JSONArray txns = app.memberById("1001").getJSONArray("transactions");
        // org.json throws JSONException for index -1, so calling this before member 1001 has any
        // transaction fails the test.
        return txns.getJSONObject(txns.length() - 1);
    }

    @Test
    public void microAtmBalanceEnquiryAndWithdrawal() throws Exception {
        // A balance enquiry is run with amount "0"; its ClientResponse extra is AES_BC-encrypted
        // JSON, decrypted with the same key string used elsewhere in these tests.
        Intent enquiry = result(start(com.CYVOLOR.R.id.micro_atm_be, "0"));
        JSONObject response = new JSONObject(AES_BC.getInstance().decryptDecode(enquiry.getStringExtra("ClientResponse"), "YOUR_AES_KEY"));
        assertEquals("10000.00", response.getString("AvailableBalance"));

        Intent withdrawal = result(start(com.CYVOLOR.R.id.micro_atm_cw, "500"));
        assertTrue(withdrawal.hasExtra("ClientResponse"));
        // 10000 less the 500 withdrawn leaves 9500 at the bank.
        assertEquals(9500.0, bank.balance(PAN), 0.001);
        JSONObject recorded = lastTransaction();
        // The app backend records each transaction's service type and outcome, and the last entry
        // belongs to this withdrawal.
        assertEquals("MATMCW", recorded.getString("ServiceType"));
        assertEquals("Success", recorded.getString("Status"));
    }

    @Test
    public void withdrawalOnAPaxReaderPairedAfterASunyard() throws Exception {
        // The reader is first chosen through the app's own pairing flow, as FinoMainActivityTest
        // does it.
        FinoMainActivityTest.pair(screen, R.id.rb_card_sunyard, MAC);
        assertTrue(result(start(com.CYVOLOR.R.id.micro_atm_cw, "500")).hasExtra("ClientResponse"));
        // The log-on carried the serial of the SdkPinPad paired in setUp.
        assertEquals("SY20261215001", bank.lastLogOnSerial);
        BluetoothPeers.pair("00:1B:10:00:3C:02", "PAX D180", new SdkPinPad("PX20261215077", new PaxTerminal()));
        FinoMainActivityTest.pair(screen, R.id.rb_card_pax, "00:1B:10:00:3C:02");
        Intent withdrawal = result(start(com.CYVOLOR.R.id.micro_atm_cw, "1000"));
        // The extras are printed in the failure message, so a refusal shows its ErrorDtls.
        assertTrue(String.valueOf(withdrawal.getExtras()), withdrawal.hasExtra("ClientResponse"));
        // The log-on now carries the newly selected pad's serial, so the device choice reaches the
        // SDK.
        assertEquals("PX20261215077", bank.lastLogOnSerial);
        // Two withdrawals of 500 and 1000 from 10000 leave 8500.
        assertEquals(8500.0, bank.balance(PAN), 0.001);
    }

    @Test
    public void pinPadThatIsOffLeavesTheFirstConnectResetForLater() throws Exception {
        AppPreferences prefs = AppPreferences.initInstance(screen);
        // The flag is cleared first, so the final assert shows that the failed connect did not set
        // it.
        prefs.setBoolean(AppPreferences.PrefKey.BT_RESET_FLAG, false);
        // Re-pairing the same MAC with no pin pad replaces the one from setUp, so the SDK cannot
        // connect.
        BluetoothPeers.pair(MAC, "Sunyard SY3000", null);
        Intent refused = result(start(com.CYVOLOR.R.id.micro_atm_cw, "500"));
        assertTrue(refused.getStringExtra("ErrorDtls").startsWith("PIN pad not connected"));
        assertFalse(prefs.getBooleanOr(AppPreferences.PrefKey.BT_RESET_FLAG, false));
    }

    @Test
    public void wrongPinEndsWithErrorDtls() throws Exception {
        // The reader now supplies "1111" as the PIN, which the bank refuses.
        reader.pin = "1111";
        Intent refused = result(start(com.CYVOLOR.R.id.micro_atm_cw, "500"));
        assertTrue(refused.getStringExtra("ErrorDtls").startsWith("Incorrect PIN|"));
        // A refused PIN leaves the balance at its starting 10000, while the app still records a
        // Failed transaction.
        assertEquals(10000.0, bank.balance(PAN), 0.001);
        assertEquals("Failed", lastTransaction().getString("Status"));
    }

    @Test
    public void aepsWithAWrongOtpThenTheRightOne() throws Exception {
        // This service uses an OTP instead of the card reader, so the test waits for the OTP
        // prompt in the status text.
        MainTransactionActivity sdk = start(com.CYVOLOR.R.id.aeps_cw, "700");
        final TextView status = (TextView) sdk.findViewById(R.id.tv_status);
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return status.getText().toString().contains("OTP");
            }
        });
        EditText otp = (EditText) sdk.findViewById(R.id.userotp);
        // Choosing between two values guarantees a wrong OTP whatever bank.lastOtp holds.
        otp.setText("000000".equals(bank.lastOtp) ? "111111" : "000000");
        sdk.findViewById(R.id.buttonSubmit).performClick();
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null
                        && ShadowAlertDialog.getLatestAlertDialog().isShowing();
            }
        });
        // One wrong entry leaves two tries, and the dialog says so.
        assertEquals("Incorrect OTP, 2 tries left",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The dialog is dismissed before the correct OTP, the one the bank last sent, is entered
        // and submitted again.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        otp.setText(bank.lastOtp);
        sdk.findViewById(R.id.buttonSubmit).performClick();
        Intent done = result(sdk);
        assertTrue(done.hasExtra("ClientResponse"));
        assertEquals("AEPSCW", lastTransaction().getString("ServiceType"));
    }
}
