package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import java.io.IOException;

/**
 * A PAX terminal stand-in attached over USB (a "traditional" PAX device, VID 1234 PID 0101,
 * interface 255/0/0 with a bulk IN and OUT endpoint). It speaks the PAX packet protocol
 * ([seq|chk][type|chk][len LE16][payload], checksum in the high nibbles): a status query (type 2)
 * answers bytes waiting and free space from its real queues, data out (type 0) feeds the
 * terminal, a read (type 1) returns what the terminal has written. Robolectric's bulkTransfer
 * reaches it through ShadowPeerUsbConnection; a permission request is answered with grant.
 */
public class UsbTerminal {
    static volatile UsbTerminal current;
    private static final int FREE_SPACE = 4096;

    public final UsbDevice device;
    /** The user's answer to the permission request. */
    public volatile boolean grant = true;
    /** Status replies sent with a wrong checksum. */
    public volatile int corruptStatus;
    private final BluetoothPeers.Pipe toTerminal = new BluetoothPeers.Pipe();
    private final BluetoothPeers.Pipe fromTerminal = new BluetoothPeers.Pipe();
    private byte[] reply;

    private UsbTerminal(PaxTerminal terminal) {
        UsbEndpoint in = new UsbEndpoint(UsbConstants.USB_DIR_IN | 1, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0);
        UsbEndpoint out = new UsbEndpoint(UsbConstants.USB_DIR_OUT | 2, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0);
        UsbInterface usbInterface = new UsbInterface(0, 0, "PAX", 255, 0, 0);
        usbInterface.setEndpoints(new Parcelable[] {in, out});
        UsbConfiguration configuration = new UsbConfiguration(1, "PAX", 0, 100);
        configuration.setInterfaces(new Parcelable[] {usbInterface});
        device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x0101, 0, 0, 0, "PAX", "D180", "1.0",
                new UsbConfiguration[] {configuration}, "PX20261215077", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "PX20261215077";
                    }
                });
        terminal.serve(toTerminal.in, fromTerminal.out);
    }

    /** Plugs the terminal into the phone's USB host port, without permission granted yet. */
    public static UsbTerminal attach(Application application, PaxTerminal terminal) {
        UsbTerminal usb = new UsbTerminal(terminal);
        current = usb;
        shadowOf(application.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_USB_HOST, true);
        shadowOf((UsbManager) application.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(usb.device, false);
        return usb;
    }

    /** An OUT transfer from the phone; returns the bytes taken. */
    synchronized int out(byte[] buffer, int length) {
        byte[] packet = new byte[length];
        System.arraycopy(buffer, 0, packet, 0, length);
        int len = (packet[2] & 0xff) | (packet[3] & 0xff) << 8;
        if (length < 4 || len + 4 > length || checksum(packet, len) != ((packet[0] & 0xf0) | (packet[1] >> 4 & 0x0f))) {
            return -1;
        }
        int seq = packet[0] & 0x0f;
        int type = packet[1] & 0x0f;
        try {
            if (type == 0) {
                toTerminal.out.write(packet, 4, len);
                reply = status(seq);
            } else if (type == 1) {
                int count = (packet[4] & 0xff) | (packet[5] & 0xff) << 8;
                int n = Math.min(count, fromTerminal.in.available());
                if (n == 0) {
                    reply = status(seq);
                } else {
                    reply = new byte[n + 4];
                    reply[0] = (byte) seq;
                    reply[1] = 1;
                    reply[2] = (byte) n;
                    reply[3] = (byte) (n >> 8);
                    fromTerminal.in.read(reply, 4, n);
                    sign(reply);
                }
            } else {
                reply = status(seq);
            }
        } catch (IOException e) {
            return -1;
        }
        notifyAll();
        return length;
    }

    /** An IN transfer to the phone: the pending answer, or -1 when none comes in time. */
    synchronized int in(byte[] buffer, int offset, int length, int timeout) throws InterruptedException {
        long end = System.currentTimeMillis() + Math.max(timeout, 1);
        while (reply == null && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        if (reply == null) {
            return -1;
        }
        int n = Math.min(length, reply.length);
        System.arraycopy(reply, 0, buffer, offset, n);
        reply = null;
        return n;
    }

    private byte[] status(int seq) throws IOException {
        byte[] packet = new byte[20];
        packet[0] = (byte) seq;
        packet[1] = 2;
        packet[2] = 16;
        int waiting = fromTerminal.in.available();
        for (int i = 0; i < 4; i++) {
            packet[12 + i] = (byte) (waiting >> (8 * i));
            packet[16 + i] = (byte) (FREE_SPACE >> (8 * i));
        }
        sign(packet);
        if (corruptStatus > 0) {
            corruptStatus--;
            packet[0] ^= 0x50;
        }
        return packet;
    }

    private static int checksum(byte[] packet, int len) {
        int xor = 0;
        for (int i = 2; i < len + 4; i++) {
            xor ^= packet[i];
        }
        return (xor ^ (packet[0] & 0x0f) ^ (packet[1] & 0x0f)) & 0xff;
    }

    private static void sign(byte[] packet) {
        int len = (packet[2] & 0xff) | (packet[3] & 0xff) << 8;
        int xor = checksum(packet, len);
        packet[0] = (byte) ((packet[0] & 0x0f) | (xor & 0xf0));
        packet[1] = (byte) ((packet[1] & 0x0f) | (xor << 4 & 0xf0));
    }
}
