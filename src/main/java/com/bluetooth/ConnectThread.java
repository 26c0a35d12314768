/*
 * Background thread behind BluetoothConnector.connect: it runs the blocking connectSocket and
 * reports the outcome through the ConnectListener. When the device is not bonded, it registers a
 * BondStateReceiver and requests a bond instead of failing, so that receiver finishes and reports
 * the connection later. Other failures are passed on with the connector's errorCode and
 * errorMessage.
 */
package com.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;

import com.app.callback.BluetoothListener.ConnectListener;
import com.alvotec.Logger;

import java.lang.reflect.Method;

class ConnectThread extends Thread{

    final String key;

    final String macAddress;

    final ConnectListener listener;

    final BluetoothConnector owner;

    ConnectThread(BluetoothConnector owner,
                  ConnectListener listener, String key, String macAddress){
        this.owner=owner;
        this.listener=listener;
        this.key=key;
        this.macAddress=macAddress;

    }

    @Override
    public void run() {

        // The listener is stored on the connector first because BondStateReceiver reports through
        // owner.listener, not through this field.
        owner.listener = listener;

        boolean isSucc = owner.connectSocket(key, macAddress);
        Logger.log("startBluetoothSync isSucc:"+isSucc,
                "",
                Thread.currentThread().getStackTrace());
        if(isSucc){
            owner.listener.onConnected();

            Logger.log("startBluetoothSync listener onSucc",
                    "",
                    Thread.currentThread().getStackTrace());
        }else {//rescue
            // Only the not-paired code from connectSocket leads to bonding; every other failure is
            // reported directly in the else branch.
            if(owner.errorCode==61449){

                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                BluetoothDevice device = null;
                try {
                    device=adapter.getRemoteDevice(macAddress);
                } catch ( Exception e) {
                    listener.onConnectFailed(61446,"bluetooth mac error:"+macAddress);
                    e.printStackTrace();
                    Logger.log("bluetooth mac error:"+macAddress,
                            "",
                            Thread.currentThread().getStackTrace());
                    owner.errorCode = 61446;
                    owner.errorMessage = "bluetooth mac error:"+macAddress;
                    return;
                }
                try {
                    if(device.getBondState()==BluetoothDevice.BOND_NONE){
                        // The receiver is registered before createBond, so the bond-state
                        // broadcasts caused by this request are not missed.
                        IntentFilter bondFilter=new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                        owner.bondReceiver= owner.new BondStateReceiver();
                        owner.context.registerReceiver(owner.bondReceiver,bondFilter);
                        Logger.log("BondBroadcastReceiver registerReceiver",
                                "",
                                Thread.currentThread().getStackTrace());

                        // createBond is looked up and invoked through reflection; an exception
                        // from either step lands in the catch below and is reported as a bond
                        // failure.
                        Method method = BluetoothDevice.class.getMethod("createBond");
                        Logger.log("createBond",
                                "",
                                Thread.currentThread().getStackTrace());
                        // Returns without calling the listener; BondStateReceiver calls
                        // onConnected or onConnectFailed once the device reports it is bonded.
                        method.invoke(device);
                    } else {
                        // already bonded or bonding: no bond broadcast will answer this attempt
                        listener.onConnectFailed(owner.errorCode, owner.errorMessage);
                    }
                } catch ( Exception e) {
                    e.printStackTrace();
                    Logger.log("bond fail",
                            "",
                            Thread.currentThread().getStackTrace());
                    listener.onConnectFailed(61441,"bond fail");
                    owner.errorMessage = "bond fail";
                    return;
                }
            }else{
                listener.onConnectFailed(owner.errorCode,owner.errorMessage);
            }
        }
    }
}
