/*
 * Serializes one key entry into the byte layout described below; the constructor stores the arrays
 * without checks.
 */
package com.tortebex.easylink.model;

/**
 * A key to write: its type (1 master key, 2 PIN key), slot index, the key (16 bytes, double-length
 * TDES) and its check value (the first 3 bytes of the key's encryption of eight zero bytes).
 * Layout: [type][index][key length][key][3-byte check value].
 */
public class KeyData {
    public static final byte TYPE_MASTER = 1;
    public static final byte TYPE_PIN = 2;

    private final byte type;
    private final byte index;
    private final byte[] key;
    private final byte[] checkValue;

    public KeyData(byte type, byte index, byte[] key, byte[] checkValue) {
        this.type = type;
        this.index = index;
        this.key = key;
        this.checkValue = checkValue;
    }

    public byte[] toBytes() {
        // The size is three header bytes, plus the key, plus three check bytes, so a 16-byte key
        // gives 22 bytes.
        byte[] out = new byte[3 + key.length + 3];
        out[0] = type;
        out[1] = index;
        out[2] = (byte) key.length;
        System.arraycopy(key, 0, out, 3, key.length);
        // Only the first three bytes of checkValue are copied; an array shorter than three makes
        // arraycopy throw.
        System.arraycopy(checkValue, 0, out, 3 + key.length, 3);
        return out;
    }
}
