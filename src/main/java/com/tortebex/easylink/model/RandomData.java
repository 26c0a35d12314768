/*
 * Prefixes the random bytes with their length in one byte, so eight random bytes give a nine-byte
 * array that starts with 8.
 */
package com.tortebex.easylink.model;

/** The random the key write carries (8 bytes), so no two writes are alike. Layout: [length][random]. */
public class RandomData {
    private final byte[] random;

    public RandomData(byte[] random) {
        this.random = random;
    }

    public byte[] toBytes() {
        byte[] out = new byte[1 + random.length];
        out[0] = (byte) random.length;
        System.arraycopy(random, 0, out, 1, random.length);
        return out;
    }
}
