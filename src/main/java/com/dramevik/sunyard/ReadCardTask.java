/*
 * Reads a card on a worker thread and reports through postResult exactly once per run. It sends
 * KeyposReadCardCommand to the shared reader, retries while the reader answers with status replies
 * until the card deadline, and maps every error to the same codes DeviceController uses. On
 * success the reply is turned into hex and its first four characters are dropped before it is
 * posted with code 200.
 */
package com.dramevik.sunyard;

import com.app.bluetooth.KeyposReadCardCommand;
import com.app.bluetooth.exception.ApduException;
import com.app.bluetooth.exception.ApduStatusException;
import com.alvotec.ByteUtils;
import com.app.comm.exception.BluetoothException;
import com.app.comm.exception.DeviceException;
import com.app.codec.HexUtil;

class ReadCardTask implements Runnable {

    final DeviceController device;

    ReadCardTask(DeviceController device) {
        this.device = device;
    }

    @Override
    public void run() {
        if (device.isDeviceConnected()) {
            // If the constructor throws, the stack trace is printed and command stays null; the
            // run goes on and null is what reaches execute.
            KeyposReadCardCommand command = null;
            try {
                command = new KeyposReadCardCommand();
            } catch (Exception ex) {
                command = null;
                ex.printStackTrace();
            }

            String errors = "";
            // 100 × 1000 = 100000 ms from now; it is checked only after a status reply, so the
            // last attempt can run past it by up to one execute timeout.
            long deadline = System.currentTimeMillis() + DeviceController.CARD_TIMEOUT * 1000L;
            while (true) {
                byte[] data;
                try {
                    data = device.reader.execute(command, DeviceController.CARD_TIMEOUT);
                } catch (DeviceException e) {
                    device.postResult(300, "Unknown Exception", "");
                    return;
                } catch (BluetoothException e) {
                    int errorCode;
                    String errorMsg;
                    // Negative reader codes become positive; -301, -101 and unknown codes become
                    // 500, and 65535 is kept.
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
                    device.postResult(errorCode, errorMsg, "");
                    return;
                } catch (ApduStatusException sx) {
                    errors += HexUtil.toHex(sx.getStatusBytes()) + "\n";
                    // the reader answers 61xx while it waits for the card; the wait ends with the card timeout
                    if (System.currentTimeMillis() > deadline) {
                        device.postResult(37376, "Read card timeout", "");
                        return;
                    }
                    continue;
                } catch (ApduException e) {
                    String errorMsg;
                    int errorCode;
                    // Known APDU codes are kept as they are; 37889, 37891 and all others are
                    // reported as 400.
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
                            errorMsg = "Unknown Exception";
                            errorCode = 400;
                            break;
                        default:
                            errorMsg = "Unknown Exception";
                            errorCode = 400;

                    }
                    device.postResult(errorCode, errorMsg, "");
                    return;
                }
                // A null or empty reply still posts 200, with an empty result.
                String result = "";
                if (data != null && data.length != 0) {
                    try {
                        // Drops the first four hex characters, so a reply hex of "0102ABCD" posts
                        // "ABCD"; a hex string shorter than four characters makes substring throw,
                        // which is caught and posted as 700.
                        result = ByteUtils.bytesToHex(data).substring(4);
                    } catch (Exception ex) {
                        device.postResult(700, "Unknown Exception", "");
                        return;
                    }
                }
                device.postResult(200, "Success", result);
                return;
            }

        } else {
            // No command is sent when the link is down; the listener gets code 2.
            device.postResult(2, "Device not connected", "");
        }

    }
}
