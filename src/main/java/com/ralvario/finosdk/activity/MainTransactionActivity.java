package com.ralvario.finosdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.app.codec.HexUtil;
import com.dramevik.sunyard.DeviceController;
import com.dramevik.sunyard.callback.ConnectionListener;
import com.dramevik.sunyard.callback.ExecuteListener;
import com.dramevik.sunyard.callback.SendDataListener;
import com.dramevik.sunyard.card.KeyCipher;
import com.ralvario.finosdk.R;
import com.ralvario.finosdk.fragments.OtpFragment;
import com.ralvario.finosdk.helpers.BluetoothState;
import com.ralvario.finosdk.helpers.bluetooth.BluetoothConnector;
import com.ralvario.finosdk.microatm.ClientValidationController;
import com.ralvario.finosdk.microatm.CreditDebitTransactionTask;
import com.ralvario.finosdk.microatm.LogOnController;
import com.ralvario.finosdk.microatm.MicroAtmBalanceEnquiryController;
import com.ralvario.finosdk.microatm.SendClientResponseTask;
import com.ralvario.finosdk.microatm.TransactionStatusTask;
import com.ralvario.finosdk.models.AEPSBean;
import com.ralvario.finosdk.models.AppConfig;
import com.ralvario.finosdk.models.ErrorSingletone;
import com.ralvario.finosdk.models.KeyData;
import com.ralvario.finosdk.models.MicroAtmBean;
import com.ralvario.finosdk.models.ResponseDetails;
import com.ralvario.finosdk.models.settings.AppPreferences;
import com.tortebex.easylink.connection.ConnectionManager;
import com.tortebex.easylink.device.DeviceInfo;
import com.tortebex.easylink.model.DataItem;
import com.tortebex.easylink.model.DataModel;
import com.tortebex.easylink.model.RandomData;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;

/**
 * One SDK transaction, as the client app hands it in (RequestData, HeaderData, ReturnTime):
 * client validation, then by service micro-ATM (PIN pad serial, log-on, key load, card and PIN on
 * the paired reader, balance enquiry or withdrawal, status when in doubt) or AePS (OTP when the
 * client asks for two-factor authentication), then the client response. It shows the result for
 * ReturnTime seconds and finishes with ClientResponse, or with ErrorDtls ("message|details").
 */
public class MainTransactionActivity extends FragmentActivity {
    static final int VALIDATE = 0;
    static final int LOGON = 1;
    static final int TRANSACT = 2;
    static final int STATUS = 3;
    static final int CLIENT_RESPONSE = 4;

    int step;
    int returnTime;
    TextView status;
    AppConfig config;
    boolean succeeded;
    final MicroAtmBean bean = MicroAtmBean.getInstance();
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onStep(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_transaction);
        status = (TextView) findViewById(R.id.tv_status);
        returnTime = getIntent().getIntExtra("ReturnTime", 10);
        String header = getIntent().getStringExtra("HeaderData");
        BluetoothState.authentication = header == null ? "" : header;
        ErrorSingletone.getFreshInstance();
        show("Validating the request...");
        step = VALIDATE;
        new ClientValidationController(this, handler, getIntent().getStringExtra("RequestData")).execute();
    }

    void show(String text) {
        status.setText(text);
    }

    void onStep(Message msg) {
        switch (step) {
            case VALIDATE:
                if (msg.arg1 != 1) {
                    fail(String.valueOf(msg.obj));
                    return;
                }
                config = (AppConfig) msg.obj;
                String service = config.getServiceId();
                if (service.equals("156") || service.equals("157")) {
                    logOn();
                } else if (service.equals("151") || service.equals("152")) {
                    aeps();
                } else {
                    fail("Unknown service " + service);
                }
                break;
            case LOGON:
                if (msg.arg1 != 1) {
                    fail(String.valueOf(msg.obj));
                    return;
                }
                readCard(((KeyData) msg.obj).getTpk());
                break;
            case TRANSACT:
                if (msg.arg1 == 1) {
                    succeeded = true;
                    clientResponse();
                } else if (BluetoothState.GENERIC_ERROR_MESSAGE.equals(msg.obj)) {
                    show("Checking the transaction status...");
                    step = STATUS;
                    new TransactionStatusTask(this, handler).execute();
                } else {
                    error(String.valueOf(msg.obj));
                    clientResponse();
                }
                break;
            case STATUS:
                succeeded = msg.arg1 == 1 && "Success".equalsIgnoreCase(bean.getStatus());
                if (!succeeded) {
                    error(msg.arg1 == 1 ? "Transaction " + bean.getStatus() : String.valueOf(msg.obj));
                }
                clientResponse();
                break;
            default:
                show(succeeded ? "Transaction successful\n" + ResponseDetails.getInstance().getDisplayMessage()
                        : "Transaction failed\n" + ErrorSingletone.getInstance().getErrorMessage());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishWithResult();
                    }
                }, returnTime * 1000L);
        }
    }

    /** The reader chosen in the device settings: {type, address}. */
    private String[] reader() {
        String stored = AppPreferences.initInstance(this).getString(AppPreferences.PrefKey.SELECTED_PINPAD_DEVICE);
        return stored == null ? null : stored.split("\\|");
    }

    /** Reads the PIN pad's serial number, then logs the PIN pad on with the bank. */
    private void logOn() {
        final String[] reader = reader();
        if (reader == null) {
            fail("Micro ATM device not paired");
            return;
        }
        show("Connecting the PIN pad...");
        new Thread() {
            public void run() {
                BluetoothConnector connector = BluetoothConnector.getInstance();
                final String serial = connector.connect(MainTransactionActivity.this, reader[1]) == 0
                        ? connector.readSerialNumber() : "";
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (serial.isEmpty()) {
                            fail("PIN pad not connected");
                            return;
                        }
                        show("Logging on PIN pad " + serial + "...");
                        step = LOGON;
                        new LogOnController(MainTransactionActivity.this, handler, serial).execute();
                    }
                });
            }
        }.start();
    }

    /** Loads the PIN key into the paired reader, reads card and PIN there, then runs the transaction. */
    private void readCard(final String tpk) {
        final String[] reader = reader();
        final byte[] key = HexUtil.fromHex(tpk);
        show("Swipe the card and enter the PIN on the reader...");
        if (reader[0].equals(DeviceSettingActivity.SUNYARD)) {
            final DeviceController controller = new DeviceController(this);
            controller.connectAsync(reader[1], "0000", new ConnectionListener() {
                public void onConnectionStatus(int code, String message) {
                    if (code != 1) {
                        fail(message);
                        return;
                    }
                    controller.sendDataAsync(0, key, new SendDataListener() {
                        public void onSendData(int code, String message) {
                            if (code != 200) {
                                fail(message);
                                return;
                            }
                            controller.executeAsync(1, 1, 30, new ExecuteListener() {
                                public void onExecuteResult(int code, String message, String result) {
                                    if (code != 200) {
                                        fail(message);
                                        return;
                                    }
                                    bean.setTrack2Data(field(result, "track2:"));
                                    bean.setCardNumber(field(result, "card number:"));
                                    bean.setPinData(result.substring(result.indexOf("Pin Block:") + 10).trim());
                                    transact();
                                }
                            });
                        }
                    });
                }
            });
        } else {
            new Thread() {
                public void run() {
                    final String problem = paxCard(reader[1], key);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (problem != null) {
                                fail(problem);
                            } else {
                                transact();
                            }
                        }
                    });
                }
            }.start();
        }
    }

    /** The PAX path: key, amount, transaction start, card data and PIN block; null when all went well. */
    private String paxCard(String address, byte[] key) {
        ConnectionManager manager = ConnectionManager.getInstance(this);
        int code = manager.connect(new DeviceInfo(DeviceInfo.CommType.BLUETOOTH, address));
        byte[] random = new byte[8];
        new SecureRandom().nextBytes(random);
        if (code == 0 || code == 1001) {
            code = manager.writeKey(new com.tortebex.easylink.model.KeyData(com.tortebex.easylink.model.KeyData.TYPE_PIN,
                    (byte) 1, key, Arrays.copyOf(KeyCipher.encrypt(key, new byte[8]), 3)), new RandomData(random), 10);
        }
        long paise = Math.round(Double.parseDouble(config.getAmount().isEmpty() ? "0" : config.getAmount()) * 100);
        if (code == 0) {
            code = manager.sendDataList(DataModel.DataType.TRANSACTION_DATA, Arrays.asList(new DataItem(
                    HexUtil.fromHex("9F02"), HexUtil.fromHex(String.format(Locale.US, "%012d", paise)))),
                    new ByteArrayOutputStream());
        }
        ByteArrayOutputStream card = new ByteArrayOutputStream();
        if (code == 0) {
            code = manager.startTrans();
        }
        if (code == 0) {
            code = manager.getParam(DataModel.DataType.CARD_DATA, HexUtil.fromHex("575A"), card);
        }
        if (code != 0) {
            return "Card reader error " + code;
        }
        byte[] tlv = card.toByteArray();
        int track2Len = tlv[1] / 16 * 10 + tlv[1] % 16;
        String track2 = new String(tlv, 2, track2Len);
        int at = 2 + track2Len;
        String pan = new String(tlv, at + 2, tlv[at + 1] / 16 * 10 + tlv[at + 1] % 16);
        ByteArrayOutputStream pinBlock = new ByteArrayOutputStream();
        code = manager.getPinBlock(pan, pinBlock, new ByteArrayOutputStream());
        manager.completeTrans();
        if (code != 0) {
            return "PIN entry failed " + code;
        }
        bean.setTrack2Data(track2);
        bean.setCardNumber(pan);
        bean.setPinData(HexUtil.toHex(pinBlock.toByteArray()));
        return null;
    }

    private static String field(String text, String name) {
        int from = text.indexOf(name) + name.length();
        return text.substring(from, text.indexOf('|', from)).trim();
    }

    private void transact() {
        show("Sending the transaction to the bank...");
        step = TRANSACT;
        if (config.getServiceId().equals("157")) {
            new MicroAtmBalanceEnquiryController(this, handler, bean).execute();
        } else {
            new CreditDebitTransactionTask(this, handler, bean).execute();
        }
    }

    /** AePS: the OTP step when the client asks for two-factor authentication, then the client response. */
    private void aeps() {
        if (!config.isTwoFactorAuth()) {
            succeeded = true;
            clientResponse();
            return;
        }
        show("Enter the OTP sent to the customer's mobile");
        OtpFragment otp = new OtpFragment();
        otp.setActivity(this);
        getSupportFragmentManager().beginTransaction().add(R.id.otp_container, otp).commitNow();
        otp.setAepsBean(new AEPSBean());
    }

    /** The OTP step's outcome (SubmitHandler). */
    public void onOtpResult(boolean verified, String message) {
        succeeded = verified;
        if (!verified) {
            error(message);
        }
        clientResponse();
    }

    private void error(String message) {
        if (ErrorSingletone.getInstance().getErrorMessage().isEmpty()) {
            ErrorSingletone.getInstance().setErrorMessage(message);
        }
    }

    private void fail(String message) {
        error(message);
        step = CLIENT_RESPONSE;
        onStep(new Message());
    }

    private void clientResponse() {
        show("Sending the response...");
        step = CLIENT_RESPONSE;
        new SendClientResponseTask(this, handler).execute(1);
    }

    void finishWithResult() {
        Intent data = new Intent();
        if (succeeded) {
            data.putExtra("ClientResponse", ResponseDetails.getInstance().getClientResponse());
        } else {
            data.putExtra("ErrorDtls", ErrorSingletone.getInstance().getErrorMessage() + "|"
                    + ErrorSingletone.getInstance().getErrorDtlsMessage());
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
