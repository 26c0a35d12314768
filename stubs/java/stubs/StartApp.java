package stubs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start command's host (README, "Start"): starts the stand-in servers on 127.0.0.1, finds the
 * launcher activity through the manifest as Android's launcher would (-Dstart=Name picks one of
 * the launcher entries, Login by default; -Duser=.. -Dpassword=.. signs in through Login first), runs it, prints the texts on screen and saves a
 * screenshot under target/. Run only by the start command: Surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppBackend.start();
        BankBackend.start();
        com.ralvario.finosdk.net.HttpClient.serverBase = BankBackend.BASE;
        Host.device();
        if (System.getProperty("user") != null) {
            Host.signIn(System.getProperty("user"), System.getProperty("password", ""));
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> entries = context.getPackageManager().queryIntentActivities(launcher, 0);
        String wanted = System.getProperty("start", "Login");
        String name = null;
        for (ResolveInfo entry : entries) {
            System.out.println("launcher entry: " + entry.activityInfo.name);
            if (entry.activityInfo.name.endsWith("." + wanted)) {
                name = entry.activityInfo.name;
            }
        }
        if (name == null) {
            throw new IllegalStateException("no launcher entry named " + wanted);
        }
        launcher.setClassName(context, name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        Host.settle(2000);
        handOn(activity);
        System.out.println("=== " + name + " ===");
        System.out.print(Host.texts(activity));
        String file = "target/start-" + wanted + ".png";
        Host.screenshot(activity, file);
        System.out.println("screenshot: " + file);
        AppBackend.stop();
        BankBackend.stop();
    }

    /** Hands an intent the screen started for a result to the stand-in app that serves it. */
    private static void handOn(Activity activity) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started == null) {
            return;
        }
        if (started.intent.getData() != null && "upi".equals(started.intent.getData().getScheme())) {
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                    new UpiPaymentApp().pay(started.intent));
        } else if ("in.gov.uidai.rdservice.fp.CAPTURE".equals(started.intent.getAction())) {
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                    new RdService("left-index").capture(started.intent));
        }
        Host.settle(1000);
    }
}
