/*
 * Turns the connector's connect outcome into a controller status post: 1 with a fixed text on
 * success, or 2 with the connector's own message on failure.
 */
package com.dramevik.sunyard;

import com.app.callback.BluetoothListener;

class ConnectCallback implements BluetoothListener.ConnectListener {

    final DeviceController device;


    ConnectCallback(DeviceController device) {
        this.device = device;
    }


    @Override
    public void onConnected() {
        device.postStatus(1, "Device connected successfully");
    }

    @Override
    public void onConnectFailed(int errorCode, String errorMsg) {
        device.postStatus(2, errorMsg);
    }
}
