/*
 * Client side of a bound Android service link. getInstance creates one shared object from the
 * first Context it is given. connect launches the server's activity, binds its service and sends a
 * connect command. sendWithTimeout runs each request through transceive on one background thread.
 * transceive wraps the request in a length and LRC frame, passes it over IPC, and keeps the reply
 * only when its length and checksum agree. The service field is set and cleared by the connection
 * callbacks and by unbind, and sendWithTimeout returns 9004 while it is null.
 */
package com.tortebex.easylink.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.pax.gl.usb.ByteUtil;
import com.tortebex.easylink.aidl.ClientInfo;
import com.tortebex.easylink.aidl.IEasyService;
import com.tortebex.easylink.message.CommandTable;
import com.tortebex.easylink.message.CommandTable.CommandCode;
import com.tortebex.easylink.message.Message;
import com.tortebex.easylink.util.IpcUtils;
import com.tortebex.easylink.util.Logger;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Client implementation.
 * <p>
 * To send message to server, please use {@link ServiceClient#sendWithTimeout(Message, long)} method.
 * If timeout, the returned message carries result code 3007.
 */
public class ServiceClient
{
    private ClientInfo clientInfo;
    private Context context;
    private ServiceConnection connection;
    /**
     * Created lazily through init; later getInstance calls reuse it and ignore their own context.
     */
    private static ServiceClient instance;

    /**
     * Shared by every request, so tasks sent through sendWithTimeout run one at a time in
     * submission order.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Binder proxy set by ConnectionListener.onServiceConnected and cleared on disconnect or
     * unbind; null means not bound.
     */
    private IEasyService service;

    private ServiceClient(Context context)
    {
        this.context = context;
        clientInfo = new ClientInfo();
        clientInfo.setPackageName(context.getPackageName());
        clientInfo.setAppName(context.getPackageName());
    }

    /**
     * Get instance.
     *
     * @param context Context instance.
     * @return Instance.
     */
    public static ServiceClient getInstance(Context context)
    {
        // This first check skips the lock once the instance exists; init repeats the check under
        // the lock.
        if (instance == null)
        {
            init(context);
        }
        return instance;
    }

    /**
     * Send message to server and get response.
     *
     * @param message {@link Message} instance.
     * @return Response message.
     */
    Message transceive(Message message)
    {
        // The same empty Message is returned for an empty request, a failed remote call or a reply
        // frame that fails its checks.
        Message msg = new Message();
        byte[] request = message.toBytes();

        if (request == null || request.length <= 0)
        {
            return msg;
        }
        Logger.log(ByteUtil.toHexString(request));
        //add frame
        request = IpcUtils.frame(request);

        byte[] response = null;
        try
        {
            response = service.send(clientInfo, request);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        // Reply layout is two length bytes, the payload, then one LRC byte, so more than three
        // bytes means at least one payload byte.
        if (response != null && response.length > 3)
        {
            byte[] lenbuf = new byte[2];
            System.arraycopy(response, 0, lenbuf, 0, 2);
            short len = ByteUtil.readShort(lenbuf, 0);

            byte[] recvValueWithoutFrame = new byte[response.length - 2 - 1];//-length-lrc
            System.arraycopy(response, 2, recvValueWithoutFrame, 0, response.length - 3);
            // The LRC is the XOR of both length bytes and every payload byte, as IpcUtils.frame
            // builds it; for example, length bytes 00 02 with payload AA BB need a final byte of
            // 13.
            byte lrc = (byte) (lenbuf[0] ^ lenbuf[1]);
            for (byte b : recvValueWithoutFrame)
                lrc ^= b;
            byte recvlrc = response[response.length - 1];

            // The payload is stored only when both the declared length and the checksum match;
            // otherwise no response is set.
            if (len == recvValueWithoutFrame.length && lrc == recvlrc)
            {
                Logger.log(ByteUtil.toHexString(recvValueWithoutFrame));
                response = recvValueWithoutFrame;
                msg.setResponse(response);
            }
        }
        return msg;
    }

    /**
     * Send message to server with timeout mechanism.
     *
     * @param message Message instance.
     * @param timeout Timeout value.
     * @return Response message.
     */
    public Message sendWithTimeout(Message message, long timeout)
    {
        Message response = new Message();
        // 9004 is returned when not bound and 9001 when there is nothing to send. Both return
        // before any task is queued.
        if (service == null)
        {
            response.setResultCode(9004);
            return response;
        }

        if (message == null)
        {
            response.setResultCode(9001);
            return response;
        }

        FutureTask<Message> task = new FutureTask<Message>(new SendTask(this, message));
        executor.execute(task);
        // The wait allows the caller's timeout plus 150000 ms, so a timeout of 5000 gives the task
        // 155000 ms before it is cancelled.
        long delayTime = timeout + 150 * 1000;
        try
        {
            //get response and timeout control.
            response = task.get(delayTime, TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException | ExecutionException | TimeoutException e)
        {
            Logger.error(e.toString());
            // cancel(true) interrupts the worker if it is still running. The caller then gets a
            // fresh Message with code 3007, and any later reply from that task is never read.
            task.cancel(true);
            response = new Message();
            response.setResultCode(3007);
        }
        return response;
    }

    /**
     * Asks the server itself; false when not bound or when the remote call throws.
     */
    public boolean isConnected()
    {
        boolean connected = false;
        if (service != null)
        {
            try
            {
                connected = service.isConnected(clientInfo);
            }
            catch (Exception e)
            {
                Logger.log("", e);
            }
        }
        return connected;
    }

    /**
     * Connect to server in timeout mechanism.
     * This method starts the server activity before binding to the service.
     *
     * @param timeout Timeout value.
     * @return Connect result code.
     */
    public int connect(int timeout)
    {
        // 9002 is returned when the service cannot be resolved or when binding or waiting for the
        // callback runs out of time.
        int resultCode = 9002;
        // Null here means zero or several services matched, so connect fails at once without
        // starting the activity.
        Intent intent = IpcUtils.findServiceIntent(context, "com.pax.easylinkserver.EasyService");
        if (intent != null)
        {
            Intent activityIntent = new Intent();
            activityIntent.setClassName("com.pax.easylinkserver", "com.pax.easylinkserver.service.ServiceActivity");
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activityIntent);
        }
        else
        {
            return resultCode;
        }

        // a binding left from an earlier connect is released before it is replaced
        unbind();
        connection = new ConnectionListener();
        //connection server.
        boolean bindResult;
        // bindService is retried once a second until it is accepted or the timeout, in
        // milliseconds, has passed.
        long startTime = System.currentTimeMillis();
        long endTime;
        while (true)
        {
            bindResult = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            endTime = System.currentTimeMillis();
            if (bindResult == true || endTime - startTime > timeout)
            {
                break;
            }
            try
            {
                Thread.sleep(1000);
            }
            catch (Exception e)
            {
                Logger.log("", e);
            }
        }
        // The second phase gets only what the first left. For example, with a timeout of 10000,
        // binding accepted after 2000 leaves 8000 ms to wait for onServiceConnected.
        long leftTimeout = timeout - (endTime - startTime);
        startTime = System.currentTimeMillis();
        //blocking mechanism.
        while (true)
        {
            long now = System.currentTimeMillis();
            if (now - startTime > leftTimeout)
            {
                unbind();
                return resultCode;
            }
            // service becomes non-null only from the connection callback, so it is polled here
            // every 500 ms.
            if (service != null)
            {
                long remaining = leftTimeout - (now - startTime);
                if (remaining >= 0 && bindResult && service != null)
                {//success
                    // make sure server is initialized.
                    CommandTable connectCmd = (CommandTable) CommandTable.getCommandMap().
                            get(CommandCode.CMD_COMM_CONNECT);
                    Message connectMessage = new Message(connectCmd.getCommandType(), connectCmd.getCommandCode());
                    // remaining is passed on, but sendWithTimeout adds its own 150000 ms margin on
                    // top of it.
                    connectMessage = sendWithTimeout(connectMessage, remaining);
                    if (connectMessage == null)
                    {
                        return 9006;
                    }
                    resultCode = connectMessage.getResultCode();
                    // On 1005 the new binding is torn down through disconnect, and 1005 is
                    // returned.
                    if (resultCode == 1005)
                    {
                        disconnect();
                        return resultCode;
                    }
                }
                return resultCode;
            }
            try
            {
                Thread.sleep(500);
            }
            catch (Exception e)
            {
                Logger.error(e.toString());
            }
        }
    }

    /**
     * disconnect with server.
     *
     * @return Disconnect result code.
     */
    public int disconnect()
    {
        int resultCode;
        // When not connected, the binding is dropped and 9004 returned without sending anything.
        // Otherwise the disconnect command is sent, the binding is released whatever the reply,
        // and the server's result code is returned.
        boolean connected = isConnected();
        CommandTable disconnectCmd = null;
        if (!connected)
        {
            unbind();
            return 9004;
        }
        disconnectCmd = (CommandTable) CommandTable.getCommandMap().
                get(CommandCode.CMD_COMM_DISCONNECT);
        Message disconnectMessage = new Message(disconnectCmd.getCommandType(), disconnectCmd.getCommandCode());
        disconnectMessage = sendWithTimeout(disconnectMessage, 5000L);
        unbind();
        resultCode = disconnectMessage.getResultCode();
        return resultCode;
    }

    /**
     * Synchronized so that threads racing through getInstance create only one object.
     */
    private static synchronized void init(Context context)
    {
        if (instance == null)
        {
            instance = new ServiceClient(context);
        }
    }

    /**
     * Errors from unbindService, such as an unregistered connection, are logged and ignored.
     * service is cleared in every case, so later sends report 9004 until connect runs again.
     */
    private void unbind()
    {
        if (connection != null)
        {
            try
            {
                context.unbindService(connection);
            }
            catch (Exception e)
            {
                Logger.log(e);
            }
            connection = null;
        }
        service = null;
    }

    /**
     * Connects the outer client's service field to the binder's connection lifecycle.
     */
    private class ConnectionListener implements ServiceConnection
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            //service connected.
            ServiceClient.this.service = IEasyService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            //service disconnected.
            ServiceClient.this.service = null;
        }
    }

}
