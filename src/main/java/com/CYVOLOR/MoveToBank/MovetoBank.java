/*
 * Shows the member's bank and wallet details for a move-to-bank withdrawal and submits the amount
 * the user enters. onCreate binds the views, builds a non-cancelable spinner dialog and calls
 * getLoadAPI. getLoadAPI sends a movetobank_check request on a worker thread, copies the first
 * result object into the string fields, and then upDateUI writes those fields to the views. The
 * submit button calls submitDetails only when the amount field is non-empty, and that method sends
 * movetobank_submit with the same login values plus the amount. Both requests read the device and
 * member codes from the shared login preferences and report through showToast, which switches to
 * the UI thread.
 */
package com.CYVOLOR.MoveToBank;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYVOLOR.AepsWithdrawHistory;
import com.CYVOLOR.GetResponce;
import com.CYVOLOR.Login;
import com.CYVOLOR.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovetoBank extends AppCompatActivity {

    @BindView(R.id.memberid)
    TextView memberid;
    @BindView(R.id.membername)
    TextView membername;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.emailid)
    TextView emailid;
    @BindView(R.id.accounttype)
    TextView accounttype;
    @BindView(R.id.bankname)
    TextView bankname;
    @BindView(R.id.accountno)
    TextView accountno;
    @BindView(R.id.accountholdername)
    TextView accountholdername;
    @BindView(R.id.ifsccode)
    TextView ifsccode;
    @BindView(R.id.withdrawamount)
    EditText withdrawamount;
    @BindView(R.id.walletbal)
    EditText walletbal;
    @BindView(R.id.submit)
    Button submit;
    /**
     * The field initializer captures the activity itself, which then serves as the Context for the
     * dialog, the toasts and GetResponce.
     */
    Context ctx = this;
    SharedPreferences settings;
    private Dialog dialog;
    ArrayList<HashMap<String, String>> values = new ArrayList<>();
    /**
     * These strings are written by the check request's worker thread and read later by upDateUI's
     * runnable. optString returns an empty string for an absent key, so a missing value shows as
     * blank text.
     */
    String memberidstring = "";
    String membernamestring = "";
    String mobilestring = "";
    String emailidstring = "";
    String accounttypestring = "";
    String banknamestring = "";
    String accountnostring = "";
    String accountholdernamestring = "";
    String ifsccodestring = "";
    String walletbalstring = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moveto_bank);
        ButterKnife.bind(this);
        // The up arrow's click arrives in onOptionsItemSelected as android.R.id.home and closes
        // the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Move To Bank");
        settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        // One dialog is built here and shared by both requests. setCancelable(false) stops the
        // back button from dismissing it, so only the response and catch branches below close it.
        dialog = new Dialog(ctx, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.customdialodspinner);
        dialog.setCancelable(false);
        getLoadAPI();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // compareToIgnoreCase("") == 0 is true only for an empty field, so a field holding
                // just spaces still passes on to submitDetails.
                if (withdrawamount.getText().toString().compareToIgnoreCase("") == 0) {
                    Toast.makeText(MovetoBank.this, "Please Enter Withdrawal Amount", Toast.LENGTH_SHORT).show();
                } else {
                    submitDetails();
                }
            }
        });
    }

    /**
     * Requests the member's bank details. The key and data lists are parallel: the name at each
     * index of key labels the value at the same index of data, so both must be appended in the
     * same order (url, OPERATIONNAME, mcode, deviceid, loginip).
     */
    private void getLoadAPI() {
        dialog.show();
        SharedPreferences settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        final String devip = settings.getString("devip", "").toString();
        final String devid = settings.getString("devid", "").toString();
        final String mcode = settings.getString("mcode", "").toString();
        final ArrayList<String> key = new ArrayList<String>();
        final ArrayList<String> data = new ArrayList<String>();
        String operationname = "movetobank_check";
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
        System.out.println("Key=" + key + "\n Data=" + data);
        // The get() call waits for the response, so the request runs on a separate thread rather
        // than the UI thread. View changes afterwards go through runOnUiThread in showToast and
        // upDateUI.
        new Thread() {
            public void run() {
                GetResponce as = new GetResponce(ctx, key, data);
                try {
                    String res = as.execute().get().toString();
                    // Unless the raw response happens to contain the text "Toast", showToast only
                    // logs it under the "result" tag.
                    showToast(res);
                    JSONObject jObj = new JSONObject(res);
                    // The reply must be an object whose movetobank_check array holds the result at
                    // index 0. A missing key or an empty array throws JSONException and lands in
                    // the last catch.
                    JSONArray jarry = jObj.getJSONArray("movetobank_check");
                    jObj = jarry.getJSONObject(0);
                    // contains("1") accepts any code with the digit 1, so "1" and "10" both count
                    // as success, while "0" or "2" fall to the else branch.
                    if (jObj.getString("ResponseCode").contains("1")) {
                        dialog.dismiss();
                        memberidstring = jObj.optString("memberid");
                        membernamestring = jObj.optString("membername");
                        mobilestring = jObj.optString("mobile");
                        emailidstring = jObj.optString("emailid");
                        accounttypestring = jObj.optString("accounttype");
                        banknamestring = jObj.optString("bankname");
                        accountnostring = jObj.optString("accountno");
                        accountholdernamestring = jObj.optString("accountholder");
                        ifsccodestring = jObj.optString("ifsccode");
                        walletbalstring = jObj.optString("walletbal");
                        // The fields are assigned before upDateUI posts its runnable, so the UI
                        // thread reads the filled values.
                        upDateUI();
                    } else {
                        dialog.dismiss();
                        // A status containing this phrase sends the user to Login without
                        // finishing this screen. Any other failure shows the status and then
                        // closes the screen.
                        if (jObj.getString("ResponseStatus").contains("Your account not active")) {
                            showToast("Toast " + "Other Device Is Logged Please Login Again !!");
                            startActivity(new Intent(MovetoBank.this, Login.class));
                        } else {
                            showToast("Toast " + jObj.getString("ResponseStatus"));
                            finish();
                        }
                    }

                } catch (InterruptedException e) {
                    // Each catch closes the spinner first; otherwise the non-cancelable dialog
                    // would stay over the screen.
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
     * Sends the withdrawal using the same parallel lists as getLoadAPI plus a sixth pair: key
     * "amount" at index 5 matches the field's text at data index 5. The amount is sent exactly as
     * typed, without parsing it as a number.
     */
    private void submitDetails() {
        dialog.show();
        SharedPreferences settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        final String devip = settings.getString("devip", "").toString();
        final String devid = settings.getString("devid", "").toString();
        final String mcode = settings.getString("mcode", "").toString();
        final ArrayList<String> key = new ArrayList<String>();
        final ArrayList<String> data = new ArrayList<String>();
        String operationname = "movetobank_submit";
        final String urll = getString(R.string.domain_name);
        data.add(urll);
        data.add(operationname);
        data.add(mcode);
        data.add(devid);
        data.add(devip);
        // The amount is read here on the UI thread before the worker starts, so the worker never
        // touches the view.
        data.add(withdrawamount.getText().toString());
        key.add("url");
        key.add("OPERATIONNAME");
        key.add("mcode");
        key.add("deviceid");
        key.add("loginip");
        key.add("amount");
        System.out.println("Key=" + key + "\n Data=" + data);
        new Thread() {
            public void run() {
                GetResponce as = new GetResponce(ctx, key, data);
                try {
                    String res = as.execute().get().toString();
                    showToast(res);
                    JSONObject jObj = new JSONObject(res);
                    JSONArray jarry = jObj.getJSONArray("movetobank_submit");
                    jObj = jarry.getJSONObject(0);
                    // On success the status message is shown and the screen closes. On a plain
                    // failure the screen stays open, so the user can change the amount and submit
                    // again.
                    if (jObj.getString("ResponseCode").contains("1")) {
                        dialog.dismiss();
                        String resp = jObj.getString("ResponseStatus");
                        showToast("Toast " + jObj.getString("ResponseStatus"));
                        finish();
                    } else {
                        dialog.dismiss();
                        if (jObj.getString("ResponseStatus").contains("Your account not active")) {
                            showToast("Toast " + "Other Device Is Logged Please Login Again !!");
                            startActivity(new Intent(MovetoBank.this, Login.class));
                        } else {
                            showToast("Toast " + jObj.getString("ResponseStatus"));
                        }
                    }

                } catch (InterruptedException e) {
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
     * Posts to the UI thread so worker threads can call it. A string containing "Toast" is shown
     * from its first space onward, keeping that space, so "Toast Invalid response from server"
     * displays " Invalid response from server". Other strings are only logged.
     */
    public void showToast(final String toast) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (toast.contains("Toast")) {
                    // indexOf finds the first space anywhere in the string. A string with "Toast"
                    // but no space gives -1, and substring(-1) throws
                    // StringIndexOutOfBoundsException.
                    String msg = toast.substring(toast.indexOf(' '));
                    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
                } else
                    Log.d("result", toast);
            }
        });
    }

    /**
     * Copies the string fields into the views on the UI thread. walletbal is an EditText, but it
     * is filled the same way as the text views.
     */
    private void upDateUI() {
        runOnUiThread(new Runnable() {
            public void run() {
                memberid.setText(memberidstring);
                membername.setText(membernamestring);
                mobile.setText(mobilestring);
                emailid.setText(emailidstring);
                accounttype.setText(accounttypestring);
                bankname.setText(banknamestring);
                accountno.setText(accountnostring);
                accountholdername.setText(accountholdernamestring);
                ifsccode.setText(ifsccodestring);
                walletbal.setText(walletbalstring);
            }
        });
    }

    /**
     * R.id.withhist opens the withdrawal history screen, home closes this one, and any other item
     * goes to the superclass. retval stays true for the two items handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retval = true;

        switch (item.getItemId()) {
            case R.id.withhist:
                startActivity(new Intent(getApplicationContext(), AepsWithdrawHistory.class));
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                retval = super.onOptionsItemSelected(item);
                break;
        }
        return retval;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }
}
