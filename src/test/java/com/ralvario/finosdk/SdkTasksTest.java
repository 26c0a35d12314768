/*
 * Runs the SDK's transaction tasks one at a time against BankBackend, outside any SDK screen. A
 * plain Activity serves as context and a main-looper Handler catches each task's reply. A card
 * flow must first pass client validation and log-on, whose KeyData gives the PIN key for the
 * encrypted PIN block. Balance enquiry, debit, status and client response then follow in that
 * order. result() hands over one reply at a time; arg1 is 1 for success and 0 for refusal, as the
 * asserts show. The last tests call PbsCommon's hash and request checks and AES_BC directly.
 */
package com.ralvario.finosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralvario.finosdk.customviews.progressbar.LoadingDialog;
import com.ralvario.finosdk.encryption.AES_BC;
import com.ralvario.finosdk.encryption.EncryptionUtils;
import com.ralvario.finosdk.helpers.Utils;
import com.ralvario.finosdk.microatm.ClientValidationController;
import com.ralvario.finosdk.microatm.CreditDebitTransactionTask;
import com.ralvario.finosdk.microatm.LogOnController;
import com.ralvario.finosdk.microatm.MicroAtmBalanceEnquiryController;
import com.ralvario.finosdk.microatm.SendClientResponseTask;
import com.ralvario.finosdk.microatm.TransactionStatusTask;
import com.ralvario.finosdk.models.AppConfig;
import com.ralvario.finosdk.models.KeyData;
import com.ralvario.finosdk.models.MicroAtmBean;
import com.ralvario.finosdk.net.HttpClient;
import com.ralvario.finosdk.transaction.ApiRequest;
import com.ralvario.finosdk.transaction.PbsCommon;

import java.util.concurrent.Callable;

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
import stubs.Host;
import stubs.PinBlocks;

@RunWith(RobolectricTestRunner.class)
public class SdkTasksTest {
    private static final String PAN = "6521234567890123";
    /**
     * Track 2 data is built as PAN, then '=', then fixed remaining digits, so the card number
     * inside matches PAN.
     */
    private static final String TRACK2 = PAN + "=25122011234567890";

    private BankBackend bank;
    private Activity activity;
    /**
     * volatile, so a write made in handleMessage is visible to any thread polling it in result().
     */
    private volatile Message last;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message.obtain copies msg, because the looper recycles the original once
            // handleMessage returns, which would clear its fields.
            last = Message.obtain(msg);
        }
    };

    @Before
    public void setUp() throws Exception {
        HttpClient.serverBase = BankBackend.BASE;
        bank = BankBackend.start();
        AppBackend.start();
        // Tasks get a real started Activity, so they can show dialogs and finish it with a result.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        BankBackend.stop();
        AppBackend.stop();
        HttpClient.serverBase = null;
    }

    private Message result() throws Exception {
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return last != null;
            }
        });
        // The reply is taken and then cleared, so the next call waits for a fresh one. If two
        // replies arrive before a read, only the later is kept.
        Message message = last;
        last = null;
        return message;
    }

    /** Client validation and log-on, as every card transaction starts; returns the PIN key. */
    private String validateAndLogOn(String amount) throws Exception {
        // The client request carries service id "156", the amount, a reference "REF" plus the
        // amount, and a client response URL.
        new ClientValidationController(activity, handler, BankBackend.clientRequest("156", amount, "REF" + amount,
                "http://127.0.0.1:18080/clientresponse")).execute();
        Message validated = result();
        assertEquals(1, validated.arg1);
        // The service id sent in the request comes back in the AppConfig of the validation reply.
        assertEquals("156", ((AppConfig) validated.obj).getServiceId());
        new LogOnController(activity, handler, "SY20261215001").execute();
        Message logOn = result();
        assertEquals(1, logOn.arg1);
        // The PIN key from log-on is what card() encrypts the PIN block under.
        return ((KeyData) logOn.obj).getTpk();
    }

    private static MicroAtmBean card(String tpk, String pin) {
        MicroAtmBean bean = MicroAtmBean.getInstance();
        // The PIN goes through a format 0 block against PAN, is TDES-encrypted under the
        // hex-decoded TPK, and is hex-encoded again. For example "2468" with PAN gives the block
        // the bank accepts.
        bean.setPinData(PinBlocks.hex(PinBlocks.tdes(PinBlocks.hex(tpk), PinBlocks.format0(pin, PAN), true)));
        bean.setTrack2Data(TRACK2);
        bean.setCardNumber(PAN);
        return bean;
    }

    @Test
    public void tasksRunInOrderAgainstTheBank() throws Exception {
        String tpk = validateAndLogOn("500");
        // 32 hex characters decode to a 16-byte key.
        assertEquals(32, tpk.length());
        MicroAtmBean bean = card(tpk, "2468");
        new MicroAtmBalanceEnquiryController(activity, handler, bean).execute();
        assertEquals(1, result().arg1);
        // The enquiry writes the available balance back onto the bean it was given.
        assertEquals("10000.00", bean.getAvalaibleBal());

        // The PIN block is rebuilt before the debit, so the bean carries fresh PIN data for the
        // second task.
        bean = card(tpk, "2468");
        new CreditDebitTransactionTask(activity, handler, bean).execute();
        assertEquals(1, result().arg1);
        // The 500 passed at validation is what is debited: 10000 - 500 = 9500.
        assertEquals(9500.0, bank.balance(PAN), 0.001);

        // This task gets no bean, yet its status and type are read below from the bean that
        // MicroAtmBean.getInstance() returned.
        new TransactionStatusTask(activity, handler).execute();
        Message status = result();
        assertEquals(String.valueOf(status.obj), 1, status.arg1);
        assertEquals("Success", bean.getStatus());
        assertEquals("CW", bean.getTransactionType());

        // The 7 given to execute comes back as arg2, which lets a caller match the reply to its
        // request.
        new SendClientResponseTask(activity, handler).execute(7);
        Message sent = result();
        assertEquals(1, sent.arg1);
        assertEquals(7, sent.arg2);
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        MicroAtmBean bean = card(validateAndLogOn("500"), "1111");
        new CreditDebitTransactionTask(activity, handler, bean).execute();
        Message refused = result();
        // A wrong PIN gives arg1 0 with the bank's reason as obj, and the balance stays at 10000.
        assertEquals(0, refused.arg1);
        assertEquals("Incorrect PIN", refused.obj);
        assertEquals(10000.0, bank.balance(PAN), 0.001);
    }

    @Test
    public void envelopeErrorShowsTheDialogWhoseOkFinishesWithErrorDtls() throws Exception {
        validateAndLogOn("500");
        // BankBackend is started again after a completed log-on, and the next log-on then meets
        // the "Session Expired." error asserted below.
        bank = BankBackend.start();
        new LogOnController(activity, handler, "SY20261215001").execute();
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // LoadingDialog is excluded so the progress dialog shown during the request is not
                // mistaken for the error dialog.
                return ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing()
                        && !(ShadowAlertDialog.getLatestDialog() instanceof LoadingDialog);
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Session Expired.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The OK click posts work to the main looper, which must be idled before the activity is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().hasExtra("ErrorDtls"));
    }

    @Test
    public void hashSequenceOfPbsCommon() {
        // reset gives a new PbsCommon whose uuid is read after setup and built into the expected
        // step-1 hash.
        PbsCommon pbs = PbsCommon.reset();
        pbs.storeDynamicData("DK");
        pbs.setSessionId("S1");
        pbs.setSequence("2138~5678");
        pbs.setHashKeys("a", "b", "c", "d", "e", "f", "g", "h");
        String uuid = pbs.getUuid();
        // With sequence "2138~5678" and keys a to h, step 1 of "MATM" hashes session id, uuid,
        // dynamic data and key e, joined by '|'.
        assertEquals(Utils.replaceNewLine(EncryptionUtils.hash("S1|" + uuid + "|DK|e")), pbs.computeHash(1, "MATM"));
        // Step 2 picks different keys for "MATM" and "AEPS" from the same sequence, so the service
        // name changes the hash.
        assertEquals(Utils.replaceNewLine(EncryptionUtils.hash("c|f|g|h")), pbs.computeHash(2, "MATM"));
        assertEquals(Utils.replaceNewLine(EncryptionUtils.hash("b|c|d|e")), pbs.computeHash(2, "AEPS"));
    }

    @Test
    public void pbsCommonRefusesARequestBeforeASequenceAndAPayloadThatIsNotJson() throws Exception {
        PbsCommon pbs = PbsCommon.reset();
        // buildRequest runs before setSequence, so it returns an invalid request with the error
        // "Sequence not set".
        ApiRequest request = pbs.buildRequest(1, new JSONObject().put("MethodId", "1"),
                new JSONObject().put("ClientRefID", "REF1"), "MATM");
        assertFalse(request.valid);
        assertEquals("Sequence not set", request.error);
        AES_BC aes = AES_BC.getInstance();
        // dk and seq are encrypted under the uuid and the payload under the returned "DK", so
        // parsing gets as far as the payload, which is not JSON.
        JSONObject reply = new JSONObject().put("rc", "0").put("dk", aes.encryptEncode("DK", pbs.getUuid()))
                .put("seq", aes.encryptEncode("1~1", pbs.getUuid())).put("payloadResponse", aes.encryptEncode("not json", "DK"));
        assertFalse(pbs.isSuccess(pbs.parseResponse(reply.toString())));
    }

    @Test
    public void aesRoundTrip() {
        String sealed = AES_BC.getInstance().encryptEncode("{\"Amount\":\"500\"}", "YOUR_AES_KEY");
        assertEquals("{\"Amount\":\"500\"}", AES_BC.getInstance().decryptDecode(sealed, "YOUR_AES_KEY"));
        // Two encryptions of the same text differ, so ciphertexts cannot be compared to test equal
        // content.
        assertNotEquals(sealed, AES_BC.getInstance().encryptEncode("{\"Amount\":\"500\"}", "YOUR_AES_KEY"));
        // Decrypting with a different key does not give back the plaintext.
        assertNotEquals("{\"Amount\":\"500\"}", AES_BC.getInstance().decryptDecode(sealed, "OTHER_KEY"));
    }
}
