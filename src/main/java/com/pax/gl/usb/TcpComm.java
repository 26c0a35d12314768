package com.pax.gl.usb;

import android.content.Context;

import com.pax.gl.comm.exception.CommException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/** The TCP link: a socket to host:port, served by SocketConnection's reader thread. */
class TcpComm extends StreamComm {
    private final String host;
    private final int port;

    TcpComm(Context context, String host, int port) {
        super(context);
        this.host = host;
        this.port = port;
    }

    @Override
    public void connect() throws CommException {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), connectTimeout);
        } catch (IOException e) {
            throw new CommException(1, e);
        }
        attachSocket(socket);
    }
}
