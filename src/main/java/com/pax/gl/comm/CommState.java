package com.pax.gl.comm;

/** State of a link. */
public class CommState {
    public enum State {
        CONNECTED, DISCONNECTED
    }
}
