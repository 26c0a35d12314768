/*
 * Manages one link to a peripheral over USB host, serial, Bluetooth, TCP or an inter-process
 * service client, and runs commands over it. Each connect path closes any earlier link, opens the
 * new transport, then sends a connect command whose result code decides the outcome. connect
 * records the device only on 0 or 1001. Later operations check isConnected, build a body of
 * category byte, two-byte big-endian length and payload, and hand it to transceive. transceive
 * uses the service client for IPC and the frame protocol over comm for the rest. The connection
 * and command methods are synchronized on the shared instance because they all use comm and
 * currentDevice.
 */
package com.tortebex.easylink.connection;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;

import com.pax.gl.baifutong.frame.FrameProtocol;
import com.pax.gl.comm.CommState;
import com.pax.gl.comm.IComm;
import com.pax.gl.comm.PeerComm;
import com.pax.gl.comm.exception.CommException;
import com.pax.gl.usb.ByteUtil;
import com.pax.gl.usb.SerialComm;
import com.pax.gl.usb.CommFactory;
import com.tortebex.easylink.client.BftSender;
import com.tortebex.easylink.client.ServiceClient;
import com.tortebex.easylink.device.DeviceInfo;
import com.tortebex.easylink.message.CommandTable;
import com.tortebex.easylink.message.Message;
import com.tortebex.easylink.model.DataItem;
import com.tortebex.easylink.model.DataModel;
import com.tortebex.easylink.model.KeyData;
import com.tortebex.easylink.model.RandomData;
import com.tortebex.easylink.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConnectionManager {

    /**
     * volatile so the null test in getInstance, made outside the lock, sees a fully built instance
     * once init has published it.
     */
    private static volatile ConnectionManager instance = null;
    private Context context;
    private FrameProtocol frameProtocol;
    /**
     * Package-private so TransportAdapter reads the live link at every frame operation; it is
     * replaced by each new connection and set to null by disconnect.
     */
    IComm comm;
    /**
     * Allows one extra Bluetooth attempt when the connect command is refused; cleared before the
     * retry and set back to true afterwards, so the next connect call can retry again.
     */
    private boolean btRetry = true;
    /**
     * The same one-retry guard for USB connect failures, cleared by retryConnectUsb and re-armed
     * by processConnectUsb.
     */
    private boolean usbRetry = true;
    /**
     * Set by connect only after a result of 0 or 1001; isConnected and transceive rely on it to
     * choose the transport.
     */
    private DeviceInfo currentDevice;

    /**
     * The command table is loaded first because buildConnectMessage and every command lookup read
     * its map. The frame protocol is then bound to an adapter that calls back into this instance.
     */
    private ConnectionManager(Context context){
        this.context = context;
        CommandTable.init();
        ConnectionSetup.init();
        initFrameProtocol();
        setLogEnabled(false);
    }

    /**
     * Creation goes through the synchronized init, so only the first caller's context is used and
     * later contexts are ignored.
     */
    public static ConnectionManager getInstance(Context context){
        if (instance == null){
            ConnectionManager.init(context);
        }
        return instance;
    }

    /**
     * Precondition: currentDevice is non-null, which every caller ensures by checking isConnected
     * first; tio is in milliseconds.
     */
    private Message transceive(Message sendMsg, int tio){
        if (currentDevice.getType() == DeviceInfo.CommType.IPC){
            return ServiceClient.getInstance(context).sendWithTimeout(sendMsg, tio);
        }else {
            return BftSender.send(comm, frameProtocol, sendMsg, tio);
        }
    }

    /**
     * Returns 9001 for an empty identifier, 1001 when the same device is already linked, 9002 when
     * the socket cannot be opened, and otherwise the connect command's code. A refused first
     * attempt clears btRetry and calls itself once. Whatever that second attempt returns is final,
     * because btRetry is then false and its else branch sets it back to true.
     */
    private int connectBluetooth(DeviceInfo devInfo, int timeoutMs){
        int result;
        Boolean connectSuccess = false;

        if(TextUtils.isEmpty(devInfo.getIdentifier()))
        {
            return 9001;
        }

        // The same device means the same type and identifier; in that case nothing is opened or
        // sent.
        if( isConnected()
                && currentDevice!=null
                && devInfo.getType()==currentDevice.getType()
                && TextUtils.equals(devInfo.getIdentifier(), currentDevice.getIdentifier())) {
            result = 1001;
        } else {
            disconnect();
            Logger.debug("devInfo.getIdentifier():" + devInfo.getIdentifier());

            comm = CommFactory.getInstance(context).createBt(devInfo.getIdentifier());

            comm.setConnectTimeout(timeoutMs);
            try {
                comm.connect();
                connectSuccess = true;
            } catch (CommException e) {
                connectSuccess = false;
                Logger.error(e.getMessage());
            }

            if (connectSuccess) {
                //在连接成功后，需要额外发一条连接消息给PED
                Message connectMsg = buildConnectMessage();
                // The connect command waits up to 20 seconds whatever timeoutMs is; timeoutMs
                // bounds only the socket connect.
                Message rsp = BftSender.send(comm, frameProtocol, connectMsg, 20000);
                if (rsp.getResultCode()!=0 && btRetry) {
                    btRetry = false;
                    // the refused link is closed here, since the retry's disconnect finds no
                    // current device and skips it
                    try {
                        comm.disconnect();
                    } catch (CommException e) {
                        Logger.error(e.getMessage());
                    }
                    result = connectBluetooth(devInfo, timeoutMs);
                } else {
                    btRetry = true;
                    result = rsp.getResultCode();
                }
            } else {
                // Also set back here, so a socket failure does not leave a later call without its
                // retry.
                btRetry=true;
                result = 9002;
            }
        }
        return result;
    }

    /**
     * Synchronized and static, so concurrent first calls create just one instance; the application
     * context is stored so the singleton does not keep the caller's context.
     */
    private synchronized static void init(Context context){
        if (instance == null){
            instance = new ConnectionManager(context.getApplicationContext());
        }
    }

    /**
     * The link is opened by host and port, while the already-connected test still compares the
     * identifier.
     */
    private int connectTcp(DeviceInfo devInfo, int timeoutMs){
        int ret = 9001;

        if(TextUtils.isEmpty(devInfo.getIdentifier()))
        {
            return 9001;
        }

        Boolean connectSuccess = false;
        if( isConnected()
                && currentDevice!=null
                && devInfo.getType()==currentDevice.getType()
                && TextUtils.equals(devInfo.getIdentifier(), currentDevice.getIdentifier())) {
            ret = 1001;
        } else {
            disconnect();
            String tcpIp  = devInfo.getHost();
            int tcpPort = devInfo.getPort();
            // Ports below 1024 are refused along with those above 65535; for example, port 80
            // returns 9001 before anything is opened.
            if (tcpPort < 1024 || tcpPort > 65535) {
                return 9001;
            }

            comm = CommFactory.getInstance(context).createTcp(tcpIp, tcpPort);

            comm.setConnectTimeout(timeoutMs);
            Logger.debug("connectTCP: mIcom="+comm);

            try {
                comm.connect();
                connectSuccess = true;
            } catch (CommException e) {
                connectSuccess = false;
                Logger.exception("", e);
            }
            Logger.debug("connectTCP: connectSuccess="+connectSuccess);
            if (connectSuccess) {
                Message connectMsg = buildConnectMessage();
                Message rsp = BftSender.send(comm, frameProtocol, connectMsg, 20000);
                Logger.debug("connectTCP: dataRecv.getStatus()="+rsp.getResultCode());
                ret = rsp.getResultCode();
            } else {
                // 连接重试
                try {
                    // A failed socket connect is retried once at once on the same comm object, and
                    // 9002 is returned if that also throws. A refused connect command is not
                    // retried.
                    comm.connect();
                    connectSuccess = true;
                } catch ( CommException e ) {
                    connectSuccess = false;
                    Logger.exception(e);
                }

                if ( connectSuccess ) {
                    Message connectMsg = buildConnectMessage();
                    Message rsp = BftSender.send(comm, frameProtocol, connectMsg, 20000);
                    ret = rsp.getResultCode();
                } else {
                    ret = 9002;
                }
            }
        }

        return ret;
    }

    /**
     * Picks the transport by which device nodes exist: without /dev/ttyUSB_A0 it uses USB host
     * mode and looks for the attached device, otherwise a serial port. Returns 9001 for an empty
     * identifier, 1001 if already linked, 9002 when no matching USB device is found, and otherwise
     * the connect command's code or, after a thrown connect, the outcome of one retry.
     */
    private int connectUsb(DeviceInfo devInfo, int timeoutMs){
        int result;

        if(TextUtils.isEmpty(devInfo.getIdentifier()))
        {
            return 9001;
        }

        if( isConnected()
                && currentDevice!=null
                && devInfo.getType()==currentDevice.getType()
                && TextUtils.equals(devInfo.getIdentifier(), currentDevice.getIdentifier())) {
            result = 1001;
        } else {
            Logger.debug("type:"+devInfo.getType()+", id:"+devInfo.getIdentifier()+",name:"+devInfo.getName());
            disconnect();
            UsbDevice usbDevice = null;
            PeerComm paxDevice = null;
            File A0 = new File("/dev/ttyUSB_A0");
            Logger.debug("is A0 exist:" + A0.exists());
            if (!A0.exists()) {
                // usb host
                Logger.debug("usb host");
                paxDevice = CommFactory.getInstance(context.getApplicationContext()).createUsbHost();
                ArrayList<PeerComm.PeerInfo> devList = paxDevice.getPeerDevice();
                if (devList == null || devList.isEmpty())
                    // EasyLink : no usb device available.
                    return 9002;
                for (PeerComm.PeerInfo device : devList) {
                    UsbDevice candidate = device.getDevice();
                    // The identifier must equal the decimal USB device id, e.g. "1003" matches a
                    // device whose getDeviceId() is 1003, and that peer must also report itself
                    // connected.
                    if (candidate != null && device.isConnected() && TextUtils.equals(devInfo.getIdentifier(), String.valueOf(candidate.getDeviceId()))) {
                        usbDevice = candidate;
                        break;
                    }
                }

                if (usbDevice == null) {
                    // EasyLink : need to plug in usb device.
                    return 9002;
                }
                paxDevice.setDevice(usbDevice, null, 0);
                Logger.debug("connectUSB: start paxDevice = " + usbDevice);
                comm = paxDevice;
            } else {
                Logger.debug("is Serial Port");
                File A1 = new File("/dev/ttyUSB_A1");
                SerialComm multiChannelDevice;
                // When /dev/ttyUSB_A1 exists it is used in place of A0; either port is opened at
                // 115200 baud, 8 data bits, even parity, 1 stop bit.
                if (A1.exists()) {
                    multiChannelDevice = CommFactory.getInstance(context).createSerial("/dev/ttyUSB_A1", "115200,8,e,1");
                    Logger.debug("is multi channel");
                    comm = multiChannelDevice;
                } else {
                    Logger.debug("not multi channel");
                    multiChannelDevice = CommFactory.getInstance(context).createSerial("/dev/ttyUSB_A0", "115200,8,e,1");
                    comm = multiChannelDevice;
                }
                Logger.debug("serial Port");
            }
            comm.setConnectTimeout(timeoutMs);

            try {
                Logger.debug("connectUSB: connect = " + comm);

                comm.connect();
                // Only a thrown connect leads to the retry path; a nonzero code from the connect
                // command is returned as it is.
                result = processConnectUsb();
            } catch (CommException e) {
                Logger.exception("",e);
                result = retryConnectUsb(devInfo, timeoutMs);
            }
        }

        return result;
    }
    /**
     * 连接失败的USB连接重试方法
     *
     */
    private int retryConnectUsb(DeviceInfo devInfo, int timeoutMs) {
        // The first failure finds usbRetry true, clears it and calls connectUsb again. If that
        // connect also throws, usbRetry is false, so it is set back to true and 9002 is returned,
        // giving at most two attempts per call.
        Logger.debug("processRetryConnectUsb ");
        int result;
        if (usbRetry) {
            usbRetry = false;
            result = connectUsb(devInfo, timeoutMs);
        } else {
            usbRetry = true;
            result = 9002;
        }

        return result;
    }
    /**
     * 初始化帧协议相关数据
     */
    private void initFrameProtocol() {
        // The adapter holds this manager rather than a link, so the protocol always uses whatever
        // comm is current.
        TransportAdapter mTransport = new TransportAdapter(this);

        frameProtocol = new FrameProtocol(mTransport);
    }

    /**
     * usbRetry is re-armed whatever code comes back, so a refused connect command still leaves the
     * retry available for the next call.
     */
    private int processConnectUsb() {
        Message connectData = buildConnectMessage();
        Message dataRecv = BftSender.send(comm, frameProtocol, connectData, 20000);
        int result = dataRecv.getResultCode();
        // connect succeed
        usbRetry = true;
        Logger.debug("processConnectUsb: dataRecv.getStatus() = "+result);
        return result;
    }

    private Message buildConnectMessage() {
        // The command map yields a plain object, hence the cast; the connect message carries no
        // body.
        CommandTable command = (CommandTable) CommandTable.getCommandMap().get(CommandTable.CommandCode.CMD_COMM_CONNECT);
        return new Message(command.getCommandType(), command.getCommandCode());
    }
    /**
     * Uses a 20-second default timeout.
     */
    public synchronized int connect(DeviceInfo devInfo){
        return connect(devInfo, 20000);
    }

    /**
     * Returns 9001 for a null device or a timeout of zero or less. Bluetooth gets half of the
     * timeout, e.g. 20000 becomes 10000 ms for its socket connect.
     */
    public synchronized int connect(DeviceInfo devInfo, int timeoutMs){
        int result = 1001;
        if(devInfo==null || timeoutMs <= 0 ){
            return 9001;
        }
        DeviceInfo.CommType type = devInfo.getType();
        switch(type){
            case USB: result = connectUsb(devInfo, timeoutMs);break;
            case BLUETOOTH: result = connectBluetooth(devInfo, timeoutMs/2);break;
            case TCP: result = connectTcp(devInfo, timeoutMs);break;
            case IPC:
                // For IPC only the type is compared, so any IPC device counts as already
                // connected; 1001 is returned without changing currentDevice.
                if( isConnected()  &&  currentDevice!=null && devInfo.getType()==currentDevice.getType() ){
                    return result;
                }else{
                    disconnect();
                    result = ServiceClient.getInstance(context).connect(timeoutMs);
                }
                break;
            default: result = 9001;
        }
        // Any other code leaves currentDevice unchanged.
        if( result == 0 || result==1001){
            currentDevice = devInfo;
        }
        return result;
    }

    /**
     * Encodes each item as tag, BCD length of the value, then the value, and joins them. The
     * joined body is sent under the set-data command, preceded by a category byte and a two-byte
     * big-endian length. Response bytes, if any, are appended to baos, and the response code is
     * returned. Returns 9004 when not connected, and 9001 for null arguments, an empty list or an
     * item with a tag but no value.
     */
    public synchronized int sendDataList(DataModel.DataType category, List<DataItem> dataList, ByteArrayOutputStream baos){
        int result;
        if(!isConnected() ){
            result = 9004;
        }else if( category == null || dataList == null || baos == null ){
            result = 9001;
        }else {
            int dataListCount = dataList.size();
            if (dataListCount == 0) {
                return 9001;
            }
            DataItem data;

            // Starts at 1024 bytes and grows to exactly the size needed when an item would not
            // fit.
            byte[] tmpData = new byte[1024];
            int len = 0;

            for (int i = 0; i < dataListCount; i++) {
                data = dataList.get(i);
                // Null items and items without a tag are skipped rather than rejected; if every
                // item is skipped, the command is still sent with an empty body.
                if (data == null || data.getTag() == null || data.getTag().length == 0) {
                    continue;
                }
                // room for the tag, a BCD length of up to three bytes and the value
                int need = len + data.getTag().length + 3 + (data.getValue() == null ? 0 : data.getValue().length);
                // Example: with len at 1020, a 2-byte tag and a 10-byte value need 1035, so the
                // buffer grows to 1035 before anything is copied.
                if (need > tmpData.length) {
                    tmpData = Arrays.copyOf(tmpData, need);
                }
                byte[] kcvData = data.getTag();
                byte[] kcvOut = kcvData;

                System.arraycopy(kcvOut, 0, tmpData, len, kcvOut.length);
                len += kcvOut.length;
                byte[] encKeyData = data.getValue();
                if (encKeyData == null) {
                    // EasyLink : Invalid encDataOut param
                    return 9001;
                }

                // The length is written as decimal digits in BCD, not as a binary count; a 12-byte
                // value has its length sent as the digits of "12".
                byte[] lenData = ByteUtil.decimalToBcd(String.valueOf(encKeyData.length), ByteUtil.Padding.PADDING_LEFT);
                System.arraycopy(lenData, 0, tmpData, len, lenData.length);
                len += lenData.length;
                byte[] encKeyOut = encKeyData;

                System.arraycopy(encKeyOut, 0, tmpData, len, encKeyOut.length);
                len += encKeyOut.length;
            }

            byte[] dataListEncodeOut = new byte[len];
            System.arraycopy(tmpData, 0, dataListEncodeOut, 0, len);

            // Example: a 300-byte encoded body gives 303 bytes, namely the category, 0x01 0x2C,
            // then the body.
            byte[] sendDataOfSetData = new byte[dataListEncodeOut.length + 3];
            sendDataOfSetData[0] = (byte) category.getValue();

            byte[] dataLenTmp = new byte[2];
            // The cast keeps only the low 16 bits, so the length field is exact only for bodies of
            // up to 65535 bytes.
            ByteUtil.shortToBytes((short) dataListEncodeOut.length, dataLenTmp, 0, ByteUtil.EndianType.BIG_ENDIAN);
            System.arraycopy(dataLenTmp, 0, sendDataOfSetData, 1, dataLenTmp.length);
            System.arraycopy(dataListEncodeOut, 0, sendDataOfSetData, 3, dataListEncodeOut.length);

            CommandTable command = (CommandTable) CommandTable.getCommandMap().get(CommandTable.CommandCode.CMD_PARAM_SET_DATA);
            Message dataToSend = new Message(command.getCommandType(), command.getCommandCode(), sendDataOfSetData);
            Message rsp = transceive(dataToSend, 20000);

            //get APP response data
            byte[] dataRecv = rsp.getResponseData();
            // baos is appended to, not cleared, so a caller reusing a stream sees earlier bytes
            // ahead of this response.
            if (dataRecv != null && dataRecv.length > 0) {
                try {
                    baos.write(dataRecv);
                } catch (IOException e) {
                    Logger.exception("", e);
                }
            }
            result = rsp.getResultCode();
        }
        return result;
    }

    /**
     * Sends dataIn unchanged as the body, with the same category byte and two-byte length header
     * as sendDataList; 9001 also covers empty input.
     */
    public synchronized int sendData(DataModel.DataType category, byte[] dataIn, ByteArrayOutputStream baos){
        int result;
        if(!isConnected() ){
            result = 9004;
        }else if( category==null || dataIn==null || dataIn.length == 0 || baos==null ) {
            result = 9001;
        }else {

            byte[] dataToSend = new byte[dataIn.length + 3];
            dataToSend[0] = (byte) category.getValue();
            byte[] dataLenTmp = new byte[2];
            ByteUtil.shortToBytes((short) dataIn.length, dataLenTmp, 0, ByteUtil.EndianType.BIG_ENDIAN);
            System.arraycopy(dataLenTmp, 0, dataToSend, 1, dataLenTmp.length);
            System.arraycopy(dataIn, 0, dataToSend, 3, dataIn.length);

            CommandTable command = (CommandTable) CommandTable.getCommandMap().get(CommandTable.CommandCode.CMD_PARAM_SET_DATA);
            Message sendData = new Message(command.getCommandType(), command.getCommandCode(), dataToSend);
            Message rsp = transceive(sendData, 20000);
            //get APP response data
            byte[] dataRecv = rsp.getResponseData();
            if (dataRecv != null && dataRecv.length > 0) {
                try {
                    baos.write(dataRecv);
                } catch (IOException e) {
                    Logger.exception("", e);
                }
            }
            result = rsp.getResultCode();
        }
        return result;
    }

    /**
     * timeout is in seconds and is multiplied by 1000 for the exchange; 0 is accepted and passed
     * on as 0 ms. The body is the key bytes followed directly by the random data bytes, with no
     * lengths between them.
     */
    public synchronized int writeKey(KeyData keyData, RandomData randomData, int timeout){
        int result;
        if(!isConnected() ){
            result = 9004;
        }else if( keyData==null || randomData==null || timeout < 0 ){
            result = 9001;
        }else {
            byte[] kcvData = keyData.toBytes();

            byte[] encKeyData = randomData.toBytes();

            byte[] tmpData = new byte[kcvData.length + encKeyData.length];
            System.arraycopy(kcvData, 0, tmpData, 0, kcvData.length);
            System.arraycopy(encKeyData, 0, tmpData, kcvData.length, encKeyData.length);

            //send to APP
            CommandTable command = (CommandTable) CommandTable.getCommandMap().get(CommandTable.CommandCode.CMD_WRITE_KEY);
            Message dataToSend = new Message(command.getCommandType(), command.getCommandCode(), tmpData);
            Message rsp = transceive(dataToSend, timeout * 1000);
            result = rsp.getResultCode();
        }
        return result;
    }

    /**
     * The request is one length byte followed by the PAN characters, or a single zero byte when
     * panBlock is null or empty. A successful response must hold at least 8 bytes, and its first 8
     * go to PinBlockKSN. Only a response of exactly 18 bytes fills the 10 bytes written to
     * PinBlockData; for other lengths 10 zero bytes are written. The wait is 260 seconds.
     */
    public synchronized int getPinBlock(String panBlock, ByteArrayOutputStream PinBlockKSN, ByteArrayOutputStream PinBlockData){
        int result;
        if(!isConnected() ){
            result = 9004;
        }else {
            byte[] tmpData;
            if (TextUtils.isEmpty(panBlock)) {
                tmpData = new byte[1];

            } else {
                tmpData = new byte[panBlock.length() + 1];
                // Example: a 16-character PAN gives the byte 0x10 followed by its 16 bytes.
                tmpData[0] = (byte) panBlock.length();
                System.arraycopy(panBlock.getBytes(), 0, tmpData, 1, panBlock.length());
            }

            CommandTable command = (CommandTable) CommandTable.getCommandMap().get(CommandTable.CommandCode.CMD_GET_PIN_BLOCK);
            Message sendData = new Message(command.getCommandType(), command.getCommandCode(), tmpData);
            Message rsp = transceive(sendData, 260000);
            if (rsp.getResultCode() != 0) {
                result = rsp.getResultCode();
            } else {
                byte[] data = rsp.getResponseData();
                if (data == null || data.length < 8) {
                    // 9006 covers a success code that arrives with a missing or short response.
                    result = 9006;
                } else {
                    byte[] ksnBuff = new byte[8];
                    byte[] dataBuff = new byte[10];
                    System.arraycopy(data, 0, ksnBuff, 0, 8);
                    if (data.length == 18) {
                        System.arraycopy(data, 8, dataBuff, 0, 10);
                    }

                    try {
                        PinBlockKSN.write(ksnBuff);
                    } catch (Exception e) {
                        Logger.exception("",e);
                    }
                    try {
                        PinBlockData.write(dataBuff);
                    } catch (Exception e) {
                        Logger.exception("",e);
                    }
                    result = 0;
                }
            }
        }
        return result;
    }

    /**
     * 设置框架日志
     *
     * @param enabled 是否开启日志
     */
    public void setLogEnabled(boolean enabled) {
        Logger.getInstance().setEnabled(enabled);
    }

    /**
     * False until a connect has succeeded; after that it checks the live link for the recorded
     * device's type.
     */
    public boolean isConnected(){
        return currentDevice==null? false : isConnected(currentDevice.getType());
    }

    /**
     * Reports true only for the type of the recorded device. For USB, TCP and Bluetooth it cancels
     * any pending receive on comm before reading its state, and for Bluetooth it also needs the
     * default adapter to be enabled. For IPC it asks the service client.
     */
    public boolean isConnected(DeviceInfo.CommType type){
        boolean isDeviceConnected;
        if (type == null || currentDevice==null || currentDevice.getType()!=type) {
            isDeviceConnected = false;
        } else {
            switch(type){
                case USB:
                case TCP:
                case BLUETOOTH:
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    isDeviceConnected = false;
                    // The adapter is queried only for Bluetooth, because the type test
                    // short-circuits first.
                    if ( comm != null && ( type!=DeviceInfo.CommType.BLUETOOTH || bluetoothAdapter.isEnabled() ) ) {
                        comm.cancelRecv();
                        if( comm.getConnectStatus() == CommState.State.CONNECTED ){
                            isDeviceConnected = true;
                        }
                    }
                    break;
                case IPC:
                    ServiceClient sc = ServiceClient.getInstance(context);
                    isDeviceConnected = sc.isConnected();
                    break;
                default:
                    isDeviceConnected = false;
                    break;
            }
        }
        return isDeviceConnected;
    }

    /**
     * Returns 9004 if nothing is linked. For framed links it sends the disconnect command with a
     * 10-second wait and records -1 if that throws. The finally block closes comm and sets it to
     * null even when the device does not answer. currentDevice is kept, and isConnected then
     * reports false for these types because comm is null.
     */
    public synchronized int disconnect(){
        int result;
        if(!isConnected()){
            result = 9004;
        }else if(currentDevice!=null && currentDevice.getType()== DeviceInfo.CommType.IPC ){
            result = ServiceClient.getInstance(context).disconnect();
        }else if(comm!=null) {
            int code = 0;
            try {
                CommandTable commandCode = (CommandTable) CommandTable.getCommandMap().get(CommandTable.CommandCode.CMD_COMM_DISCONNECT);
                Message dataToSend = new Message(commandCode.getCommandType(), commandCode.getCommandCode());
                //发送数据
                Message dataRecv = BftSender.send(comm, frameProtocol, dataToSend, 10000);
                code = dataRecv.getResultCode();
            } catch (Exception e) {
                Logger.exception("",e);
                code = -1;
            } finally {
                // close peripheral
                try {
                    comm.cancelRecv();
                    comm.disconnect();
                } catch (CommException e1) {
                    Logger.exception("",e1);
                }
                comm = null;
            }
            result = code;
        }else{
            result = 0;
        }
        return result;
    }

    /**
     * Sends keys as the body under the get-data command; e.g. 4 key bytes become the category,
     * 0x00, 0x04 and the 4 bytes. Response bytes are appended to baos, and the response code is
     * returned.
     */
    public synchronized int getParam(DataModel.DataType category, byte[] keys, ByteArrayOutputStream baos){
        int result;
        if(!isConnected()){
            result = 9004;
        }else if( category==null || keys==null || keys.length==0 || baos==null ){
            result = 9001;
        }else{

            byte[] dataToSend = new byte[keys.length + 3];
            dataToSend[0] = (byte) category.getValue();
            byte[] dataLen = new byte[2];
            ByteUtil.shortToBytes((short) keys.length, dataLen, 0, ByteUtil.EndianType.BIG_ENDIAN);
            System.arraycopy(dataLen, 0, dataToSend, 1, dataLen.length);
            System.arraycopy(keys, 0, dataToSend, 3, keys.length);

            CommandTable command = (CommandTable) CommandTable.getCommandMap().get(CommandTable.CommandCode.CMD_PARAM_GET_DATA);
            Message sendData = new Message(command.getCommandType(), command.getCommandCode(), dataToSend);
            Message rsp = transceive(sendData, 20000);
            byte[] dataRecv = rsp.getResponseData();
            if (dataRecv != null && dataRecv.length > 0) {
                try {
                    baos.write(dataRecv);
                } catch (IOException e) {
                    Logger.exception("",e);
                }
            }
            result = rsp.getResultCode();
        }
        return result;
    }


    /**
     * Sends the transaction start command with no body and waits up to 132 seconds; the result
     * code is passed back unchanged.
     */
    public synchronized int startTrans(){
        int result;
        if(!isConnected() ){
            result = 9004;
        }else {
            CommandTable commandCode = (CommandTable) CommandTable.getCommandMap().get(CommandTable.CommandCode.CMD_TRANS_START);
            Message dataToSend = new Message(commandCode.getCommandType(), commandCode.getCommandCode(), null);
            Message dataRecv = transceive(dataToSend, 132000);
            result = dataRecv.getResultCode();
        }
        return result;
    }

    /**
     * The completion command, also without a body, with a 130-second wait.
     */
    public synchronized int completeTrans(){
        int result;
        if(!isConnected() ){
            result = 9004;
        }else {
            CommandTable commandCode = (CommandTable) CommandTable.getCommandMap().get(CommandTable.CommandCode.CMD_TRANS_COMPLETE);
            Message dataToSend = new Message(commandCode.getCommandType(), commandCode.getCommandCode(), null);
            Message dataRecv = transceive(dataToSend, 130000);
            result = dataRecv.getResultCode();
        }
        return result;
    }
}
