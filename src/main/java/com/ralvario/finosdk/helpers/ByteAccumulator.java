/*
 * Grows an in-memory buffer one byte at a time; toByteArray returns a copy of every byte so far
 * and does not clear the buffer.
 */
package com.ralvario.finosdk.helpers;

import java.io.ByteArrayOutputStream;

/** Collects the bytes of a PIN-pad reply. */
public class ByteAccumulator {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public void append(byte value) {
        bytes.write(value);
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
