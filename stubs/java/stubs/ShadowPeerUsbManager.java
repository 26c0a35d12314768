package stubs;

import android.app.PendingIntent;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbManager;

/** Robolectric shadow: the user answers a USB permission request as the USB terminal stand-in says. */
@Implements(UsbManager.class)
public class ShadowPeerUsbManager extends ShadowUsbManager {

    @Implementation
    protected void requestPermission(UsbDevice device, PendingIntent pendingIntent) {
        UsbTerminal terminal = UsbTerminal.current;
        boolean granted = terminal != null && terminal.grant;
        if (granted) {
            grantPermission(device);
        }
        try {
            // The answer is sent at once, with no dialog, unlike Android, which waits for the
            // user.
            pendingIntent.send(RuntimeEnvironment.getApplication(), 0, new Intent()
                    .putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted));
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
    }
}
