/*
 * Tests the micro ATM entry screen under Robolectric with a stub back end and an agent signed in.
 * It covers pairing two card readers through the SDK's settings screen, the minimum amount rule,
 * the unpaired-device message, and the encrypted request that a paired withdrawal hands to the
 * SDK's transaction activity. The pair helper drives the whole settings round trip and returns the
 * status the settings screen passes back.
 */
package com.CYVOLOR.FinoService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.CYVOLOR.R;
import com.ralvario.finosdk.activity.DeviceSettingActivity;
import com.ralvario.finosdk.activity.MainTransactionActivity;
import com.ralvario.finosdk.encryption.AES_BC;
import com.ralvario.finosdk.helpers.Utils;
import com.ralvario.finosdk.models.settings.AppPreferences;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.AppBackend;
import stubs.BluetoothPeers;
import stubs.Host;
import stubs.PaxTerminal;
import stubs.SunyardReader;

@RunWith(RobolectricTestRunner.class)
public class FinoMainActivityTest {
    /**
     * The stub peers are registered under these Bluetooth addresses, and pair matches them against
     * the text of the device list entries.
     */
    private static final String SUNYARD_MAC = "00:1B:10:00:2A:01";
    private static final String PAX_MAC = "00:1B:10:00:3C:02";
    private FinoMainActivity screen;

    @Before
    public void setUp() throws Exception {
        AppBackend.start();
        Host.signIn("agent1", "pass123");
        screen = Robolectric.buildActivity(FinoMainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppBackend.stop();
    }

    /** Opens the settings from the screen and pairs the reader at this address; returns the status. */
    public static String pair(FinoMainActivity screen, int reader, String address) throws Exception {
        screen.findViewById(R.id.img_setting).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The settings screen must have been opened in pairing mode, which this extra flags.
        assertTrue(settings.getBooleanExtra("IS_PAIR_DEVICE", false));
        // The reader argument is the id of a radio button on this screen that picks the reader
        // kind before the pair click.
        final DeviceSettingActivity setting = Robolectric.buildActivity(DeviceSettingActivity.class, settings).setup().get();
        ((RadioButton) setting.findViewById(reader)).setChecked(true);
        setting.findViewById(com.ralvario.finosdk.R.id.rl_pinpad_pair).performClick();
        ListView devices = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        // Every list entry whose text contains the address gets clicked; with no match, nothing is
        // clicked and the status never shows success.
        for (int i = 0; i < devices.getCount(); i++) {
            if (String.valueOf(devices.getItemAtPosition(i)).contains(address)) {
                shadowOf(devices).performItemClick(i);
            }
        }
        final TextView status = (TextView) setting.findViewById(com.ralvario.finosdk.R.id.tv_connectedSunyard);
        // The helper polls until the status text contains success, and only then closes the
        // screen.
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return status.getText().toString().contains("success");
            }
        });
        // Finishing the settings screen and feeding its result intent back to the main screen
        // reproduces the normal activity-result round trip.
        setting.finish();
        Intent result = shadowOf(setting).getResultIntent();
        shadowOf(screen).receiveResult(settings, Activity.RESULT_OK, result);
        // The status is a code and a message joined by a pipe, with 1 for success.
        return result.getStringExtra("DeviceConnectionDtls");
    }

    @Test
    public void pairingASunyardAndAPaxReader() throws Exception {
        BluetoothPeers.pair(SUNYARD_MAC, "Sunyard SY3000", new SunyardReader());
        BluetoothPeers.pair(PAX_MAC, "PAX D180", new PaxTerminal());
        assertEquals("1|Device connected successfully", pair(screen, com.ralvario.finosdk.R.id.rb_card_sunyard, SUNYARD_MAC));
        assertTrue(Utils.isMicroATMDevicePaired(screen));
        // After the first pairing, a micro ATM device counts as paired and the main screen shows a
        // dialog whose message includes Status : 1.
        assertTrue(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString()
                .contains("Status : 1"));
        assertEquals("1|Device connected successfully", pair(screen, com.ralvario.finosdk.R.id.rb_card_pax, PAX_MAC));
        // The selected-pinpad preference holds the reader kind and its address joined by a pipe,
        // and the later pairing replaces the earlier value.
        assertEquals("PAX|" + PAX_MAC, AppPreferences.initInstance(screen)
                .getString(AppPreferences.PrefKey.SELECTED_PINPAD_DEVICE));
    }

    @Test
    public void withdrawalOf99ShowsTheMinimumAndSendsNothing() {
        // Writing the preference directly marks a reader as selected without running the pairing
        // flow.
        AppPreferences.initInstance(screen).setString(AppPreferences.PrefKey.SELECTED_PINPAD_DEVICE, "SUNYARD|" + SUNYARD_MAC);
        screen.matm_cashwithdraw.setChecked(true);
        screen.etAmount.setText("99");
        screen.btnProceed.performClick();
        // 99 is below the 100 minimum, so only the toast appears and no activity is started.
        assertEquals("Minimum Amount Must be equal or greater than 100 Rs.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void unpairedDeviceShowsItsToast() {
        screen.matm_balenq.setChecked(true);
        screen.btnProceed.performClick();
        assertEquals("Micro ATM device not paired. Please Configure device first.", ShadowToast.getTextOfLatestToast());
        assertFalse(Utils.isMicroATMDevicePaired(screen));
    }

    @Test
    public void pairedWithdrawalStartsTheSdkWithTheBackEndsRequest() throws Exception {
        AppPreferences.initInstance(screen).setString(AppPreferences.PrefKey.SELECTED_PINPAD_DEVICE, "SUNYARD|" + SUNYARD_MAC);
        screen.matm_cashwithdraw.setChecked(true);
        screen.etAmount.setText("500");
        screen.btnProceed.performClick();
        // A dialog shows as soon as proceed is clicked; the test then polls until an activity has
        // been started for a result.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(screen).peekNextStartedActivityForResult() != null;
            }
        });
        Intent sdk = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MainTransactionActivity.class.getName(), sdk.getComponent().getClassName());
        // RequestData and HeaderData are each decrypted with their own key string; they must hold
        // service id 156, the entered amount and a ClientId.
        JSONObject request = new JSONObject(AES_BC.getInstance().decryptDecode(sdk.getStringExtra("RequestData"), "YOUR_AES_KEY"));
        assertEquals("156", request.getString("SERVICEID"));
        assertEquals("500", request.getString("Amount"));
        assertTrue(AES_BC.getInstance().decryptDecode(sdk.getStringExtra("HeaderData"), "YOUR_HEADER_KEY").contains("ClientId"));
        // getIntExtra's default of 0 would show the extra was missing; the screen must pass 10.
        assertEquals(10, sdk.getIntExtra("ReturnTime", 0));
    }
}
