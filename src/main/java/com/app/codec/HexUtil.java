/*
 * Conversions between byte arrays and uppercase hex text, plus joining two byte arrays.
 */
package com.app.codec;

/**
 * <p>TITLE: 十六进制工具类</p>
 * <p>DESCRIPTION: 十六进制相关的工具方法</p>
 */
public class HexUtil {

    /**
     * 把整数转化成有效的字节
     * @param	i 要转化的整数,int类型
     * @return	转化后的字节，byte类型
     */
    public static byte toByte(int i) {
        // Keeps the low 8 bits, so 0x1FF becomes (byte) 0xFF, that is -1.
        return (byte)(i & 0xFF);
    }

    /**
     * 将字节数组转化成十六进制的字符串表示形式
     * @param	bs 要转化的字节数组，byte类型
     * @return	转化后的十六进制字符串表示形式，String类型
     */
    public static String toHex(byte[] bs) {
        if(bs == null) {
            return null;
        }
        if(bs.length == 0) {
            return "";
        }

        int i;
        StringBuffer buffer = new StringBuffer(bs.length);
        String temp;
        for(i = 0; i < bs.length; i++) {
            // Masking gives negative bytes two digits: -1 becomes "ff", then "FF". A lone digit is
            // zero-padded, so 0x0A becomes "0A".
            temp = Integer.toHexString(bs[i] & 0xFF);
            if(temp.length() < 2) {
                buffer.append(0);
            }
            buffer.append(temp.toUpperCase());
        }
        return buffer.toString();
    }

    /**
     * 将十六进制形式的字符串转化成字节数组
     * @param	hex 要转化的十六进制形式的字符串表示形式,String类型
     * @return	转化后的字节数组表示形式，byte[]类型
     */
    public static byte[] fromHex(String hex) {
        int i;
        byte[] bs;
        // Uppercasing and trimming accept lowercase digits and surrounding whitespace; an odd
        // length returns null. A null argument throws here.
        String s = hex.toUpperCase();
        s = s.trim();
        if((s.length() % 2) != 0) {
            return null;
        }
        bs = new byte[s.length() / 2];
        // Each pass reads two characters, because ++i moves to the second one, and i / 2 is then
        // that pair's index. For "A1", j = 10, then 10*16 + 1 = 161, stored as (byte) 0xA1.
        for(i = 0; i < s.length(); i++) {
            int j;
            char c = s.charAt(i);
            if((c >= '0') && (c <= '9')) {
                j = c - '0';
            } else if((c >= 'A') && (c <= 'F')) {
                j = c - 'A' + 10;
            } else {
                // Any non-hex character, including inner whitespace, makes the whole result null
                // rather than partial.
                return null;
            }
            c = s.charAt(++i);
            if((c >= '0') && (c <= '9')) {
                j = (j * 16) + (c - '0');
            } else if((c >= 'A') && (c <= 'F')) {
                j = (j * 16) + (c - 'A') + 10;
            } else {
                return null;
            }
            bs[i / 2] = (byte)j;
        }
        return bs;
    }

    /**
     * 将两个字节数组连接起来
     * @param   first  源字节数组，byte[]类型
     * @param   second 目标字节数组，byte[]类型
     * @return  连接后的字节数组，byte[]类型
     */
    public static byte[] concat(byte[] first, byte[] second) {
        // When one side is null, the other array itself is returned, not a copy; two nulls give
        // null.
        if(first == null) {
            return second;
        }
        if(second == null) {
            return first;
        }
        byte[] output = new byte[first.length + second.length];
        System.arraycopy(first, 0, output, 0, first.length);
        System.arraycopy(second, 0, output, first.length, second.length);
        return output;
    }


    /** The text whose bytes the hex string spells (ISO-8859-1), or null for bad hex. */
    public static String hexToString(String hex) {
        byte[] bytes = fromHex(hex);
        return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
