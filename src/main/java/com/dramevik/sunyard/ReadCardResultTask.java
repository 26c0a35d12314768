/*
 * The three values are fixed at construction. readCallback is looked up when run executes, and
 * delivery is skipped if it is null by then.
 */
package com.dramevik.sunyard;

/** Hands a result to the controller's readCallback on the UI thread. */
class ReadCardResultTask implements Runnable {
    final DeviceController device;
    final int code;
    final String msg;
    final String data;

    ReadCardResultTask(DeviceController device, int code, String msg, String data) {
        this.device = device;
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    @Override
    public void run() {
        if (device.readCallback != null) {
            device.readCallback.onReadCard(code, msg, data);
        }
    }
}
