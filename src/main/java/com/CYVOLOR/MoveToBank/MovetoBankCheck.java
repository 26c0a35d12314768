/*
 * Checks the member's move-to-bank status on launch and forwards to the matching screen. onCreate
 * builds a non-cancelable spinner and calls getStatus, which posts mtb_bank_fetch on a worker
 * thread and reads the first object of the reply. A code containing 1 opens MovetoBankRequest with
 * the fetched details as extras, and a code containing 2 opens MovetoBank; in both cases this
 * screen finishes. Any other code either shows the status and closes the screen, or sends the user
 * to Login.
 */
package com.CYVOLOR.MoveToBank;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.CYVOLOR.GetResponce;
import com.CYVOLOR.Login;
import com.CYVOLOR.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovetoBankCheck extends AppCompatActivity {
    SharedPreferences settings;
    Context ctx = this;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moveto_bank_check);
        dialog = new Dialog(ctx, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.customdialodspinner);
        dialog.setCancelable(false);
        getStatus();
    }

    /**
     * The key and data lists pair up by index in the order url, OPERATIONNAME, mcode, deviceid,
     * loginip. The values come from the shared login preferences, which are stored in the settings
     * field here.
     */
    private void getStatus() {
        dialog.show();
        settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        final String devip = settings.getString("devip", "").toString();
        final String devid = settings.getString("devid", "").toString();
        final String mcode = settings.getString("mcode", "").toString();
        final ArrayList<String> key = new ArrayList<String>();
        final ArrayList<String> data = new ArrayList<String>();
        String operationname = "mtb_bank_fetch";
        final String urll = getString(R.string.domain_name);
        data.add(urll);
        data.add(operationname);
        data.add(mcode);
        data.add(devid);
        data.add(devip);
        key.add("url");
        key.add("OPERATIONNAME");
        key.add("mcode");
        key.add("deviceid");
        key.add("loginip");
        // The request waits on get(), so it runs off the UI thread. Toasts are posted back to the
        // UI thread through showToast.
        new Thread() {
            public void run() {
                GetResponce as = new GetResponce(ctx, key, data);
                try {
                    String res = as.execute().get().toString();
                    showToast(res);
                    JSONObject jObj = new JSONObject(res);
                    JSONArray jarry = jObj.getJSONArray("mtb_bank_fetch");
                    jObj = jarry.getJSONObject(0);
                    // The "1" test runs before the "2" test, so a code such as "12" takes the
                    // request branch, while "3" reaches the last branch.
                    if (jObj.getString("ResponseCode").contains("1")) {
                        dialog.dismiss();
                        showToast("Toast " + jObj.getString("ResponseStatus"));
                        // Each extra is copied with optString, so a missing field arrives as an
                        // empty string instead of throwing JSONException and dropping the whole
                        // branch into the catch.
                        startActivity(new Intent(MovetoBankCheck.this, MovetoBankRequest.class)
                                .putExtra("memberid", jObj.optString("memberid"))
                                .putExtra("membername", jObj.optString("membername"))
                                .putExtra("mobileno", jObj.optString("mobileno"))
                                .putExtra("email", jObj.optString("email"))
                                .putExtra("requestdate", jObj.optString("requestdate"))
                                .putExtra("remark", jObj.optString("remark"))
                                .putExtra("accountno", jObj.optString("accountno"))
                                .putExtra("bankname", jObj.optString("bankname"))
                                .putExtra("ifsccode", jObj.optString("ifsccode"))
                                .putExtra("dob", jObj.optString("dob"))
                                .putExtra("accounttype", jObj.optString("accounttype"))
                                .putExtra("branchaddress", jObj.optString("branchaddress"))
                                .putExtra("accountholdername", jObj.optString("accountholdername"))
                        );
                        // Finishing removes this routing screen from the back stack, so pressing
                        // back on the next screen does not run the check again.
                        finish();
                    } else if (jObj.getString("ResponseCode").contains("2")) {
                        dialog.dismiss();
                        showToast("Toast " + jObj.getString("ResponseStatus"));
                        startActivity(new Intent(MovetoBankCheck.this, MovetoBank.class));
                        finish();

                    } else {
                        dialog.dismiss();
                        // The Login branch leaves this screen open underneath it, while any other
                        // status closes the screen after the toast.
                        if (jObj.getString("ResponseStatus").contains("Your account not active")) {
                            showToast("Toast " + "Other Device Is Logged Please Login Again !!");
                            startActivity(new Intent(getApplicationContext(), Login.class));
                        } else {
                            showToast("Toast " + jObj.getString("ResponseStatus"));
                            finish();
                        }

                    }

                } catch (InterruptedException e) {
                    // Each catch dismisses the non-cancelable spinner; without that the screen
                    // would stay blocked. The activity is not finished in these branches.
                    dialog.dismiss();
                    showToast("Toast " + "InterruptedException");
                } catch (ExecutionException e) {
                    dialog.dismiss();
                    showToast("Toast " + "ExecutionException");
                } catch (JSONException e) {
                    dialog.dismiss();
                    showToast("Toast Invalid response from server");
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Works like MovetoBank.showToast but with LENGTH_LONG: a string containing "Toast" is shown
     * from its first space onward, and any other string goes to the log under "result".
     */
    public void showToast(final String toast) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (toast.contains("Toast")) {
                    String msg = toast.substring(toast.indexOf(' '));
                    Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
                } else
                    Log.d("result", toast);
            }
        });
    }
}
