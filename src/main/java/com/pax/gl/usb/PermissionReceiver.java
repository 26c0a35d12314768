package com.pax.gl.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;

/** Takes the user's answer to the USB permission request, leaves and wakes the waiting connect. */
class PermissionReceiver extends BroadcastReceiver {
    final UsbHostComm comm;

    PermissionReceiver(UsbHostComm comm) {
        this.comm = comm;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.android.usbcontroller.USB_PERMISSION".equals(intent.getAction())) {
            return;
        }
        comm.lastStatus = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) ? 0 : -1;
        context.unregisterReceiver(this);
        comm.permissionSignal.signal();
    }
}
