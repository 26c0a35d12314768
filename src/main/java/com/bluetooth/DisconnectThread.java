/*
 * Background thread behind BluetoothConnector.disconnectAsync: it clears the connector's address,
 * key and error text, closes the socket, unregisters the disconnect receiver and marks the
 * connector disconnected before calling onDisconnected. With no socket, it only clears those
 * fields and reports the disconnect.
 */
package com.bluetooth;

import com.app.callback.BluetoothListener.DisconnectListener;
import com.alvotec.Logger;

import java.io.IOException;

class DisconnectThread extends Thread{

    final DisconnectListener listener;

    final BluetoothConnector owner;

    DisconnectThread(BluetoothConnector owner,
                  DisconnectListener listener){
        this.owner=owner;
        this.listener=listener;
    }

    @Override
    public void run() {
        owner.deviceKey="";
        owner.macAddress="";
        owner.errorMessage = "";

        if (owner.socket==null) {
            Logger.log("socket == null",
                    "",
                    Thread.currentThread().getStackTrace());
            listener.onDisconnected();
            return;
        }

        try {
            // A failing close is only printed; the socket is still dropped and the listener is
            // still told the connection ended.
            owner.socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        owner.socket=null;
        if(owner.disconnectReceiver!=null) {
            try {
                owner.context.unregisterReceiver(owner.disconnectReceiver);
                Logger.log("BTConnectionBroadcastReceiver unregisterReceiver",
                        "",
                        Thread.currentThread().getStackTrace());
                owner.disconnectReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
                owner.disconnectReceiver = null;
            }
        }
        owner.connected=false;

        listener.onDisconnected();
    }

}
