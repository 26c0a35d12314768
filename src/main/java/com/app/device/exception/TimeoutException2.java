package com.app.device.exception;

import com.app.comm.exception.BluetoothException;

/** No reply frame within the timeout. */
public class TimeoutException2 extends BluetoothException {
    public TimeoutException2() {
        super(-601);
    }
}
