package stubs;

import com.app.bluetooth.KeyposEncryptMacCommand;
import com.app.bluetooth.KeyposExecuteReadMagCommand;
import com.app.bluetooth.KeyposReadCardCommand;
import com.app.bluetooth.WakeCommand;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Sunyard Bluetooth card reader with PIN pad. It reads the phone's frames
 * (AA 55, little-endian length, APDU, CRC-16/MCRF4XX with the register's high byte first),
 * answers CC FF to a bad CRC, and answers each command from the test card of
 * stubs/data/sunyard-reader.json and the state it keeps: wake 90 00; read-mag the card's magnetic
 * record laid out by the flags in P1; read-result the ISO format-0 PIN block of the PIN entered on
 * its keypad, under the key last loaded; read-card the card data; encrypt-MAC stores the key.
 */
public class SunyardReader implements BluetoothPeers.Peer {
    private static final byte READ_RESULT = (byte) 0x18;
    private static final int SW_OK = 0x9000;

    final JSONObject card;
    /** The PIN the customer enters on the keypad. */
    public volatile String pin;
    public final String serial;
    private byte[] key;
    private boolean swiped;
    /** 61 10 answers the read-mag command gets before the card is swiped. */
    public volatile int pendingPolls;
    /** CC FF answers the next commands get, as after a garbled frame. */
    public volatile int busyReplies;
    /** A status word the next card command is answered with instead (0: none). */
    public volatile int failWith;
    /** Every APDU received, in order. */
    public final List<byte[]> received = Collections.synchronizedList(new ArrayList<byte[]>());

    public SunyardReader() throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/sunyard-reader.json")),
                StandardCharsets.UTF_8));
        card = data.getJSONObject("card");
        pin = data.getString("pin");
        serial = data.getString("serial");
    }

    public String pan() throws JSONException {
        return card.getString("pan");
    }

    /** The key last loaded, or null. */
    public byte[] key() {
        return key;
    }

    @Override
    public void serve(final InputStream fromPhone, final OutputStream toPhone) {
        Thread thread = new Thread("sunyard-reader") {
            @Override
            public void run() {
                try {
                    while (true) {
                        byte[] apdu = readFrame(fromPhone);
                        if (apdu == null) {
                            return;
                        }
                        toPhone.write(frame(apdu.length == 0 ? new byte[] {(byte) 0xCC, (byte) 0xFF} : answer(apdu)));
                        toPhone.flush();
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    /** The APDU of the next frame, an empty array when its CRC is wrong, null at the end of the link. */
    static byte[] readFrame(InputStream in) throws IOException {
        int previous = -1;
        int b;
        while ((b = in.read()) >= 0 && !(previous == 0xAA && b == 0x55)) {
            previous = b;
        }
        if (b < 0) {
            return null;
        }
        int length = in.read() | (in.read() << 8);
        byte[] apdu = readFully(in, length);
        byte[] crc = readFully(in, 2);
        if (apdu == null || crc == null) {
            return null;
        }
        int register = crc16(apdu);
        boolean good = (crc[0] & 0xff) == (register >> 8) && (crc[1] & 0xff) == (register & 0xff);
        return good ? apdu : new byte[0];
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] out = new byte[length];
        for (int n = 0; n < length; ) {
            int r = in.read(out, n, length - n);
            if (r < 0) {
                return null;
            }
            n += r;
        }
        return out;
    }

    /** CRC-16/MCRF4XX: init FFFF, reflected polynomial 8408, no final XOR. */
    static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte value : data) {
            crc ^= value & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8408 : crc >>> 1;
            }
        }
        return crc;
    }

    static byte[] frame(byte[] apdu) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int crc = crc16(apdu);
        out.write(0xAA);
        out.write(0x55);
        out.write(apdu.length & 0xff);
        out.write(apdu.length >> 8);
        out.write(apdu, 0, apdu.length);
        out.write(crc >> 8);
        out.write(crc & 0xff);
        return out.toByteArray();
    }

    private synchronized byte[] answer(byte[] apdu) throws JSONException {
        received.add(apdu);
        byte ins = apdu[1];
        byte p1 = apdu[2];
        byte[] data = new byte[0];
        if (apdu.length > 6) {
            int lc = ((apdu[4] & 0xff) << 8) | (apdu[5] & 0xff);
            data = new byte[lc];
            System.arraycopy(apdu, 6, data, 0, lc);
        }
        if (ins == WakeCommand.INS) {
            return sw(null, SW_OK);
        }
        if (busyReplies > 0) {
            busyReplies--;
            return sw(null, 0xCCFF);
        }
        if (failWith != 0) {
            int status = failWith;
            failWith = 0;
            return sw(null, status);
        }
        if (ins == KeyposExecuteReadMagCommand.INS) {
            if (pendingPolls > 0) {
                pendingPolls--;
                return sw(null, 0x6110);
            }
            byte[] record = magRecord(p1);
            if (record == null) {
                return sw(null, 0x9403);
            }
            swiped = true;
            return sw(record, SW_OK);
        } else if (ins == READ_RESULT) {
            if (!swiped) {
                return sw(null, 0x6500);
            } else if (key == null) {
                return sw(null, 0x9403);
            }
            swiped = false;
            return sw(PinBlocks.tdes(key, PinBlocks.format0(pin, pan()), true), SW_OK);
        } else if (ins == KeyposReadCardCommand.INS) {
            String text = pan() + "=" + card.getString("expiry") + card.getString("serviceCode");
            byte[] ascii = text.getBytes(StandardCharsets.US_ASCII);
            byte[] out = new byte[ascii.length + 2];
            out[1] = 0x01;
            System.arraycopy(ascii, 0, out, 2, ascii.length);
            return sw(out, SW_OK);
        } else if (ins == KeyposEncryptMacCommand.INS) {
            if (data.length < 16) {
                return sw(null, 0x6700);
            }
            key = new byte[16];
            System.arraycopy(data, 0, key, 0, 16);
            return sw(null, SW_OK);
        }
        return sw(null, 0x6D00);
    }

    /** The magnetic record: 00, service code, track 2 (plain, compressed or encrypted), name, PAN, expiry. */
    private byte[] magRecord(byte flags) throws JSONException {
        boolean compressed = (flags & 0x40) != 0;
        boolean encrypted = (flags & 0x80) != 0;
        String track2 = card.getString("track2");
        byte[] track = track2.getBytes(StandardCharsets.US_ASCII);
        int count = track.length;
        if (compressed) {
            track = PinBlocks.hex(track2.replace('=', 'D').substring(0, track2.length() / 2 * 2));
        }
        if (encrypted) {
            if (key == null) {
                return null;
            }
            byte[] padded = new byte[(track.length + 7) / 8 * 8];
            System.arraycopy(track, 0, padded, 0, track.length);
            track = PinBlocks.tdes(key, padded, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(card.getString("serviceCode").getBytes(StandardCharsets.US_ASCII), 0, 3);
        out.write(count);
        out.write(track, 0, track.length);
        byte[] name = card.getString("name").getBytes(StandardCharsets.US_ASCII);
        out.write(name.length);
        out.write(name, 0, name.length);
        byte[] pan = pan().getBytes(StandardCharsets.US_ASCII);
        out.write(pan.length);
        out.write(pan, 0, pan.length);
        out.write(card.getString("expiry").getBytes(StandardCharsets.US_ASCII), 0, 4);
        return out.toByteArray();
    }

    private static byte[] sw(byte[] data, int status) {
        int length = data == null ? 0 : data.length;
        byte[] out = new byte[length + 2];
        if (data != null) {
            System.arraycopy(data, 0, out, 0, length);
        }
        out[length] = (byte) (status >> 8);
        out[length + 1] = (byte) status;
        return out;
    }
}
