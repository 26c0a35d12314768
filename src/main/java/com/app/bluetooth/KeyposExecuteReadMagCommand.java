/*
 * Header filled from the caller's flags and P2 byte, with class 0x80. The data goes in unchanged,
 * and no expected reply length is set.
 */
package com.app.bluetooth;

/**
 * APDU that starts a magnetic-card swipe and PIN entry. P1 carries the MagCardFlags (bit7
 * encrypted track 2, bit6 compressed track 2), the data the key label, serial number, time and
 * author.
 */
public class KeyposExecuteReadMagCommand extends ApduCommand {
    public static final byte INS = (byte) 0x12;

    public KeyposExecuteReadMagCommand(byte flags, byte p, byte[] data) {
        cla = (byte) 0x80;
        ins = INS;
        p1 = flags;
        p2 = p;
        this.data = data;
        expectedLength = 0;
    }
}
