package com.pax.gl.usb;

import com.pax.gl.comm.CommState;
import com.pax.gl.comm.exception.CommException;

/**
 * Common part of the links: the three timeouts (milliseconds) and the stream-style calls that a
 * link which is not stream-based leaves at these defaults.
 */
abstract class BaseComm {
    protected int connectTimeout = 20000;
    protected int sendTimeout = 20000;
    protected int recvTimeout = 20000;

    public void setConnectTimeout(int timeout) {
        connectTimeout = timeout;
    }

    public void setSendTimeout(int timeout) {
        sendTimeout = timeout;
    }

    public void setRecvTimeout(int timeout) {
        recvTimeout = timeout;
    }

    public int getSendTimeout() {
        return sendTimeout;
    }

    public int getRecvTimeout() {
        return recvTimeout;
    }

    /** The receive timeout, as the stream links read it. */
    public int getTimeout() {
        return recvTimeout;
    }

    public void send(byte[] data) throws CommException {
        throw new CommException(2);
    }

    public void flush() throws CommException {
    }

    public CommState.State getState() {
        return CommState.State.DISCONNECTED;
    }

    public void close() throws CommException {
    }

    public void clearBuffer() {
    }

    public byte[] receive(int len) throws CommException {
        throw new CommException(3);
    }

    public void cancel() {
    }
}
