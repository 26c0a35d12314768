package com.pax.gl.usb;

import com.pax.gl.comm.CommState;
import com.pax.gl.comm.IComm;
import com.pax.gl.comm.exception.CommException;
import com.pax.serial.SerialConnection;
import com.pax.serial.SerialPortException;

/** The serial port link over SerialConnection; the receive timeout goes to its read timeout. */
public class SerialComm extends BaseComm implements IComm {
    private final SerialConnection connection;

    SerialComm(String path, String settings) {
        connection = new SerialConnection(path, settings);
    }

    @Override
    public void connect() throws CommException {
        try {
            connection.open();
        } catch (SerialPortException e) {
            throw new CommException(e.getErrCode(), e);
        }
    }

    @Override
    public CommState.State getConnectStatus() {
        return connection.isConnected() ? CommState.State.CONNECTED : CommState.State.DISCONNECTED;
    }

    @Override
    public void disconnect() {
        connection.close();
    }

    @Override
    public void send(byte[] data) throws CommException {
        try {
            connection.write(data);
        } catch (SerialPortException e) {
            throw new CommException(e.getErrCode(), e);
        }
    }

    @Override
    public byte[] recv(int len) throws CommException {
        connection.setReadTimeout(recvTimeout);
        try {
            return connection.read(len);
        } catch (SerialPortException e) {
            throw new CommException(e.getErrCode(), e);
        }
    }

    @Override
    public void reset() {
        connection.flushInput();
    }

    @Override
    public void cancelRecv() {
        connection.cancelRead();
    }
}
