/*
 * Reacts to adapter state broadcasts. On STATE_ON it unregisters itself first, so a repeated
 * broadcast cannot start a second connect, then connects on a new thread to keep that work off the
 * thread onReceive runs on. On STATE_OFF it reports status 2. Other states, and a missing extra
 * read as ERROR, are ignored.
 */
package com.dramevik.sunyard;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Connects the device once the Bluetooth adapter that BluetoothEnableTask enabled is on. */
class BluetoothStateReceiver extends BroadcastReceiver {
    final DeviceController device;

    BluetoothStateReceiver(DeviceController device) {
        this.device = device;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            device.unregisterStateReceiver();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    device.connectDevice();
                }
            }).start();
        } else if (state == BluetoothAdapter.STATE_OFF) {
            device.postStatus(2, "Bluetooth is off");
        }
    }
}
