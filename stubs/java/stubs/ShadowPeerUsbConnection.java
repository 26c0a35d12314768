package stubs;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

/** Robolectric shadow: bulk transfers go by their endpoint's direction to and from the USB terminal stand-in. */
@Implements(UsbDeviceConnection.class)
public class ShadowPeerUsbConnection extends ShadowUsbDeviceConnection {

    @Implementation
    @Override
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }

    @Implementation
    @Override
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        UsbTerminal terminal = UsbTerminal.current;
        if (terminal == null) {
            return -1;
        }
        // OUT transfers ignore the timeout and return at once, while Android's bulkTransfer waits
        // up to it.
        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
            byte[] data = new byte[length];
            System.arraycopy(buffer, offset, data, 0, length);
            return terminal.out(data, length);
        }
        try {
            return terminal.in(buffer, offset, length, timeout);
        } catch (InterruptedException e) {
            return -1;
        }
    }
}
