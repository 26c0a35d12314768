/*
 * Class byte 0x80, no expected reply length. P2 is the cipher mode's ordinal, so reordering
 * CipherMode's constants changes the byte that is sent.
 */
package com.app.bluetooth;

import com.alvotec.ByteUtils;

/** APDU that loads a key: P1 the message type (5-8), P2 the cipher mode, data the key. */
public class KeyposEncryptMacCommand extends ApduCommand {
    public static final byte INS = (byte) 0x16;

    public KeyposEncryptMacCommand(byte messageType, ByteUtils.CipherMode mode, byte[] data) {
        cla = (byte) 0x80;
        ins = INS;
        p1 = messageType;
        p2 = (byte) mode.ordinal();
        this.data = data;
        expectedLength = 0;
    }
}
