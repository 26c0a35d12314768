/*
 * Signs the user in: the button checks the fields, then login posts userid, password, the device's
 * ANDROID_ID and its IPv4 address through GetResponce on a worker thread. When the ResponseCode
 * contains 1, it saves mcode and Memberid from the reply along with the same device id and IP, so
 * later requests from other screens send matching values, and then closes. Otherwise it shows
 * ResponseStatus and stays open.
 */
package com.CYVOLOR;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in screen: sends login and stores the session (mcode, Memberid, devid, devip) in the
 * sharedlogin preferences that every other screen reads, then closes.
 */
public class Login extends AppCompatActivity {
    /**
     * Assigned only after a successful login.
     */
    SharedPreferences settings;
    Context ctx = this;
    private Dialog dialog;
    EditText username;
    EditText password;
    Button signin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);
        signin = (Button) findViewById(R.id.sign_in_button);
        dialog = new Dialog(ctx, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.customdialodspinner);
        dialog.setCancelable(false);
        signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is trimmed before the empty check and when sent; the password is
                // checked and sent exactly as typed.
                if (username.getText().toString().trim().length() == 0) {
                    showToast("Toast " + "Please Enter User Id");
                } else if (password.getText().toString().length() == 0) {
                    showToast("Toast " + "Please Enter Password");
                } else {
                    login();
                }
            }
        });
    }

    private void login() {
        dialog.show();
        // Read once here and used both in the request and in what is stored, so the saved devid
        // matches the one the server saw.
        final String devid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        final String devip = getDeviceIp();
        // Same layout as every GetResponce call: data.get(0) is the URL and is not sent as a
        // field.
        final ArrayList<String> key = new ArrayList<String>();
        final ArrayList<String> data = new ArrayList<String>();
        data.add(getString(R.string.domain_name));
        data.add("login");
        data.add(username.getText().toString().trim());
        data.add(password.getText().toString());
        data.add(devid);
        data.add(devip);
        key.add("url");
        key.add("OPERATIONNAME");
        key.add("userid");
        key.add("password");
        key.add("deviceid");
        key.add("loginip");
        new Thread() {
            public void run() {
                GetResponce as = new GetResponce(ctx, key, data);
                try {
                    // Blocks the worker thread; an error reply of "Toast ..." text is shown by
                    // showToast, then fails JSON parsing, and that branch dismisses the dialog.
                    String res = as.execute().get().toString();
                    showToast(res);
                    JSONObject jObj = new JSONObject(res);
                    // Expects a login array whose first object has ResponseCode, ResponseStatus,
                    // mcode and Memberid; a missing key throws JSONException.
                    JSONArray jarry = jObj.getJSONArray("login");
                    jObj = jarry.getJSONObject(0);
                    if (jObj.getString("ResponseCode").contains("1")) {
                        settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
                        // commit writes synchronously, so the session is saved before finish
                        // closes the screen.
                        settings.edit()
                                .putString("mcode", jObj.getString("mcode"))
                                .putString("Memberid", jObj.getString("Memberid"))
                                .putString("devid", devid)
                                .putString("devip", devip)
                                .commit();
                        dialog.dismiss();
                        showToast("Toast " + jObj.getString("ResponseStatus"));
                        // Finishing returns to the screen beneath, which can then read the new
                        // session.
                        finish();
                    } else {
                        dialog.dismiss();
                        showToast("Toast " + jObj.getString("ResponseStatus"));
                    }
                } catch (InterruptedException e) {
                    dialog.dismiss();
                    showToast("Toast " + "InterruptedException");
                } catch (ExecutionException e) {
                    dialog.dismiss();
                    showToast("Toast " + "ExecutionException");
                } catch (JSONException e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /** The first IPv4 address of this device that is not the loopback, else the loopback. */
    private String getDeviceIp() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Reached when no interface has such an address or the enumeration fails.
        return "127.0.0.1";
    }

    public void showToast(final String toast) {
        runOnUiThread(new Runnable() {
            public void run() {
                // Text containing Toast is shown from its first space, as in AepsWithdrawHistory,
                // but for the long duration; other text goes to the debug log.
                if (toast.contains("Toast")) {
                    String msg = toast.substring(toast.indexOf(' '));
                    Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
                } else
                    Log.d("result", toast);
            }
        });
    }
}
