package stubs;

import com.tortebex.easylink.message.CommandTable;
import com.tortebex.easylink.model.DataModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a PAX terminal (PIN pad) on the EasyLink protocol. Frame layer: the peer side of
 * FrameProtocol (sync answer with its own sizes, ACK/NAK, reassembly, replies cut at its frame size
 * with the request's package number, resent on NAK). Message layer: [type][code][payload] in,
 * [type][code][result BE32][64 bytes][data] out. Commands (the shared CommandTable): connect and
 * disconnect a session; set and get data by category and tag (EMV tag rules, one BCD length byte;
 * on start the card's track 2 (57) and PAN (5A) are stored as ASCII in the card category); write a
 * key, checking its check value; a PIN block (ISO format 0 of the PIN entered on its keypad and the
 * PAN sent, under the PIN key written, then a 10-byte KSN); start and complete a transaction.
 * It serves a loopback TCP port, a serial port's pipe pair and, under Robolectric, a bonded
 * Bluetooth device's socket.
 */
public class PaxTerminal implements BluetoothPeers.Peer {
    private static final int STX = 0x02;
    private static final int ETX_END = 0x03;
    private static final int ETX_NEXT = 0x17;
    private static final int ACK = 0x06;
    private static final int NAK = 0x15;

    final JSONObject data;
    final int packSize;
    final int frameSize;
    /** Stored data: category -> tag (hex) -> value. */
    final Map<Integer, Map<String, byte[]>> store = new HashMap<>();
    /** Written keys: type -> key. */
    final Map<Integer, byte[]> keys = new HashMap<>();
    boolean session;
    boolean started;
    /** Every frame received from the phone, as sent. */
    public final List<byte[]> frames = Collections.synchronizedList(new ArrayList<byte[]>());
    /** The last request message (type, code, payload). */
    public volatile byte[] lastRequest;
    /** NAKs for the next good data frames of the phone. */
    public volatile int nakNext;
    /** Out-of-step answers (package number 2) to the next good data frames, which make the phone sync. */
    public volatile int outOfStepNext;
    /** Times the first reply frame is sent again after its ACK, as when that ACK is lost. */
    public volatile int repeatReplyFrame;
    /** Reply frames sent with a wrong LRC. */
    public volatile int corruptReplyLrc;
    /** The next reply is cut to 4 bytes. */
    public volatile boolean shortReply;
    /** Confirm frames that named another frame than the one sent. */
    public volatile int wrongAcks;
    /** NAKs received from the phone. */
    public volatile int naksReceived;
    private ServerSocket server;

    public PaxTerminal() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/pax-terminal.json")), StandardCharsets.UTF_8));
        packSize = data.getInt("packSize");
        frameSize = data.getInt("frameSize");
        CommandTable.init();
    }

    /** Listens on a loopback port (returned) and serves each connection. */
    public int listen() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread("pax-terminal-tcp") {
            @Override
            public void run() {
                try {
                    while (true) {
                        Socket socket = server.accept();
                        serve(socket.getInputStream(), socket.getOutputStream());
                    }
                } catch (IOException e) {
                    // closed
                }
            }
        };
        acceptor.setDaemon(true);
        acceptor.start();
        return server.getLocalPort();
    }

    /**
     * The other end of a serial port that is a pipe pair: makes the FIFOs "tx" (the port writes,
     * the terminal reads) and "rx" (the terminal writes, the port reads) in dir and serves them.
     */
    public void serialPort(final java.io.File dir) throws IOException, InterruptedException {
        for (String name : new String[] {"tx", "rx"}) {
            if (new ProcessBuilder("mkfifo", new java.io.File(dir, name).getPath()).start().waitFor() != 0) {
                throw new IOException("mkfifo failed in " + dir);
            }
        }
        Thread opener = new Thread("pax-terminal-serial") {
            @Override
            public void run() {
                try {
                    InputStream in = new java.io.FileInputStream(new java.io.File(dir, "tx"));
                    OutputStream out = new java.io.FileOutputStream(new java.io.File(dir, "rx"));
                    serve(in, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        opener.setDaemon(true);
        opener.start();
    }

    public void close() throws IOException {
        if (server != null) {
            server.close();
        }
    }

    /** A key stored under a type, for a test to check what the phone wrote. */
    public byte[] key(int type) {
        return keys.get(type);
    }

    public String pin() throws JSONException {
        return data.getString("pin");
    }

    /** One frame as read: header fields, data, and whether LRC and format were right. */
    static final class Frame {
        int pno;
        int fno;
        byte[] data;
        int etx;
        boolean good;
    }

    @Override
    public void serve(final InputStream in, final OutputStream out) {
        final BlockingQueue<Frame> queue = new LinkedBlockingQueue<>();
        Thread reader = new Thread("pax-terminal-reader") {
            @Override
            public void run() {
                try {
                    Frame frame;
                    while ((frame = readFrame(in)) != null) {
                        queue.add(frame);
                    }
                } catch (IOException e) {
                    // link closed
                }
                Frame end = new Frame();
                end.pno = -1;
                queue.add(end);
            }
        };
        reader.setDaemon(true);
        reader.start();
        Thread worker = new Thread("pax-terminal") {
            @Override
            public void run() {
                try {
                    session(queue, out);
                } catch (IOException | InterruptedException | JSONException e) {
                    // link closed
                }
            }
        };
        worker.setDaemon(true);
        worker.start();
    }

    private Frame readFrame(InputStream in) throws IOException {
        int b;
        int previous = -1;
        while ((b = in.read()) >= 0 && !(previous == STX && b == 0x01)) {
            previous = b;
        }
        if (b < 0) {
            return null;
        }
        byte[] header = new byte[6];
        for (int i = 0; i < 6; i++) {
            header[i] = (byte) in.read();
        }
        Frame frame = new Frame();
        frame.pno = ((header[0] & 0xff) << 8) | (header[1] & 0xff);
        frame.fno = ((header[2] & 0xff) << 8) | (header[3] & 0xff);
        int len = ((header[4] & 0xff) << 8) | (header[5] & 0xff);
        frame.data = new byte[len];
        for (int i = 0; i < len; i++) {
            frame.data[i] = (byte) in.read();
        }
        int lrc = in.read();
        frame.etx = in.read();
        int expected = STX ^ 0x01;
        for (byte h : header) {
            expected ^= h & 0xff;
        }
        for (byte d : frame.data) {
            expected ^= d & 0xff;
        }
        frame.good = lrc == expected && (frame.etx == ETX_END || frame.etx == ETX_NEXT);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        raw.write(STX);
        raw.write(0x01);
        raw.write(header, 0, 6);
        raw.write(frame.data, 0, len);
        raw.write(lrc);
        raw.write(frame.etx);
        frames.add(raw.toByteArray());
        return frame;
    }

    static byte[] frame(int pno, int fno, byte[] data, int etx, boolean badLrc) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(STX);
        out.write(0x01);
        out.write(pno >> 8);
        out.write(pno);
        out.write(fno >> 8);
        out.write(fno);
        out.write(data.length >> 8);
        out.write(data.length);
        out.write(data, 0, data.length);
        int lrc = 0;
        for (byte b : out.toByteArray()) {
            lrc ^= b & 0xff;
        }
        out.write(badLrc ? lrc ^ 0xFF : lrc);
        out.write(etx);
        return out.toByteArray();
    }

    private void session(BlockingQueue<Frame> queue, OutputStream out)
            throws IOException, InterruptedException, JSONException {
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        int expected = 1;
        while (true) {
            Frame frame = queue.take();
            if (frame.pno < 0) {
                return;
            }
            if (frame.pno == 1) {
                byte[] sizes = new byte[8];
                writeInt(sizes, 0, packSize);
                writeInt(sizes, 4, frameSize);
                out.write(frame(1, 1, sizes, ETX_END, false));
                request.reset();
                expected = 1;
            } else if (frame.pno >= 1000) {
                if (!frame.good || nakNext > 0) {
                    if (frame.good) {
                        nakNext--;
                    }
                    out.write(frame(0, frame.fno, new byte[] {NAK}, ETX_END, false));
                } else if (outOfStepNext > 0) {
                    outOfStepNext--;
                    out.write(frame(2, frame.fno, new byte[] {0}, ETX_END, false));
                } else if (frame.fno == expected - 1) {
                    out.write(frame(0, frame.fno, new byte[] {ACK}, ETX_END, false));
                } else if (frame.fno != expected) {
                    out.write(frame(2, frame.fno, new byte[] {0}, ETX_END, false));
                } else {
                    out.write(frame(0, frame.fno, new byte[] {ACK}, ETX_END, false));
                    request.write(frame.data, 0, frame.data.length);
                    expected++;
                    if (frame.etx == ETX_END) {
                        sendPackage(queue, out, frame.pno, handle(request.toByteArray()));
                        request.reset();
                        expected = 1;
                    }
                }
            }
            out.flush();
        }
    }

    /** Sends a reply package, frame by frame, each until its ACK (three tries). */
    private void sendPackage(BlockingQueue<Frame> queue, OutputStream out, int pno, byte[] reply)
            throws IOException, InterruptedException {
        int count = Math.max(1, (reply.length + frameSize - 1) / frameSize);
        for (int fno = 1; fno <= count; fno++) {
            int from = (fno - 1) * frameSize;
            byte[] chunk = new byte[Math.min(frameSize, reply.length - from)];
            System.arraycopy(reply, from, chunk, 0, chunk.length);
            int etx = fno == count ? ETX_END : ETX_NEXT;
            int sends = fno == 1 && repeatReplyFrame > 0 ? 2 : 1;
            if (sends == 2) {
                repeatReplyFrame--;
            }
            for (int s = 0; s < sends; s++) {
                if (!sendFrame(queue, out, pno, fno, chunk, etx)) {
                    return;
                }
            }
        }
    }

    private boolean sendFrame(BlockingQueue<Frame> queue, OutputStream out, int pno, int fno, byte[] chunk, int etx)
            throws IOException, InterruptedException {
        for (int attempt = 0; attempt < 3; attempt++) {
            boolean bad = corruptReplyLrc > 0;
            if (bad) {
                corruptReplyLrc--;
            }
            out.write(frame(pno, fno, chunk, etx, bad));
            out.flush();
            Frame confirm = queue.poll(5, TimeUnit.SECONDS);
            if (confirm == null || confirm.pno < 0) {
                return false;
            }
            if (confirm.pno == 0 && confirm.data.length == 1 && confirm.data[0] == NAK) {
                naksReceived++;
            } else if (confirm.pno == 0 && confirm.data.length == 1 && confirm.data[0] == ACK) {
                if (confirm.fno == fno) {
                    return true;
                }
                wrongAcks++;
            }
        }
        return false;
    }

    private static void writeInt(byte[] out, int off, int value) {
        out[off] = (byte) (value >> 24);
        out[off + 1] = (byte) (value >> 16);
        out[off + 2] = (byte) (value >> 8);
        out[off + 3] = (byte) value;
    }

    // ---- message layer ----

    private CommandTable.CommandCode command(byte type, byte code) {
        for (Map.Entry<CommandTable.CommandCode, CommandTable> e : CommandTable.getCommandMap().entrySet()) {
            if (e.getValue().getCommandType() == type && e.getValue().getCommandCode() == code) {
                return e.getKey();
            }
        }
        return null;
    }

    synchronized byte[] handle(byte[] message) throws JSONException {
        lastRequest = message;
        byte[] payload = new byte[Math.max(message.length - 2, 0)];
        System.arraycopy(message, 2, payload, 0, payload.length);
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        int rc = run(message.length < 2 ? null : command(message[0], message[1]), payload, reply);
        byte[] body = reply.toByteArray();
        byte[] out = new byte[70 + body.length];
        out[0] = message.length > 0 ? message[0] : 0;
        out[1] = message.length > 1 ? message[1] : 0;
        writeInt(out, 2, rc);
        System.arraycopy(body, 0, out, 70, body.length);
        if (shortReply) {
            shortReply = false;
            return new byte[] {out[0], out[1], 0, 0};
        }
        return out;
    }

    /** Runs one command; returns its result code (0 OK). */
    private int run(CommandTable.CommandCode cmd, byte[] p, ByteArrayOutputStream reply) throws JSONException {
        if (cmd == null) {
            return 1;
        }
        switch (cmd) {
            case CMD_COMM_CONNECT:
                session = true;
                return 0;
            case CMD_COMM_DISCONNECT:
                session = false;
                started = false;
                return 0;
            default:
                break;
        }
        if (!session) {
            return 9;
        }
        switch (cmd) {
            case CMD_PARAM_SET_DATA: {
                if (p.length < 3 || ((p[1] & 0xff) << 8 | (p[2] & 0xff)) != p.length - 3) {
                    return 2;
                }
                Map<String, byte[]> items = new LinkedHashMap<>();
                for (int at = 3; at < p.length; ) {
                    int tagLen = tagLength(p, at);
                    if (at + tagLen >= p.length) {
                        return 2;
                    }
                    String tag = PinBlocks.hex(java.util.Arrays.copyOfRange(p, at, at + tagLen));
                    int bcd = p[at + tagLen] & 0xff;
                    int len = (bcd >> 4) * 10 + (bcd & 0x0f);
                    int from = at + tagLen + 1;
                    if ((bcd >> 4) > 9 || (bcd & 0x0f) > 9 || from + len > p.length) {
                        return 2;
                    }
                    items.put(tag, java.util.Arrays.copyOfRange(p, from, from + len));
                    at = from + len;
                }
                category(p[0]).putAll(items);
                return 0;
            }
            case CMD_PARAM_GET_DATA: {
                if (p.length < 3 || ((p[1] & 0xff) << 8 | (p[2] & 0xff)) != p.length - 3) {
                    return 2;
                }
                Map<String, byte[]> items = category(p[0]);
                for (int at = 3; at < p.length; ) {
                    int tagLen = tagLength(p, at);
                    byte[] tag = java.util.Arrays.copyOfRange(p, at, Math.min(at + tagLen, p.length));
                    byte[] value = items.get(PinBlocks.hex(tag));
                    if (value == null) {
                        return 3;
                    }
                    reply.write(tag, 0, tag.length);
                    reply.write((value.length / 10) << 4 | value.length % 10);
                    reply.write(value, 0, value.length);
                    at += tagLen;
                }
                return 0;
            }
            case CMD_WRITE_KEY: {
                if (p.length < 3 || p.length < 3 + (p[2] & 0xff) + 3 + 1) {
                    return 2;
                }
                int len = p[2] & 0xff;
                byte[] key = java.util.Arrays.copyOfRange(p, 3, 3 + len);
                byte[] kcv = java.util.Arrays.copyOfRange(p, 3 + len, 3 + len + 3);
                int randomLen = p[3 + len + 3] & 0xff;
                if (len != 16 || randomLen != p.length - (3 + len + 3 + 1)) {
                    return 2;
                }
                byte[] check = PinBlocks.tdes(key, new byte[8], true);
                if (!java.util.Arrays.equals(kcv, java.util.Arrays.copyOf(check, 3))) {
                    return 4;
                }
                keys.put(p[0] & 0xff, key);
                return 0;
            }
            case CMD_GET_PIN_BLOCK: {
                byte[] pinKey = keys.get(2);
                int n = p.length > 0 ? p[0] & 0xff : 0;
                if (pinKey == null) {
                    return 5;
                } else if (n < 13 || p.length != n + 1) {
                    return 2;
                }
                String pan = new String(p, 1, n, StandardCharsets.US_ASCII);
                // The PIN is the fixed "pin" value from the terminal's data file, read through
                // pin(), and no key is pressed. A real PIN pad builds the block from the PIN the
                // cardholder types on its keypad.
                byte[] block = PinBlocks.tdes(pinKey, PinBlocks.format0(pin(), pan), true);
                reply.write(block, 0, 8);
                byte[] ksn = PinBlocks.hex(String.format("%020d", frames.size()));
                reply.write(ksn, 0, 10);
                return 0;
            }
            case CMD_TRANS_START: {
                if (!category((byte) DataModel.DataType.TRANSACTION_DATA.getValue()).containsKey("9F02")) {
                    return 6;
                }
                started = true;
                // The card's track 2 and PAN are copied from the data file's "card" object as soon
                // as the amount (9F02) is present, with no card presented. A real terminal only
                // has these after it reads a card the customer inserts, swipes or taps.
                JSONObject card = data.getJSONObject("card");
                Map<String, byte[]> cardData = category((byte) DataModel.DataType.CARD_DATA.getValue());
                cardData.put("57", card.getString("track2").getBytes(StandardCharsets.US_ASCII));
                cardData.put("5A", card.getString("pan").getBytes(StandardCharsets.US_ASCII));
                return 0;
            }
            case CMD_TRANS_COMPLETE:
                if (!started) {
                    return 7;
                }
                started = false;
                return 0;
            default:
                return 1;
        }
    }

    private Map<String, byte[]> category(byte value) {
        Map<String, byte[]> items = store.get(value & 0xff);
        if (items == null) {
            items = new LinkedHashMap<>();
            store.put(value & 0xff, items);
        }
        return items;
    }

    /** EMV tag length: 1 byte, or more when the low five bits are all set (then while bit 8 is set). */
    private static int tagLength(byte[] p, int at) {
        if ((p[at] & 0x1F) != 0x1F) {
            return 1;
        }
        int len = 2;
        while (at + len - 1 < p.length && (p[at + len - 1] & 0x80) != 0) {
            len++;
        }
        return len;
    }
}
