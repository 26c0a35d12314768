/*
 * Sends one encoded Message over a framed protocol link and wraps the bytes that come back in a
 * new Message. The comm channel's send and receive timeouts are both set to the same value before
 * the exchange starts.
 */
package com.tortebex.easylink.client;

import com.pax.gl.baifutong.exception.ProtoException;
import com.pax.gl.baifutong.frame.FrameProtocol;
import com.pax.gl.comm.IComm;
import com.pax.gl.usb.ByteUtil;
import com.tortebex.easylink.message.Message;
import com.tortebex.easylink.util.Logger;

/**
 * This class is used to send message.
 */
public class BftSender
{

    public static Message send(IComm comm, FrameProtocol bft, Message message,
                                int timeout)
    {
        // Any null argument yields null instead of a Message, so callers must null-check before
        // reading a result code.
        if (bft == null || message == null || comm == null)
        {
            return null;
        }
        byte[] value = message.toBytes();
        if (value == null)
        {
            return null;
        }
        Logger.log("BFTManager,sendValue:" + ByteUtil.toHexString(value));
        comm.setSendTimeout(timeout);
        comm.setRecvTimeout(timeout);
        byte[] recvValue = null;
        try
        {
            // The reply is read only after sendData returns, so a ProtocolException in sending
            // skips the receive and leaves recvValue null.
            bft.sendData(value);
            Logger.log("BFTManager,isSendSucc=true");

            recvValue = bft.recvData();
            Logger.log("BFTManager,recvValue.length:" + recvValue.length);
        }
        catch (ProtoException e)
        {
            Logger.error("code:" + e.getErrCode() + "\n message:" + e.getMessage() + "\n cause:" + e.getCause());
        }
        if (recvValue != null)
        {
            Logger.log("BFTManager,recvValue:" + ByteUtil.toHexString(recvValue));
        }
        // A protocol failure still yields a non-null Message, only with a null response, so
        // callers must check the response and not the Message itself.
        Message msg = new Message();
        msg.setResponse(recvValue);
        return msg;
    }
}
