/*
 * A single static flag, so every PIN-pad exchange in the process sees the same framing.
 */
package com.ralvario.finosdk.helpers;

/** The PIN pad's framing: 1 primary frame header, otherwise secondary (-1 after a reset). */
public class ProtocolState {
    public static int frameMode = -1;
}
