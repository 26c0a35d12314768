package com.pax.gl.usb;

import android.content.Context;

import com.pax.gl.comm.IComm;
import com.pax.gl.comm.PeerComm;

/** Makes the links to a terminal: Bluetooth, TCP, USB host and serial port. */
public class CommFactory {
    private static CommFactory instance;
    private final Context context;

    private CommFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CommFactory getInstance(Context context) {
        if (instance == null) {
            instance = new CommFactory(context);
        }
        return instance;
    }

    public IComm createBt(String mac) {
        return new BtComm(context, mac);
    }

    public IComm createTcp(String host, int port) {
        return new TcpComm(context, host, port);
    }

    public PeerComm createUsbHost() {
        return new UsbHostComm(context);
    }

    public SerialComm createSerial(String path, String settings) {
        return new SerialComm(path, settings);
    }
}
