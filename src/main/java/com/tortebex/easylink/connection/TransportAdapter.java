/*
 * Connects the frame protocol to the manager's current link. Send, receive, state check and buffer
 * reset each read manager.comm at call time, so a link replaced by a new connect is picked up
 * without rebuilding the protocol. Send errors are only logged.
 */
package com.tortebex.easylink.connection;

import com.pax.gl.baifutong.comm.transport.FrameTransport;
import com.pax.gl.comm.CommState;
import com.pax.gl.comm.exception.CommException;
import com.pax.gl.usb.ByteUtil;
import com.tortebex.easylink.util.Logger;

class TransportAdapter implements FrameTransport {
	/**
	 * Each method dereferences manager.comm, so it may only be called while a framed link is open.
	 */
	final ConnectionManager manager;
    TransportAdapter(ConnectionManager manager){
		this.manager = manager;
    }
	@Override
	public void send(byte[] buffer) {
		//发送命令
        Logger.debug("onSend data:" + ByteUtil.toHexString(buffer));
        try{
            manager.comm.send(buffer);
        }catch( CommException e)
        {
            Logger.error("onSend error:"+e);
        }
	}

	@Override
	public boolean isOpen() {
		//校验连接状态
		return manager.comm.getConnectStatus()== CommState.State.CONNECTED?true:false;
	}
    @Override
    public byte[] recv(int expLen) {
        //接收命令
        // 若此时连接已被断开，发送或接收命令将出现异常，接收数据的size为零，所以此处返回长度为0的数组。
        Logger.debug("onRecv expLen:" + expLen);
        byte[] readbuff = null;
        try {
            readbuff = manager.comm.recv(expLen);
        } catch (CommException e) {
            Logger.error("onRecv error:" + e);
            readbuff = new byte[0];
        }
        return readbuff;
    }

    @Override
    public void clearBuffer() {
        manager.comm.reset();
    }
}
