/*
 * Two separate interfaces, so a caller can listen for the connect outcome, with a code and message
 * on failure, apart from later disconnection.
 */
package com.app.callback;

/** Listeners of the Bluetooth link: connect outcome and disconnection. */
public interface BluetoothListener {

    interface ConnectListener {
        void onConnected();

        void onConnectFailed(int errorCode, String errorMsg);
    }

    interface DisconnectListener {
        void onDisconnected();
    }
}
