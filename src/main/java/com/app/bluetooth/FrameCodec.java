/*
 * Wraps an APDU in a frame made of 0xAA 0x55, a two-byte length (low byte first), the APDU, and a
 * two-byte CRC computed over the APDU alone. parseFrame reverses this. It reads the length, copies
 * that many bytes from offset 4 and compares the CRC in the last two bytes. A bad length or a CRC
 * mismatch raises ParseException(65535).
 */
package com.app.bluetooth;

import android.util.Log;

import com.app.device.exception.ParseException;
import com.alvotec.ByteUtils;

public class FrameCodec {

    /**
     * Bitwise CRC over the first offset bytes. The register starts at 0xFFFF, shifts right eight
     * times per byte and XORs 0x8408 when the bit shifted out is 1. The two bytes of the result
     * are swapped before it is returned.
     */
    private static int crc16(byte[] data, int offset) {
        int i, j, crc = 0xffff;
        for (j = 0; j < offset; j++) {
            // Masking turns a negative byte into its 0..255 value, so sign extension cannot set
            // the register's upper bits.
            if (data[j] < 0) {
                crc ^= (short) ((short) data[j] & 0x00ff);
            } else {
                crc ^= data[j];
            }
            for (i = 0; i < 8; i++) {

                // Shift right by one with the top bit cleared; the bit that fell out decides
                // whether the polynomial is XORed in.
                int firstByte = crc >> 1 & 0x7FFF;
                short one = (short) (crc & 0x0001);

                int secondByte;
                if (one == 1) {
                    secondByte = firstByte ^ 0x8408;
                } else {
                    secondByte = firstByte;
                }

                crc = secondByte & 0xffff;

            }
        }

        // Byte swap; for example, a register of 0x1234 gives tempLowByte 0x34 and tempHightByte
        // 0x12, returning 0x3412.
        short tempLowByte = (short) (crc % 256);
        short tempHightByte = (short) (crc / 256);
        int lowByte = tempLowByte << 8;
        return lowByte | tempHightByte;
    }

    public static byte[] buildFrame(byte[] apdu) {
        if (apdu == null) {
            return null;
        }

        // Four header bytes plus two CRC bytes, so the length field equals apdu.length; a 5-byte
        // APDU gives an 11-byte frame.
        int frameLength = 4 + 2 + apdu.length;
        byte[] frame = new byte[frameLength];


        frame[0] = (byte) 0xAA;
        frame[1] = 0x55;

        //length 低位
        frame[2] = ByteUtils.lowByte(frameLength - 6);
        //length 高位
        frame[3] = ByteUtils.highByte(frameLength - 6);

        System.arraycopy(apdu, 0, frame, 4, apdu.length);

        //crc
        int nCRC16 = crc16(apdu, apdu.length);
        //crc低位
        frame[frame.length - 2] = ByteUtils.lowByte(nCRC16);
        //crc高位
        frame[frame.length - 1] = ByteUtils.highByte(nCRC16);

        Log.i("BluetoothSend", "onSend frame bluetooth " + ByteUtils.bytesToHex(frame));
        return frame;
    }

    public static byte[] parseFrame(byte[] frame) throws ParseException {

        Log.i("BluetoothSend", "onreceive frame " + ByteUtils.bytesToHex(frame));
        // Length bytes are read with frame[3] first, mirroring buildFrame, which writes the low
        // byte at 2 and the high byte at 3. A frame shorter than four bytes fails here with an
        // unchecked index exception.
        int lenValue = ByteUtils.combineBytes(frame[3], frame[2]);
        Log.i("BluetoothSend", ":" + lenValue);

        byte[] payload = new byte[lenValue];

        try {
            // A declared length running past the end of the frame makes arraycopy throw, which is
            // reported as ParseException(65535).
            System.arraycopy(frame, 4, payload, 0, payload.length);
        } catch (Exception e) {
            throw new ParseException(65535);
        }

        //validate crc
        int wCRC = ByteUtils.combineBytes(frame[frame.length - 1],
                frame[frame.length - 2]);
        int nCRC16 = crc16(payload, payload.length);
        if (wCRC != nCRC16) {
            Log.i("BluetoothSend", "crc \u93cd\uffe0\u7359\u9351\u6d2a\u654a\u951b\u4f8a\u7d12");
            throw new ParseException(65535);
        }
        return payload;
    }
}
