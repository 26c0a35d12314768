package com.pax.gl.usb;

import android.content.Context;

import com.pax.gl.comm.CommState;
import com.pax.gl.comm.IComm;
import com.pax.gl.comm.exception.CommException;

/** A link over a socket's streams (TCP or Bluetooth): SocketConnection seen as an IComm. */
abstract class StreamComm extends SocketConnection implements IComm {

    StreamComm(Context context) {
        super(context);
    }

    @Override
    public CommState.State getConnectStatus() {
        return getState();
    }

    @Override
    public void disconnect() throws CommException {
        close();
    }

    @Override
    public byte[] recv(int len) throws CommException {
        return receive(len);
    }

    @Override
    public void reset() {
        clearBuffer();
    }

    @Override
    public void cancelRecv() {
        cancel();
    }
}
