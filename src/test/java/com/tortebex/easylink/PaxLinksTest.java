/*
 * Checks the other links ConnectionManager can use: USB with a permission prompt, an IPC service,
 * a serial port and the raw TCP comm, each with a PaxTerminal behind it. The serial test builds
 * the frame protocol itself through protocol() and sends commands with BftSender, so it runs
 * without the manager. The USB tests connect through connectUsb on a worker thread, since connect
 * blocks while the permission answer comes through the main looper. The last test reads a large
 * block back from a TCP link whose peer has already closed.
 */
package com.tortebex.easylink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pax.gl.baifutong.comm.transport.FrameTransport;
import com.pax.gl.baifutong.frame.FrameProtocol;
import com.pax.gl.comm.CommState;
import com.pax.gl.comm.IComm;
import com.pax.gl.comm.exception.CommException;
import com.pax.gl.usb.CommFactory;
import com.tortebex.easylink.client.BftSender;
import com.tortebex.easylink.message.CommandTable;
import com.tortebex.easylink.message.Message;

import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Random;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tortebex.easylink.connection.ConnectionManager;
import com.tortebex.easylink.device.DeviceInfo;

import stubs.EasyServiceStandIn;
import stubs.Host;
import stubs.PaxTerminal;
import stubs.UsbTerminal;

@RunWith(RobolectricTestRunner.class)
public class PaxLinksTest {
    /**
     * Gives the serial test a fresh directory, whose path serves as the port.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The frame protocol over a link, as ConnectionManager joins them. */
    private static FrameProtocol protocol(final IComm comm) {
        return new FrameProtocol(new FrameTransport() {
            public void send(byte[] data) {
                try {
                    comm.send(data);
                } catch (CommException e) {
                    // A send failure is rethrown unchecked, so it comes out of the frame protocol
                    // as an IllegalStateException.
                    throw new IllegalStateException(e);
                }
            }

            public boolean isOpen() {
                // The link counts as open only in the CONNECTED state.
                return comm.getConnectStatus() == CommState.State.CONNECTED;
            }

            public byte[] recv(int len) {
                try {
                    return comm.recv(len);
                } catch (CommException e) {
                    // A receive failure returns an empty array, which the protocol sees the same
                    // as no bytes received.
                    return new byte[0];
                }
            }

            public void clearBuffer() {
                comm.reset();
            }
        });
    }

    private static Message message(CommandTable.CommandCode code) {
        // The lookup gives null for a code missing from the map, and the next line then throws
        // NullPointerException.
        CommandTable command = CommandTable.getCommandMap().get(code);
        return new Message(command.getCommandType(), command.getCommandCode());
    }

    /** Connects over USB on a worker thread while the main looper delivers the permission answer. */
    private static int connectUsb(final ConnectionManager manager, UsbTerminal usb) throws Exception {
        // Integer.MIN_VALUE marks "not yet returned"; an array is used so the anonymous thread can
        // write the result.
        final int[] code = {Integer.MIN_VALUE};
        final String id = String.valueOf(usb.device.getDeviceId());
        new Thread() {
            public void run() {
                code[0] = manager.connect(new DeviceInfo(DeviceInfo.CommType.USB, id), 3000);
            }
        }.start();
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return code[0] != Integer.MIN_VALUE;
            }
        }, 30);
        return code[0];
    }

    @Test
    public void connectACommandAndDisconnectOverUsb() throws Exception {
        Host.device();
        UsbTerminal usb = UsbTerminal.attach(RuntimeEnvironment.getApplication(), new PaxTerminal());
        // The USB terminal corrupts one status reply, and connect must still return 0.
        usb.corruptStatus = 1;
        ConnectionManager manager = ConnectionManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(0, connectUsb(manager, usb));
        // startTrans gives 6 here, as it does over TCP.
        assertEquals(6, manager.startTrans());
        assertEquals(0, manager.disconnect());
    }

    @Test
    public void refusedPermissionAndDetach() throws Exception {
        Host.device();
        UsbTerminal usb = UsbTerminal.attach(RuntimeEnvironment.getApplication(), new PaxTerminal());
        usb.grant = false;
        ConnectionManager manager = ConnectionManager.getInstance(RuntimeEnvironment.getApplication());
        // A refused permission makes connect return 9002; granting it lets the same device connect
        // next time.
        assertEquals(9002, connectUsb(manager, usb));
        usb.grant = true;
        assertEquals(0, connectUsb(manager, usb));
        assertTrue(manager.isConnected());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, usb.device));
        // The detach broadcast is only handled once the main looper runs, and after that the
        // manager reports no link.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isConnected());
    }

    @Test
    public void connectACommandAndDisconnectOverIpc() throws Exception {
        PaxTerminal terminal = new PaxTerminal();
        // The service is installed before the manager connects over IPC.
        EasyServiceStandIn service = EasyServiceStandIn.install(RuntimeEnvironment.getApplication(), terminal);
        Host.device();
        ConnectionManager manager = ConnectionManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(0, manager.connect(new DeviceInfo(DeviceInfo.CommType.IPC, "easylink")));
        assertTrue(manager.isConnected(DeviceInfo.CommType.IPC));
        assertEquals(6, manager.startTrans());
        service.corruptReplyLrc = 1;
        // Over IPC one corrupted LRC makes startTrans return -1, while over TCP in
        // ConnectionManagerTest the reply is NAKed and resent.
        assertEquals(-1, manager.startTrans());
        assertEquals(0, manager.disconnect());
    }

    @Test
    public void connectACommandAndDisconnectOverTheSerialPort() throws Exception {
        File port = folder.newFolder("ttyUSB_A1");
        PaxTerminal terminal = new PaxTerminal();
        terminal.serialPort(port);
        // The settings string asks for 115200 baud, 8 data bits, even parity and 1 stop bit.
        IComm comm = CommFactory.getInstance(RuntimeEnvironment.getApplication()).createSerial(port.getPath(), "115200,8,e,1");
        comm.connect();
        FrameProtocol frames = protocol(comm);
        assertEquals(0, BftSender.send(comm, frames, message(CommandTable.CommandCode.CMD_COMM_CONNECT), 20000).getResultCode());
        // Completing a transaction never started gives result code 7, while connect and disconnect
        // give 0.
        assertEquals(7, BftSender.send(comm, frames, message(CommandTable.CommandCode.CMD_TRANS_COMPLETE), 20000).getResultCode());
        assertEquals(0, BftSender.send(comm, frames, message(CommandTable.CommandCode.CMD_COMM_DISCONNECT), 10000).getResultCode());

        // With a 300 ms receive timeout, reading an idle port must return empty well within five
        // seconds.
        comm.setRecvTimeout(300);
        long start = System.currentTimeMillis();
        assertEquals(0, comm.recv(10).length);
        assertTrue("the receive timeout reaches the port", System.currentTimeMillis() - start < 5000);
        comm.disconnect();
    }

    @Test
    public void tcpLinkKeepsEveryByteAfterThePeerHasClosed() throws Exception {
        // Port 0 lets the system pick a free port on loopback, with a backlog of one.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        IComm comm = CommFactory.getInstance(RuntimeEnvironment.getApplication()).createTcp("127.0.0.1", server.getLocalPort());
        comm.connect();
        Socket peer = server.accept();
        byte[] sent = new byte[25000];
        new Random(7).nextBytes(sent);
        peer.getOutputStream().write(sent);
        // The peer writes 25000 seeded random bytes and closes before the client reads anything.
        peer.close();
        server.close();
        comm.setRecvTimeout(5000);
        // The client must still return every byte in order, even though the peer has already
        // closed.
        assertArrayEquals(sent, comm.recv(sent.length));
        comm.disconnect();
    }
}
