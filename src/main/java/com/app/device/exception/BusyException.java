/*
 * Fixes the code at -201, so getCode tells busy apart from other transport errors.
 */
package com.app.device.exception;

import com.app.comm.exception.BluetoothException;

/** The reader is still busy with another command. */
public class BusyException extends BluetoothException {
    public BusyException() {
        super(-201);
    }
}
