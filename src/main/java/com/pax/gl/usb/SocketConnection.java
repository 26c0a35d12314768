/*
 * Adapts an attached socket to the BaseComm interface. attachSocket takes the socket's streams,
 * marks the connection up and starts a ReceiveThread that copies incoming bytes into a 10240-byte
 * RingBuffer. receive polls that buffer until enough bytes arrive or the timeout passes, while
 * send writes straight to the output stream. The thread reports failure through receiveException
 * and a null ringBuffer. close clears the streams, the flag and the thread reference, so
 * attachSocket must run again before reuse.
 */
package com.pax.gl.usb;

import android.content.Context;
import android.os.ConditionVariable;
import android.os.Looper;

import com.pax.gl.comm.CommState;
import com.pax.gl.comm.exception.CommException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

class SocketConnection extends BaseComm {
    private static final String TAG = SocketConnection.class.getSimpleName();

    private Context context;

    private Socket socket;
    private volatile boolean connected = false;

    private OutputStream outputStream;
    private InputStream inputStream;

    private byte recvBuffer[] = new byte[1024 * 100];

    private Exception receiveException = null;
    private volatile ReceiveThread receiveThread = null;
    private RingBuffer ringBuffer;

    private ConditionVariable connectedSignal;

    /**
     * Producer side: blocks on the socket input and moves each chunk into ringBuffer until reading
     * fails or ends.
     */
    class ReceiveThread extends Thread {
        private byte[] data = new byte[1024 * 10];

        @Override
        public void run() {
            Looper.prepare();

            try {
                // Releases ensureReceiveThread, which waits on this signal before returning.
                if (connectedSignal != null)
                    connectedSignal.open();

                int read;
                while (true) {
                    // End of stream is turned into an exception so it takes the same exit path as
                    // a read failure.
                    if ((read = inputStream.read(data)) < 0) {
                        throw new IOException("input stream read error: " + read);
                    }
                    // Bytes beyond the buffer's free space wait until receive() has drained room
                    // for them, or until the connection is closed.
                    int written;
                    while ((written = ringBuffer.write(data, read)) < read && connected) {
                        // Shifts the unstored tail to the front of data so the next write retries
                        // only those bytes; once connected is false they are discarded.
                        System.arraycopy(data, written, data, 0, read - written);
                        read -= written;
                        Thread.sleep(10);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // a thread that close() has let go of leaves the state of the next one alone
                if (receiveThread == this) {
                    receiveException = e;
                    // With the buffer gone, later receive calls fail at once with code 3.
                    ringBuffer = null;
                }
                data = null;
            }
        }

        public ReceiveThread() {
            // Each new thread replaces the shared ringBuffer, so bytes left by an earlier thread
            // are no longer visible to receive.
            ringBuffer = new RingBuffer(data.length);
        }
    }

    private void ensureReceiveThread() {
        // if the thread terminated due to exception, construct a new one
        if (receiveException != null) {
            // Only attachSocket calls this, so after a thread failure a new thread starts on the
            // next attach, not on its own.
            receiveThread = null;
            receiveException = null;
        }

        if (receiveThread == null) {
            // The signal exists before the thread starts, so the thread opens this one.
            connectedSignal = new ConditionVariable();
            receiveThread = new ReceiveThread();
            receiveThread.start();

            // wait receive thread to be ready
            // Waits at most 2000 ms for the thread to signal that it is ready.
            connectedSignal.block(2 * 1000);
        }
    }

    public SocketConnection(Context context) {
        this.context = context;
    }

    public void attachSocket(Socket socket){
        this.socket = socket;
        try {
            outputStream = this.socket.getOutputStream();
            inputStream = this.socket.getInputStream();
            // connected is set before the thread starts, because both the thread's retry loop and
            // receive test it.
            connected = true;
            ensureReceiveThread();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void send(byte b[]) throws CommException {
        if (!connected || outputStream == null) {
            Logger.w(TAG, "not connected");
            // Error code 2 covers both the not-connected case and a failed write.
            throw new CommException(2);
        }

        try {
            outputStream.write(b);
        } catch (Exception e) {
            e.printStackTrace();
            throw new CommException(2);
        }
    }

    @Override
    public synchronized void flush() throws CommException {

    }

    @Override
    public CommState.State getState() {
        // Reflects only the flag set by attachSocket and cleared by close; a receive thread that
        // has died does not change it.
        return connected ?
                CommState.State.CONNECTED : CommState.State.DISCONNECTED;
    }

    @Override
    public void close() throws CommException {
        try {
            Logger.i(TAG, "closing...");

            // Makes a receive call polling on another thread throw code 7.
            cancelled = true;

            if (connected) {
                socket.shutdownInput();
                socket.shutdownOutput();
                socket.close();
                Logger.i(TAG, "socket closed");
            }


        } catch (Exception e) {
            e.printStackTrace();
            throw new CommException(4);
        }finally {
            // Runs even when closing throws, so the object always ends up disconnected; the old
            // thread, no longer referenced by receiveThread, leaves receiveException and
            // ringBuffer alone when it exits.
            socket = null;
            inputStream = null;
            outputStream = null;
            connected = false;
            receiveThread = null;
            Logger.i(TAG, "close finally");
        }
    }

    @Override
    public synchronized void clearBuffer() {
        // Discards any bytes received but not yet read.
        if (ringBuffer != null)
            ringBuffer.reset();
    }

    @Override
    public synchronized byte[] receive(int len) throws CommException {
        // the receive thread drops its buffer when it ends, so this call keeps its own reference
        RingBuffer ringBuffer = this.ringBuffer;
        if (!connected || ringBuffer == null) {
            Logger.e(TAG, "not connected or recv thread has terminated");
            throw new CommException(3);
        }

        if (len <= 0)
            return new byte[0];

        byte[] ret;
        byte[] buf = new byte[len];
        int curLen = 0;
        try {
            // The deadline is in milliseconds: with a timeout of 5000 and len 100, if only 40
            // bytes arrive within 5 s, those 40 are returned.
            long timeout = this.getTimeout();
            long endts = System.currentTimeMillis() + timeout;

            Logger.i(TAG, "timeout " + timeout);

            // Clearing the flag here means a cancel made before this call starts has no effect.
            cancelled = false;
            while (curLen < len && System.currentTimeMillis() < endts) {
                if (cancelled) {
                    Logger.w(TAG, "recv cancelled! currently recved " + curLen);
                    throw new CommException(7);
                }

                curLen += ringBuffer.read(buf, curLen, len - curLen);

                // give the receive thread a chance to fill the ring buffer
                Thread.yield();
                // A final read picks up bytes the thread stored before failing; if any bytes were
                // received in this call, the partial result is returned instead of the error.
                if (receiveException != null) {
                    Logger.w(TAG, "recv exception! try check ringbuffer again..., current total " +
                            curLen);

                    curLen += ringBuffer.read(buf, curLen, len - curLen);

                    // if after check ringbuffer again, still has no data
                    // just throw the exception
                    if (curLen <= 0) {
                        Logger.e(TAG, "nothing in ringbuffer, throw exception");
                        throw receiveException;
                    } else {
                        Logger.w(TAG, curLen + "bytes in ringbuffer, return data");
                        break;
                    }
                }
            }

            if (curLen == 0) {
                Logger.w(TAG, "recv nothing");
            }

            ret = new byte[curLen];
            System.arraycopy(buf, 0, ret, 0, curLen);

            return ret;
        } catch (CommException e) {
            e.printStackTrace();
            if (e.getErrCode() == 7)
                throw e;

            // Every other failure, including the thread's exception, becomes code 3 carrying that
            // exception's cause.
            throw new CommException(3, e.getCause());
        } catch (Exception e) {
            e.printStackTrace();
            throw new CommException(3, e.getCause());
        }
    }

    private volatile boolean cancelled;

    @Override
    public void cancel() {
        // receive sees this on its next loop pass.
        cancelled = true;
    }

}
