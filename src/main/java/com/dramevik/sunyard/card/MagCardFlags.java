package com.dramevik.sunyard.card;

/** Flags of the last magnetic-card read: bit0 set, bit7 encrypted track 2, bit6 compressed track 2. */
public class MagCardFlags {
    public static byte value;
}
