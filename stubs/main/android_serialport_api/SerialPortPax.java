/*
 * Opens plain file streams, so the flags argument is never read and baud rate, data bits, parity
 * and stop bits never reach the device, unlike a native serial port, which applies them to the
 * line.
 */
package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the PAX serial port library (a native library that no registry serves): opens the
 * device file's streams in plain Java. A device that is a directory is a pipe pair: the port reads
 * its "rx" FIFO and writes its "tx" FIFO. The line settings are only recorded.
 */
public class SerialPortPax {
    public final int baudRate;
    public final int dataBits;
    public final int parity;
    public final int stopBits;
    private final InputStream input;
    private final OutputStream output;
    private volatile boolean open = true;

    public SerialPortPax(File device, int baudRate, int dataBits, int parity, int stopBits, int flags)
            throws SecurityException, IOException {
        this.baudRate = baudRate;
        this.dataBits = dataBits;
        this.parity = parity;
        this.stopBits = stopBits;
        if (device.isDirectory()) {
            output = new FileOutputStream(new File(device, "tx"));
            input = new FileInputStream(new File(device, "rx"));
        } else {
            input = new FileInputStream(device);
            output = new FileOutputStream(device);
        }
    }

    /** The input stream. */
    public InputStream a() {
        return input;
    }

    /** The output stream. */
    public OutputStream b() {
        return output;
    }

    /** Whether the port is still open. */
    public boolean c() {
        return open;
    }

    public void close() {
        open = false;
        try {
            input.close();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
