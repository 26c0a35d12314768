/*
 * Drives DeviceController against a SunyardReader peer paired through stubbed Bluetooth. setUp
 * connects and asserts status 1, and tearDown closes the shared BluetoothConnector. Each
 * asynchronous call reports through a listener that stores its arguments in last; result waits for
 * that value and clears it, so calls and results must alternate one to one. reader.received
 * records every APDU sent, which lets tests count retries by instruction byte. FrameCodec and
 * CardTrackParser are also tested directly, without a connection.
 */
package com.dramevik.sunyard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.app.bluetooth.FrameCodec;
import com.app.bluetooth.KeyposExecuteReadMagCommand;
import com.app.bluetooth.KeyposReadCardCommand;
import com.app.codec.HexUtil;
import com.app.device.exception.ParseException;
import com.bluetooth.BluetoothConnector;
import com.dramevik.sunyard.callback.ConnectionListener;
import com.dramevik.sunyard.callback.ExecuteListener;
import com.dramevik.sunyard.callback.ReadCardListener;
import com.dramevik.sunyard.callback.SendDataListener;
import com.dramevik.sunyard.card.CardTrackParser;
import com.dramevik.sunyard.card.MagCardFlags;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.BluetoothPeers;
import stubs.Host;
import stubs.PinBlocks;
import stubs.SunyardReader;

@RunWith(RobolectricTestRunner.class)
public class DeviceControllerTest {
    private static final String MAC = "00:1B:10:00:2A:01";
    /**
     * Loaded into the reader by sendDataAsync and later used by the test to reverse the PIN block.
     */
    private static final byte[] KEY = HexUtil.fromHex("0123456789ABCDEFFEDCBA9876543210");

    private SunyardReader reader;
    private Activity activity;
    private DeviceController controller;
    /** The last listener call: code, message, data. */
    private volatile String[] last;

    private final ConnectionListener onConnection = new ConnectionListener() {
        public void onConnectionStatus(int status, String message) {
            // A connection callback carries no data; an empty third slot keeps every entry the
            // same length.
            last = new String[] {String.valueOf(status), message, ""};
        }
    };
    private final ReadCardListener onRead = new ReadCardListener() {
        public void onReadCard(int code, String msg, String data) {
            last = new String[] {String.valueOf(code), msg, data};
        }
    };
    private final ExecuteListener onExecute = new ExecuteListener() {
        public void onExecuteResult(int code, String msg, String result) {
            last = new String[] {String.valueOf(code), msg, result};
        }
    };
    private final SendDataListener onSend = new SendDataListener() {
        public void onSendData(int code, String msg) {
            last = new String[] {String.valueOf(code), msg, ""};
        }
    };

    @Before
    public void setUp() throws Exception {
        reader = new SunyardReader();
        BluetoothPeers.pair(MAC, "Sunyard SY3000", reader);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller = new DeviceController(activity);
        controller.connectAsync(MAC, "0000", onConnection);
        assertEquals("1", result()[0]);
    }

    @After
    public void tearDown() {
        BluetoothConnector.getInstance(activity).close();
    }

    /** Waits for the listener, on the main looper, and takes its call. */
    private String[] result() throws Exception {
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return last != null;
            }
        });
        String[] call = last;
        last = null;
        return call;
    }

    /**
     * Counts sent APDUs whose byte at index 1, the INS position in an ISO 7816 command, equals
     * ins; resends show up as extra matches.
     */
    private int count(byte ins) {
        int n = 0;
        for (byte[] apdu : reader.received) {
            n += apdu[1] == ins ? 1 : 0;
        }
        return n;
    }

    @Test
    public void swipeGivesTrackCardAndAPinBlockThenReadCardAndDisconnect() throws Exception {
        // The key must be loaded first, because the PIN block in the swipe result is encrypted
        // under it.
        controller.sendDataAsync(0, KEY, onSend);
        assertEquals("200", result()[0]);
        controller.executeAsync(1, 1, 30, onExecute);
        String[] swipe = result();
        assertEquals("200", swipe[0]);
        assertTrue(swipe[2], swipe[2].contains("track2:6521234567890123=25122011234567890|"));
        assertTrue(swipe[2], swipe[2].contains("card number:" + reader.pan() + "|"));
        // "Pin Block:" is 10 characters long, so the hex PIN block runs from just past the label
        // to the end of the string.
        String pinBlock = swipe[2].substring(swipe[2].indexOf("Pin Block:") + 10);
        // PinBlocks.tdes with the same key turns the hex block back into clear bytes, and pinOf
        // combines them with the PAN to recover 2468.
        byte[] clear = PinBlocks.tdes(KEY, HexUtil.fromHex(pinBlock), false);
        assertEquals("2468", PinBlocks.pinOf(clear, reader.pan()));

        controller.readCardAsync(onRead);
        String[] read = result();
        assertEquals("200", read[0]);
        // The card data is the hex of the ASCII PAN followed by "=2512201".
        assertEquals(HexUtil.toHex((reader.pan() + "=2512201").getBytes()), read[2]);

        controller.disconnect(onConnection);
        assertEquals("Device disconnect successfully", result()[1]);
        // After disconnect, the connection state reads 2.
        assertEquals(2, controller.getConnectionState());
    }

    @Test
    public void anotherDeviceLeavesTheReadersLinkUp() throws Exception {
        BluetoothDevice headset = BluetoothPeers.pair("00:1B:10:00:2A:77", "Headset", null);
        // An ACL disconnect broadcast for an unrelated device must leave the reader's link up;
        // idling the main looper delivers the broadcast before the checks.
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset));
        shadowOf(Looper.getMainLooper()).idle();
        // The headset was paired with a null peer, so a socket connection to it fails.
        assertFalse(BluetoothConnector.getInstance(activity).connectSocket("0000", headset.getAddress()));
        assertTrue(controller.isDeviceConnected());
        controller.readCardAsync(onRead);
        assertEquals("200", result()[0]);
    }

    @Test
    public void frameCrcAndACorruptedFrame() {
        byte[] frame = FrameCodec.buildFrame(HexUtil.fromHex("801800000000"));
        assertEquals("AA55060080180000000" + "0E3B2", HexUtil.toHex(frame));
        // Parsing the frame that was just built must return exactly the original payload.
        assertArrayEquals(HexUtil.fromHex("801800000000"), FrameCodec.parseFrame(frame));
        // Flipping the low bit of the byte at index 6 corrupts the frame after its check value was
        // computed, so parsing must fail.
        frame[6] ^= 0x01;
        try {
            FrameCodec.parseFrame(frame);
            // This AssertionError is not a ParseException, so the catch below lets it through and
            // fails the test if the corrupted frame is accepted.
            throw new AssertionError("corrupted frame accepted");
        } catch (ParseException e) {
            assertEquals(65535, e.getCode());
        }
    }

    @Test
    public void busyReplyIsResentOnce() throws Exception {
        // One busy reply makes the controller resend once, so the read-card instruction goes out
        // twice.
        reader.busyReplies = 1;
        controller.readCardAsync(onRead);
        assertEquals("200", result()[0]);
        assertEquals(2, count(KeyposReadCardCommand.INS));
    }

    @Test
    public void moreDataReplyResendsTheCommand() throws Exception {
        controller.sendDataAsync(0, KEY, onSend);
        result();
        // Two more-data replies mean the execute command is sent 1 + 2 = 3 times before the final
        // reply.
        reader.pendingPolls = 2;
        controller.executeAsync(1, 1, 30, onExecute);
        assertEquals("200", result()[0]);
        assertEquals(3, count(KeyposExecuteReadMagCommand.INS));
    }

    @Test
    public void statusWordsMapToListenerCodes() throws Exception {
        reader.failWith = 0x9200;
        controller.readCardAsync(onRead);
        String[] timeout = result();
        // The status word 0x9200 reaches the listener as its decimal value: 9×4096 + 2×256 =
        // 37376.
        assertEquals("37376", timeout[0]);
        assertEquals("Read card timeout", timeout[1]);
        reader.failWith = 0x6A82;
        controller.readCardAsync(onRead);
        // Status 0x6A82 maps to code 400.
        assertEquals("400", result()[0]);
        reader.failWith = 0x6500;
        controller.executeAsync(1, 1, 30, onExecute);
        // Status 0x6500 from execute maps to the message "Read card invalid".
        assertEquals("Read card invalid", result()[1]);
    }

    /**
     * Concatenates the arrays in order; ByteArrayOutputStream.write with an explicit range throws
     * no IOException, so no handling is needed.
     */
    private static byte[] join(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    @Test
    public void trackParsingForTheThreeFlagSettings() {
        String track = "6221234567890123=2512";
        byte[] tail = join(HexUtil.fromHex("08"), "DOE/JOHN".getBytes(), HexUtil.fromHex("10"),
                "6221234567890123".getBytes(), "2512".getBytes());
        // CardTrackParser reads its mode from the static MagCardFlags.value, so each case sets it
        // before parsing.
        MagCardFlags.value = 0x01;
        // Layout: a 00 byte, "201", one length byte, the track bytes, then the tail. In the tail,
        // 08 and 10 hex equal the lengths 8 and 16 of the name and PAN that follow them.
        String plain = CardTrackParser.parseMagCard(join(HexUtil.fromHex("00"), "201".getBytes(),
                new byte[] {(byte) track.length()}, track.getBytes(), tail));
        assertTrue(plain, plain.contains("track2:" + track + "|") && plain.contains("card number:6221234567890123|"));

        MagCardFlags.value = 0x41;
        // Twenty digits packed two per byte fill 10 bytes, with D between PAN and expiry; the
        // length byte 20 counts digits, not bytes.
        byte[] packed = HexUtil.fromHex("6221234567890123D251");
        String compressed = CardTrackParser.parseMagCard(join(HexUtil.fromHex("00"), "201".getBytes(),
                new byte[] {(byte) 20}, packed, tail));
        // The name and expiry in the result come from the tail, not from the packed track.
        assertTrue(compressed, compressed.contains("owner's name:DOE/JOHN|") && compressed.contains("expiry date:2512"));

        MagCardFlags.value = (byte) 0x81;
        // A 24-byte block with one nonzero byte must come out as hex unchanged, while the card
        // number is still taken from the tail.
        byte[] cipher = new byte[24];
        cipher[0] = 0x5A;
        String encrypted = CardTrackParser.parseMagCard(join(HexUtil.fromHex("00"), "201".getBytes(),
                new byte[] {(byte) track.length()}, cipher, tail));
        assertTrue(encrypted, encrypted.contains("encrypted track data:" + HexUtil.toHex(cipher) + "|")
                && encrypted.contains("card number:6221234567890123|"));
    }
}
