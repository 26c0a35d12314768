package com.pax.serial;

/** A serial port failure: 1 open, 2 write, 3 read, 9 bad settings. */
public class SerialPortException extends Exception {
    private final int errCode;

    public SerialPortException(int errCode) {
        super("serial port error " + errCode);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
