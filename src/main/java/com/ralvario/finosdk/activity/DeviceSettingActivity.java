package com.ralvario.finosdk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dramevik.sunyard.DeviceController;
import com.dramevik.sunyard.callback.ConnectionListener;
import com.ralvario.finosdk.R;
import com.ralvario.finosdk.helpers.bluetooth.BluetoothConnector;
import com.ralvario.finosdk.models.settings.AppPreferences;
import com.tortebex.easylink.connection.ConnectionManager;
import com.tortebex.easylink.device.DeviceInfo;

import java.util.ArrayList;

/**
 * Device settings: pairs the card reader (Sunyard or PAX, one of the bonded Bluetooth devices,
 * connected through its driver) and chooses the fingerprint scanner's RD service. Opened with
 * IS_PAIR_DEVICE, it returns DeviceConnectionDtls = "status|details" of the last pairing.
 */
public class DeviceSettingActivity extends Activity {
    public static final String SUNYARD = "SUNYARD";
    public static final String PAX = "PAX";

    RadioButton rbCardSunyard;
    TextView tvConnectedSunyard;
    TextView tvConnectedScanner;
    RadioButton rbScannerMantra;
    RadioButton rbScannerEvolute;
    AppPreferences preferences;
    String lastStatus = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setting);
        preferences = AppPreferences.initInstance(this);
        rbCardSunyard = (RadioButton) findViewById(R.id.rb_card_sunyard);
        tvConnectedSunyard = (TextView) findViewById(R.id.tv_connectedSunyard);
        tvConnectedScanner = (TextView) findViewById(R.id.tv_connectedScanner);
        rbScannerMantra = (RadioButton) findViewById(R.id.rb_scannerMantra);
        rbScannerEvolute = (RadioButton) findViewById(R.id.rb_scannerEvolute);
        String pinpad = preferences.getString(AppPreferences.PrefKey.SELECTED_PINPAD_DEVICE);
        if (pinpad != null) {
            tvConnectedSunyard.setText("Paired: " + pinpad);
        }
        String scanner = preferences.getString(AppPreferences.PrefKey.SELECTED_FP_DEVICE);
        if (scanner != null) {
            tvConnectedScanner.setText("Selected: " + scanner);
        }
        findViewById(R.id.rl_pinpad_pair).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseReader();
            }
        });
        findViewById(R.id.rl_fp_pair).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = rbScannerMantra.isChecked() ? "MANTRA" : rbScannerEvolute.isChecked() ? "EVOLUTE" : "MORPHO";
                preferences.setString(AppPreferences.PrefKey.SELECTED_FP_DEVICE, name);
                tvConnectedScanner.setText("Selected: " + name);
                lastStatus = "1|" + name + " RD service selected";
            }
        });
    }

    /** Lists the bonded Bluetooth devices; the one chosen is connected with the reader's driver. */
    private void chooseReader() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            report(2, "Bluetooth is off");
            return;
        }
        final ArrayList<BluetoothDevice> devices = new ArrayList<>(adapter.getBondedDevices());
        if (devices.isEmpty()) {
            report(2, "No paired Bluetooth device");
            return;
        }
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = devices.get(i).getName() + " (" + devices.get(i).getAddress() + ")";
        }
        new AlertDialog.Builder(this).setTitle("Select device")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        connect(devices.get(which).getAddress());
                    }
                }).show();
    }

    private void connect(final String address) {
        tvConnectedSunyard.setText("Connecting...");
        if (rbCardSunyard.isChecked()) {
            new DeviceController(this).connectAsync(address, "0000", new ConnectionListener() {
                @Override
                public void onConnectionStatus(int status, String message) {
                    paired(status == 1, SUNYARD, address, status, message);
                }
            });
        } else {
            new Thread() {
                public void run() {
                    final int code = ConnectionManager.getInstance(DeviceSettingActivity.this)
                            .connect(new DeviceInfo(DeviceInfo.CommType.BLUETOOTH, address));
                    runOnUiThread(new Runnable() {
                        public void run() {
                            boolean ok = code == 0 || code == 1001;
                            paired(ok, PAX, address, ok ? 1 : 2, ok ? "Device connected successfully"
                                    : "Device connect failed (" + code + ")");
                        }
                    });
                }
            }.start();
        }
    }

    private void paired(boolean ok, String reader, String address, int status, String message) {
        if (ok) {
            preferences.setString(AppPreferences.PrefKey.SELECTED_PINPAD_DEVICE, reader + "|" + address);
            // The next transaction's log-on connects the PIN pad anew, to the reader now paired.
            BluetoothConnector.getInstance().closeConnection();
        }
        report(status, message);
    }

    private void report(int status, String message) {
        tvConnectedSunyard.setText(message);
        lastStatus = status + "|" + message;
    }

    @Override
    public void finish() {
        if (getIntent().getBooleanExtra("IS_PAIR_DEVICE", false)) {
            setResult(RESULT_OK, new Intent().putExtra("DeviceConnectionDtls", lastStatus));
        }
        super.finish();
    }
}
