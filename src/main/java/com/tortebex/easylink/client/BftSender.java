package com.tortebex.easylink.client;

import com.pax.gl.baifutong.exception.ProtoException;
import com.pax.gl.baifutong.frame.FrameProtocol;
import com.pax.gl.comm.IComm;
import com.pax.gl.usb.ByteUtil;
import com.tortebex.easylink.message.Message2;
import com.tortebex.easylink.util.Logger;

/**
 * This class is used to send message.
 */
public class BftSender
{

    public static Message2 send(IComm comm, FrameProtocol bft, Message2 message2,
                                int timeout)
    {
        // Any null argument yields null instead of a Message2, so callers must null-check before
        // reading a result code.
        if (bft == null || message2 == null || comm == null)
        {
            return null;
        }
        byte[] value = message2.toBytes();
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
        // Once request bytes exist, a message is always returned. If the exchange threw, recvValue
        // stays null and the result code stays -1.
        Message2 msg = new Message2();
        msg.setResponse(recvValue);
        return msg;
    }
}
