/*
 * One process-wide instance, created lazily, that reports the link type; connectionType starts at
 * 1, and nothing in this class changes it.
 */
package com.ralvario.finosdk.helpers.connection;

/** How the PIN pad is linked; type 1 asks for a reset right after the link is made. */
public class ConnectionState {
    private static ConnectionState instance;
    private int connectionType = 1;

    public static synchronized ConnectionState getInstance() {
        if (instance == null) {
            instance = new ConnectionState();
        }
        return instance;
    }

    public int getConnectionType() {
        return connectionType;
    }
}
