/*
 * Takes its code from the caller, unlike the fixed-code subclasses, so one type covers send,
 * receive and decode failures.
 */
package com.app.device.exception;

import com.app.comm.exception.BluetoothException;

/** A frame could not be sent (-401), received (-501) or decoded (65535: length or CRC). */
public class ParseException extends BluetoothException {
    public ParseException(int code) {
        super(code);
    }
}
