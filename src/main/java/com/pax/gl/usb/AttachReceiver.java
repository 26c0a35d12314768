package com.pax.gl.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

/** Disconnects the USB link when its device is detached. */
class AttachReceiver extends BroadcastReceiver {
    final UsbHostComm comm;

    AttachReceiver(UsbHostComm comm) {
        this.comm = comm;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UsbDevice detached = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction()) && detached != null
                && detached.equals(comm.device)) {
            comm.disconnect();
        }
    }
}
