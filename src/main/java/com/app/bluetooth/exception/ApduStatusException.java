/*
 * Keeps the reply data and SW2 of a 61xx status. The message renders SW2 as two hex digits, so sw2
 * 0x10 gives "SW 6110".
 */
package com.app.bluetooth.exception;

/** The reader answered 61xx: more to come, the command is sent again. */
public class ApduStatusException extends Exception {
    private final byte[] data;
    private final byte sw2;

    public ApduStatusException(byte[] data, byte sw2) {
        super(String.format("SW 61%02X", sw2));
        this.data = data;
        this.sw2 = sw2;
    }

    /** The status bytes, 61 and SW2. */
    public byte[] getStatusBytes() {
        // Rebuilt from the fixed 0x61 and the stored SW2, giving a new array on each call.
        return new byte[] {0x61, sw2};
    }

    public byte[] getData() {
        return data;
    }
}
