/*
 * Talks to a peer device over USB host mode through an Android USB connection, using either a
 * framed request/status/data protocol or raw bulk transfers. The caller first passes a device to
 * setDevice, which also picks the mode, then calls connect. connect gets permission, picks and
 * claims an interface, finds a bulk endpoint pair and listens for attach and detach broadcasts.
 * send, recv and reset then move bytes over those endpoints. In framed mode every packet has a
 * 4-byte header: sequence number, packet type and a little-endian length, with a nibble-split XOR
 * checksum. Before each data packet the peer's buffer levels are queried, so queryStatus,
 * sendPacket and receivePacket share the seq, rxLeft and peerSendBufSize fields.
 */
package com.pax.gl.usb;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;

import com.pax.gl.comm.CommState;
import com.pax.gl.comm.PeerComm;
import com.pax.gl.comm.exception.CommException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * One instance serves one device at a time; all transfer state lives in fields, so concurrent send
 * and recv calls share seq and lastStatus without locking.
 */
class UsbHostComm extends BaseComm implements PeerComm {
    private Context context = null;
    private UsbManager usbManager = null;
    /**
     * Device to open; disconnect sets it to null, so setDevice must be called again before the
     * next connect.
     */
    UsbDevice device = null;
    private UsbInterface claimedInterface = null; // target interface while connected
    private UsbInterface targetInterface = null;  // target interface before connected
    /**
     * Endpoint type that findEndpoints matches; setDevice sets it, and connect overwrites it with
     * bulk for recognised devices.
     */
    private int transferType;
    private UsbEndpoint endpointOut = null;
    private UsbEndpoint endpointIn = null;
    private UsbDeviceConnection deviceConnection = null;
    /**
     * 4-bit sequence counter shared by every framed exchange; each queryStatus, sendPacket and
     * receivePacket call advances it once, wrapping from 15 to 0, and a reply must echo it.
     */
    private byte seq;
    /**
     * Free receive space the peer last reported, read from bytes 16 to 19 of a status reply;
     * sendPacket never sends more than this.
     */
    private int rxLeft;
    /**
     * True selects the framed protocol for send, recv and reset; false sends the caller's bytes as
     * raw bulk transfers. setDevice sets it per device.
     */
    private boolean usePaxProtocol = true;//default to true
    /**
     * Volatile so that cancelRecv or disconnect on another thread can stop the loops in recv and
     * reset; it is checked only between transfers, so one transfer in flight still runs to its
     * timeout.
     */
    private volatile boolean receiving = false;
    /**
     * Set only at the end of a successful connect and cleared by disconnect; getConnectStatus
     * reports it without touching the device.
     */
    private boolean connected = false;
    /**
     * Bytes the peer has queued to send, read from bytes 12 to 15 of a status reply; zero makes
     * readFromBuffer and readAll skip the data request.
     */
    private int peerSendBufSize; //对端发送缓存大小

    // 通用设备类型
    private final int traditionalInterfaceClass = 255;
    /**
     * Class, subclass and protocol triple that connect passes to findInterface for the traditional
     * device types.
     */
    private final int traditionalInterfaceSubclass = 0;
    private final int traditionalInterfaceProtocol = 0;
    // A15智能设备类型
    private final int paydroidInterfaceClass = 10;
    /**
     * Class, subclass and protocol triple that connect passes to findInterface for the paydroid
     * device types.
     */
    private final int paydroidInterfaceSubclass = 0;
    private final int paydroidInterfaceProtocol = 0;

    /**
     * connect forces this endpoint type for every recognised device, whatever setDevice was given.
     */
    private final int bulkTransferType = UsbConstants.USB_ENDPOINT_XFER_BULK;
    /**
     * Vendor and product ids that getPaxDeviceType compares against; only the traditional pair
     * also needs a product id match.
     */
    private final int traditionalProductId = 0x0101; // 257
    private final int traditionalVendorId = 0x1234;  // 4660
    private final int paydroidVendorId =  0x0327;    // 807
    private final int newPaxVendorId  = 0x2fb8;  // 12216

    /**
     * Classification from getPaxDeviceType; it decides the protocol mode in setDevice, the
     * interface triple in connect and the connected flag in getPeerDevice.
     */
    private enum DeviceType {
        USB_OTHER_VENDOR, // not a PAX usb device
        USB_PAX_TRADITIONAL_UNREG, // old monitor, prolin or allwinner android device
        USB_PAX_PAYDROID_UNREG, // old Qualcomm android device
        USB_PAX_TRADITIONAL_REG, // new monitor, prolin device

        USB_PAX_PAYDROID_REG, // new Qualcomm android device
    }
    /**
     * One-shot flag with a timed wait, used to block requestPermission until a grant result
     * arrives or the timeout runs out.
     */
    class PermissionSignal {
        private boolean signaled = false;

        public synchronized void reset() {
            signaled = false;
        }

        /**
         * Polls in steps of up to one second, so the real wait can run up to about a second past
         * the timeout. On timeout it sets the flag and returns normally, so the caller must use
         * lastStatus, not the return, to tell a grant from a timeout. Example: a timeout of 2500
         * ms wakes at about 1000, 2000 and 3000 ms and leaves on the third check.
         */
        public synchronized void await(final int timeout) throws InterruptedException {
            long targetTime = System.currentTimeMillis() + timeout;
            while (!signaled) {
                wait(1000);
                if(targetTime <= System.currentTimeMillis()){
                    signaled = true;
                    break;
                }
            }
        }
        /**
         * Wakes every waiter; because the flag stays set, a signal that comes before await still
         * ends the next wait at once.
         */
        public synchronized void signal(){
            signaled = true;
            notifyAll();
        }
    }

    /**
     * Attach/detach receiver registered once by connect and unregistered by disconnect; a null
     * check keeps a repeated connect from registering it twice.
     */
    BroadcastReceiver attachReceiver = null;
    PermissionSignal permissionSignal;
    /**
     * Raw result of the most recent transfer or checksum step. requestPermission also uses it to
     * return the permission result.
     */
    int lastStatus = -1;

    /**
     * Keeps the application context, so the receivers registered later are bound to the
     * application rather than to the caller's component.
     */
    public UsbHostComm(Context context) {
        super();
        this.context = context.getApplicationContext();
        usbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);
        usePaxProtocol = true;
    }

    // 请求用户权限
    private int requestPermission(UsbDevice usbDevice, int timeout) {
        UsbLog.debug("CommUsbHost", ">>>try request permission");
        // Resetting to -1 first keeps a leftover transfer result from being read as a grant when
        // the wait times out.
        lastStatus = -1;
        permissionSignal = new PermissionSignal();
        // Only a device without permission goes through the broadcast round trip; one that already
        // has it returns 0 at once.
        if (!usbManager.hasPermission(usbDevice)) {
            UsbLog.warn("CommUsbHost", "No permission, request permission");
            IntentFilter intentFilter = new IntentFilter("com.android.usbcontroller.USB_PERMISSION");
            PermissionReceiver usb = new PermissionReceiver(this);
            context.registerReceiver(usb, intentFilter);
            // The pending intent carries the same action as the filter above, so the system's
            // permission result reaches the receiver just registered.
            PendingIntent mPermissionIntent = PendingIntent.getBroadcast(this.context, 0, new Intent("com.android.usbcontroller.USB_PERMISSION"), 0);
            usbManager.requestPermission(usbDevice, mPermissionIntent);
            UsbLog.debug("CommUsbHost", "wait permation start....");
            permissionSignal.reset();

            try {
                // Blocks the caller, connect, for up to connectTimeout milliseconds plus the poll
                // step.
                permissionSignal.await(timeout);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag that the catch cleared, so code further up still
                // sees the interrupt.
                Thread.currentThread().interrupt();
            }
            UsbLog.debug("CommUsbHost", "request permission end");
        } else {
            lastStatus = 0;
            UsbLog.debug("CommUsbHost", "Has permission");
        }
        // connect treats any negative value as a refusal and throws.
        return lastStatus;
    }

    /**
     * Sends one framed data packet of at most 508 payload bytes and returns how many payload bytes
     * the peer acknowledged, which may be fewer than asked because of the peer's free space. Each
     * attempt writes the packet, reads a 20-byte status reply, and checks its checksum, type and
     * sequence number. It makes up to three attempts, and a valid reply also updates rxLeft.
     */
    private int sendPacket(byte[] bytes, int bytes_to_send) {
        int rc = -1;
        // 512 bytes hold the 4-byte header plus the largest payload, 508 bytes.
        byte[] packet = new byte[512];
        // 设置包长度为508
        if (bytes_to_send > 508) {
            bytes_to_send = 508;
        }

        // The status query refreshes rxLeft before it is used below; a failed query returns its
        // negative code without sending.
        lastStatus = queryStatus();
        if (lastStatus != 0)
            return lastStatus;

        // 双方可用的缓存不足时，不能发送超出对方接收范围的数据，这时发送能够发送的最大数据
        if (bytes_to_send > rxLeft)
            bytes_to_send = rxLeft;

        // A peer with no free space gives 0, which makes sendData stop and send treat the call as
        // a short write.
        if (bytes_to_send == 0) {
            return 0;
        }

        // 序号 范围：0~15
        seq = (byte) ((seq + 1) & 0x0f);
        // seq is advanced once before the loop, so all three attempts resend the same sequence
        // number and a late reply to an earlier attempt still matches.
        for (int i = 0; i < 3; ++i) { // 多次尝试
            packet[0] = seq; // byte0:序号
            packet[1] = 0; // byte1:包类型
            packet[2] = (byte) (bytes_to_send & 0x00ff); // byte2:长度
            packet[3] = (byte) ((bytes_to_send >> 8) & 0x00ff); // byte3:长度
            for (int k = 0; k < bytes_to_send; k++)
                packet[k + 4] = bytes[k];
            // Must run after the header and payload are written, because the checksum covers the
            // length field and the payload bytes.
            addChecksum(packet);

            // 往OUTPIPE发
            lastStatus = deviceConnection.bulkTransfer(endpointOut, packet, bytes_to_send + 4, 300);
            if (lastStatus != bytes_to_send + 4) {// 4 + bytes_to_send byte总数
                UsbLog.error("CommUsbHost", "cmdBulkOut0 err:" + lastStatus + " seq:" + seq + "\n");
                if (rc == 0)
                    rc = -1;
                onTransferError();
                continue;
            }

            // 从INPIPE读
            lastStatus = deviceConnection.bulkTransfer(endpointIn, packet, 20, 300);
            if (lastStatus < 0) {
                UsbLog.error("CommUsbHost", "cmdBulkOut1 err:" + lastStatus + " seq:" + seq + "\n");
                if (rc == 0)
                    rc = -2;
                onTransferError();
                continue;
            }

            // 检查校验位
            lastStatus = verifyChecksum(packet);
            if (lastStatus < 0) {
                UsbLog.error("CommUsbHost", "cmdBulkOut verify err! seq:" + seq + "\n");
                if (rc == 0)
                    rc = -3;
                continue;
            }

            // 检查包类型标志，必须是状态包
            if (packet[1] != 2) {
                UsbLog.error("CommUsbHost", "cmdBulkOut id err:" + packet[1] + " seq:" + seq + "\n");
                if (rc == 0)
                    rc = -4;
                continue;
            }

            // 检查序号
            if (packet[0] != seq) {
                UsbLog.error("CommUsbHost", "cmdBulkOut id err:" + packet[1] + "\n");
                if (rc == 0)
                    rc = -5;
                onTransferError();
                continue;
            }

            // 读取对方可用空间大小
            rxLeft = 0;
            rxLeft |= packet[16] & 0xFF;
            rxLeft |= (packet[17] << 8) & 0xFF00;
            rxLeft |= (packet[18] << 16) & 0xFF0000;
            rxLeft |= (packet[19] << 24) & ~0xFFFFFF;
            UsbLog.debug("CommUsbHost", "###rx_left=" + rxLeft);
            // Success returns the possibly reduced count, and sendData advances by exactly that
            // many bytes.
            return bytes_to_send;
        }

        // After three failed attempts a negative code is returned, and sendData reports it only if
        // nothing was written yet.
        return rc;
    }

    private int onTransferError() {
        return 0;
    }
    // 重新打开连接,并声明接口
    private boolean reopenAndClaim() {
        // Closes any existing connection and releases its interface first, so calling this twice
        // leaves one open connection and not two.
        boolean ret = true;
        // Releasing before close follows the claim order in reverse; claimedInterface is cleared
        // so later code does not release it again.
        if (deviceConnection != null) {
            if (claimedInterface != null) {
                deviceConnection.releaseInterface(claimedInterface);
                claimedInterface = null;
                UsbLog.debug("CommUsbHost", "release intf\n");
            }
            deviceConnection.close();
            deviceConnection = null;
            UsbLog.debug("CommUsbHost", "close device");
        }

        UsbDeviceConnection usbDeviceConnection = usbManager.openDevice(device);
        if (usbDeviceConnection == null) {
            UsbLog.error("CommUsbHost", "open usb device failed");
            ret = false;
        } else {
            if (usbDeviceConnection.claimInterface(targetInterface, false)) { //the interface may be dettached from kernel driver
                UsbLog.debug("CommUsbHost", "claim interface-false succeeded");
                deviceConnection = usbDeviceConnection;
                claimedInterface = targetInterface;
                ret = true;
            } else {
                UsbLog.error("CommUsbHost", "claim interface-false failed, try claim interface-true");
                if (usbDeviceConnection.claimInterface(targetInterface, true)) {//detach kernel driver if driver attached already (by force)
                    UsbLog.debug("CommUsbHost", "claim interface-true succeeded");
                    deviceConnection = usbDeviceConnection;
                    claimedInterface = targetInterface;
                    ret = true;
                } else {
                    UsbLog.error("CommUsbHost", "claim interface-true failed");
                    // On a double claim failure the new connection is closed and the fields stay
                    // null, so send and recv later fail their null checks.
                    usbDeviceConnection.close();
                    ret = false;
                }
            }
        }

        return ret;
    }
    // 查找端点(ENDPOINT)
    private boolean findEndpoints() {
        // Scans claimedInterface, so it must run after reopenAndClaim has succeeded. It keeps the
        // out and in endpoints whose type equals transferType; when several match in one
        // direction, the last one scanned wins.
        boolean foundFlag = false;

        UsbLog.debug("CommUsbHost", "findEndpoints");

        UsbEndpoint epOut = null;
        UsbEndpoint epIn = null;

        UsbLog.debug("CommUsbHost", "endpoint count = " + claimedInterface.getEndpointCount());
        for (int i = 0; i < claimedInterface.getEndpointCount(); i++) {
            UsbEndpoint ep = claimedInterface.getEndpoint(i);

            // Once both directions are found, scanning stops from the third endpoint on. For
            // example, with out at index 0 and in at index 1, the loop stops at index 2 and never
            // looks at later endpoints.
            if ((null != epOut) && (null != epIn)
                    && (i >= 2)) {
                break;
            }

            UsbLog.debug("CommUsbHost", "############" + i + "###########");
            UsbLog.debug("CommUsbHost", "ep type = " + ep.getType());
            UsbLog.debug("CommUsbHost", "ep direction = " + ep.getDirection());
            UsbLog.debug("CommUsbHost", "ep endpoint number = " + ep.getEndpointNumber());
            UsbLog.debug("CommUsbHost", "ep endpoint addr = " + ep.getAddress());

            // Endpoints of any other type are skipped, and any direction that is not OUT counts as
            // IN.
            if (ep.getType() == transferType) {//目标传输方式
                if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                    UsbLog.debug("CommUsbHost", "find epOut endpoints success : " + ep.getAddress());
                    epOut = ep;
                } else {
                    UsbLog.debug("CommUsbHost", "find epIn endpoints success : " + ep.getAddress());
                    epIn = ep;
                }
            }
        }

        // Both directions are required; on failure the old endpoint fields are left as they were
        // and connect disconnects.
        if ((null == epOut) || (null == epIn)) {
            UsbLog.error("CommUsbHost", "epOut or epIn Not found");
        } else {
            this.endpointOut = epOut;
            this.endpointIn = epIn;
            foundFlag = true;
        }
        return foundFlag;
    }
    // 分包读取数据
    private int readPacket(byte[] buf, int len, final int timeout_ms) {
        // Reads up to len bytes into buf as a series of framed data packets of at most 508 bytes
        // each. Each packet goes through receivePacket with the same timeout. The result is the
        // number of bytes read, or the first packet's error or zero when nothing was read.
        byte[] inBytes = new byte[512];
        int readed = 0;
        int read_request = 0;
        int r = 0;
        for (; readed < len; ) {
            if (len - readed > 508)
                read_request = 508;
            else
                read_request = len - readed;

            r = receivePacket(inBytes, read_request, timeout_ms);
            // A failure after some data has arrived is dropped and the partial count returned, so
            // the caller never loses bytes already copied.
            if (r <= 0) {
                if (readed == 0)
                    readed = r;
                break;
            } else {
                for (int i = 0; i < r; ++i)
                    buf[readed + i] = inBytes[i];
                readed += r;
                // A short packet means the peer had no more ready. For example, len 1000 asks for
                // 508, then 492; a reply of 100 to the second request stops the loop with 608.
                if (r != read_request)
                    break;
            }
        }
        return readed;
    }
    // 读取要求的数量
    private int readFromBuffer(byte[] buf, int offset, int len, final int timeout_ms) {
        // One step of the framed receive used by recv. It queries the peer's status; a negative
        // result is returned as is. With nothing queued it waits 300 ms and returns 0, so recv
        // polls rather than spins. Otherwise it reads up to len bytes into buf at offset.
        int rr = 0;
        int ret = 0;
        rr = queryStatus();
        if (rr < 0) {
            ret = rr;
        } else {
            // The sleep is the only delay in the framed recv loop while the peer is idle; recv's
            // deadline is checked only after it returns.
            if (peerSendBufSize == 0) {
                UsbLog.warn("CommUsbHost", "No data, waiting...");
                SystemClock.sleep(300);
                ret = 0;
            } else {
                // Reads into a scratch buffer and copies only a positive count, so an error never
                // touches the caller's buffer.
                byte[] rb = new byte[len];
                rr = readPacket(rb, len, timeout_ms);
                if (rr > 0)
                    System.arraycopy(rb, 0, buf, offset, rr);
                ret = rr;
            }
        }

        return ret;
    }
    // 查找interface(接口)
    private UsbInterface findInterface(final UsbDevice device, int iClass, int iSubclass, int iProtocol) {

        // Returns the first interface whose class, subclass and protocol all equal the given
        // values, or null when none match; connect turns null into an exception.
        UsbInterface usbInterface = null;
        UsbLog.debug("CommUsbHost", "try find specilInterface");
        int count = device.getInterfaceCount();
        UsbLog.debug("CommUsbHost", "findInterface-count : " + count);
        for (int i = 0; i < count; i++) {
            usbInterface = device.getInterface(i);
            if (usbInterface.getInterfaceClass() == iClass
                    && usbInterface.getInterfaceSubclass() == iSubclass
                    && usbInterface.getInterfaceProtocol() == iProtocol) {
                UsbLog.debug("CommUsbHost", "found sepcial interface <" + "interfaceClass=" + iClass + " interfaceSubclass=" + iSubclass + " interfaceProtocol=" + iProtocol);
                return usbInterface;
            }
        }
        UsbLog.error("CommUsbHost", "Not found sepcial interface <" + "interfaceClass=" + iClass + " interfaceSubclass=" + iSubclass + " interfaceProtocol=" + iProtocol);
        usbInterface = null;
        return usbInterface;
    }
    // 获取PAX设备类型
    private DeviceType getPaxDeviceType(UsbDevice device) {
        // Classifies a device by its ids. The traditional vendor needs its product id as well, the
        // paydroid vendor needs none, and the newer vendor is split by the top four bits of its
        // product id. Anything else is another vendor.
        DeviceType result;
        if (device.getVendorId() == traditionalVendorId && device.getProductId() == traditionalProductId) {
            UsbLog.debug("CommUsbHost", "getPaxUsbDeviceType = USB_PAX_TRADITIONAL_UNREG (old monitor,prolin or allwinner android device)");
            result = DeviceType.USB_PAX_TRADITIONAL_UNREG;
        } else if (device.getVendorId() == paydroidVendorId) {
            UsbLog.debug("CommUsbHost", "getPaxUsbDeviceType = USB_PAX_PAYDROID_UNREG (old Qualcomm android device)");
            result = DeviceType.USB_PAX_PAYDROID_UNREG;
        } else if (device.getVendorId() == newPaxVendorId) {
            // Example: product id 0x2103 masks to 0x2000 and is the paydroid type; 0x1001 masks to
            // 0x1000 and is the traditional type.
            if ((device.getProductId() & 0xf000) != 0x2000) {
                UsbLog.debug("CommUsbHost", "getPaxUsbDeviceType = USB_PAX_TRADITIONAL_REG (new monitor, prolin device)");
                result = DeviceType.USB_PAX_TRADITIONAL_REG;
            } else {
                UsbLog.debug("CommUsbHost", "getPaxUsbDeviceType = USB_PAX_PAYDROID_REG (new Qualcomm android device)");
                result = DeviceType.USB_PAX_PAYDROID_REG;
            }
        } else {
            UsbLog.debug("CommUsbHost", "getPaxUsbDeviceType = USB_OTHER_VENDOR (not pax usb device)");
            result = DeviceType.USB_OTHER_VENDOR;
        }
        return result;
    }
    // 发送数据
    private int sendData(byte[] buf) {
        // Splits buf into chunks of at most 508 bytes and sends each with sendPacket. Because
        // sendPacket may accept fewer bytes than offered, the next chunk starts at the
        // acknowledged count, not at the chunk end. It returns the total written, or the first
        // error when nothing was written. An empty buf returns 0 without any transfer.
        byte[] packet = new byte[512];
        int bufLen = buf.length;
        int written = 0;
        int bytesToWrite = 0;
        for (; written < bufLen; ) {
            if ((bufLen - written) > 508)
                bytesToWrite = 508;
            else
                bytesToWrite = bufLen - written;

            // The chunk is copied to the start of a scratch buffer because sendPacket always reads
            // its payload from index 0.
            for (int i = 0; i < bytesToWrite; i++) {
                packet[i] = buf[written + i];
            }

            int r = sendPacket(packet, bytesToWrite);
            // A zero or negative result ends the loop; a zero from a full peer returns the bytes
            // written so far and sends none of the rest.
            if (r <= 0) {
                UsbLog.error("CommUsbHost", "cmdBulkOut ret:" + r + "\n");
                if (written == 0)
                    written = r;
                break;
            } else {
                written += r;
            }

        }
        return written;
    }
    // 接收数据包
    private int receivePacket(byte[] bytes, int maxlen, final int timeout_ms) {
        // Asks the peer for up to maxlen bytes, capped at 508, and copies the payload into bytes.
        // The peer replies with either a data packet (type 1), whose byte count is returned, or a
        // status packet (type 2), which updates rxLeft and returns 0 to mean no data now. It makes
        // up to three attempts with the same sequence number, using the caller's timeout for both
        // transfers.
        byte[] packet = new byte[512];
        int ret;
        int rc = 0;

        if (maxlen > 508) {
            maxlen = 508;
        }

        seq = (byte) ((seq + 1) & 0x0f);
        for (int i = 0; i < 3; ++i) {
            packet[0] = seq;
            // Request type 1 with a length field of 2, so the checksum covers the two length bytes
            // written next at indexes 4 and 5.
            packet[1] = 1;
            packet[2] = 2;
            packet[3] = 0;
            // byte4~5:请求读取的长度
            packet[4] = (byte) (maxlen & 0x00ff);
            packet[5] = (byte) ((maxlen >> 8) & 0x00ff);
            addChecksum(packet);

            // The request is 4 header bytes plus the 2-byte requested length, so exactly 6 bytes
            // must go out.
            lastStatus = deviceConnection.bulkTransfer(endpointOut, packet, 6, timeout_ms);
            if (lastStatus != 6) {
                UsbLog.error("CommUsbHost", "cmdBulkIn0 err:" + lastStatus + " seq:" + seq + "\n");
                if (rc == 0)
                    rc = -1;
                onTransferError();
                continue;
            }

            // Room is left for the header plus the full requested payload; a shorter reply is
            // fine, because its own length field drives the checksum.
            lastStatus = deviceConnection.bulkTransfer(endpointIn, packet, 4 + maxlen, timeout_ms);
            if (lastStatus < 0) {
                UsbLog.error("CommUsbHost", ">>>cmdBulkIn1 err:" + lastStatus + " seq:" + seq + "\n");
                if (rc == 0)
                    rc = -2;
                onTransferError();
                continue;
            }

            lastStatus = verifyChecksum(packet);
            if (lastStatus < 0) {
                UsbLog.error("CommUsbHost", "cmdBulkIn verify err! seq:" + seq + "\n");
                if (rc == 0)
                    rc = -3;
                continue;
            }

            if (packet[0] != seq) {
                UsbLog.error("CommUsbHost", "cmdBulkIn id err:" + packet[0] + " seq:" + seq + "\n");
                if (rc == 0)
                    rc = -4;
                onTransferError();
                continue;
            }

            // A status reply instead of data ends the call at once with 0, and readPacket and
            // readFromBuffer treat that as nothing received.
            if (packet[1] == 2) {
                rxLeft = 0;
                rxLeft |= packet[16] & 0xFF;
                rxLeft |= (packet[17] << 8) & 0xFF00;
                rxLeft |= (packet[18] << 16) & 0xFF0000;
                rxLeft |= (packet[19] << 24) & ~0xFFFFFF;

                UsbLog.debug("CommUsbHost", "cmdBulkIn rx_left:" + rxLeft + "\n");
                return 0;
            }

            // The 16-bit little-endian length must fit both the requested size and the caller's
            // array, or the attempt counts as a failure and is retried.
            if (packet[1] == 1) {
                ret = 0;
                ret |= packet[2] & 0xFF;
                ret |= (packet[3] << 8) & 0xFF00;

                if (ret > maxlen || ret > bytes.length) {
                    UsbLog.error("CommUsbHost", "cmdBulkIn len err:" + ret + " seq:" + seq + "\n");
                    if (rc == 0)
                        rc = -5;
                    onTransferError();
                    continue;
                }

                for (int k = 0; k < ret; ++k)
                    bytes[k] = packet[k + 4];

                UsbLog.debug("CommUsbHost", "cmdBulkIn tmp:" + ret + " " + packet[2] + " " + packet[3] + "\n");
                return ret;
            }

            // Any other packet type is counted as an error, and the next attempt resends the
            // request.
            UsbLog.error("CommUsbHost", "cmdBulkIn seq err:" + packet[1] + "\n");
            if (rc == 0)
                rc = -5;
            onTransferError();
        }

        // Gives the code of the first failed attempt, because each error path sets rc only while
        // it is still 0.
        return rc;
    }
    // 罗列接口(interface)
    private ArrayList<UsbInterface> listInterfaces(final UsbDevice device) {
        // Collects every interface of the device in index order for getPeerDevice, logging each
        // one's id and class triple.
        ArrayList<UsbInterface> interfaceList = new ArrayList<>();
        interfaceList.clear();
        UsbInterface usbInterface = null;
        int count = device.getInterfaceCount();
        UsbLog.debug("CommUsbHost", "findInterface-count : " + count);
        for (int i = 0; i < count; i++) {
            usbInterface = device.getInterface(i);
            interfaceList.add(usbInterface);
            UsbLog.debug("CommUsbHost", "------------" + i + "------------");
            UsbLog.debug("CommUsbHost", "usbInterface-getId : " + usbInterface.getId());
            UsbLog.debug("CommUsbHost", "usbInterface-getInterfaceClass : " + usbInterface.getInterfaceClass());
            UsbLog.debug("CommUsbHost", "usbInterface-getInterfaceSubclass : " + usbInterface.getInterfaceSubclass());
            UsbLog.debug("CommUsbHost", "usbInterface-getInterfaceProtocol : " + usbInterface.getInterfaceProtocol());
        }
        return interfaceList;
    }
    // 增加校验
    private void addChecksum(byte[] bytes) {
        // Writes the packet checksum into the high nibbles of bytes 0 and 1. It XORs bytes 2 to
        // len+3, where len is the header length field, then the low nibbles of bytes 0 and 1.
        // Example: seq 3, type 0, one payload byte 0x41 gives 0x01^0x00^0x41^0x03 = 0x43, so byte
        // 0 becomes 0x43 and byte 1 becomes 0x30.
        byte xor = 0;
        byte mask = 0x0f;

        int len = (bytes[3] << 8) & 0xff00;
        len |= (bytes[2] & 0xff);
        len += 4;

        for (int i = 2; i < len; ++i)
            xor ^= bytes[i];

        xor ^= (bytes[0] & mask);
        xor ^= (bytes[1] & mask);
        // 校验值高4位存入byte0高4位，低4位存入byte1高4位
        bytes[0] = (byte) ((bytes[0] & mask) | (xor & 0xf0));
        // Byte 1 is ORed, not masked, so its high nibble must be clear beforehand; every caller
        // rewrites bytes 0 and 1 at the start of each attempt.
        bytes[1] = (byte) (((xor << 4) & 0xf0) | bytes[1]);
    }
    // 校验验证
    private int verifyChecksum(byte[] bytes) {
        // Recomputes the XOR the same way as addChecksum and compares it with the value rebuilt
        // from the two high nibbles. It returns 0 on a match and -1 otherwise. On success it
        // clears those nibbles, so callers can compare bytes 0 and 1 directly with seq and the
        // packet type.
        byte xor = 0;
        byte h = 0;
        byte mask = 0x0f;
        int ret = 0;

        int len = (bytes[3] << 8) & 0xff00;
        len |= bytes[2] & 0xff;

        len += 4;
        // A length field claiming more than the buffer holds fails here before the loop could
        // index past the end.
        if (len > bytes.length) {
            return -1;
        }
        for (int i = 2; i < len; ++i)
            xor ^= bytes[i];

        xor ^= bytes[0] & mask;
        xor ^= bytes[1] & mask;

        // 从byte0高4位和byte1高4位还原校验值
        h = (byte) ((bytes[1] >> 4) & 0x0f);
        byte chk = (byte) (h | (bytes[0] & 0xf0));

        if (xor != chk) {
            ret = -1;
        } else {
            // Bytes 0 and 1 are left intact on a mismatch, so a failed reply's seq and type are
            // never compared in stripped form.
            bytes[0] &= mask;
            bytes[1] &= mask;
        }

        return ret;
    }
    // 读取所有数据
    private byte[] readAll() {
        // Drains whatever the peer reports as queued in one readPacket call with a short 100 ms
        // timeout per packet. It returns an array trimmed to the bytes actually read, or an empty
        // array on a status error, an empty queue or a failed read.
        byte[] rb;
        int rl = 0;
        rl = queryStatus();
        if (rl < 0) {
            rb = new byte[0];
        } else {
            if (peerSendBufSize == 0) {
                UsbLog.warn("CommUsbHost", "No data");
                rb = new byte[0];
            } else {
                byte[] inBytes = new byte[peerSendBufSize];
                // The per-packet timeout is short because this runs from reset only to discard
                // data.
                rl = readPacket(inBytes, peerSendBufSize, 100);

                if (rl > 0) {
                    if (rl < peerSendBufSize) {
                        rb = new byte[rl];
                        System.arraycopy(inBytes, 0, rb, 0, rl);
                    } else {
                        rb = inBytes;
                    }
                } else {
                    rb = new byte[0];
                }
            }
        }

        return rb;
    }
    //获取设备状态
    private int queryStatus() {
        // Sends a 4-byte status request (type 2, length 0) and expects a 20-byte status reply. The
        // reply must pass the checksum and echo seq and type 2. On success it updates
        // peerSendBufSize and rxLeft and returns 0. Otherwise it tries up to three times and
        // returns the first failure's code.
        byte queryStatusCmd = 2;
        int rc = 0;
        // With a zero length field the checksum covers only bytes 2 and 3, and the reply is read
        // back into this same buffer.
        byte[] packet = new byte[65];

        // 序号 范围：0~15
        seq = (byte) ((seq + 1) & 0x0f);
        for (int i = 0; i < 3; ++i) {
            // 查询状态
            packet[0] = seq;
            packet[1] = queryStatusCmd;
            packet[2] = 0;
            packet[3] = 0;
            addChecksum(packet);

            // 往OUTPIPE发
            lastStatus = deviceConnection.bulkTransfer(endpointOut, packet, 4, 300);
            if (lastStatus != 4) {
                UsbLog.error("CommUsbHost", "get status0 err:" + lastStatus + " seq:" + seq + "\n");
                if (rc == 0)
                    rc = -1;
                onTransferError();
                continue;
            }

            // 从INPIPE读
            lastStatus = deviceConnection.bulkTransfer(endpointIn, packet, 20, 300);
            // The status reply has a fixed size, so any other byte count fails the attempt before
            // the checksum is checked.
            if (lastStatus != 20) {
                UsbLog.error("CommUsbHost", "get status1 err:" + lastStatus + " seq:" + seq + "\n");
                if (rc == 0)
                    rc = -2;
                onTransferError();
                continue;
            }

            lastStatus = verifyChecksum(packet);
            if (lastStatus != 0) {
                UsbLog.error("CommUsbHost", "status verfiy err seq:" + seq + "\n");
                if (rc == 0)
                    rc = -3;
                continue;
            }

            if (packet[0] != seq) {
                UsbLog.error("CommUsbHost", "status seq err:" + seq + " " + packet[0] + "\n");
                if (rc == 0)
                    rc = -4;
                continue;
            }

            if (packet[1] != 2) {
                UsbLog.error("CommUsbHost", "status id err:" + packet[1] + "\n");
                if (rc == 0)
                    rc = -5;
                continue;
            }

            // 读取双方可用缓存大小
            peerSendBufSize = 0;
            rxLeft = 0;
            // Both counts are 32-bit little-endian values at fixed offsets 12 and 16 of the reply.
            peerSendBufSize = ByteUtil.getInstance().bytesToInt(packet, 12, ByteUtil.EndianType.LITTLE_ENDIAN);
            rxLeft = ByteUtil.getInstance().bytesToInt(packet, 16, ByteUtil.EndianType.LITTLE_ENDIAN);
            UsbLog.debug("CommUsbHost", "peer device send buffer size:" + peerSendBufSize);
            UsbLog.debug("CommUsbHost", "peer device recv buffer size:" + rxLeft);
            return 0;
        }
        return rc;
    }

    /**
     * The order of steps matters: permission before opening, interface choice before claiming,
     * claiming before the endpoint search, and the receiver only after all of these succeed. Each
     * failure throws CommException(1); only an endpoint failure disconnects first.
     */
    @Override
    public void connect() throws CommException {
        UsbLog.debug("CommUsbHost", ">>>connect");
        if (device == null) {
            UsbLog.error("CommUsbHost", "not set device to be connected");
            throw new CommException(1);
        }
//--------------------进行usb连接前的判定
        //判断用户授权与是否成功获取
        if (requestPermission(device, connectTimeout) < 0) {
            UsbLog.error("CommUsbHost", "requestPermission error");
            throw new CommException(1);
        }
        //根据设备类型查找接口
        DeviceType deviceType = getPaxDeviceType(device);
        if (deviceType == DeviceType.USB_PAX_TRADITIONAL_UNREG || deviceType == DeviceType.USB_PAX_TRADITIONAL_REG) {
            // traditional android device or PC Monitor
            targetInterface = findInterface(device, traditionalInterfaceClass, traditionalInterfaceSubclass, traditionalInterfaceProtocol);
            transferType = bulkTransferType;
        } else if (deviceType == DeviceType.USB_PAX_PAYDROID_UNREG || deviceType == DeviceType.USB_PAX_PAYDROID_REG) {
            // Paydroid device
            targetInterface = findInterface(device, paydroidInterfaceClass, paydroidInterfaceSubclass, paydroidInterfaceProtocol);
            transferType = bulkTransferType;
        }
        // An unrecognised vendor keeps the interface from setDevice, so a null one passed there
        // fails here.
        if (targetInterface == null) {
            UsbLog.error("CommUsbHost", "not set device to be connected");
            throw new CommException(1);
        }


//--------------------open device
        if (!reopenAndClaim()) {//open usb device and claim interface
            UsbLog.error("CommUsbHost", "claimInterface error");
            throw new CommException(1);
        }
//--------------------find endpoint
        if (!findEndpoints()) {    //查找端点, Find endpoint-->for operation
            UsbLog.error("CommUsbHost", "findEndpoints error");
            // the device opened and the interface claimed above are released again
            disconnect();
            throw new CommException(1);
        }

        //监听录入广播,USB设备插入
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);//监听移除广播
        // The filter is built every time, but registration happens only while no receiver is held.
        if (attachReceiver == null) {
            attachReceiver = new AttachReceiver(this);
            context.registerReceiver(attachReceiver, intentFilter);
        }

        connected = true;
        UsbLog.debug("CommUsbHost", ">>>connect success");
    }

    /**
     * A null device is ignored and leaves every field as it was. Only the traditional types use
     * the framed protocol; paydroid and other vendors get raw bulk transfers.
     */
    @Override
    public void setDevice(UsbDevice usbDevice,UsbInterface usbInterface,int transferType) {
        /*
         * ----------获取设备类型--------------
         *
         * 1 还一种通用的设备OTHER,不做区分--------
         * 2 VendorId=4660 & ProductId=257 ---------- 旧设备 传统标准
         * 3 VendorId=807 ----------旧设备 A15智能类型（早期）
         * 4 VendorId=12216 & ProductId=(ProductId & 0xf000) !=0x2000 ------ 新设备 传统标准
         * 5 VendorId=12216 & ProductId=(ProductId & 0xf000)= 0x2000------ 新设备 A15智能（最新）
         *
         * a.传统标准和A15智能差别在于，interfaceClass参数不一样，可以统一过滤，内置findInterface（）
         *
         */
        if (usbDevice != null) {
            DeviceType deviceType = getPaxDeviceType(usbDevice);
            if (deviceType == DeviceType.USB_PAX_TRADITIONAL_UNREG || deviceType == DeviceType.USB_PAX_TRADITIONAL_REG) {
                usePaxProtocol = true;//旧通讯协议 传统标准
            } else {
                usePaxProtocol = false;//新通讯协议
            }
            // These values take effect at the next connect, and connect may still replace the
            // interface and transfer type.
            device = usbDevice;
            targetInterface = usbInterface;
            this.transferType = transferType;
        }
    }

    /**
     * Sends all of data or throws CommException(2). Without a connection or out endpoint it fails
     * before any transfer.
     */
    @Override
    public void send(byte[] data) throws CommException {
        UsbLog.debug("CommUsbHost", ">>>send");

        if (deviceConnection == null) {
            UsbLog.error("CommUsbHost", "send error - mDeviceConnection==null");
            throw new CommException(2);
        }

        if (endpointOut == null) {
            UsbLog.error("CommUsbHost", "send error -mEndpointOut==null");
            throw new CommException(2);
        }

        UsbLog.debug("CommUsbHost", "--------send data:-------");
        UsbLog.debug("CommUsbHost", ByteUtil.getInstance().toHexString(data));
        UsbLog.debug("CommUsbHost", "-------------------------");
         int sent = 0;

        // Framed mode may use several packets and status queries, each with its own fixed
        // timeouts, so getSendTimeout does not bound the whole call.
        if (usePaxProtocol) {
            UsbLog.debug("CommUsbHost", ">>>pax usb send");
            sent = sendData(data);
        }
        else {
            // Raw mode is one bulk transfer of the whole array bounded by getSendTimeout.
            sent = deviceConnection.bulkTransfer(endpointOut, data, data.length, getSendTimeout());
        }

        // a transfer that took only part of the data, or none, is a failed send
        if (sent < data.length) {
            UsbLog.error("CommUsbHost", "send error " + sent);
            throw new CommException(2);
        }
        UsbLog.debug("CommUsbHost", "send success");
    }

    /**
     * Reflects only the connect and disconnect calls; a device that was unplugged is not detected
     * here.
     */
    @Override
    public CommState.State getConnectStatus() {
        return connected ? CommState.State.CONNECTED : CommState.State.DISCONNECTED;
    }

    /**
     * Also stops any running recv or reset loop through the receiving flag, and unregisters the
     * attach receiver.
     */
    @Override
    public void disconnect() {
        UsbLog.debug("CommUsbHost", ">>>disconnect");
        receiving = false;
        // Clearing device means a later connect fails with CommException(1) until setDevice is
        // called again.
        device = null;

        if (deviceConnection != null) {
            if (claimedInterface != null) {
                deviceConnection.releaseInterface(claimedInterface);
                claimedInterface = null;
                UsbLog.debug("CommUsbHost", "release inteface");
            }
            deviceConnection.close();
            deviceConnection = null;
            UsbLog.debug("CommUsbHost", "device connection close\n");

        }

        if (attachReceiver != null) {
            //注销连接广播
            context.unregisterReceiver(attachReceiver);
            attachReceiver = null;
        }
        connected = false;
    }

    /**
     * Throws away data the peer has pending without returning it; with no open connection or in
     * endpoint it returns quietly. The offset overload of bulkTransfer used here needs a newer API
     * level than the base one, hence the lint suppression.
     */
    @Override
    @SuppressLint("NewApi")
    public void reset() {
        UsbLog.debug("CommUsbHost", ">>>reset");
        receiving = false;
//--------------------判定，释放缓存数据
        if (deviceConnection == null) {
            UsbLog.error("CommUsbHost", "reset - mDeviceConnection==null");
            return;
        }

        if (endpointIn == null) {
            UsbLog.error("CommUsbHost", "reset -mEndpointIn==null");
            return;
        }

        // Framed mode reads everything the peer reports as queued in one pass and drops it.
        if (usePaxProtocol) {//旧通讯协议（传统标准）：直接readall 读任意字节读完
            readAll();
        } else {
            byte[] bf = new byte[1];
            receiving = true;
            while (true) {
                if (!receiving)
                    return;
                // Raw mode reads one byte at a time with a 100 ms timeout until a read returns
                // nothing or fails, so a peer that keeps sending keeps this loop going until
                // cancelRecv.
                int r = deviceConnection.bulkTransfer(endpointIn, bf, 0, 1, 100);
                lastStatus = r;
                if (r > 0)
                    continue;
                break;
            }
            receiving = false;//读不到数据，缓冲区已清空
            UsbLog.debug("CommUsbHost", "clear cache buffer success");
        }
    }

    /**
     * Collects up to length bytes until the buffer is full, the receive timeout passes or
     * cancelRecv is called. It returns the full array, a trimmed partial array, or an empty array
     * when nothing came. Only a missing connection or in endpoint throws, CommException(3).
     */
    @Override
    @SuppressLint("NewApi")
    public byte[] recv(int length) throws CommException {
        UsbLog.debug("CommUsbHost", ">>>recv");
        if (deviceConnection == null) {
            UsbLog.error("CommUsbHost", "recv error - mDeviceConnection==null");
            throw new CommException(3);
        }

        if (endpointIn == null) {
            UsbLog.error("CommUsbHost", "recv error -mEndpointIn==null");
            throw new CommException(3);
        }

        byte[] readBuf = new byte[length];
        receiving = true;
        int len = 0;
        int r = 0;
        //超时机制
        long currentTimeInMillis = System.currentTimeMillis();
        // The deadline is checked between transfers, so a call can end up to about one transfer
        // timeout, 300 ms, past it.
        long target_time = getRecvTimeout() + currentTimeInMillis;

        while (receiving && len < length && System.currentTimeMillis() < target_time) {
            if (usePaxProtocol) {//旧通讯方式
                // Each framed step may return data, 0 after a 300 ms idle sleep, or a negative
                // code; negatives are ignored and the loop keeps polling until the deadline.
                r = readFromBuffer(readBuf, len, length - len, 300);
            } else {
                // Raw reads land at offset len in readBuf, so successive transfers fill the array
                // in order.
                r = deviceConnection.bulkTransfer(endpointIn, readBuf, len, length - len, 300);
            }
            lastStatus = r;

            if (r > 0) {
                len += r;
            }
        }
        receiving = false;

        // A partial read is returned rather than treated as an error; callers compare the returned
        // length with what they asked for.
        if (len > 0) { //接收成功
            if (len < length) {
                UsbLog.warn("CommUsbHost", "recv not enough data");
                byte[] d = new byte[len];
                System.arraycopy(readBuf, 0, d, 0, len);
                UsbLog.debug("CommUsbHost", "--------recved data:-------");
                UsbLog.debug("CommUsbHost", ByteUtil.getInstance().toHexString(d));
                UsbLog.debug("CommUsbHost", "---------------------------");
                return d;
            } else {
                UsbLog.debug("CommUsbHost", "recv success");
                UsbLog.debug("CommUsbHost", "--------recved data:-------");
                UsbLog.debug("CommUsbHost", ByteUtil.getInstance().toHexString(readBuf));
                UsbLog.debug("CommUsbHost", "---------------------------");
                return readBuf;
            }
        } else {//未接收到数据
            UsbLog.error("CommUsbHost", "recv nothing ");
            return new byte[0];
        }
    }

    /**
     * Takes effect when the current transfer in recv or reset returns.
     */
    @Override
    public void cancelRecv() {
        receiving = false;
    }

    /**
     * Lists every attached USB device when the system reports USB host support, otherwise an empty
     * list. Each entry carries the device, its interfaces and a flag.
     */
    @Override
    public ArrayList<PeerInfo> getPeerDevice() {
        UsbLog.debug("CommUsbHost", ">>>GetPeerDevice");

        ArrayList<PeerInfo> peerList = new ArrayList<>();
        if (context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_USB_HOST)) {
            UsbLog.debug("CommUsbHost", "SUPPORT USB HOST!");
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
            UsbLog.debug("CommUsbHost", "device count: " + deviceList.size());
            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();

            while (deviceIterator.hasNext()) {
                UsbDevice device = deviceIterator.next();
                UsbLog.debug("CommUsbHost", "name: " + device.getDeviceName());
                UsbLog.debug("CommUsbHost", "vid: " + device.getVendorId());
                UsbLog.debug("CommUsbHost", "pid: " + device.getProductId());

                PeerDevice item = new PeerDevice();
                item.setDevice(device);

                // The flag marks a recognised vendor id, not an open connection.
                if (getPaxDeviceType(device) != DeviceType.USB_OTHER_VENDOR) {
                    item.setConnected(true);// pax usb device
                } else {
                    item.setConnected(false);
                }
                // 获取接口列表
                ArrayList<UsbInterface> interfaces = listInterfaces(device);
                item.setInterfaces(interfaces);

                peerList.add(item);
            }
        } else {
            UsbLog.error("CommUsbHost", "NOT SUPPORT USB HOST!");
        }

        return peerList;
    }

    /**
     * Plain holder returned by getPeerDevice; the interface list is stored but not exposed through
     * PeerInfo here.
     */
    private class PeerDevice implements PeerInfo {
        private boolean connectedFlag;
        private UsbDevice device;
        private ArrayList<UsbInterface> interfaces;

        public void setDevice(UsbDevice device) {
            this.device = device;
        }

        public void setInterfaces(ArrayList<UsbInterface> interfaces) {
            this.interfaces = interfaces;
        }

        public void setConnected(boolean connectedFlag) {
            this.connectedFlag = connectedFlag;
        }


        @Override
        public boolean isConnected() {
            return connectedFlag;
        }

        @Override
        public UsbDevice getDevice() {
            return device;
        }
    }

}
