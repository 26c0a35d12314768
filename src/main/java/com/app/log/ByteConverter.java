/*
 * Two-byte splitting and joining, big-endian word assembly, and uppercase hex text for byte
 * arrays.
 */
package com.app.log;

public class ByteConverter {

    public static byte lowByte(int num) {
        return (byte) (num & 0xff);
    }

    public static byte highByte(int num) {
        // Only bits 8 to 15 are kept, so 0x12345 gives 0x23.
        return (byte) ((num & 0xff00) >> 8);
    }

    /**
     * Unsigned big-endian join: 0x90 and 0x00 give 36864, which is 0x9000.
     */
    public static int toWord(byte highByte, byte lowByte) {
        int value;
        value = (highByte & 0xff) * 256 + (lowByte & 0xff);
        return value;
    }

    /**
     * Masking keeps negative bytes as two digits, for example -1 as "FF".
     */
    public static String toHex(byte[] data) {
        if (data == null) {
            return null;
        }
        if (data.length == 0) {
            return "";
        }

        StringBuffer buffer = new StringBuffer(data.length);
        String hex;
        for (int i = 0; i < data.length; i++) {
            hex = Integer.toHexString(data[i] & 0xff);
            if (hex.length() < 2) {
                buffer.append(0);
            }
            buffer.append(hex.toUpperCase());
        }
        return buffer.toString();
    }

}
