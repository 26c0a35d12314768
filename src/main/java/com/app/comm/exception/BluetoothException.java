/*
 * Unchecked, so transport errors propagate without throws clauses. The message is "Bluetooth error
 * " followed by the code, e.g. "Bluetooth error -601".
 */
package com.app.comm.exception;

/** A transport error of the reader link; the code tells which (-201 busy, -601 timeout, ...). */
public class BluetoothException extends RuntimeException {
    private final int code;

    public BluetoothException(int code) {
        super("Bluetooth error " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
