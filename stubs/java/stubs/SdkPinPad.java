package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Fino SDK's micro-ATM PIN pad link on the same Bluetooth device as a card reader
 * stand-in: a connection that starts with 0x8A speaks the SDK's raw commands (reset 8A C8 04, no
 * answer; serial number 8A CD 99 04, answered [8A CD len][ASCII serial][XOR]); any other
 * connection is the reader's.
 */
public class SdkPinPad implements BluetoothPeers.Peer {
    private final String serial;
    private final BluetoothPeers.Peer reader;
    /** Resets received. */
    public volatile int resets;

    public SdkPinPad(String serial, BluetoothPeers.Peer reader) {
        this.serial = serial;
        this.reader = reader;
    }

    @Override
    public void serve(final InputStream fromPhone, final OutputStream toPhone) {
        final PushbackInputStream in = new PushbackInputStream(fromPhone, 1);
        Thread thread = new Thread("sdk-pinpad") {
            @Override
            public void run() {
                try {
                    int first = in.read();
                    if (first < 0) {
                        return;
                    }
                    in.unread(first);
                    if (first != 0x8A) {
                        reader.serve(in, toPhone);
                        return;
                    }
                    int b;
                    while ((b = in.read()) >= 0) {
                        if (b != 0x8A) {
                            continue;
                        }
                        int command = in.read();
                        if (command == 0xC8 && in.read() == 0x04) {
                            resets++;
                        } else if (command == 0xCD && in.read() == 0x99 && in.read() == 0x04) {
                            byte[] text = serial.getBytes(StandardCharsets.US_ASCII);
                            byte[] reply = new byte[text.length + 4];
                            reply[0] = (byte) 0x8A;
                            reply[1] = (byte) 0xCD;
                            reply[2] = (byte) text.length;
                            System.arraycopy(text, 0, reply, 3, text.length);
                            for (int i = 0; i < reply.length - 1; i++) {
                                reply[reply.length - 1] ^= reply[i];
                            }
                            toPhone.write(reply);
                            toPhone.flush();
                        }
                    }
                } catch (IOException e) {
                    // link closed
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
    }
}
