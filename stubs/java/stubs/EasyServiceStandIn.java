package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.tortebex.easylink.aidl.ClientInfo;
import com.tortebex.easylink.aidl.IEasyService;
import com.tortebex.easylink.util.IpcUtils;

import org.json.JSONException;

/**
 * Stand-in for the on-device EasyLink service app (com.pax.easylinkserver): implements
 * IEasyService over a PaxTerminal stand-in. send unframes [len BE16][message][LRC] (a bad frame
 * gets no answer), runs the terminal's command handling and frames its reply; isConnected reports
 * the terminal's session. install() makes it resolvable and bindable under Robolectric, as
 * Android resolves and binds an installed service.
 */
public class EasyServiceStandIn extends IEasyService.Stub {
    public static final String ACTION = "com.pax.easylinkserver.EasyService";
    private final PaxTerminal terminal;
    /** Replies sent with a wrong LRC. */
    public volatile int corruptReplyLrc;

    public EasyServiceStandIn(PaxTerminal terminal) {
        this.terminal = terminal;
    }

    /** Installs the service app on the device and lets bindService reach this binder. */
    public static EasyServiceStandIn install(Application application, PaxTerminal terminal) {
        EasyServiceStandIn service = new EasyServiceStandIn(terminal);
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.name = ACTION;
        info.serviceInfo.packageName = "com.pax.easylinkserver";
        info.serviceInfo.applicationInfo = new ApplicationInfo();
        info.serviceInfo.applicationInfo.packageName = "com.pax.easylinkserver";
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(ACTION), info);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName("com.pax.easylinkserver", ACTION), service);
        shadowOf(application).setBindServiceCallsOnServiceConnectedDirectly(true);
        return service;
    }

    @Override
    public byte[] send(ClientInfo clientInfo, byte[] request) {
        if (request == null || request.length < 3) {
            return null;
        }
        int len = ((request[0] & 0xff) << 8) | (request[1] & 0xff);
        byte lrc = 0;
        for (int i = 0; i < request.length - 1; i++) {
            lrc ^= request[i];
        }
        if (len != request.length - 3 || lrc != request[request.length - 1]) {
            return null;
        }
        byte[] message = new byte[len];
        System.arraycopy(request, 2, message, 0, len);
        try {
            byte[] reply = IpcUtils.frame(terminal.handle(message));
            if (corruptReplyLrc > 0) {
                corruptReplyLrc--;
                reply[reply.length - 1] ^= 0x5A;
            }
            return reply;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public boolean isConnected(ClientInfo clientInfo) {
        return terminal.session;
    }
}
