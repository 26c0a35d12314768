/*
 * Carries the status word as an int, and the message shows it as four hex digits, so 0x6A82 gives
 * "SW 6A82". Both getters return the same value.
 */
package com.app.bluetooth.exception;

/** The reader answered with a status word other than 9000 or 61xx. */
public class ApduException extends Exception {
    private final int statusCode;

    public ApduException(int statusCode) {
        super(String.format("SW %04X", statusCode));
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getCode() {
        return statusCode;
    }
}
