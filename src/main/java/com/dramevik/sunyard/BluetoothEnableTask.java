package com.dramevik.sunyard;

import android.bluetooth.BluetoothAdapter;

/**
 * Background task that enables bluetooth and connects the device.
 */
class BluetoothEnableTask implements Runnable {
    final DeviceController host;

    BluetoothEnableTask(DeviceController controller) {
        host = controller;
    }

    @Override
    public void run() {
        // Exactly one outcome per run; a device without an adapter is reported and nothing else is
        // touched.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Ensure device supports Bluetooth
        if (bluetoothAdapter == null) {
            host.postStatus(3, "Smartphone doesn't have bluetooth");
        }
        // Ensure bluetooth is enabled.
        else if (!bluetoothAdapter.isEnabled()) {
            /*
              * Register for state updates before enabling the adapter.
              */
            host.registerStateReceiver();
            // The receiver is registered before enable() so the state change it triggers cannot
            // arrive before anyone is listening.
            bluetoothAdapter.enable();
        }
        // If the device is already connected, then no need to connect again
        else if (host.isDeviceConnected()) {
            host.postStatus(1, "Device connected successfully");
        }
        // Bluetooth is enabled, but not connected yet
        else {
            host.connectDevice();
        }
    }
}
