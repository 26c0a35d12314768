package com.pax.gl.comm.exception;

/** A link failure: 1 connect, 2 send, 3 receive, 4 close, 7 cancelled, 9 bad parameter. */
public class CommException extends Exception {
    private final int errCode;

    public CommException(int errCode) {
        super("comm error " + errCode);
        this.errCode = errCode;
    }

    public CommException(int errCode, Throwable cause) {
        super("comm error " + errCode, cause);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
