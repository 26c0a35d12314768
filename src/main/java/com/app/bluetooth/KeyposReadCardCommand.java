/*
 * A fixed command: class 0x80, both parameters zero, no data and no expected length, so every
 * instance is identical.
 */
package com.app.bluetooth;

/** APDU that reads the card in the reader; the reply data starts with two status bytes. */
public class KeyposReadCardCommand extends ApduCommand {
    public static final byte INS = (byte) 0x14;

    public KeyposReadCardCommand() {
        cla = (byte) 0x80;
        ins = INS;
        p1 = 0;
        p2 = 0;
        data = null;
        expectedLength = 0;
    }
}
