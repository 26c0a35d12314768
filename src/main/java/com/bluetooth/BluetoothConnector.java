/*
 * Manages one RFCOMM socket to a paired device and a blocking request/response exchange over it.
 * connectSocket opens the socket after checking the adapter, the address and the bond. send writes
 * one FrameCodec frame after draining stale input. receive polls the input stream until isComplete
 * accepts the bytes, then returns FrameCodec.parseFrame of them. The socket, streams, flags,
 * address and error fields are package-visible and are changed directly by ConnectThread,
 * DisconnectThread and the two receivers. Callers learn why a call returned false or null from
 * getErrorMessage.
 */
package com.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.app.callback.BluetoothListener.ConnectListener;
import com.app.callback.BluetoothListener.DisconnectListener;
import com.app.device.exception.ParseException;
import com.app.bluetooth.FrameCodec;
import com.alvotec.ByteUtils;
import com.alvotec.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 蓝牙连接管理
 *
 */
@SuppressLint("DefaultLocale")
public class BluetoothConnector{

    /**
     * Service record UUID passed to createInsecureRfcommSocketToServiceRecord by both
     * connectSocket and the bond receiver, so both connect paths open the same kind of socket.
     */
    private  static final UUID serviceUuid=UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Null whenever no connection is open; send and receive check it first, and close and
     * DisconnectThread set it back to null.
     */
    BluetoothSocket socket;
    /**
     * The streams are fetched again from the socket on every send and receive call; close clears
     * them together with the socket.
     */
    private InputStream inputStream=null;
    private OutputStream outputStream=null;

    /**
     * The single shared connector; getInstance creates it on the first call, and later calls
     * ignore their context argument.
     */
    private  static volatile BluetoothConnector instance = null;

    /**
     * Numeric code of the last failure, set by connectSocket and by stream failures in send and
     * receive; ConnectThread reads it to decide between bonding and reporting the failure.
     */
    int errorCode;
    String errorMessage = "";

    /**
     * Set true only after a socket has connected; connectSocket uses it to refuse a second device
     * while one is connected.
     */
    boolean connected=false;


    String deviceKey="";
    /**
     * Compared by connectSocket to detect a repeat connect and by DisconnectReceiver to match the
     * dropped link; close and DisconnectThread reset it to empty.
     */
    String macAddress="";

    Context context;
    
    /**
     * True while receive is polling; send refuses with "communication is busy" while this is set.
     */
    private boolean receiving = false;

	/**
	 * Read only by send: while it is false, a set receiving flag makes send fail.
	 */
	private boolean sending = false;

	/**
	 * Holds the last frame that receive parsed successfully; a failed receive leaves the previous
	 * value in place.
	 */
	public byte[] receivedData = null;

	/**
	 * Cleared at the start of each send and set by receive just before it returns a parsed frame.
	 */
	private boolean dataReceived = false;
	
	/**
	 * Set by ConnectThread before connecting; BondStateReceiver reports its delayed connect result
	 * through it.
	 */
	ConnectListener listener;


    private BluetoothConnector(Context context) {
        // Only the application context is kept, so the singleton holds no reference to the
        // caller's activity while its receivers stay registered.
        this.context = context.getApplicationContext();
    }

    public static BluetoothConnector getInstance(Context context) {
        if (instance == null) {
           instance = new BluetoothConnector(context);
        }
        return instance;
    }


    /**
     * Called after each successful connect, on both the direct path and the bond path. Four
     * actions are listened for, but DisconnectReceiver acts only on ACL disconnects. A null
     * receiver, left by close or DisconnectThread, is recreated here.
     */
    private void registerDisconnectReceiver(){
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        if (disconnectReceiver==null) {
            disconnectReceiver = new DisconnectReceiver();
        } else {
            // the registration of the previous connection, if any, is removed first
            try {
                context.unregisterReceiver(disconnectReceiver);
                Logger.log("BTConnectionBroadcastReceiver unregisterReceiver",
                        "",
                        Thread.currentThread().getStackTrace());
            } catch (IllegalArgumentException e) {
                // not registered
            }
        }
        context.registerReceiver(disconnectReceiver, filter);
        Logger.log("BTConnectionBroadcastReceiver registerReceiver",
                "",
                Thread.currentThread().getStackTrace());
    }

    /**
     * Created eagerly; close and DisconnectThread set it to null after unregistering, and
     * registerDisconnectReceiver recreates it.
     */
    DisconnectReceiver disconnectReceiver = new DisconnectReceiver();

    class DisconnectReceiver extends BroadcastReceiver{

        private DisconnectReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.log("action:"+action,
                    "",
                    Thread.currentThread().getStackTrace());
            // EXTRA_DEVICE may be missing; the check below then treats the disconnect as belonging
            // to this connection.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // only the link of this connection's device, not any other device's, closes it
            if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)
                    && (device == null || device.getAddress().equals(macAddress))) {
                // The flag is cleared before close because close returns early without clearing it
                // if closing a stream throws.
                connected=false;
                close();
            }
        }
    }

    /**
     * Registered by ConnectThread just before it requests a bond. When the device reaches
     * BOND_BONDED, it opens and connects the socket itself instead of calling connectSocket, so it
     * reports only through listener and errorMessage, never errorCode.
     */
    class BondStateReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            Logger.log("action:"+action,
                    "",
                    Thread.currentThread().getStackTrace());
            if(BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)){
                BluetoothDevice device=intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                switch (device.getBondState()){
                    case BluetoothDevice.BOND_NONE:
                        Logger.log("paired none",
                                "",
                                Thread.currentThread().getStackTrace());
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        Logger.log("is pairing device",
                                "",
                                Thread.currentThread().getStackTrace());
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        Logger.log("device paired",
                                "",
                                Thread.currentThread().getStackTrace());
                        try {
                            socket= device.createInsecureRfcommSocketToServiceRecord(serviceUuid);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.log("create rfcomm fail",
                                    "",
                                    Thread.currentThread().getStackTrace());
                            listener.onConnectFailed(61441,"create rfcomm fail");
                            errorMessage = "create rfcomm fail";
                            return;
                        }

                        try {
                            // socket.connect blocks the receiver's thread, which is the main
                            // thread for a receiver registered without a handler, until the link
                            // is up or an IOException is thrown.
                            socket.connect();
                        } catch ( IOException e) {
                            Logger.log("socket connect timeout",
                                    "",
                                    Thread.currentThread().getStackTrace());
                            Logger.log("phone model:"+ Build.MODEL,
                                    "",
                                    Thread.currentThread().getStackTrace());
                            e.printStackTrace();
                            listener.onConnectFailed(61442,"connect timeout");
                            errorMessage = "connect timeout";
                            return;
                        }

                        if(socket!=null){
                            connected=true;
                            Logger.log("connect success",
                                    "",
                                    Thread.currentThread().getStackTrace());
                            listener.onConnected();
                            // Registering here means a later link drop closes this connection
                            // exactly as it does after connectSocket.
                            registerDisconnectReceiver();
                        }else {
                            listener.onConnectFailed(61444,"device is not connected");
                            errorMessage = "device is not connected";
                            Logger.log("device is not connected",
                                    "",
                                    Thread.currentThread().getStackTrace());
                        }

                        // Unregistering and clearing bondReceiver once the bonded state has been
                        // handled makes this receiver act for a single bond.
                        if(bondReceiver!=null) {
                            context.unregisterReceiver(bondReceiver);
                            Logger.log("BondBroadcastReceiver unregisterReceiver",
                                    "",
                                    Thread.currentThread().getStackTrace());
                            bondReceiver = null;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    BondStateReceiver bondReceiver;

    /**
     * 从ins读取数据
     */
    private  byte[] readChunk() {
        byte[] bytes=null;
        int length;
        byte[] cache=new byte[1024];
        try {
            length=inputStream.read(cache,0,cache.length);
        } catch ( Exception e) {
            // also a stream that close() has just cleared on another thread
            e.printStackTrace();
            errorMessage = "read fail";
            return bytes;
        }
        // For a socket stream, -1 means end of stream, that is, the remote side has closed the
        // link.
        if(length==-1){
            errorMessage = "input stream buffer error";
            return bytes;
        }
        // If read returns 7, the result is a new 7-byte array rather than the 1024-byte buffer.
        bytes=new byte[length];
        System.arraycopy(cache,0,bytes,0,length);
        return bytes;
    }

    public void  disconnectAsync(DisconnectListener listener){
        // DisconnectThread closes the socket off the caller's thread and then calls
        // listener.onDisconnected.
        new DisconnectThread(this,listener).start();
    }

    /**
     * 开始连接
     */
    public void connect(String deviceKey, String macAddress, ConnectListener listener){
        // Returns at once; ConnectThread runs connectSocket and reports onConnected or
        // onConnectFailed, possibly after starting a bond.
        new ConnectThread(this,listener,deviceKey,macAddress).start();
    }

    /**
     * 关闭连接
     *
     * return boolean 总是返回 true
     */
    public  boolean close() {

        deviceKey="";
        macAddress="";
        errorMessage = "";

        // With no socket there are no streams to close and no receiver is unregistered; the call
        // still returns true.
        if(socket==null){
            connected=false;
            Logger.log("socket == null",
                    "",
                    Thread.currentThread().getStackTrace());
            return true;
        }

        try {
            if(outputStream!=null)
                outputStream.close();
            if(inputStream!=null)
                inputStream.close();

            socket.close();

            outputStream=null;
            inputStream=null;
            socket=null;
        } catch ( Exception e) {
            e.printStackTrace();
            return true;
        }

        // disconnectReceiver is nulled on both branches, so registerDisconnectReceiver builds a
        // fresh one on the next connection.
        if(disconnectReceiver!=null) {
            try {
                context.unregisterReceiver(disconnectReceiver);
                Logger.log("BTConnectionBroadcastReceiver unregisterReceiver",
                        "",
                        Thread.currentThread().getStackTrace());
                disconnectReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
                disconnectReceiver = null;
            }
        }
        connected=false;
        return true;
    }


    /**
     * 连接蓝牙
     */
    public boolean connectSocket(String deviceKey, String macAddress){

        if(connected){
            if(this.macAddress.equals(macAddress)){
                Logger.log("device has connected",
                        "",
                        Thread.currentThread().getStackTrace());
                return true;
            }else {
                Logger.log("has connected other device,please disconnect first",
                        "",
                        Thread.currentThread().getStackTrace());
                errorCode = 61448;
                errorMessage = "has connected other device,please disconnect first";
                return false;
            }
        }
        // The address is stored before the adapter checks, so after a failure below it stays set
        // until close or DisconnectThread clears it.
        this.deviceKey=deviceKey;
        this.macAddress=macAddress;


        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if(adapter ==null){
            Logger.log("no bluetooth adapt",
                    "",
                    Thread.currentThread().getStackTrace());
            errorCode = 61440;
            errorMessage = "no bluetooth adapt";
            connected = false;
            return false;
        }


        if(!adapter.isEnabled()){
            Logger.log("bluetooth adapt state off",
                    "",
                    Thread.currentThread().getStackTrace());
            errorCode = 61447;
            errorMessage = "bluetooth adapt state off";
            connected = false;
            return false;
        }

        BluetoothDevice device;

        try {
            // getRemoteDevice throws IllegalArgumentException for an address that is not a valid
            // Bluetooth hardware address, which ends up in the catch below.
            device=adapter.getRemoteDevice(macAddress);
        } catch ( Exception e) {
            e.printStackTrace();
            Logger.log("bluetooth mac error:"+macAddress,
                    "",
                    Thread.currentThread().getStackTrace());
            errorCode = 61446;
            errorMessage = "bluetooth mac error:"+macAddress;
            connected = false;
            return false;
        }

        if(adapter.isDiscovering()){//关闭adapt扫描
            // A running discovery scan is cancelled because it slows down a new connection
            // attempt.
            adapter.cancelDiscovery();
        }

        // An unbonded device is not connected here; ConnectThread checks for error code 61449 to
        // start bonding and let BondStateReceiver finish the connection.
        if(device.getBondState()==BluetoothDevice.BOND_NONE){

            Logger.log(" device not paired",
                    "",
                    Thread.currentThread().getStackTrace());
            errorCode = 61449;
            errorMessage = " device not paired";
            return false;
        }else{

            try {
                socket=device.createInsecureRfcommSocketToServiceRecord(serviceUuid);
            } catch ( Exception e) {
                e.printStackTrace();
                Logger.log("create rfcomm fail",
                        "",
                        Thread.currentThread().getStackTrace());
                errorCode = 61441;
                errorMessage = "create rfcomm fail";
                connected = false;
                return false;
            }

            try {
                // connect blocks the calling thread until the link is up or an IOException is
                // thrown.
                socket.connect();
            } catch ( IOException e) {
                Logger.log("connect timeout",
                        "",
                        Thread.currentThread().getStackTrace());
                Logger.log("phone model:"+ Build.MODEL,
                        "",
                        Thread.currentThread().getStackTrace());
                e.printStackTrace();
                // The failed socket is closed and dropped, so send and receive see no connection.
                try {
                    socket.close();
                } catch (IOException closeError) {
                }
                socket = null;
                errorCode = 61442;
                errorMessage = "connect timeout";
                connected = false;
                return false;
            }

            if(socket!=null){
                errorMessage = "";
                Logger.log("connect success",
                        "",
                        Thread.currentThread().getStackTrace());

                connected = true;
                registerDisconnectReceiver();
            }else {
                errorCode = 61444;
                errorMessage = "device is not connected";
                Logger.log("device is not connected",
                        "",
                        Thread.currentThread().getStackTrace());
                connected = false;
                return false;
            }

        }
        return true;
    }

    /**
     * 发送单条指令
     */
    public boolean send(byte[] cmd){
        dataReceived = false;

        if(cmd==null){
            errorMessage = "send data null";
            return false;
        }

        if(socket==null){
            errorMessage = "device is not connected";
            return false;
        }

        // Refuses while another thread is inside receive, unless sending is set.
        if((!sending) && receiving){
            errorMessage = "communication is busy";
            return false;
        }

        byte[] commandBuffer;

        Logger.log("bluetoothSend",
                "",
                Thread.currentThread().getStackTrace());

        try {
            outputStream=socket.getOutputStream();
        } catch ( IOException e) {
            e.printStackTrace();
            errorCode = 61443;
            errorMessage = "get output stream fail";
            return false;
        }

        if(outputStream==null){
            errorMessage = "bluetooth output stream null";
            return false;
        }

        try {
            inputStream=socket.getInputStream();
        } catch ( Exception e) {
            e.printStackTrace();
            errorCode = 61443;
            errorMessage = "get input stream fail";
            return false;
        }

        int available;
        try {
            // available reports bytes already buffered without blocking, so the drain below reads
            // only when something is waiting.
            available = inputStream.available();
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = "read error";
            return false;
        }

        // 发送前读掉输入流中残留的数据
        if(available!=0){
            // A single read of up to 2048 bytes is done, and what it returns is discarded, so a
            // stale reply is not taken by receive as the answer to this command.
            byte[] cache=new byte[2048];

            int dataLength = -1;
            try {
                dataLength =inputStream.read(cache,0,cache.length);
            } catch (IOException e) {
                e.printStackTrace();
                errorMessage = "read fail";
                Logger.log("test read fail",
                        "",
                        Thread.currentThread().getStackTrace());
                return false;
            }
            if(dataLength>0){
                byte[] data =new byte[dataLength];
                System.arraycopy(cache,0,data,0,dataLength);
            }else{
                Logger.log("dataLength length:"+dataLength,
                        "",
                        Thread.currentThread().getStackTrace());
            }
        }

        // FrameCodec.buildFrame wraps the raw command; the log line builds the same frame a second
        // time only to print it.
        commandBuffer=FrameCodec.buildFrame(cmd);
        Logger.log("bluetoothSend:"+ ByteUtils.bytesToHex(FrameCodec.buildFrame(cmd)),
                "",
                Thread.currentThread().getStackTrace());

        try {
            outputStream.write(commandBuffer);
            outputStream.flush();
        } catch ( Exception e) {
            e.printStackTrace();
            errorMessage = "write fail";
            return false;
        }

        // A successful write leaves errorMessage empty, so getErrorMessage distinguishes it from
        // the failures above.
        errorMessage = "";
        return true;
    }

    /**
     * 接收一帧数据
     *
     */
    public byte[] receive(int timeout){//阻塞

        // timeout is in seconds and is multiplied by 1000 below; zero or a negative value fails at
        // once.
        if(timeout<=0){
            errorMessage = "timeout error";
            return null;
        }

    	if(socket==null){
            errorMessage = "device is not connected";
            return null;
        }

        byte[] rev = null;

        try {
            inputStream=socket.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
            errorCode = 61443;
            errorMessage = "get input stream fail";
            return null;
        }

        if (inputStream == null) {
            errorMessage = "bluetooth input stream null";
            return null;
        }

        // One start time bounds both the wait for the first bytes and the wait for the rest of the
        // frame: with timeout 3, the call gives up 3000 ms after this point.
        long beginTime=System.currentTimeMillis();

        receiving = true;
        
        Logger.log("bluetoothRecv",
                "",
                Thread.currentThread().getStackTrace());
        int dataLength = -1;
        // The loop condition lets a concurrent close or DisconnectThread, which null the socket,
        // end the wait; the check after the loop then reports "device is not connected".
        while (socket!=null && inputStream != null){

            if (System.currentTimeMillis() - beginTime >= timeout*1000) {
                Logger.log("read timeout",
                        "",
                        Thread.currentThread().getStackTrace());
                errorMessage = "read timeout";
                receiving = false;
                return null;
            }

            try {
                // With nothing buffered, the loop sleeps 50 ms and rechecks the deadline, so read
                // is only called when data is waiting and does not block past the timeout on an
                // idle link.
                if(inputStream.available()==0) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = "read error";
                receiving = false;
                return null;
            }


            // The 4096-byte buffer accumulates the whole frame; a frame that would exceed it fails
            // with the incomplete-data message instead of overflowing.
            byte[] cache=new byte[4096];

            try {
                dataLength =inputStream.read(cache,0,cache.length);
                Logger.log("dataLength:"+dataLength,
                        "",
                        Thread.currentThread().getStackTrace());
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = "read fail";
                receiving = false;
                return null;
            }
            if (dataLength==-1){
                errorMessage = "input stream buffer error";
                receiving = false;
                return null;
            }

            rev =new byte[dataLength];
            System.arraycopy(cache,0,rev,0,dataLength);

            // Example: a first read of 5 bytes never passes isComplete, which needs at least 6; a
            // further 5-byte chunk makes 10 bytes, which passes if bytes 2 and 3 encode a length
            // of 4.
            while (!isComplete(rev)) {
                // the rest of a frame is waited for only until the timeout
                try {
                    if (inputStream.available() == 0) {
                        if (System.currentTimeMillis() - beginTime >= timeout*1000) {
                            errorMessage = "read timeout";
                            receiving = false;
                            return null;
                        }
                        Thread.sleep(50);
                        continue;
                    }
                } catch (Exception e) {
                    errorMessage = "read error";
                    receiving = false;
                    return null;
                }
                Logger.log("bluetoothRecv:"+ ByteUtils.bytesToHex(cache),
                        "",
                        Thread.currentThread().getStackTrace());
                Logger.log("not complete",
                        "",
                        Thread.currentThread().getStackTrace());

                // Each further piece comes from readChunk and is appended after the dataLength
                // bytes already held in cache.
                byte[] childPackage = readChunk();
                if(childPackage==null){
                    errorMessage = "bluetooth received data imcomplete";
                    receiving = false;
                    return null;
                }
                if(childPackage.length > cache.length - dataLength){
                    errorMessage = "bluetooth received data imcomplete";
                    receiving = false;
                    return null;
                }
                System.arraycopy(childPackage,0,cache,dataLength,childPackage.length);

                // dataLength tracks the filled part of cache, and rev is rebuilt on each pass so
                // isComplete sees the whole frame gathered so far.
                dataLength = dataLength + childPackage.length;
                rev =new byte[dataLength];
                System.arraycopy(cache,0,rev,0,dataLength);
            }
            rev =new byte[dataLength];
            System.arraycopy(cache,0,rev,0,dataLength);
            break;
        }

        // Reached when the loop ended because close or DisconnectThread nulled the socket or
        // stream, rather than through the break.
        if(socket==null || inputStream == null){
            errorMessage = "device is not connected";
            receiving = false;
            return null;
        }

        errorMessage = "";

        try {
            rev = FrameCodec.parseFrame(rev);
        } catch ( ParseException e) {
            e.printStackTrace();
            errorMessage = "parse receive data fail";
            receiving = false;
            return null;
        }

        if (receiving) {
        	dataReceived = true;
		}
        receiving = false;
        Logger.log("bluetooth recv:"+ ByteUtils.bytesToHex(rev),
                "",
                Thread.currentThread().getStackTrace());

        // Kept so the last parsed frame stays available after this call returns.
        receivedData = rev;

        return rev;
    }

    /**
     * Empty after a successful connect, send or receive; otherwise the text of the last failure,
     * which any thread sharing this connector may overwrite.
     */
    public String getErrorMessage() {
        return errorMessage;
    }
    
    /**
     * Only an exact length match counts as complete. Example: bytes[2]=0x04 and bytes[3]=0x00 give
     * 4, so a 10-byte buffer is complete while 9 or 11 bytes are not. Null or fewer than 6 bytes
     * is never complete.
     */
    public boolean isComplete(byte[] resData){
    	boolean result=false;
    	
        if(resData!=null){
        	
            if(resData.length>=6){// 第2、3字节为长度(低位在前),不含6个帧字节
	            int length=ByteUtils.combineBytes(resData[3],resData[2]);

	            if(length!=(resData.length-6)){
                    Log.i("receive","need receive again");
	            }else{
                    Log.i("receive","receive complete");
	            	result=true;
	            }
            }
        }
        
        return result;
    }

    /**
     * Reflects the flag set by a successful connect and cleared by close, DisconnectThread and the
     * disconnect receiver.
     */
    public boolean isConnected() {
        return connected;
    }
}
