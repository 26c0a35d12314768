/*
 * Runs a framed, acknowledged link protocol over a FrameTransport: sendData splits a byte array
 * into frames no larger than the negotiated frame size, and recvData joins incoming frames back
 * into one package. Each frame is STX, version, a two-byte package number, a two-byte frame
 * number, a two-byte data length, the data, an XOR checksum and an end byte that marks the last
 * frame (0x03) or a following one (0x17). Every data frame sent waits for a one-byte ACK or NAK
 * confirm frame, and every data frame received is answered with one. Each step is retried up to
 * three times. The package and frame size limits come from a sync exchange, which also resets the
 * package counter to 1000 and is run again whenever numbering falls out of step. packageNum,
 * frameNum, packSize and frameSize are shared by every operation and guarded by the two
 * synchronized public methods.
 */
package com.pax.gl.baifutong.frame;

import android.os.SystemClock;

import com.pax.gl.baifutong.exception.ProtoException;
import com.pax.gl.baifutong.comm.transport.FrameTransport;
import com.pax.gl.usb.ByteUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 协议的内部实现，上层直接使用即可
 */

public class FrameProtocol {
    private static final String TAG = "GLBaiFuTongClient";

    /**
     * Most operations check through isConnected that this transport is non-null and open, and
     * throw ProtoException(-100) if it is not.
     */
    private FrameTransport transport = null;
    //协议常量
    private final byte VERSION = 0x01;
    /**
     * Every frame must begin with STX followed by VERSION; readRawFrame rejects any frame that
     * does not, with error -106.
     */
    private final byte STX = 0x02;
    private final byte ETX_END = 0x03;
    /**
     * ETX_END closes the last frame of a package and ETX_NEXT a frame that has more after it;
     * recvFrame sets chunk.hasNext from this byte.
     */
    private final byte ETX_NEXT = 0x17;

    //max retry times
    private final int MAX_RETRIES = 3;

    //协议帧类型
    private final byte FRAME_TYPE_DATA = 0x00;      //数据帧
    /**
     * These type values travel in the package-number field: confirm frames carry 0, sync frames 1
     * and out-of-step frames 2, while data packages are numbered from 1000 up, which is how
     * recvConfirmFrame tells them apart.
     */
    private final byte FRAME_TYPE_SYNC = 0x01;      //同步帧
    private final byte FRAME_TYPE_OUT_OF_STEP = 0x02;

    //确认帧响应
    private final byte ACK = 0x06;
    /**
     * ACK and NAK are the single payload byte of a confirm frame.
     */
    private final byte NAK = 0x15;

    /**
     * 每一个数据包的最大数据长度
     */
    private int packSize = -1;
    /**
     * 每个数据帧的最大数据长度
     */
    private int frameSize = -1;

    /**
     * 当前组包的组包帧序号
     */
    private short packageNum = 1000;

    /**
     * 当前包的帧序号
     */
    private int frameNum = 0;

    /**
     * resetState leaves both size limits at -1, so the first sendPackage call runs a sync before
     * sending anything.
     */
    public FrameProtocol(FrameTransport transport) {
        this.transport = transport;
        Logger.setLevel(Logger.LogLevel.DEBUG_LEVEL_W);
        resetState();
    }

    /**
     * 接收确认帧
     * 收到有效的确认帧，返回该帧的ACK/NAK字段
     * 帧序号不匹配或收到失步帧，返回0，由调用方做sync
     * 重试次数用尽仍未收到有效确认帧，返回-1
     */
    private byte recvConfirmFrame(int frameNo) throws ProtoException {
        Logger.debug(TAG, "try to recv confirm frame: " + frameNo);
        byte retByte = (byte) 0x00;
        boolean needRetry = true;
        RawFrame frame = new RawFrame();
        // Each pass consumes one incoming frame. Read errors thrown by readRawFrame are not caught
        // here and go straight up to sendFrame.
        for (int i = 0; needRetry && i < MAX_RETRIES; ++i) {
            readRawFrame(frame);

            short peerFrameType = ByteUtil.readShort(frame.header, 2);
            short peerFrameNo = ByteUtil.readShort(frame.header, 4);
            // A package field of 1000 or more is a data frame from the peer, not a confirm, so it
            // is skipped and costs one attempt.
            if (peerFrameType >= 0x03e8) {
                Logger.warn(TAG, "frame is not confirme frame, retry to recv confirme frame");
                continue;
            }

            if (peerFrameType == FRAME_TYPE_DATA) {
                if (peerFrameNo == frameNo) {
                    // A valid confirm payload is exactly one byte, and that byte is either ACK or
                    // NAK; anything else is skipped like a bad frame.
                    if (frame.data.length != 1 || (frame.data[0] != ACK && frame.data[0] != NAK)) {
                        Logger.warn(TAG, "confirme frame data invalid, data is not 0x06 or 0x15");
                        continue;
                    }
                    retByte = frame.data[0];
                    needRetry = false;
                } else {
                    // A confirm for a different frame number means the two sides have lost step,
                    // so 0 is returned and sendFrame runs a sync.
                    Logger.warn(TAG, "frame number dose not match, do sync");
                    retByte = (byte) 0x00;     //tell outside: do sync
                    needRetry = false;
                }
            } else if (peerFrameType == FRAME_TYPE_OUT_OF_STEP) {
                Logger.warn(TAG, "recv out step frame, do sync");
                retByte = (byte) 0x00;     //tell outside: do sync
                needRetry = false;
            } else {
                // A sync or other control frame is only logged; nothing is thrown, and the loop
                // reads another frame if attempts remain.
                Logger.warn(TAG, "other control frame, invalid, throw PROTO_RECV_CONFIRME_ERROR");
            }
        }

        // After three frames with no usable confirm, 0xff is returned. sendFrame matches it
        // against neither ACK, NAK nor 0, so it just resends.
        if (needRetry) {
            Logger.error(TAG, "recv confirme frame fail, return -1");
            retByte = (byte) 0xff;
        }

        return retByte;


    }

    /**
     * XORs len bytes starting at offset; for example 0x02, 0x01, 0x03 give 0x00. A receiver that
     * XORs the header, the data and the sent LRC therefore gets 0 for an intact frame.
     */
    private byte calcLrc(byte[] buf, int offset, int len) {
        byte LRC = 0x00;
        for (int i = 0; i < len; ++i) {
            LRC = (byte) (LRC ^ buf[i + offset]);
        }
        return LRC;
    }

    /**
     * 组帧并发包
     * 内部已实现ACK的接收/重发机制
     *
     * @param data    要发送的数据（不包括协议帧头、lrc、协议帧尾）
     * @param hasNext 为true时本帧是包的最后一帧（以0x03结束），否则以0x17结束
     * @return 0: 发送成功, 1: 已做sync，需要重新发送整个包
     */
    private int sendFrame(byte[] data, boolean hasNext) throws ProtoException {
        if (!isConnected()) {
            Logger.error(TAG, "protoListener==null");
            throw new ProtoException(-100);
        }

        Logger.debug(TAG, "try to send package " + packageNum + " frame " + frameNum);
        //begin to send
        //8：协议头长度；1：lrc长度；1：帧尾长度
        byte[] toSend = new byte[8 + data.length + 1 + 1];
        // The frame is the 8-byte header, the data, one LRC byte and one end byte; 3 data bytes
        // give 13 bytes, with the LRC at index 11 and the end byte at index 12.
        toSend[0] = STX;
        toSend[1] = VERSION;
        // The package number, frame number and length are written high byte first; for example
        // packageNum 1000 becomes 0x03, 0xE8.
        toSend[2] = (byte) ((packageNum >> 8));
        toSend[3] = (byte) packageNum;
        toSend[4] = (byte) (frameNum >> 8);
        toSend[5] = (byte) frameNum;
        toSend[6] = (byte) (data.length >> 8);
        toSend[7] = (byte) data.length;
        System.arraycopy(data, 0, toSend, 8, data.length);
        //lrc
        toSend[data.length + 8] = calcLrc(toSend, 0, data.length + 8);

        //ETX
        if (hasNext) {
            // sendPackage passes true only for the final chunk, so true selects the 0x03 end byte
            // and false selects 0x17.
            toSend[data.length + 9] = ETX_END;
        } else {
            toSend[data.length + 9] = ETX_NEXT;
        }
        Logger.debug(TAG, "current frame data:" + ByteUtil.toHexString(toSend));
        //try send for max retries times
        int retries = 0;
        int needResend = 1;
        for (; needResend == 1 && retries < MAX_RETRIES; ++retries) {
            try {
                // Stale input is discarded before each send so that an old confirm frame cannot be
                // read as the answer to this one.
                transport.clearBuffer();  //clear before write
                if (retries > 0) {
                    Logger.warn(TAG, "re-sending data... countdown: " + (retries + 2));
                } else {
                    Logger.debug(TAG, "sending data...");
                }
                transport.send(toSend);
                Logger.debug(TAG, "waiting for resp ACK/NAK...");
                //wait for ACK/NAK
                byte confirme_recv;
                // ACK returns 0 at once. NAK falls through and the loop resends the same bytes. 0
                // runs doSync and returns 1, so sendPackage restarts the package under the new
                // numbering.
                confirme_recv = (byte) recvConfirmFrame(frameNum);
                if (confirme_recv == ACK) {
                    needResend = 0;
                    Logger.debug(TAG, "has recved ACK, send package: " + packageNum + " frame: " + frameNum + " sucess");
                    return 0;
                } else if (confirme_recv == NAK) {
                    Logger.warn(TAG, "recved NAK, resend frame:" + frameNum + ", continue...");
                    //continue to re-send, nothing todo...
                } else if (confirme_recv == 0) {    //need do sync
                    //do sync and send whole data from beginning
                    doSync();
                    return 1;
                }
            } catch (ProtoException bfte) {
                //some errors abort sending, others: re-send again
                if (bfte.getErrCode() == -110) {
                    // -110, and -108 (a failed sync from doSync inside this try), abort with -101.
                    // Any other error, such as a short read (-104), bad framing (-106) or a bad
                    // LRC (-105), costs one attempt and the frame is resent.
                    throw new ProtoException(-101);
                } else if (bfte.getErrCode() == -108) {
                    throw new ProtoException(-101);
                } else {
                    Logger.warn(TAG, "BaiFuTongException: " + bfte.getLocalizedMessage());
                    bfte.printStackTrace();
                    Logger.warn(TAG, "recvMsg error (timeout(recv nothing,not enough data), data format error, lrc check error), try resend fram");
                }
            }
        }
        Logger.error(TAG, "send frame reach max retry counts,send package: " + frameNum + " frame: " + frameNum + " fail");
        // Three attempts without an ACK end with -101.
        throw new ProtoException(-101);
    }

    /**
     * 发送确认帧
     */
    private void sendConfirmFrame(int frameNo, byte confirm) throws ProtoException {
        if (!isConnected()) {
            Logger.warn(TAG, "protoListener==null");
            throw new ProtoException(-100);
        }
        Logger.debug(TAG, "send confirm frame: " + frameNo);
        // The confirm frame is 11 bytes: package field 0 marks it as a confirm, it echoes the
        // frame number, its length is 1, its one data byte is ACK or NAK, the LRC covers the first
        // 9 bytes, and it ends with ETX_END. No reply is awaited.
        byte[] bytes = new byte[8 + 1 + 1 + 1];
        bytes[0] = STX;
        bytes[1] = VERSION;
        bytes[2] = 0;
        bytes[3] = 0;
        bytes[4] = (byte) (frameNo >> 8);
        bytes[5] = (byte) frameNo;
        bytes[6] = 0;
        bytes[7] = 0x01;
        bytes[8] = confirm;
        //calc lrc
        bytes[9] = calcLrc(bytes, 0, 9);
        bytes[10] = ETX_END;
        Logger.debug(TAG, "frame data: " + ByteUtil.toHexString(bytes));
        transport.send(bytes);
    }

    /**
     * 接收一帧
     * 如果没有错误，自动ACK并返回，chunk.hasNext表示是否还有后续数据帧
     * 如果LRC校验错，返回NAK并重新接收当前帧
     * 如果帧序号不同步，先做sync
     * 这里抛出的异常仅为recvPackage方法服务
     *
     * @param chunk 收到的帧数据
     * @throws ProtoException
     */
    private void recvFrame(PackageChunk chunk) throws ProtoException {
        if (!isConnected()) {
            Logger.error(TAG, "protoListener==null");
            throw new ProtoException(-100);
        }
        Logger.debug(TAG, "try to recv package: " + packageNum + " frame: " + frameNum);
        RawFrame frame = new RawFrame();
        // At most three frames are read per call; a repeated frame and a NAK each use up one of
        // them.
        for (int i = 0; i < MAX_RETRIES; ++i) {
            try {
                readRawFrame(frame);
                short peerPackNum = ByteUtil.readShort(frame.header, 2);
                short peerFrameNum = ByteUtil.readShort(frame.header, 4);
                Logger.debug(TAG, "peerPackNum = " + peerPackNum);
                Logger.debug(TAG, "peerFrameNum = " + peerFrameNum);
                // The frame must carry the current package number and either the expected frame
                // number or the one before it. Anything else triggers a sync and throws -102,
                // which abandons the whole package.
                if (peerPackNum != packageNum || (peerFrameNum != frameNum && peerFrameNum != (frameNum - 1))) {
                    Logger.warn(TAG, "outof step, request do sync, then terminate recv");
                    doSync();
                    throw new ProtoException(-102);
                }
                // A repeat of the previous frame means the peer missed our ACK and sent it again.
                // It is ACKed again but not stored, so its data is not duplicated.
                if (peerFrameNum == (frameNum - 1)) {
                    Logger.warn(TAG, "previous frame, discard, send ACK and continue to recv...");
                    //send ack
                    sendConfirmFrame(peerFrameNum, ACK);
                    //continue to recv next
                    continue;
                }
                // The frame is ACKed before it is handed back, so the peer can send the next frame
                // while this one is being stored.
                Logger.debug(TAG, "recv package: " + packageNum + " frame: " + frameNum + " sucess");
                //send ACK
                sendConfirmFrame(frameNum, ACK);
                //fill chunk
                chunk.data = frame.data;
                // tail[1] is the end byte; tail[0] is the LRC already checked by readRawFrame.
                if (frame.tail[1] == ETX_NEXT) {
                    Logger.debug(TAG, "has next frame, continue to recv next frame");
                    chunk.hasNext = true;
                } else {
                    Logger.debug(TAG, "this is the end frame");
                    chunk.hasNext = false;
                }
                return;
            } catch (ProtoException bfte) {
                // On an LRC error (-105) or a framing error (-106), readRawFrame has already
                // flushed the input, and a NAK for the current frame asks the peer to resend it.
                // Other errors, including short reads (-104) and -102 from the step check, are
                // rethrown.
                if (bfte.getErrCode() == -105 || bfte.getErrCode() == -106) {
                    //lrc error
                    //send error ack
                    Logger.warn(TAG, "LRC error, send NAK, continue recv...");
                    sendConfirmFrame(frameNum, NAK);
                    continue;
                } else {
                    bfte.printStackTrace();
                    Logger.error(TAG, "BaiFuTongException: " + bfte.getMessage());
                    throw bfte;
                }
            }
        }
        Logger.error(TAG, "retry recv frame fail");
        throw new ProtoException(-102);
    }

    /**
     * 收一帧并解析数据
     */
    private void readRawFrame(RawFrame frame) throws ProtoException {
        if (!isConnected()) {
            Logger.error(TAG, "protoListener==null");
            throw new ProtoException(-100);
        }

        Logger.debug(TAG, "======================Recv Frame======================");
        //STX VER PNO_H PNO_L SNO_H SNO_L LEN_H LEN_L
        frame.header = transport.recv(8);

        int recvLength = 0;
        recvLength = frame.header == null ? 0 : frame.header.length;

        // A null or short header from the transport counts as a receive failure (-104).
        if (frame.header == null || recvLength != 8) {
            Logger.error(TAG, "recv 8 bytes header failed");
            throw new ProtoException(-104);
        }
        Logger.debug(TAG, "recv header:" + ByteUtil.toHexString(frame.header));

        // A wrong first byte or version is treated as line noise; the input is flushed before
        // throwing.
        if (frame.header[0] != STX || frame.header[1] != VERSION) {
            Logger.error(TAG, "recv first byte not MSG_STX");
            //maybe garbage recved
            clearGarbage();
            throw new ProtoException(-106);
        }

        //read data
        //7,8 data len
        byte lrc = (byte) (calcLrc(frame.header, 0, 8) ^ 0x00);

        // Bytes 6 and 7 give the payload length, and exactly that many bytes are then requested
        // from the transport.
        short dataLen = ByteUtil.readShort(frame.header, 6);

        Logger.debug(TAG, "data len is " + dataLen);
        //get data
        frame.data = transport.recv(dataLen);
        if (frame.data == null || frame.data.length != dataLen) {
            Logger.error(TAG, "recv data len " + dataLen + "not enough");
            throw new ProtoException(-104);
        }
        Logger.debug(TAG, "recv data:" + ByteUtil.toHexString(frame.data));

        // lrc now holds the XOR of the header and the data.
        lrc = (byte) (lrc ^ calcLrc(frame.data, 0, dataLen));

        //get tail
        frame.tail = transport.recv(2);
        if (frame.tail == null || frame.tail.length != 2) {
            Logger.error(TAG, "recv tail  failed!");
            throw new ProtoException(-104);
        }
        Logger.debug(TAG, "recv tail:" + ByteUtil.toHexString(frame.tail));
        // The tail is the sender's LRC followed by the end byte, which must be 0x03 or 0x17.
        if (frame.tail[1] != ETX_END && frame.tail[1] != ETX_NEXT) {
            Logger.error(TAG, "recv tail[0] not MSG_ETX_END or MSG_ETX_NEXT");
            //garbage recved
            clearGarbage();
            throw new ProtoException(-106);
        }
        // The sender's LRC equals the XOR of the header and the data, so XORing it in leaves 0
        // only when nothing was corrupted.
        lrc ^= frame.tail[0];
        if (lrc != (byte) 0x00) {
            Logger.error(TAG, "lrc check failed!" + lrc);
            //clear
            clearGarbage();
            throw new ProtoException(-105);
        }
        Logger.debug(TAG, "=========================End=========================");
    }

    /**
     * Sizes of -1 mean "not synced yet"; sendPackage syncs whenever either size is 0 or less.
     * packageNum starts at 1000, the same value a sync restores.
     */
    private void resetState() {
        packSize = -1;
        frameSize = -1;
        packageNum = 1000;
        frameNum = 0;
    }

    /**
     * 发送一个数据包，超过最大包长时抛出异常
     * 需要sync时内部完成sync并重发整个包
     *
     * @param data 要发送的数据
     */
    private void sendPackage(byte[] data) throws ProtoException {
        if (!isConnected()) {
            Logger.error(TAG, "protoListener==null");
            throw new ProtoException(-100);
        }

        // A failed sync here throws -108 straight to the caller, without the -101 conversion done
        // in sendFrame.
        if (packSize <= 0 || frameSize <= 0) {
            //no sync info yet, do sync
            doSync();
        }
        //check total pack size
        if (data.length > packSize) {
            // An oversized package is rejected with -103 before any frame goes out.
            throw new ProtoException(-103);
        }
        //reset frame numbers
        frameNum = 0;
        // hasBytes counts the bytes already framed. Empty data skips the loop, so nothing is sent.
        int hasBytes = 0;
        Logger.debug(TAG, "begin send data...");
        // This is a ceiling division; 250 bytes with a frame size of 100 give (250+99)/100 = 3
        // frames.
        Logger.debug(TAG, "this package include : " + (data.length + frameSize - 1) / frameSize + " frame");
        while (hasBytes < data.length) {
            //inc frame number
            frameNum++;
            byte[] transData;
            boolean hasNext = false;
            //begin set data
            if (hasBytes + frameSize < data.length) {
                transData = new byte[frameSize];
                System.arraycopy(data, hasBytes, transData, 0, frameSize);
                hasBytes += frameSize;
                hasNext = false;
            } else {
                Logger.debug(TAG, "last remain bytes = " + (data.length - hasBytes));
                transData = new byte[data.length - hasBytes];
                System.arraycopy(data, hasBytes, transData, 0, data.length - hasBytes);
                hasBytes += (data.length - hasBytes);
                hasNext = true;
            }
            //send frame
            int isNeedSync = sendFrame(transData, hasNext);
            // On success the loop moves on to the next chunk, or stops after the last one.
            // packageNum is not changed in this method; only recvPackage and a sync change it.
            if (isNeedSync == 0) {
                if (hasNext) {
                    //end frame
                    Logger.debug(TAG, "send package: " + packageNum + " sucess");
                    break;
                }
            } else if (isNeedSync == 1) {
                //sync done, resend whole package
                Logger.warn(TAG, "try resend whole package");
                //reset counters and continue send
                frameNum = 0;
                // After a sync, the frame number and offset go back to zero so the whole package
                // is sent again from frame 1.
                hasBytes = 0;
                continue;
            }
        }

    }

    private boolean isConnected() {
        return transport != null && transport.isOpen();
    }

    private void clearGarbage() {
        if (isConnected()) {
            Logger.warn(TAG, "Clearing incoming garbage bytes...");
            // The pause lets the rest of a damaged frame arrive, so a single clearBuffer discards
            // all of it. Nothing happens when the transport is closed.
            SystemClock.sleep(500);
            transport.clearBuffer();
        }
    }

    /**
     * 发送同步请求帧
     */
    private void sendSyncRequest() throws ProtoException {
        if (!isConnected()) {
            Logger.error(TAG, "protoListener==null");
            throw new ProtoException(-100);
        }
        Logger.debug(TAG, "send sync req frame");
        //MSG_STX PROTO_VERSION PACKAGE_NO_H PACKAGE_NO_L FRAME_NO_H FRAME_NO_L LEN_H(0x00) LEN_L(0x00)
        //LRC MSG_ETX_END
        byte[] bytes = new byte[1 + 1 + 4 + 2 + 1 + 1];
        bytes[0] = STX;
        bytes[1] = VERSION;
        bytes[2] = 0x00;
        // The request carries package field 1 (sync), frame number 1 and no data, so its LRC is
        // 0x02^0x01^0x01^0x01 = 0x03.
        bytes[3] = FRAME_TYPE_SYNC;
        bytes[4] = 0x00;
        bytes[5] = 0x01;
        bytes[6] = 0x00;
        bytes[7] = 0x00;
        bytes[8] = calcLrc(bytes, 0, 8);
        bytes[9] = ETX_END;

        Logger.debug(TAG, "sync frame data: " + ByteUtil.toHexString(bytes));
        //clear previous data
        transport.clearBuffer();
        // Input is cleared just before the send, so only bytes arriving after the request can be
        // read as the response.
        transport.send(bytes);
    }

    /**
     * 收一帧，并解析同步包数据，并存储packSize和frameSize
     *
     * @throws ProtoException
     */
    private void recvSyncResponse() throws ProtoException {
        Logger.debug(TAG, "try to recv sync response");
        RawFrame frame = new RawFrame();
        readRawFrame(frame);
        //check first is SYNC resp
        if (frame.data.length != 8) {
            Logger.error(TAG, "sync resp data len must be 8 bytes");
            throw new ProtoException(-108);
        }
        short peerPageNo = ByteUtil.readShort(frame.header, 2);
        short peerFrameNo = ByteUtil.readShort(frame.header, 4);
        Logger.debug(TAG, "peerPageNo = " + peerPageNo);
        Logger.debug(TAG, "peerFrameNo = " + peerFrameNo);
        // Only the package field is checked, and it must be 1; the frame number is just logged.
        if (peerPageNo != FRAME_TYPE_SYNC) {
            Logger.error(TAG, "frame is not sycn frame");
            throw new ProtoException(-108);
        }
        //success, store new frameSize and packSize
        Logger.debug(TAG, "recv sync response sucess");

        // Each size is built as a high-byte-first 32-bit value; 00 00 10 00 gives 4096. The masks
        // stop sign extension, which would turn a byte of 0x80 into 0xFFFFFF80. After this,
        // packageNum goes back to 1000 so both sides number packages from the same start.
        packSize = ((frame.data[0] << 24) & 0xff000000) | ((frame.data[1] << 16) & 0x00ff0000)
                | ((frame.data[2] << 8) & 0x0000ff00) | (frame.data[3] & 0x000000ff);
        frameSize = ((frame.data[4] << 24) & 0xff000000) | ((frame.data[5] << 16) & 0x00ff0000)
                | ((frame.data[6] << 8) & 0x0000ff00) | (frame.data[7] & 0x000000ff);
        //reset pack number
        packageNum = 1000;
        Logger.debug(TAG, "New Pack Size = " + packSize);
        Logger.debug(TAG, "New Frame Size = " + frameSize);
    }

    //send sync request and recv sync response, retry on failure
    private void doSync() throws ProtoException {
        if (!isConnected()) {
            Logger.error(TAG, "protoListener==null");
            throw new ProtoException(-100);
        }
        Logger.debug(TAG, "try do sync...");
        int i = 0;
        // Up to three request and response pairs are tried; any ProtoException from either one
        // starts the next try.
        for (; i < MAX_RETRIES; ++i) {
            try {
                sendSyncRequest();
                recvSyncResponse();
                //success
                return;
            } catch (ProtoException bfte) {
                Logger.warn(TAG, "BaiFuTongException: " + bfte.getMessage() + "continue do sync...");
                bfte.printStackTrace();
            }
            Logger.warn(TAG, "第 " + (i + 1) + " 次同步");
        }
        Logger.error(TAG, "reach max retry conuts, do sync fail throw PROTO_SYNC_FAIL");
        // Clearing both sizes marks the link as unsynced, so the next sendPackage syncs again. The
        // -108 thrown here becomes -101 when it passes through sendFrame.
        packSize = -1;
        frameSize = -1;
        throw new ProtoException(-108);
    }

    /**
     * 收包处理
     * 数据接收完毕并正确整包后，完成最后的ACK并退出
     * 如果服务器重传了已处理过的帧，接收并抛弃该帧，然后立即发送确认帧
     * 如果收包失败，抛出异常
     */
    private byte[] recvPackage() throws ProtoException {
        if (!isConnected()) {
            Logger.error(TAG, "protoListener==null");
            throw new ProtoException(-100);
        }
        Logger.debug(TAG, "begin to recv data");
        PackageChunk chunk = new PackageChunk();
        // hasNext starts out true so that at least one frame is always read.
        chunk.hasNext = true;
        // frameNum is increased before each recvFrame call, so the first frame expected is 1.
        frameNum = 0;
        //recv buffer
        ByteArrayOutputStream recvPackage = new ByteArrayOutputStream();
        // If recvFrame throws, the data collected so far is dropped and packageNum is not
        // advanced.
        while (chunk.hasNext) {
            //inc frame number
            frameNum++;
            //recv frame
            recvFrame(chunk);
            try {
                // write(byte[]) is inherited from OutputStream, which declares IOException; the
                // catch only meets that signature for an in-memory buffer.
                recvPackage.write(chunk.data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //inc current PageNo
        packageNum++;
        // packageNum is a short, so after 32767 it becomes -32768 and climbs from there; only when
        // it reaches 0 is it set back to 1000.
        if (packageNum == 0) {
            Logger.warn(TAG, "reset currentPageNum");
            packageNum = 1000;
        }
        byte[] data = recvPackage.toByteArray();

        Logger.debug(TAG, "++++++++++++++++++Recved Package++++++++++++++++++++");
        Logger.debug(TAG, "total len: " + data.length);
        Logger.debug(TAG, "recved data : " + ByteUtil.toHexString(data));
        Logger.debug(TAG, "+++++++++++++++++++++++++++++++++++++++++++++++++++++");

        return data;
    }


    /**
     * Both public methods share the counters, the sizes and the transport, so locking on the
     * instance keeps a send and a receive from mixing their frames.
     */
    public synchronized void sendData(byte[] data) throws ProtoException {
        sendPackage(data);
    }

    public synchronized byte[] recvData() throws ProtoException {
        return recvPackage();
    }

    /**
     * Holds one received frame's payload and whether more frames follow; recvFrame fills it and
     * recvPackage reads it.
     */
    private class PackageChunk {
        byte[] data;
        boolean hasNext;
    }

    /**
     * Filled by readRawFrame: an 8-byte header, the payload, and a 2-byte tail made of the LRC and
     * the end byte.
     */
    private class RawFrame {
        public byte[] header;
        public byte[] data;
        public byte[] tail;
    }
}
