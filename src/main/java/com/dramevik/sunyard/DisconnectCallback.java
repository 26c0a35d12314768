/*
 * Reports a finished disconnect as status 2, the same code getConnectionState returns when no
 * device is connected.
 */
package com.dramevik.sunyard;

import com.app.callback.BluetoothListener;

class DisconnectCallback implements BluetoothListener.DisconnectListener {

    final DeviceController device;


    DisconnectCallback(DeviceController device) {
        this.device = device;
    }

    @Override
    public void onDisconnected() {
        device.postStatus(2, "Device disconnect successfully");
    }

}
