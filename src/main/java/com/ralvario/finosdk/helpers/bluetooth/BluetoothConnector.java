/*
 * Keeps one shared RFCOMM link to a remote device and does all byte I/O over it. connect or
 * connectDevice opens the socket, retrying once after 2 s, and publishes its streams in the static
 * fields of BluetoothState. sendAndReceive, reset, readResponse, readAvailable and
 * readSerialNumber all read those fields, so a connect must succeed before any of them is called.
 * Outgoing commands may be wrapped in a frame made of a header, an alternating toggle byte, the
 * length, the payload and an XOR checksum. Replies are read either as a fixed byte count or as a
 * length-prefixed block, and many steps sleep from 200 ms up to 10 s, blocking the calling thread.
 */
package com.ralvario.finosdk.helpers.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Build;

import com.ralvario.finosdk.helpers.AppLogger;
import com.ralvario.finosdk.helpers.BluetoothState;
import com.ralvario.finosdk.helpers.ByteAccumulator;
import com.alvotec.ByteUtils;
import com.app.codec.HexUtil;
import com.ralvario.finosdk.helpers.ProtocolState;
import com.ralvario.finosdk.helpers.Utils;
import com.ralvario.finosdk.helpers.connection.ConnectionState;
import com.ralvario.finosdk.models.settings.AppPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.Vector;

public class BluetoothConnector {
    public static BluetoothConnector instance = null;
    public static byte readyFlag = 0x01;
    public static int retryCount = 0;
    public static int statusCode = 0;
    public static int errorCode = 0x00;
    public static int lastResult = 0;
    public static Vector<String> messages = new Vector<String>(1);
    public static boolean debugEnabled = false;
    private static BluetoothDevice connectedDevice = null;
    public BluetoothSocket socket = null;
    private static final int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Scratch space shared by both frame builders, each of which copies the finished frame out. A
     * frame holds at most 3 + 252 + 1 = 256 bytes, so payloads fit up to 252 bytes.
     */
    byte[] frameBuffer = new byte[256];
    /**
     * Both headers are 0x42, so primary and secondary frames differ only in which toggle byte they
     * carry and advance.
     */
    byte primaryHeader = 0x42;
    byte secondaryHeader = 0x42;
    byte[] lastResponse = null;
    private BluetoothDevice device = null;
    private int mode = 2;
    /**
     * Each toggle flips between 0x00 and 0x40 after every frame that uses it; reset sets both back
     * to 0x00.
     */
    public byte primaryToggle = 0x00;
    public byte secondaryToggle = 0x00;
    public byte[] lastData = null;
    static int[] crcTable = {0, 8464, 16928, 25392, 33856, 42320, 50784, 59248, 2177, 10641, 19105, 27569, 36033, 44497, 52961,
            61425, 12562, 4098, 29490, 21026, 46418, 37954, 63346, 54882, 14739, 6275, 31667, 23203, 48595, 40131,
            65523, 57059, 25124, 17204, 8196, 276, 58980, 51060, 42052, 34132, 27301, 19381, 10373, 2453, 61157, 53237,
            44229, 36309, 21302, 29222, 4374, 12294, 55158, 63078, 38230, 46150, 23479, 31399, 6551, 14471, 57335,
            65255, 40407, 48327, 50248, 58712, 34408, 42872, 16392, 24856, 552, 9016, 52425, 60889, 36585, 45049, 18569,
            27033, 2729, 11193, 62810, 54346, 46970, 38506, 28954, 20490, 13114, 4650, 64987, 56523, 49147, 40683,
            31131, 22667, 15291, 6827, 42604, 34684, 58444, 50524, 8748, 828, 24588, 16668, 44781, 36861, 60621, 52701,
            10925, 3005, 26765, 18845, 38782, 46702, 54622, 62542, 4926, 12846, 20766, 28686, 40959, 48879, 56799,
            64719, 7103, 15023, 22943, 30863, 34961, 43393, 51889, 60321, 3281, 11713, 20209, 28641, 32784, 41216,
            49712, 58144, 1104, 9536, 18032, 26464, 47491, 39059, 64419, 55987, 15811, 7379, 32739, 24307, 45314, 36882,
            62242, 53810, 13634, 5202, 30562, 22130, 60085, 52133, 43157, 35205, 28405, 20453, 11477, 3525, 57908,
            49956, 40980, 33028, 26228, 18276, 9300, 1348, 56231, 64183, 39303, 47255, 24551, 32503, 7623, 15575, 54054,
            62006, 37126, 45078, 22374, 30326, 5446, 13398, 19673, 28105, 3833, 12265, 51353, 59785, 35513, 43945,
            17496, 25928, 1656, 10088, 49176, 57608, 33336, 41768, 32203, 23771, 16363, 7931, 63883, 55451, 48043,
            39611, 30026, 21594, 14186, 5754, 61706, 53274, 45866, 37434, 12029, 4077, 27869, 19917, 43709, 35757,
            59549, 51597, 9852, 1900, 25692, 17740, 41532, 33580, 57372, 49420, 8175, 16127, 24015, 31967, 39855, 47807,
            55695, 63647, 5998, 13950, 21838, 29790, 37678, 45630, 53518, 61470};

    // writes the XOR of the first length bytes at index length
    private static byte[] appendChecksum(byte[] sendData, int length) {
        byte checksum = 0x00;
        for (int i = 0; i < length; i++) {
            checksum = (byte) (checksum ^ sendData[i]);
        }
        // The array needs at least length + 1 slots. For 0x42, 0x00, 0x02, 0x01, 0x03 the running
        // XOR is 0x42, 0x42, 0x40, 0x41, 0x42, so 0x42 is stored at index 5.
        sendData[length] = checksum;
        return sendData;
    }

    public static BluetoothConnector getInstance() {
        // The object is created on the first call and returned by every later call. sendAndReceive
        // and readSerialNumber call sleep through this static field.
        if (null == instance) {
            instance = new BluetoothConnector();
            return instance;
        }
        return instance;
    }

    private void resetDeviceStatus() {
        BluetoothState.deviceStatus = -1;
    }

    private void closeSocketStreams() {
        // Expects a non-null socket, since getInputStream is called on it first. An IOException
        // from either getter skips the remaining closes. Errors from the close calls themselves
        // are ignored, so each later step still runs.
        try {
            if (socket.getInputStream() != null) {
                try {
                    socket.getInputStream().close();
                } catch (Exception e) {
                }
                BluetoothState.inputStream = null;
            }
            if (socket.getOutputStream() != null) {
                try {
                    socket.getOutputStream().close();
                } catch (Exception e) {
                }
                BluetoothState.outputStream = null;
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception e) {
                }
                socket = null;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns 0 on success, or when a socket already exists and connectionStatus is 0. It returns
     * 1 with no adapter or on a failed link, and the BluetoothState codes for a bad address or a
     * disabled adapter. It first asks for Bluetooth to be on and waits 1 s.
     */
    public int connect(Context mContext, String address) {
        OutputStream tmpOut = null;
        boolean isConnected = false;
        setBluetoothEnabled(true);
        sleep(1000);
        try {
            // The ID is the text after the first '-', or the whole string when there is no '-',
            // since indexOf gives -1 and -1 + 1 = 0. "00:11:22:33:44:55" therefore stays 17
            // characters and passes, while a null address throws and is caught below.
            String tempId = address.substring(address.indexOf('-') + 1).trim();
            if (tempId.length() == 0) {
                return BluetoothState.invalidAddressResult;
            } else if (tempId.length() < 12) {
                return BluetoothState.invalidAddressResult;
            } else if (tempId.equals("000000000000")) {
                return BluetoothState.invalidAddressResult;
            }
        } catch (Exception e) {
            return BluetoothState.invalidAddressResult;
        }
        // An existing socket with connectionStatus 0 is taken as a live link, and the method falls
        // through to return 0 without reconnecting.
        if (socket == null || BluetoothState.connectionStatus != 0) {
            // No adapter returns 1 and a disabled one returns adapterDisabledResult; in both cases
            // connectionStatus is left as it was.
            if (null == Utils.mBluetoothAdapter) {
                return 1;
            }
            if (!Utils.mBluetoothAdapter.isEnabled()) {
                return BluetoothState.adapterDisabledResult;
            }
            if (Utils.mBluetoothAdapter.isEnabled()) {
                // leaving this block early keeps isConnected false and the shared streams untouched
                connecting:
                {
                    UUID uuid;
                    try {
                        // An address the adapter rejects throws here and leaves the block before
                        // any socket work.
                        device = Utils.mBluetoothAdapter.getRemoteDevice(address);
                        connectedDevice = device;
                        uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
                    } catch (Exception e) {
                        break connecting;
                    }
                    try {
                        // a socket left from a failed or dropped link is closed before it is replaced
                        if (socket != null)
                            closeSocketStreams();
                        socket = connectedDevice.createRfcommSocketToServiceRecord(uuid);
                    } catch (Exception ex) {
                    }
                    // After a failed connect there is one retry with a fresh socket after 2 s. A
                    // failed retry ends the attempt, since the streams of an unconnected socket
                    // can still be fetched.
                    try {
                        socket.connect();
                    } catch (Exception e) {
                        try {
                            getInstance().sleep(2000);
                        } catch (Exception ex) {
                            break connecting;
                        }
                        try {
                            socket.close();
                            socket = connectedDevice.createRfcommSocketToServiceRecord(uuid);
                            socket.connect();
                        } catch (Exception ex) {
                            break connecting;
                        }
                    }
                    InputStream tmpIn = null;
                    try {
                        try {
                            tmpIn = socket.getInputStream();
                            tmpOut = socket.getOutputStream();
                            isConnected = true;
                        } catch (IOException e) {
                            isConnected = false;
                        }
                    } catch (Exception e) {
                        break connecting;
                    }
                    BluetoothState.inputStream = tmpIn;
                    BluetoothState.outputStream = tmpOut;
                }
                if (isConnected) {
                    // Only the first successful connect, while BT_RESET_FLAG is still false,
                    // resets the device (for connection type 1) and waits 10 s. Storing true then
                    // lets later connects skip both steps.
                    if (AppPreferences.initInstance(mContext).getBooleanOr(AppPreferences.PrefKey.BT_RESET_FLAG, false) == false) {
                        int connectionType = ConnectionState.getInstance().getConnectionType();
                        if (connectionType == 1) {
                            getInstance().reset();
                        }
                        getInstance().sleep(10000);
                        AppPreferences.initInstance(mContext).setBoolean(AppPreferences.PrefKey.BT_RESET_FLAG, true);
                    }
                    // connectionStatus 0 is what lets the check above return early on the next
                    // call.
                    BluetoothState.connectionStatus = 0;
                    return 0;
                } else {
                    BluetoothState.connectionStatus = 1;
                    return 1;
                }
            } else {
                BluetoothState.connectionStatus = 1;
                return 1;
            }
        }
        return 0;
    }

    /**
     * Runs the same steps as close and also turns the adapter off. An exception from any close
     * skips the rest, including the status and adapter changes.
     */
    public void disconnect() {
        try {
            if (BluetoothState.outputStream != null) {
                BluetoothState.outputStream.close();
                BluetoothState.outputStream = null;
            }
            if (BluetoothState.inputStream != null) {
                BluetoothState.inputStream.close();
                BluetoothState.inputStream = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
            BluetoothState.connectionStatus = 1;
            setBluetoothEnabled(false);
        } catch (Exception e) {
        }
    }

    /**
     * An interrupt ends the wait early and is only printed, so the caller carries on as if the
     * full time had passed.
     */
    public void sleep(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike connect, this method takes a device object directly and leaves connectionStatus and
     * the reset preference alone. On every success it resets type-1 connections and waits 10 s. It
     * returns false if the socket cannot be made, both connect attempts fail or the streams cannot
     * be fetched.
     */
    public boolean connectDevice(BluetoothDevice theDevice) {
        InputStream tmpIn = null;
        OutputStream tmpOut = null;
        this.device = theDevice;
        connectedDevice = device;
        UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
        try {
            socket = connectedDevice.createRfcommSocketToServiceRecord(uuid);
        } catch (Exception e) {
            return false;
        }
        try {
            socket.connect();
        } catch (Exception e) {
            // This also clears the shared streams before the 2 s wait and the single retry.
            closeSocketStreams();
            getInstance().sleep(2000);
            try {
                // closeSocketStreams has already closed and cleared the socket
                if (socket != null)
                    socket.close();
                socket = connectedDevice.createRfcommSocketToServiceRecord(uuid);
                socket.connect();
            } catch (Exception ex) {
                return false;
            }
        }
        try {
            tmpIn = socket.getInputStream();
            tmpOut = socket.getOutputStream();
        } catch (IOException e) {
            return false;
        }
        BluetoothState.inputStream = tmpIn;
        BluetoothState.outputStream = tmpOut;
        // -1 is not 1, so sendAndReceive builds secondary frames until frameMode is set to 1.
        ProtocolState.frameMode = -1;
        int connectionType = ConnectionState.getInstance().getConnectionType();
        if (connectionType == 1) {
            getInstance().reset();
        }
        getInstance().sleep(10000);
        return true;
    }

    /**
     * Returns true when the adapter is already in the requested state. Otherwise it returns the
     * result of enable() or disable(), which only reports that the change was started. Without an
     * adapter it returns false.
     */
    public boolean setBluetoothEnabled(boolean on) {
        boolean stateSet = false;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null)
            return false;
        boolean prior = mBluetoothAdapter.isEnabled();
        if (on) {
            if (!prior) {
                stateSet = mBluetoothAdapter.enable();
            } else {
                stateSet = true;
            }
        } else {
            if (prior) {
                stateSet = mBluetoothAdapter.disable();
            } else {
                stateSet = true;
            }
        }
        return stateSet;
    }

    /**
     * Runs sendAndReceive with signData and acData false and turns any exception into null;
     * destination is passed through unchanged.
     */
    public byte[] sendCommand(String destination, byte[] sendData, byte expectedBytes, boolean framed, boolean framedReply) {
        byte[] data = null;
        try {
            data = sendAndReceive(destination, sendData, expectedBytes, framed, framedReply, false, false);
        } catch (Exception ex) {
        }
        return data;
    }

    /**
     * If framed or framedReply is set, the data is framed: primary when frameMode is 1, otherwise
     * secondary. A positive expectedBytes (at most 127) reads exactly that many bytes and blocks
     * until they arrive. Otherwise framedReply reads a length-prefixed reply. Any exception closes
     * the connection and returns null.
     */
    public byte[] sendAndReceive(String destination, byte[] sendData, byte expectedBytes, boolean framed, boolean framedReply, boolean signData, boolean acData) {
        byte[] receiveData = null;
        sleep(200);
        if (framed || framedReply) {
            if (ProtocolState.frameMode == 1) {
                sendData = buildPrimaryFrame(sendData);
            } else {
                sendData = buildSecondaryFrame(sendData);
            }
        }
        ByteAccumulator acc = new ByteAccumulator();
        try {
            BluetoothState.outputStream.write(sendData);
            BluetoothState.outputStream.flush();
            instance.sleep(100);
            // expectedBytes is a byte, so it is at most 127. A value of 0 or less falls to the
            // framed-reply read, and with framedReply false nothing is read and null is returned
            // even after a good write. A read at end of stream gives -1, which is stored as 0xFF.
            if (expectedBytes > 0) {
                for (byte i = 0; i < expectedBytes; i++) {
                    acc.append(((byte) BluetoothState.inputStream.read()));
                }
                receiveData = acc.toByteArray();
            } else if (framedReply) {
                receiveData = readResponse();
            }
        } catch (Exception e) {
            // closeConnection also sets connectionStatus to 1, so the next connect builds a new
            // socket instead of returning early.
            closeConnection();
        }
        return receiveData;
    }

    public byte[] buildPrimaryFrame(byte[] sendData) {
        byte packetLength = (byte) sendData.length;
        // The signed length byte read back as 0..255: payloads over 255 bytes wrap.
        int length = packetLength & 0xFF;
        // The frame is header, toggle, length, payload, then the XOR of everything before it.
        // Payload 0x01, 0x03 with toggle 0x00 gives 0x42, 0x00, 0x02, 0x01, 0x03, 0x42, which is 4
        // + 2 = 6 bytes, and the toggle becomes 0x40 for the next frame.
        frameBuffer[0] = primaryHeader;
        frameBuffer[1] = primaryToggle;
        frameBuffer[2] = packetLength;
        for (int i = 0; i < length; i++) {
            frameBuffer[i + 3] = sendData[i];
        }
        appendChecksum(frameBuffer, 3 + length);
        if (primaryToggle == 0x00) {
            primaryToggle = 0x40;
        } else {
            primaryToggle = 0x00;
        }
        // The copy gives each caller its own array, so the shared frameBuffer can be reused for
        // the next frame.
        byte cmdWithHeader[] = new byte[4 + length];
        System.arraycopy(frameBuffer, 0, cmdWithHeader, 0, cmdWithHeader.length);
        return cmdWithHeader;
    }

    /**
     * Uses the same layout and toggle rule as buildPrimaryFrame but with secondaryHeader and
     * secondaryToggle, so the two toggles advance independently.
     */
    public byte[] buildSecondaryFrame(byte[] sendData) {
        byte packetLength = (byte) sendData.length;
        int length = packetLength & 0xFF;
        frameBuffer[0] = secondaryHeader;
        frameBuffer[1] = secondaryToggle;
        frameBuffer[2] = packetLength;
        for (int i = 0; i < length; i++) {
            frameBuffer[i + 3] = sendData[i];
        }
        appendChecksum(frameBuffer, 3 + length);
        if (secondaryToggle == 0x00) {
            secondaryToggle = 0x40;
        } else {
            secondaryToggle = 0x00;
        }
        byte cmdWithHeader[] = new byte[4 + length];
        System.arraycopy(frameBuffer, 0, cmdWithHeader, 0, cmdWithHeader.length);
        return cmdWithHeader;
    }

    public void reset() {
        sleep(200);

        byte[] resetCmd = HexUtil.fromHex("8AC804");
        // The command is sent unframed, with no byte count and no framed reply, so sendAndReceive
        // reads nothing and returns null. Whatever the device answers is skipped just below, so it
        // is not read as the reply to a later command.
        lastResponse = sendCommand("Reset", resetCmd, (byte) 0, false, false);
        try {
            int available;
            available = BluetoothState.inputStream.available();
            if (available > 0) {
                BluetoothState.inputStream.skip(available);
            }
            // The toggles go back to 0x00 only if the skip step did not throw; a null input stream
            // skips them.
            resetPrimaryToggle();
            resetSecondaryToggle();
        } catch (Exception e) {
        }
        // The ready flag and the device status (-1) are reset whatever happened above.
        resetReadyFlag();
        resetDeviceStatus();
    }


    public void closeConnection() {

        try {
            // The status is set to 1 first, so it holds even if a close throws. The catch then
            // drops every remaining reference without closing it.
            BluetoothState.connectionStatus = 1;
            socket.close();
            socket = null;
            BluetoothState.inputStream.close();
            BluetoothState.inputStream = null;
            BluetoothState.outputStream.close();
            BluetoothState.outputStream = null;
        } catch (Exception e) {
            BluetoothState.connectionStatus = 1;
            socket = null;
            BluetoothState.inputStream = null;
            BluetoothState.outputStream = null;
        }
    }

    // reads three bytes, the last of which gives the length of the rest
    public byte[] readResponse() throws IOException {
        int count = 0;
        ByteAccumulator acc = new ByteAccumulator();
        byte tempData = 0;
        boolean statusByteReceived = false;
        count = 3;
        while (count > 0) {
            tempData = ((byte) BluetoothState.inputStream.read());
            acc.append(tempData);
            // The length byte is the third one, read when count reaches 1, and count grows by
            // length + 1. With a third byte of 0x04, count becomes 1 + 5 = 6, then 5 after the
            // decrement, so 5 more bytes are read: 4 of data and 1 trailing, 8 in all. Each read()
            // blocks until its byte arrives.
            if (statusByteReceived == false && count == 1) {
                int nextLen = tempData & 0xFF;
                count += (nextLen + 1);
                statusByteReceived = true;
            }
            count--;
        }
        return acc.toByteArray();
    }

    /**
     * Discards input by reading until readAvailable finds nothing waiting.
     */
    public void drainInput() {
        while (readAvailable() != null) {
        }
    }

    public byte[] readAvailable() {
        int count = 0;
        ByteAccumulator acc = new ByteAccumulator();
        try {
            if (BluetoothState.inputStream.available() == 0) {
                return null;
            }
            // i is 1 after the first pass, so the loop continues while the count seen before the
            // last read was above 1. With 3 bytes waiting it sees counts 3, 2 and 1, reads 3 bytes
            // and stops. Bytes that arrive during the loop are read too.
            for (int i = -1; i < count; i = 1) {
                count = BluetoothState.inputStream.available();
                if (count == 0) {
                    break;
                }
                acc.append(((byte) BluetoothState.inputStream.read()));
            }
            return acc.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    public void resetReadyFlag() {
        readyFlag = 0x01;
    }

    public void resetPrimaryToggle() {
        primaryToggle = 0x00;
    }

    public void resetSecondaryToggle() {
        secondaryToggle = 0x00;
    }

    public String readSerialNumber() {
        sleep(200);
        byte[] snoCmd = HexUtil.fromHex("8ACD9904");

        lastResponse = sendCommand("Serial Number", snoCmd, (byte) 0, false, false);
        String strSerialNo = "";
        try {

            // The reply is whatever is waiting after 300 ms, read in rounds until available
            // reports 0.
            instance.sleep(300);
            ByteAccumulator acc = new ByteAccumulator();
            int available = BluetoothState.inputStream.available();
            while (available > 0) {
                for (int i = 0; i < available; i++) {
                    acc.append(((byte) BluetoothState.inputStream.read()));
                }
                available = BluetoothState.inputStream.available();
            }
            strSerialNo = ByteUtils.bytesToHex(acc.toByteArray());
            // Drops the first 6 hex characters (3 bytes) and the last 2 (1 byte) before turning
            // the rest into text. A 10-byte reply gives 20 hex characters, substring(6, 18), and 6
            // bytes of text. Fewer than 4 bytes makes substring throw; the exception is logged and
            // the full hex string from the line above is returned.
            strSerialNo = strSerialNo.substring(6, strSerialNo.length() - 2);
            strSerialNo = HexUtil.hexToString(strSerialNo);


        } catch (Exception e) {
            AppLogger.log("Serial Number Exception-" + e.toString());
        }
        return strSerialNo.trim();
    }

    /**
     * Closes the output stream, the input stream and the socket, then sets connectionStatus to 1,
     * like disconnect but leaving the adapter on.
     */
    public void close() {
        try {
            if (BluetoothState.outputStream != null) {
                BluetoothState.outputStream.close();
                BluetoothState.outputStream = null;
            }
            if (BluetoothState.inputStream != null) {
                BluetoothState.inputStream.close();
                BluetoothState.inputStream = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
            BluetoothState.connectionStatus = 1;
        } catch (Exception e) {
        }
    }
}
