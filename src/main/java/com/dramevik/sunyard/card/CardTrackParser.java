/*
 * Turns a raw magnetic-card record into a readable text report, and offers a separate byte-to-hex
 * helper. parseMagCard walks the array with one cursor: a leading zero byte, then a 3-byte service
 * code, a track 2 with a one-byte length, a name and a card number each with a one-byte length,
 * and a 4-byte expiry date. Each field found is appended as a label and value ending in a pipe. If
 * a field would run past the end of the array, the text so far plus an out-of-range note is
 * returned at once.
 */
package com.dramevik.sunyard.card;

import com.app.codec.HexUtil;

public class CardTrackParser {

    /**
     * Upper-case digits indexed by nibble value 0 to 15, used by toHex.
     */
    protected static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String parseMagCard(byte[] tracks) {
        String tagValue;
        String result = "";
        // An empty array, or one whose first byte is not zero, yields an empty string; starting
        // the cursor at 1 skips that marker byte.
        if (tracks.length > 0 && tracks[0] == 0x0) {
            // 提取磁道信息
            int loc = 1;
            byte[] data;

            result = result + "is magcard|\n";
            // 获取服务码
            data = new byte[3];
            if (tracks.length < loc + data.length) {
                result = result + "data out of range|\n";
                return result;
            }
            System.arraycopy(tracks, loc, data, 0, data.length);
            loc += data.length;
            tagValue = new String(data);
            result = result + "service code :" + tagValue + "| \n";

            // 获取2磁道信息
            if (tracks.length <= loc) {
                result = result + "data out of range|\n";
                return result;
            }
            int len = tracks[loc++];
            // When bit 0x40 of MagCardFlags.value is set, the raw count is halved before any sign
            // correction.
            if ((MagCardFlags.value & 0x40) == 0x40) {
                // 压缩
                len /= 2;
            }
            // A length byte of 0x80 or more reads as negative in Java; adding 256 restores the
            // range 0 to 255, e.g. -56 becomes 200.
            if (len < 0) {
                len += 256;
            }
            // When this flag test passes, the length is rounded up to a multiple of 8 and the
            // bytes are shown as hex, e.g. 37 becomes (37 + 7) / 8 * 8 = 40.
            if ((MagCardFlags.value & ~0x7f) == -128) {
                // 加密
                len += 7;
                len = (len / 8) * 8;
                if (tracks.length < loc + len) {
                    result = result + "data out of range|\n";
                    return result;
                }
                data = new byte[len];
                System.arraycopy(tracks, loc, data, 0, data.length);
                loc += data.length;
                result = result + "encrypted track data:" + HexUtil.toHex(data) + "|\n";
            } else {
                // A zero length appends nothing for track 2 and leaves the cursor on the next
                // length byte.
                if (len != 0) {
                    if (tracks.length < loc + len) {
                        result = result + "data out of range|\n";
                        return result;
                    }
                    data = new byte[len];
                    System.arraycopy(tracks, loc, data, 0, data.length);
                    loc += data.length;
                    tagValue = new String(data);
                    result = result + "track2:" + tagValue + "|\n";
                }
            }

            // 姓名
            if (tracks.length <= loc) {
                result = result + "data out of range|\n";
                return result;
            }
            len = tracks[loc++];
            if (len < 0) {
                len += 256;
            }
            if (len != 0) {
                if (tracks.length < loc + len) {
                    result = result + "data out of range|\n";
                    return result;
                }
                data = new byte[len];
                System.arraycopy(tracks, loc, data, 0, data.length);
                loc += data.length;
                tagValue = new String(data);
                result = result + "owner's name:" + tagValue + "|\n";
            }

            // 卡号
            if (tracks.length <= loc) {
                result = result + "data out of range|\n";
                return result;
            }
            len = tracks[loc++];
            if (len < 0) {
                len += 256;
            }
            if (len != 0) {
                if (tracks.length < loc + len) {
                    result = result + "data out of range|\n";
                    return result;
                }
                data = new byte[len];
                System.arraycopy(tracks, loc, data, 0, data.length);
                loc += data.length;
                tagValue = new String(data);
                result = result + "card number:" + tagValue + "|\n";
            }
            // 过期日期
            data = new byte[4];
            if (tracks.length < loc + data.length) {
                result = result + "data out of range|\n";
                return result;
            }
            System.arraycopy(tracks, loc, data, 0, data.length);
            loc += data.length;
            tagValue = new String(data);
            // The expiry is read as exactly 4 bytes with no length prefix, and the report ends
            // with the Pin Block label.
            result = result + "expiry date:" + tagValue + "|\nPin Block:";
        }

        return result;
    }

    public static String toHex(byte[] b) {
        char[] buf = new char[b.length * 2];
        // Each byte becomes two characters, high nibble first; the unsigned shift and the mask
        // give 0 to 15 even for sign-extended bytes, e.g. -1 (0xFF) gives "FF".
        for (int i = 0, j = 0, k; i < b.length; ) {
            k = b[i++];
            buf[j++] = HEX_DIGITS[(k >>> 4) & 0x0F];
            buf[j++] = HEX_DIGITS[ k & 0x0F];
        }
        return new String(buf);
    }

}
