package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The radio between the phone and a Bluetooth stand-in under Robolectric: pairing a stand-in
 * device bonds it to the phone's adapter, and an RFCOMM socket the app opens to that address
 * (ShadowPeerDevice, ShadowPeerSocket) is joined to the stand-in by two byte pipes.
 */
public final class BluetoothPeers {

    /** A device stand-in: reads what the phone writes and writes its replies. */
    public interface Peer {
        void serve(InputStream fromPhone, OutputStream toPhone);
    }

    private static final Map<String, Peer> PEERS = new HashMap<>();

    private BluetoothPeers() {
    }

    /** Bonds a device of this address and name to the phone, served by the stand-in. */
    public static synchronized BluetoothDevice pair(String address, String name, Peer peer) {
        PEERS.put(address, peer);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setName(name);
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
        return device;
    }

    static synchronized Peer peer(String address) {
        return PEERS.get(address);
    }

    /** One direction of the link: bytes written to out are read from in, in order. */
    static final class Pipe {
        private final ArrayDeque<Byte> bytes = new ArrayDeque<>();
        private boolean closed;

        final InputStream in = new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                synchronized (Pipe.this) {
                    // When len is 0 and no byte is queued, this read still waits until a write or
                    // close, and then gives -1 on a closed pipe, unlike the java.io.InputStream
                    // contract, under which a len of 0 reads nothing and returns 0 at once.
                    while (bytes.isEmpty()) {
                        if (closed) {
                            return -1;
                        }
                        try {
                            Pipe.this.wait();
                        } catch (InterruptedException e) {
                            throw new InterruptedIOException();
                        }
                    }
                    int n = 0;
                    while (n < len && !bytes.isEmpty()) {
                        b[off + n++] = bytes.poll();
                    }
                    return n;
                }
            }

            @Override
            public int available() {
                synchronized (Pipe.this) {
                    return bytes.size();
                }
            }

            @Override
            public void close() {
                Pipe.this.close();
            }
        };

        final OutputStream out = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                synchronized (Pipe.this) {
                    if (closed) {
                        throw new IOException("link closed");
                    }
                    for (int i = 0; i < len; i++) {
                        bytes.add(b[off + i]);
                    }
                    Pipe.this.notifyAll();
                }
            }

            @Override
            public void close() {
                Pipe.this.close();
            }
        };

        synchronized void close() {
            closed = true;
            notifyAll();
        }
    }
}
