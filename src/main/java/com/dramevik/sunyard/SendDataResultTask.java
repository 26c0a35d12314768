/*
 * Carries only a code and message. sendCallback is read when run executes, and nothing happens if
 * it is null at that moment.
 */
package com.dramevik.sunyard;

/** Hands a result to the controller's sendCallback on the UI thread. */
class SendDataResultTask implements Runnable {
    final DeviceController device;
    final int code;
    final String msg;

    SendDataResultTask(DeviceController device, int code, String msg) {
        this.device = device;
        this.code = code;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (device.sendCallback != null) {
            device.sendCallback.onSendData(code, msg);
        }
    }
}
