package com.pax.gl.baifutong.exception;

/**
 * A failure of the frame protocol: -100 transport not open, -101 send failed, -102 receive failed,
 * -103 data too long, -104 short frame or timeout, -105 LRC error, -106 format error, -108 sync failed.
 */
public class ProtoException extends Exception {
    private final int errCode;

    public ProtoException(int errCode) {
        super("frame protocol error " + errCode);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
