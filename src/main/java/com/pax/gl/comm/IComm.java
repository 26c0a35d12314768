package com.pax.gl.comm;

import com.pax.gl.comm.exception.CommException;

/** A byte link to a terminal (Bluetooth, TCP, USB or serial), with its timeouts in milliseconds. */
public interface IComm {
    void setConnectTimeout(int timeout);

    void setSendTimeout(int timeout);

    void setRecvTimeout(int timeout);

    void connect() throws CommException;

    CommState.State getConnectStatus();

    void disconnect() throws CommException;

    void send(byte[] data) throws CommException;

    byte[] recv(int len) throws CommException;

    /** Drops whatever input is waiting. */
    void reset();

    void cancelRecv();
}
