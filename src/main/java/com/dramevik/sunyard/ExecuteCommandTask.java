/*
 * Runs the two-step card command on a worker thread: executeCommand first, then readResponse on
 * the same array only when the first step reports "200". On success the third entry holds the
 * parsed card data followed by the second reply, and that is what notifyResult receives. Any
 * failure code is forwarded with an empty payload; a disconnected reader yields 2 before any
 * command is sent.
 */
package com.dramevik.sunyard;

class ExecuteCommandTask implements Runnable {

    final int cardType;
    final int keyLabel;
    final int gMobileLogoffApp;
    final DeviceController device;

    ExecuteCommandTask(DeviceController device, int cardType, int keyLabel, int gMobileLogoffApp) {
        this.device = device;
        this.cardType = cardType;
        this.keyLabel = keyLabel;
        this.gMobileLogoffApp = gMobileLogoffApp;
    }

    @Override
    public void run() {
        String[] result = null;
        if (device.isDeviceConnected()) {
            result = device.executeCommand(cardType, keyLabel);

            if (result != null) {
                if (!result[0].equalsIgnoreCase("200")) {
                    device.notifyResult(Integer.parseInt(result[0]), result[1], "");
                } else {

                    // gMobileLogoffApp is passed where readResponse takes keyLabel.
                    String[] rawResult = device.readResponse(result, gMobileLogoffApp);

                    if (rawResult != null) {
                        if (!rawResult[0].equalsIgnoreCase("200")) {

                            device.notifyResult(Integer.parseInt(rawResult[0]), rawResult[1], "");
                        } else {
                            device.notifyResult(200, "Success", rawResult[2]);
                        }

                    } else {
                        device.notifyResult(600, "Unknown Exception", "");
                    }
                }
            } else {
                device.notifyResult(600, "Unknown Exception", "");
            }
        } else {
            device.notifyResult(2, "Device not connected", "");
        }


    }
}
