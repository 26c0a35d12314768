package com.pax.gl.comm;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;

import java.util.ArrayList;

/** The USB host link: lists the attached devices and connects to the one set. */
public interface PeerComm extends IComm {
    void setDevice(UsbDevice device, UsbInterface usbInterface, int transferType);

    ArrayList<PeerInfo> getPeerDevice();

    /** An attached USB device; isConnected tells whether it is a PAX device. */
    interface PeerInfo {
        boolean isConnected();

        UsbDevice getDevice();
    }
}
