/*
 * Checks the login screen against a stubbed backend that is started before each test and stopped
 * after it. A successful sign-in must write the session to the shared-login preferences, and a
 * rejected one must leave them empty. An empty user id must stop at client-side validation, and a
 * refused connection must come back as toast text from GetResponce. signIn only fills the form and
 * clicks, so each test chooses what to wait for.
 */
package com.CYVOLOR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.AppBackend;
import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void startBackend() throws Exception {
        AppBackend.start();
        Host.device();
    }

    @After
    public void stopBackend() {
        AppBackend.stop();
    }

    /**
     * Builds a fresh Login activity, types both fields and clicks sign in, returning at once while
     * the request may still be running.
     */
    private Login signIn(String user, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
        return login;
    }

    /**
     * Opens the preferences file named by R.string.sharedlogin in mode 0 (MODE_PRIVATE), the same
     * file the session is expected in.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getString(R.string.sharedlogin), 0);
    }

    @Test
    public void signingInWritesTheSession() throws Exception {
        final Login login = signIn("agent1", "pass123");
        // Login finishes itself on success, so isFinishing turning true marks the end of the
        // asynchronous sign-in.
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals("MC1001", prefs().getString("mcode", ""));
        assertEquals("1001", prefs().getString("Memberid", ""));
        assertFalse(prefs().getString("devid", "").isEmpty());
        assertFalse(prefs().getString("devip", "").isEmpty());
    }

    @Test
    public void wrongPasswordWritesNothingAndShowsTheStatus() throws Exception {
        signIn("agent1", "wrong");
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals(" Invalid User Id or Password", ShadowToast.getTextOfLatestToast());
        // getAll being empty proves that not even a partial session was written for the rejected
        // password.
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void emptyFieldSendsNothing() {
        Login login = signIn("", "x");
        // The empty-field check runs on the main thread before any request, so flushing the
        // foreground scheduler is enough and no backend wait is needed.
        Robolectric.flushForegroundThreadScheduler();
        assertEquals(" Please Enter User Id", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void closedPortGivesToastText() throws Exception {
        // key and data are parallel lists in which the value at index i belongs to the key at
        // index i: url pairs with the address and OPERATIONNAME pairs with login.
        ArrayList<String> key = new ArrayList<>(Arrays.asList("url", "OPERATIONNAME"));
        // Nothing listens on loopback port 1, so the connection is refused immediately rather than
        // timing out.
        ArrayList<String> data = new ArrayList<>(Arrays.asList("http://127.0.0.1:1/api", "login"));
        String reply = new GetResponce(RuntimeEnvironment.getApplication(), key, data).execute().get();
        // The reply doubles as the assertion message, so a failure shows what actually came back.
        assertTrue(reply, reply.startsWith("Toast Network error"));
    }
}
