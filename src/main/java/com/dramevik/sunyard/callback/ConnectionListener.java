package com.dramevik.sunyard.callback;

/** Receives the connection state: 1 connected, 2 not connected or failed, 3 no Bluetooth. */
public interface ConnectionListener {
    void onConnectionStatus(int status, String message);
}
