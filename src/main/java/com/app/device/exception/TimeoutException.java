/*
 * Always code -601, reported as "Bluetooth error -601" and unchecked like its parent.
 */
package com.app.device.exception;

import com.app.comm.exception.BluetoothException;

/** No reply frame within the timeout. */
public class TimeoutException extends BluetoothException {
    public TimeoutException() {
        super(-601);
    }
}
