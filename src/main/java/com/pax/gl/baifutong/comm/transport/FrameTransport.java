package com.pax.gl.baifutong.comm.transport;

/** The link under the frame protocol. recv waits up to the link's receive timeout, then returns what came. */
public interface FrameTransport {
    void send(byte[] data);

    boolean isOpen();

    byte[] recv(int len);

    void clearBuffer();
}
