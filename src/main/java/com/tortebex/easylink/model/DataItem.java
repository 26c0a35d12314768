/*
 * Pairs a tag with a value, holding both arrays by reference without copies or checks, so later
 * changes to them show through the getters.
 */
package com.tortebex.easylink.model;

/** One tag and its value, as sendDataList encodes it. */
public class DataItem {
    private final byte[] tag;
    private final byte[] value;

    public DataItem(byte[] tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }

    public byte[] getTag() {
        return tag;
    }

    public byte[] getValue() {
        return value;
    }
}
