/*
 * Sends one key command to the reader on a worker thread and reports a code and message through
 * notifyStatus exactly once. The caller's mode picks the message type and whether the payload goes
 * out as given or is first placed into a 24-byte buffer. The command then runs through the same
 * retry loop and error mapping as the card reads. The reader's reply bytes are ignored: success
 * means only that execute returned without an exception.
 */
package com.dramevik.sunyard;

import com.app.bluetooth.KeyposEncryptMacCommand;
import com.app.bluetooth.exception.ApduException;
import com.app.bluetooth.exception.ApduStatusException;
import com.alvotec.ByteUtils;
import com.app.comm.exception.BluetoothException;
import com.app.comm.exception.DeviceException;
import com.app.codec.HexUtil;
import com.dramevik.sunyard.card.KeyCipher;

class SendKeyedCommandTask implements Runnable {

    /**
     * The constructor's messageType argument, expected as 0 to 3; the switch below maps it to the
     * byte actually sent.
     */
    final int mode;
    /**
     * The constructor's key argument, used as command data.
     */
    final byte[] payload;
    final DeviceController device;

    SendKeyedCommandTask(DeviceController device, int messageType, byte[] key) {
        this.device = device;
        this.mode = messageType;
        this.payload = key;
    }

    @Override
    public void run() {

        if (device.isDeviceConnected()) {
            byte[] defMainKey = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
            byte[] defMainPin = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
            byte[] workingKey = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00};
            byte[] iv = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00};
            byte[] seed = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00};

            // Buffer for modes 0, 2 and 3: bytes 0–15 start as a copy of defMainPin and bytes
            // 16–23 as workingKey; those modes then overwrite bytes 0–15 with the payload, so only
            // the last 8 bytes keep their start value.
            byte[] usrMKey = new byte[24];//192
            System.arraycopy(defMainPin, 0, usrMKey, 0, 16);
            System.arraycopy(workingKey, 0, usrMKey, 16, 8);

            byte[] userKey = new byte[28];//224

            byte[] sK_enc = KeyCipher.encrypt(defMainKey, defMainPin);
            // check value: the key applied to eight zero bytes
            byte[] sK_auth = KeyCipher.encrypt(defMainPin, new byte[]{0, 0, 0, 0, 0, 0, 0, 0});

            System.arraycopy(sK_enc, 0, userKey, 0, 16);
            System.arraycopy(workingKey, 0, userKey, 16, 8);
            System.arraycopy(sK_auth, 0, userKey, 24, 4);

            byte[] macHead = new byte[20];
            System.arraycopy(sK_enc, 0, macHead, 0, 16);
            System.arraycopy(sK_auth, 0, macHead, 16, 4);

            byte messageType = 0;
            KeyposEncryptMacCommand command = null;

            // Modes 0, 2 and 3 send message type 5, 7 or 8 with the 24-byte buffer; mode 1 sends
            // type 6 with the payload as given, whatever its length. Any other mode leaves command
            // null.
            switch (mode) {
                case 0:
                    messageType = 5;
                    // Copies exactly 16 bytes: payload bytes past 16 are left out, and a payload
                    // shorter than 16 makes arraycopy throw on this worker thread before any
                    // status is posted.
                    System.arraycopy(payload, 0, usrMKey, 0, 16);
                    command = new KeyposEncryptMacCommand(messageType, ByteUtils.CipherMode.ECB, usrMKey);
                    break;
                case 1:
                    messageType = 6;
                    command = new KeyposEncryptMacCommand(messageType, ByteUtils.CipherMode.ECB, payload);
                    break;
                case 2:
                    messageType = 7;
                    System.arraycopy(payload, 0, usrMKey, 0, 16);
                    command = new KeyposEncryptMacCommand(messageType, ByteUtils.CipherMode.ECB, usrMKey);
                    break;
                case 3:
                    messageType = 8;
                    System.arraycopy(payload, 0, usrMKey, 0, 16);
                    command = new KeyposEncryptMacCommand(messageType, ByteUtils.CipherMode.ECB, usrMKey);
                    break;
            }

            String errors = null;
            // The deadline comes from CARD_TIMEOUT, 100 × 1000 = 100000 ms, while each execute
            // below passes 500 as its timeout argument.
            long deadline = System.currentTimeMillis() + DeviceController.CARD_TIMEOUT * 1000L;
            while (true) {
                try {
                    // The returned bytes are discarded.
                    device.reader.execute(command, 500);
                } catch (DeviceException e) {
                    device.notifyStatus(300, "Unknown Exception");
                    return;
                } catch (BluetoothException e) {
                    int errorCode;
                    String errorMsg;
                    // Same mapping as the card reads: negative codes made positive, -301, -101 and
                    // unknown codes reported as 500, and 65535 kept.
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
                    device.notifyStatus(errorCode, errorMsg);
                    return;
                } catch (ApduStatusException sx) {
                    errors += HexUtil.toHex(sx.getStatusBytes()) + "\n";
                    // the reader answers 61xx while it waits for the card; the wait ends with the card timeout
                    if (System.currentTimeMillis() > deadline) {
                        // The same code and text as a card-read timeout are reported here.
                        device.notifyStatus(37376, "Read card timeout");
                        return;
                    }
                    continue;
                } catch (ApduException e) {
                    String errorMsg;
                    int errorCode;
                    // Known APDU codes are kept; 37889, 37891 and others become 400.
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
                    device.notifyStatus(errorCode, errorMsg);
                    return;
                }
                // Reached after the first execute that throws nothing.
                device.notifyStatus(200, "Success");
                return;
            }
        } else {
            // Reported without building any command when the link is down.
            device.notifyStatus(2, "Device not connected");
        }

    }
}
