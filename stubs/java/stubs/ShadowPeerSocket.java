package stubs;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;

/** Robolectric shadow: connect() joins the socket to the stand-in paired at its address. */
@Implements(BluetoothSocket.class)
public class ShadowPeerSocket extends ShadowBluetoothSocket {
    String address;
    private BluetoothPeers.Pipe toDevice;
    private BluetoothPeers.Pipe toPhone;

    @Implementation
    @Override
    protected void connect() throws IOException {
        BluetoothPeers.Peer peer = address == null ? null : BluetoothPeers.peer(address);
        if (peer == null) {
            throw new IOException("no device answers at " + address);
        }
        toDevice = new BluetoothPeers.Pipe();
        toPhone = new BluetoothPeers.Pipe();
        peer.serve(toDevice.in, toPhone.out);
    }

    @Implementation
    @Override
    protected InputStream getInputStream() {
        // Null before connect(), while Android's socket always returns its stream.
        return toPhone == null ? null : toPhone.in;
    }

    @Implementation
    @Override
    protected OutputStream getOutputStream() {
        return toDevice == null ? null : toDevice.out;
    }

    @Implementation
    @Override
    protected boolean isConnected() {
        // Stays true after close(), unlike Android, which answers false once closed.
        return toDevice != null;
    }

    @Implementation
    @Override
    protected void close() {
        if (toDevice != null) {
            toDevice.close();
            toPhone.close();
        }
    }
}
