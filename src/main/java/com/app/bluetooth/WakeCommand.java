/*
 * Fixed form like the other parameterless commands: class 0x80, P1 and P2 zero, no data and
 * expected length 0.
 */
package com.app.bluetooth;

/** APDU that wakes the reader; sent before every command (no data, any reply length). */
public class WakeCommand extends ApduCommand {
    public static final byte INS = (byte) 0x11;

    public WakeCommand() {
        cla = (byte) 0x80;
        ins = INS;
        p1 = 0;
        p2 = 0;
        data = null;
        expectedLength = 0;
    }
}
