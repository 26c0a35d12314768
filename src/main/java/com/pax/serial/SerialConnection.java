/*
 * Wraps a serial port device with timed, polling reads and plain writes. The constructor only
 * stores the device path and a settings string; open parses that string, opens the port and takes
 * its two streams, which write, read, flushInput and close then use. Failures are reported as a
 * SerialPortException whose number depends on the step: 9 for bad settings, 1 for open, 2 for
 * write and 3 for read. The volatile reading flag lets cancelRead, flushInput or close end a read
 * loop running on another thread.
 */
package com.pax.serial;

import android.util.Log;

import android_serialport_api.SerialPortPax;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialConnection {

    private SerialPortPax port;
    private String connectionConfig;
    private String devicePath;
    private OutputStream output;
    private InputStream input;
    private int openTimeout;        // open timeout
    private int readTimeout;        // read timeout
    private volatile boolean reading = false;
    private boolean connected = false;
    private int baudRate;           // baud rate
    private int dataBits;           // data bits
    private int parity;             // parity(NONE/EVEN/ODD/SPACE/MARK)
    private int stopBits;           // stop bits

    public SerialConnection(String devicePath, String connectionConfig)
    {
        this.devicePath = devicePath;
        this.connectionConfig = connectionConfig;
        // These defaults are replaced on every successful open, because parseSettings must find
        // all four fields before the port is opened.
        baudRate = 115200;
        dataBits = 8;
        parity = 'N';
        stopBits = 1;
        openTimeout = 5000;
        readTimeout = 10000;
        connected = false;
    }

    /**
     * Expects four comma-separated fields: baud rate, data bits, parity letter and stop bits; e.g.
     * "9600, 8, E, 1" stores the char code of 'E' as parity. A non-numeric number field throws
     * NumberFormatException, not SerialPortException.
     */
    private void parseSettings(String settings) throws SerialPortException {
        // split settings
        String[] lists = settings.split(",");
        if(lists.length == 4)
        {
            baudRate = Integer.parseInt(lists[0].trim());
            dataBits = Integer.parseInt(lists[1].trim());
            parity = lists[2].trim().charAt(0);
            stopBits = Integer.parseInt(lists[3].trim());
        }
        else
        {
            Log.e("SerialPort", "connect error - attr error : " + settings);
            throw new SerialPortException(9);
        }
    }

    public void open() throws SerialPortException {
        parseSettings(this.connectionConfig);
        try {
            // open
            port = new SerialPortPax(new File(devicePath), baudRate, dataBits, parity, stopBits, 0);
            // get the output stream
            output = port.b();
            // get the input stream
            input = port.a();
            // Set only after both streams are obtained, and cleared only by close.
            connected = true;
        }
        catch (SecurityException e) {
            e.printStackTrace();
            Log.e("SerialPort", "connect error - SecurityException");
            throw new SerialPortException(1);
        }
        catch (IOException e) {
            e.printStackTrace();
            Log.e("SerialPort", "connect error - IOException");
            throw new SerialPortException(1);
        }
        catch (Exception e) {
            throw new SerialPortException(1);
        }
    }

    public void write(byte[] sendData) throws SerialPortException {
        if (null==output || null==port) {
            throw new SerialPortException(2);
        }
        // A SerialPortException thrown inside this check is caught by the same try and rethrown
        // with the same number 2.
        try {
            if (!port.c()) {
                Log.e("SerialPort", "send error - fd is not valid");
                throw new SerialPortException(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new SerialPortException(2);
        }
        try {
            output.write(sendData);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SerialPortException(2);
        }
    }

    public byte[] read(int length) throws SerialPortException {
        if (null==input || null==port) {
            throw new SerialPortException(3);
        }
        int readLen = 0;
        byte[] recvData = new byte[length];
        reading = true;
        // The deadline is fixed when the call starts, so setReadTimeout only affects later reads;
        // the loop polls available() until the buffer is full, the deadline passes or another
        // thread clears reading.
        long deadline = System.currentTimeMillis() + readTimeout;
        while ( reading && readLen < length && System.currentTimeMillis() < deadline) {
            try {
                if (null==input || null==port) {
                    throw new SerialPortException(3);
                }
                if (!port.c()) {
                    Log.e("SerialPort", "recv error - fd is not valid");
                    throw new SerialPortException(3);
                }
                if ( input.available() > 0) {
                    readLen += input.read(recvData, readLen, length - readLen);
                }
            }
            catch (IOException e) {
                // An IOException ends the loop but still returns whatever bytes arrived; any other
                // exception, including the SerialPortException thrown above, becomes number 3.
                e.printStackTrace();
                Log.e("SerialPort", "recv IOException");
                break;
            }
            catch (Exception e) {
                e.printStackTrace();
                Log.e("SerialPort", "recv Exception");
                throw new SerialPortException(3);
            }
        }
        reading = false;
        // A short read is trimmed rather than treated as an error: asking for 10 bytes and getting
        // 6 returns a 6-byte array, and getting none returns an empty one.
        if (readLen != length ) {
            if (readLen > 0 && readLen < length) {
                Log.w("SerialPort", "recv not enough data");
                byte data[] = new byte[readLen];
                System.arraycopy(recvData, 0, data, 0, readLen);
                recvData = data;
            } else if (readLen == 0) {
                Log.w("SerialPort", "recv nothing");
                recvData = new byte[0];
            } else {
                // error
                recvData = new byte[0];
            }
        }
        return recvData;
    }

    /**
     * Clearing the flags first lets a read in progress leave its loop; each resource is closed on
     * its own so one failure does not stop the rest, and the nulled fields make later read and
     * write calls fail with 3 and 2.
     */
    public void close() {
        connected = false;
        reading = false;
        if (null != port ) {
            try {
                port.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        port = null;
        if (null != output ) {
            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        output = null;
        if (null != input) {
            try {
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        input = null;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public boolean isConnected() {
        return connected;
    }

    public void cancelRead() {
        reading = false;
    }

    /**
     * Discards the bytes available at this moment and also stops any read loop, so a read running
     * elsewhere returns what it had so far.
     */
    public void flushInput() {
        int rem = 0;
        reading = false;
        if (null != input ) {
            try {
                rem = this.input.available();
                if (rem != 0)
                {
                    this.input.skip(rem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
