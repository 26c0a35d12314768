/*
 * Status and message are fixed at construction. eventListener is read only when run executes, so a
 * listener cleared in between is skipped rather than called.
 */
package com.dramevik.sunyard;

/** Hands a result to the controller's eventListener on the UI thread. */
class ConnectionStatusTask implements Runnable {
    final DeviceController device;
    final int status;
    final String message;

    ConnectionStatusTask(DeviceController device, int status, String message) {
        this.device = device;
        this.status = status;
        this.message = message;
    }

    @Override
    public void run() {
        if (device.eventListener != null) {
            device.eventListener.onConnectionStatus(status, message);
        }
    }
}
