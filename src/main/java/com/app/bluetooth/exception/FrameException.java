/*
 * Always carries code 65535, the decode-failure code, here for a reply of the wrong length.
 */
package com.app.bluetooth.exception;

import com.app.device.exception.ParseException;

/** A reply APDU of the wrong length: "Data parsing failed" (65535). */
public class FrameException extends ParseException {
    public FrameException() {
        super(65535);
    }
}
