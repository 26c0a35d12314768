package com.tortebex.easylink.client;

import com.pax.gl.b.a_2;
import com.pax.gl.c.a.b;
import com.tortebex.easylink.message.Message2;
import com.tortebex.easylink.util.Logger;

/**
 * This class is used to send message.
 */
public class BftSender
{

    public static Message2 send(a_2 comm, com.pax.gl.a.a.b bft, Message2 message2,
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
        Logger.log("BFTManager,sendValue:" + b.a(value));
        comm.b(timeout);
        comm.c(timeout);
        byte[] recvValue = null;
        try
        {
            bft.a(value);
            Logger.log("BFTManager,isSendSucc=true");

            recvValue = bft.a();
            Logger.log("BFTManager,recvValue.length:" + recvValue.length);
        }
        catch (com.pax.gl.a.b.a e)
        {
            Logger.error("code:" + e.a() + "\n message:" + e.getMessage() + "\n cause:" + e.getCause());
        }
        if (recvValue != null)
        {
            Logger.log("BFTManager,recvValue:" + b.a(recvValue));
        }
        // Once request bytes exist, a message is always returned. If the exchange threw, recvValue
        // stays null and the result code stays -1.
        Message2 msg = new Message2();
        msg.setResponse(recvValue);
        return msg;
    }
}
