/*
 * Drives a Bluetooth card reader from an Activity. Each public async method stores the caller's
 * listener in a package field and then starts a task on a new thread; the tasks call back into
 * this class to run reader commands and to post outcomes. Every outcome reaches the UI thread
 * through runOnUiThread, wrapped in one of four result Runnables chosen by the operation that
 * finished. Reader errors become numeric codes with fixed messages, and status replies are retried
 * until a 100-second deadline. Connection state is read from the BluetoothConnector singleton each
 * time rather than kept here.
 */
package com.dramevik.sunyard;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.app.bluetooth.BluetoothReader;
import com.app.bluetooth.KeyposExecuteReadMagCommand;
import com.app.bluetooth.KeyposCommand;
import com.app.bluetooth.exception.ApduException;
import com.app.bluetooth.exception.ApduStatusException;
import com.bluetooth.BluetoothConnector;
import com.app.comm.exception.BluetoothException;
import com.app.comm.exception.DeviceException;
import com.app.codec.HexUtil;
import com.app.connector.ReaderConnector;
import com.dramevik.sunyard.callback.ConnectionListener;
import com.dramevik.sunyard.callback.ExecuteListener;
import com.dramevik.sunyard.callback.ReadCardListener;
import com.dramevik.sunyard.callback.SendDataListener;
import com.dramevik.sunyard.card.CardTrackParser;
import com.dramevik.sunyard.card.MagCardFlags;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DeviceController {

    /**
     * Shared with ReadCardTask and SendKeyedCommandTask, which call execute on it directly; it is
     * the same reader handed to the connector in the constructor.
     */
    BluetoothReader reader;

    private Activity activity;

    private String deviceAddress;

    private String devicePin;

    /**
     * Guards registerStateReceiver and unregisterStateReceiver so neither acts twice in a row;
     * Android throws when a receiver that isn't registered is unregistered.
     */
    private boolean receiverRegistered = false;

    /**
     * One listener slot per async operation; each public method overwrites its slot before
     * starting work, so the latest call's listener is the one stored.
     */
    ReadCardListener readCallback;
    SendDataListener sendCallback;
    ExecuteListener resultCallback;
    ConnectionListener eventListener;
    private ReaderConnector connector;

    /**
     * Only links the reader to a new ReaderConnector; the link itself is made later through
     * BluetoothConnector.
     */
    public DeviceController(Activity activity) {
        this.activity = activity;
        reader = new BluetoothReader(activity);
        connector = new ReaderConnector();
        connector.setReader(reader);
    }

    final private BroadcastReceiver stateReceiver = new BluetoothStateReceiver(this);

    /**
     * Carries connect and disconnect outcomes, status 1 or 2, as a ConnectionStatusTask run on the
     * UI thread.
     */
    void postStatus(int status, String message) {
        activity.runOnUiThread(new ConnectionStatusTask(this, status, message));
    }

    /**
     * ReadCardTask calls this once per run with a code, a message and the hex payload, which is
     * empty on failure.
     */
    void postResult(int status, String message, String result) {
        activity.runOnUiThread(new ReadCardResultTask(this, status, message, result));
    }

    /** Seconds to wait for the swipe and the PIN entry, as the reader tasks wait for a card. */
    static final int CARD_TIMEOUT = 100;

    /**
     * Sends the mag-card read command and returns {code, message, data}: on success {"200",
     * "Success", parsed card text}, but every error return holds only {code, message}, so callers
     * must check index 0 before reading index 2.
     */
    String[] executeCommand(int cardType, int keyLabel) {
        String[] result = {"", "", ""};
        // command data: key label, fixed serial number, timestamp without century, padding
        String serialNo = "000000000005";
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        String author = "00000000";
        // Command data as digits: keyLabel 7 gives "07", then 12 serial digits, 12 timestamp
        // digits and 8 author digits, 34 in all; a keyLabel of 100 or more widens the first field
        // to three digits and shifts the rest.
        String userInput = String.format(Locale.US, "%02d", keyLabel) + serialNo + timestamp.substring(2) + author;
        // The flags live in a static field, so they are reset to 0 and rebuilt on every call; card
        // types other than 0, 2 and 3 keep just 1.
        MagCardFlags.value = 0;
        MagCardFlags.value |= 1;
        // extra read flags depending on the card type
        switch (cardType) {
            case 0:
                MagCardFlags.value |= 0xffffff80;
                break;
            case 2:
                MagCardFlags.value |= 0xffffff80;
                MagCardFlags.value |= 0x40;
                break;
            case 3:
                MagCardFlags.value |= 0x40;
                break;
        }
        KeyposExecuteReadMagCommand command = new KeyposExecuteReadMagCommand(
                MagCardFlags.value, (byte) 0, HexUtil.fromHex(userInput));
        String errors = null;
        // 100 × 1000 = 100000 ms after the start; it only bounds the retries on status replies,
        // while each execute call also gets CARD_TIMEOUT itself.
        long deadline = System.currentTimeMillis() + CARD_TIMEOUT * 1000L;
        // Loops only through the ApduStatusException branch; every other outcome returns on the
        // first pass.
        while (true) {
            byte[] data;
            try {
                data = reader.execute(command, CARD_TIMEOUT);
            } catch (DeviceException e) {
                return new String[]{"300", "Unknown Exception"};
            } catch (BluetoothException e) {
                int errorCode;
                String errorMsg;
                // Negative reader codes are reported as their positive value, except -301, -101
                // and unknown codes, which collapse to 500; 65535 passes through unchanged.
                switch (e.getCode()) {
                    case -701:
                        errorCode = 701;
                        errorMsg = "Bluetooth disconnected";
                        break;
                    case -601:
                        errorCode = 601;
                        errorMsg = "Parsing data timeout";
                        break;
                    case -301:
                        errorCode = 500;
                        errorMsg = "Unknown Exception";
                        break;
                    case -201:
                        errorCode = 201;
                        errorMsg = "Device busy";
                        break;
                    case -101:
                        errorCode = 500;
                        errorMsg = "Unknown Exception";
                        break;
                    case 65535:
                        errorCode = 65535;
                        errorMsg = "Data parsing failed";
                        break;
                    default:
                        errorCode = 500;
                        errorMsg = "Unknown Exception";
                }

                return new String[]{errorCode + "", errorMsg};
            } catch (ApduStatusException sx) {
                byte[] arr = sx.getStatusBytes();
                errors += HexUtil.toHex(arr) + "\n";
                // the reader answers 61xx while it waits for the card; the wait ends with the card timeout
                if (System.currentTimeMillis() > deadline) {
                    return new String[]{"37376", "Read card timeout"};
                }
                continue;
            } catch (ApduException e) {
                String errorMsg;
                int errorCode;
                // Recognised APDU codes pass through unchanged; 37889, 37891 and any other code
                // become 400.
                switch (e.getCode()) {
                    case 25856:
                        errorCode = 25856;
                        errorMsg = "Read card invalid";
                        break;
                    case 37376:
                        errorCode = 37376;
                        errorMsg = "Read card timeout";
                        break;
                    case 37632:
                        errorCode = 37632;
                        errorMsg = "Read Card fail";
                        break;
                    case 37889:
                        errorCode = 400;
                        errorMsg = "Unknown Exception";
                        break;
                    case 37891:
                        errorCode = 400;
                        errorMsg = "Unknown Exception";
                        break;
                    default:
                        errorCode = 400;
                        errorMsg = "Unknown Exception";
                }
                return new String[]{errorCode + "", errorMsg};
            }

            // result[2] starts as "", so += stores just the parsed text; a null or empty reply
            // returns the initial array with all three entries empty.
            if (data != null && data.length != 0) {
                result[2] += CardTrackParser.parseMagCard(data);
                result[1] = "Success";
                result[0] = "200";
            }
            return result;
        }
    }

    /**
     * Second step after a successful executeCommand: sends KeyposCommand(0) and appends its reply
     * to result[2], after the card data already there. It uses the same retry and error mapping
     * with a fresh 100-second deadline, and on error the passed array is replaced by a two-element
     * one.
     */
    String[] readResponse(String[] result, int keyLabel) {
        KeyposCommand command = new KeyposCommand((byte) 0);

        String errors = null;
        long deadline = System.currentTimeMillis() + CARD_TIMEOUT * 1000L;
        while (true) {
            byte[] data;
            try {
                data = reader.execute(command, CARD_TIMEOUT);
            } catch (DeviceException e) {
                result = new String[]{"300", "Unknown Exception"};
                return result;
            } catch (BluetoothException e) {
                int errorCode;
                String errorMsg;
                switch (e.getCode()) {
                    case -701:
                        errorCode = 701;
                        errorMsg = "Bluetooth disconnected";
                        break;
                    case -601:
                        errorCode = 601;
                        errorMsg = "Parsing data timeout";
                        break;
                    case -301:
                        errorCode = 500;
                        errorMsg = "Unknown Exception";
                        break;
                    case -201:
                        errorCode = 201;
                        errorMsg = "Device busy";
                        break;
                    case -101:
                        errorCode = 500;
                        errorMsg = "Unknown Exception";
                        break;
                    case 65535:
                        errorCode = 65535;
                        errorMsg = "Data parsing failed";
                        break;
                    default:
                        errorCode = 500;
                        errorMsg = "Unknown Exception";
                }
                result = new String[]{errorCode + "", errorMsg};
                return result;
            } catch (ApduStatusException sx) {
                byte[] arr = sx.getStatusBytes();
                errors += HexUtil.toHex(arr) + "\n";
                // the reader answers 61xx while it waits for the card; the wait ends with the card timeout
                if (System.currentTimeMillis() > deadline) {
                    return new String[]{"37376", "Read card timeout"};
                }
                continue;
            } catch (ApduException e) {
                String errorMsg;
                int errorCode;
                switch (e.getCode()) {
                    case 25856:
                        errorCode = 25856;
                        errorMsg = "Read card invalid";
                        break;
                    case 37376:
                        errorCode = 37376;
                        errorMsg = "Read card timeout";
                        break;
                    case 37632:
                        errorCode = 37632;
                        errorMsg = "Read Card fail";
                        break;
                    case 37889:
                        errorCode = 400;
                        errorMsg = "Unknown Exception";
                        break;
                    case 37891:
                        errorCode = 400;
                        errorMsg = "Unknown Exception";
                        break;
                    default:
                        errorCode = 400;
                        errorMsg = "Unknown Exception";
                }
                result = new String[]{errorCode + "", errorMsg};
                return result;
            }

            if (data != null && data.length != 0) {
                // No separator is added: if result[2] is "X" and toHex yields "AB", it becomes
                // "XAB".
                result[2] += CardTrackParser.toHex(data);
                result[1] = "Success";
                result[0] = "200";
            }
            return result;
        }
    }

    /**
     * Reports only code and message, through SendDataResultTask on the UI thread.
     */
    final void notifyStatus(final int status, final String message) {
        activity.runOnUiThread(new SendDataResultTask(this, status, message));
    }

    /**
     * Reports the execute outcome through ExecuteResultTask; ExecuteCommandTask calls it once per
     * run.
     */
    final void notifyResult(final int status, final String message, final String result) {
        activity.runOnUiThread(new ExecuteResultTask(this, status, message, result));
    }

    final boolean isDeviceConnected() {
        return BluetoothConnector.getInstance(activity).isConnected();
    }

    /**
     * Uses the address and PIN stored by connectAsync, both null until it has run; ConnectCallback
     * then posts status 1 or 2.
     */
    final void connectDevice() {
        BluetoothConnector.getInstance(activity).connect(this.devicePin, this.deviceAddress, new ConnectCallback(this));
    }

    final void registerStateReceiver() {
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            activity.registerReceiver(stateReceiver, filter);
            receiverRegistered = true;
        }
    }

    final void unregisterStateReceiver() {
        if (receiverRegistered) {
            activity.unregisterReceiver(stateReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * 1 means connected and 2 not connected, the same codes posted on connect success and on
     * failure or disconnect.
     */
    public int getConnectionState() {
        return BluetoothConnector.getInstance(activity).isConnected() ? 1 : 2;
    }

    /**
     * Each call starts its own thread running ExecuteCommandTask; the outcome comes back through
     * notifyResult.
     */
    public void executeAsync(int cardType, int keyLabel, int gMobileLogoffApp, ExecuteListener callback) {
        resultCallback = callback;
        new Thread(new ExecuteCommandTask(this, cardType, keyLabel, gMobileLogoffApp)).start();
    }

    public void sendDataAsync(int messageType, byte[] key, SendDataListener callback) {
        sendCallback = callback;
        new Thread(new SendKeyedCommandTask(this, messageType, key)).start();
    }

    /**
     * Unlike the other public calls this checks the link on the caller's thread, and when nothing
     * is connected it posts status 2 at once instead of calling the connector.
     */
    public void disconnect(ConnectionListener callback) {
        eventListener = callback;
        if (isDeviceConnected())
            BluetoothConnector.getInstance(activity).disconnectAsync(new DisconnectCallback(this));
        else
            postStatus(2, "Device not connected");
    }

    public void readCardAsync(ReadCardListener callback) {
        readCallback = callback;
        new Thread(new ReadCardTask(this)).start();
    }

    /**
     * Stores the address and PIN that connectDevice later passes to the connector, then starts
     * BluetoothEnableTask on a new thread.
     */
    public void connectAsync(String deviceAddress, String devicePin, ConnectionListener callback) {
        this.deviceAddress = deviceAddress;
        this.devicePin = devicePin;
        this.eventListener = callback;
        new Thread(new BluetoothEnableTask(this)).start();
    }
}
