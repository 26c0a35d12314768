package com.tortebex.easylink.connection;

import com.pax.gl.b.a_2;
import com.tortebex.easylink.util.Logger;

/**
 * Bridges the frame protocol to the link in manager.comm, which is read on every call. It must not
 * be used while comm is null.
 */
class TransportAdapter implements com.pax.gl.a.c.a.a {
	final ConnectionManager manager;
    TransportAdapter(ConnectionManager manager){
		this.manager = manager;
    }
	@Override
	public void a(byte[] buffer) {
		//发送命令
        Logger.debug("onSend data:" + com.pax.gl.c.a.b.a(buffer));
        try{
            manager.comm.a(buffer);
        }catch( com.pax.gl.b.a.b e)
        {
            Logger.error("onSend error:"+e);
        }
	}

	@Override
	public boolean a() {
		//校验连接状态
		return manager.comm.b()== a_2.a.CONNECTED?true:false;
	}
    @Override
    public byte[] a(int expLen) {
        //接收命令
        // 若此时连接已被断开，发送或接收命令将出现异常，接收数据的size为零，所以此处返回长度为0的数组。
        Logger.debug("onRecv expLen:" + expLen);
        byte[] readbuff = null;
        try {
            readbuff = manager.comm.d(expLen);
        } catch (com.pax.gl.b.a.b e) {
            Logger.error("onRecv error:" + e);
            // A failed read yields an empty array rather than null.
            readbuff = new byte[0];
        }
        return readbuff;
    }

    @Override
    public void b() {
        manager.comm.d();
    }
}
