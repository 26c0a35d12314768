/*
 * Checks HexUtil's conversion in both directions: lowercase input parses, output is uppercase, and
 * odd-length or non-hex input gives null.
 */
package com.app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HexUtilTest {

    @Test
    public void hexToBytesAndBack() {
        byte[] bytes = HexUtil.fromHex("0aff10");
        // Two hex digits make one byte, so "0aff10" gives 3 bytes; 0xFF needs a cast because it is
        // above the signed byte range.
        assertArrayEquals(new byte[] {0x0A, (byte) 0xFF, 0x10}, bytes);
        assertEquals("0AFF10", HexUtil.toHex(bytes));
    }

    @Test
    public void oddLengthOrNonHexIsNull() {
        // "ABC" has an odd length and "ZZ" is not hex, so each must return null rather than throw.
        assertNull(HexUtil.fromHex("ABC"));
        assertNull(HexUtil.fromHex("ZZ"));
    }
}
