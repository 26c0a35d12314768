/*
 * Tests ConnectionManager's commands and framing against a PaxTerminal reached over loopback TCP,
 * or over Bluetooth through BluetoothPeers in one test. setUp connects the manager from
 * getInstance to a freshly listening terminal. tearDown disconnects it before closing the
 * terminal, so each test gets its own link. The terminal's one-shot switches (out-of-step, NAK,
 * repeated reply, bad LRC, short reply) and its recorded frames and requests let tests check how
 * the manager resends, acknowledges and lays out data.
 */
package com.tortebex.easylink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.codec.HexUtil;
import com.tortebex.easylink.connection.ConnectionManager;
import com.tortebex.easylink.message.Message;
import com.tortebex.easylink.device.DeviceInfo;
import com.tortebex.easylink.model.DataItem;
import com.tortebex.easylink.model.DataModel;
import com.tortebex.easylink.model.KeyData;
import com.tortebex.easylink.model.RandomData;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.BluetoothPeers;
import stubs.PaxTerminal;
import stubs.PinBlocks;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
    /**
     * This 16-byte key is both written to the terminal and used to decrypt the PIN block the
     * terminal returns.
     */
    private static final byte[] PIN_KEY = HexUtil.fromHex("0123456789ABCDEFFEDCBA9876543210");
    private static final String PAN = "6521234567890123";

    private PaxTerminal terminal;
    private ConnectionManager manager;

    @Before
    public void setUp() throws Exception {
        terminal = new PaxTerminal();
        manager = ConnectionManager.getInstance(RuntimeEnvironment.getApplication());
        int port = terminal.listen();
        // connect returns 0 on success; listen gave the terminal's port.
        assertEquals(0, manager.connect(new DeviceInfo(DeviceInfo.CommType.TCP, "pax", "127.0.0.1", port)));
    }

    @After
    public void tearDown() throws Exception {
        manager.disconnect();
        terminal.close();
    }

    private static KeyData pinKey() {
        // The check value is the first three bytes of the key's TDES encryption of eight zero
        // bytes.
        return new KeyData(KeyData.TYPE_PIN, (byte) 1, PIN_KEY, Arrays.copyOf(PinBlocks.tdes(PIN_KEY, new byte[8], true), 3));
    }

    private int writeKey() {
        return manager.writeKey(pinKey(), new RandomData(HexUtil.fromHex("1122334455667788")), 10);
    }

    @Test
    public void everyCommandOverTcp() throws Exception {
        // out gathers the bytes of all three calls, and only the getParam reply ends up in it.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(0, manager.sendDataList(DataModel.DataType.TRANSACTION_DATA, Arrays.asList(
                new DataItem(HexUtil.fromHex("9F02"), HexUtil.fromHex("000000050000")),
                new DataItem(HexUtil.fromHex("5F2A"), HexUtil.fromHex("0356"))), out));
        assertEquals(0, manager.sendData(DataModel.DataType.CONFIGURATION_DATA, HexUtil.fromHex("9F1A020356"), out));
        assertEquals(0, manager.getParam(DataModel.DataType.TRANSACTION_DATA, HexUtil.fromHex("9F02"), out));
        // The reply is tag 9F02, length 06, then the six value bytes sent by sendDataList, so a
        // value set earlier is read back.
        assertEquals("9F0206000000050000", HexUtil.toHex(out.toByteArray()));
        // The PIN key must be written before getPinBlock, whose block is decrypted with the same
        // key below.
        assertEquals(0, writeKey());
        assertEquals(0, manager.startTrans());
        ByteArrayOutputStream card = new ByteArrayOutputStream();
        assertEquals(0, manager.getParam(DataModel.DataType.CARD_DATA, HexUtil.fromHex("5A"), card));
        // The first two bytes, tag 5A and a length byte, are skipped, which leaves the PAN as
        // text.
        assertEquals(PAN, new String(card.toByteArray(), 2, card.size() - 2));
        ByteArrayOutputStream first = new ByteArrayOutputStream();
        ByteArrayOutputStream second = new ByteArrayOutputStream();
        assertEquals(0, manager.getPinBlock(PAN, first, second));
        byte[] clear = PinBlocks.tdes(PIN_KEY, first.toByteArray(), false);
        // Decrypting the returned block under PIN_KEY and reading it against PAN gives the PIN the
        // terminal entered.
        assertEquals(terminal.pin(), PinBlocks.pinOf(clear, PAN));
        assertEquals(0, manager.completeTrans());
        assertEquals(0, manager.disconnect());
        // After disconnect the manager reports no link.
        assertFalse(manager.isConnected());
    }

    @Test
    public void connectOverBluetoothAndWriteAKey() throws Exception {
        // The manager holds one link, so the TCP link from setUp is dropped before connecting over
        // Bluetooth.
        manager.disconnect();
        PaxTerminal radio = new PaxTerminal();
        BluetoothPeers.pair("00:1B:10:00:3C:02", "PAX D180", radio);
        assertEquals(0, manager.connect(new DeviceInfo(DeviceInfo.CommType.BLUETOOTH, "00:1B:10:00:3C:02")));
        assertTrue(manager.isConnected(DeviceInfo.CommType.BLUETOOTH));
        assertEquals(0, writeKey());
        // The written key reaches the paired terminal unchanged.
        assertArrayEquals(PIN_KEY, radio.key(KeyData.TYPE_PIN));
        assertEquals(0, manager.disconnect());
    }

    @Test
    public void syncAndFrameLayout() {
        // The terminal answers out of step once; startTrans then gives 6, after the manager has
        // sent a sync request.
        terminal.outOfStepNext = 1;
        assertEquals(6, manager.startTrans());
        String sync = "02010001000100000303";
        int at = -1;
        // The scan keeps the last matching frame, so the data frame checked below is the one sent
        // after the final sync.
        for (int i = 0; i < terminal.frames.size(); i++) {
            if (HexUtil.toHex(terminal.frames.get(i)).equals(sync)) {
                at = i;
            }
        }
        assertTrue("sync request sent", at >= 0);
        // The frame after the sync is the resent data frame: its first ten bytes are fixed and it
        // ends with 03.
        String data = HexUtil.toHex(terminal.frames.get(at + 1));
        assertEquals("020103E8000100020401", data.substring(0, 20));
        assertEquals("03", data.substring(data.length() - 2));
    }

    @Test
    public void nakMakesTheFrameResent() {
        terminal.nakNext = 1;
        int before = terminal.frames.size();
        assertEquals(0, writeKey());
        int dataFrames = 0;
        for (byte[] frame : terminal.frames.subList(before, terminal.frames.size())) {
            // Bytes 2 and 3 are read big-endian. The data frame above begins 020103E8, so it reads
            // 0x03E8 = 1000, while the sync request reads 1; two such frames mean the NAKed frame
            // and its resend.
            dataFrames += ((frame[2] & 0xff) << 8 | (frame[3] & 0xff)) >= 1000 ? 1 : 0;
        }
        assertEquals(2, dataFrames);
    }

    @Test
    public void repeatedFrameAfterALostAckIsAckedWithItsNumber() {
        terminal.repeatReplyFrame = 1;
        assertEquals(0, writeKey());
        // The terminal repeats one reply as if the ack were lost, and every ack the manager sends
        // must carry the right frame number.
        assertEquals(0, terminal.wrongAcks);
    }

    @Test
    public void lrcErrorIsNakedAndResent() {
        terminal.corruptReplyLrc = 1;
        assertEquals(0, writeKey());
        // A reply with a bad LRC is NAKed once and accepted when resent, so writeKey still returns
        // 0.
        assertEquals(1, terminal.naksReceived);
    }

    @Test
    public void sendDataListEncodesTagBcdLengthValue() {
        byte[] hundredBytes = new byte[12];
        assertEquals(0, manager.sendDataList(DataModel.DataType.CONFIGURATION_DATA, Arrays.asList(
                new DataItem(HexUtil.fromHex("9F1A"), HexUtil.fromHex("0356")),
                new DataItem(HexUtil.fromHex("DF01"), hundredBytes)), new ByteArrayOutputStream()));
        // The total 0x0014 = 20 covers 9F1A 02 0356 (5 bytes) and DF01, BCD length 12 and 12 value
        // bytes (15 bytes). Item lengths are BCD while the total is binary.
        assertEquals("0201" + "02" + "0014" + "9F1A020356" + "DF0112" + HexUtil.toHex(hundredBytes),
                HexUtil.toHex(terminal.lastRequest));
        byte[] longValue = new byte[1100];
        assertEquals(0, manager.sendDataList(DataModel.DataType.CONFIGURATION_DATA, Arrays.asList(
                new DataItem(HexUtil.fromHex("DF02"), longValue)), new ByteArrayOutputStream()));
        // A 1100-byte value takes a two-byte BCD length 1100. The total is 2 + 2 + 1100 = 1104 =
        // 0x0450.
        assertEquals("0201" + "02" + "0450" + "DF021100" + HexUtil.toHex(longValue), HexUtil.toHex(terminal.lastRequest));
    }

    @Test
    public void tooShortReplyGivesMinusOne() {
        terminal.shortReply = true;
        // A reply too short to parse makes the command return -1.
        assertEquals(-1, manager.completeTrans());
        Message headerOnly = new Message();
        headerOnly.setResponse(new byte[70]);
        // A 70-byte response yields no response data.
        assertEquals(0, headerOnly.getResponseData().length);
    }
}
