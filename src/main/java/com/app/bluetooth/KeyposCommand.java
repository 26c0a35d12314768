/*
 * Fixed command with CLA 0x80, INS 0x18, P1 0 and no data. P2 is 0 for infoType 0 and 0x10 for any
 * other value. expectedLength 0 appends 00 00 when sent and lets a reply of any length pass the
 * length check.
 */
package com.app.bluetooth;

public class KeyposCommand extends ApduCommand {



    public KeyposCommand(byte infoType) {

        cla = (byte) 0x80;

        ins = (byte) 0x18;
        p1 = 0;

        if (infoType == 0) {

            p2 = 0;

            expectedLength = 0;

        } else {

            p2 = (byte) 0x10;

            expectedLength = 0;

        }
        data = null;
    }
}
