/*
 * Fetches the signed-in member's movetobank_history from the back end and shows it as a list.
 * onCreate builds a blocking spinner dialog and calls getHistory, which reads the session that
 * Login stored and posts it through GetResponce on a worker thread. getHistory then parses the
 * reply, and updateUI swaps the rows into datalist on the UI thread. A reply whose status says the
 * account is not active sends the user to Login. An empty or failed result shows the norecord
 * view.
 */
package com.CYVOLOR;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the member's move-to-bank withdrawal requests (movetobank_history): request id, date,
 * amount and status.
 */
public class AepsWithdrawHistory extends AppCompatActivity {
    Context ctx = this;
    private Dialog dialog;
    ListView list;
    TextView norecord;
    /**
     * Backing list of the SimpleAdapter; only updateUI changes it, and only on the UI thread.
     */
    ArrayList<HashMap<String, String>> datalist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_history);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Withdrawal History");
        list = (ListView) findViewById(R.id.list);
        norecord = (TextView) findViewById(R.id.norecord);
        dialog = new Dialog(ctx, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.customdialodspinner);
        // Not cancelable, so the screen stays blocked until a reply or an error dismisses it.
        dialog.setCancelable(false);
        getHistory();
    }

    private void getHistory() {
        dialog.show();
        // mcode, devid and devip are the values Login saved; before any login they fall back to
        // empty strings and are still sent.
        SharedPreferences settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        // key and data are parallel: entry 0 is the URL, and every later index pairs a form field
        // name with its value.
        final ArrayList<String> key = new ArrayList<String>();
        final ArrayList<String> data = new ArrayList<String>();
        data.add(getString(R.string.domain_name));
        data.add("movetobank_history");
        data.add(settings.getString("mcode", ""));
        data.add(settings.getString("devid", ""));
        data.add(settings.getString("devip", ""));
        key.add("url");
        key.add("OPERATIONNAME");
        key.add("mcode");
        key.add("deviceid");
        key.add("loginip");
        new Thread() {
            public void run() {
                GetResponce as = new GetResponce(ctx, key, data);
                try {
                    // Blocks this worker thread until the POST finishes. A network or HTTP failure
                    // comes back as "Toast ..." text, which showToast displays; the JSON parse
                    // then fails and the JSONException branch dismisses the dialog.
                    String res = as.execute().get().toString();
                    showToast(res);
                    // The reply is an object holding a movetobank_history array whose first
                    // element carries ResponseCode and ResponseStatus; an empty array throws
                    // JSONException here.
                    JSONArray jarry = new JSONObject(res).getJSONArray("movetobank_history");
                    JSONObject jObj = jarry.getJSONObject(0);
                    dialog.dismiss();
                    if (jObj.getString("ResponseCode").contains("1")) {
                        final ArrayList<HashMap<String, String>> rows = new ArrayList<>();
                        for (int i = 0; i < jarry.length(); i++) {
                            JSONObject row = jarry.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            // optString gives an empty string for a missing field, so a partial
                            // row still renders.
                            map.put("requestid", row.optString("requestid"));
                            map.put("requestdate", row.optString("requestdate"));
                            map.put("amount", row.optString("amount"));
                            map.put("status", row.optString("status"));
                            rows.add(map);
                        }
                        updateUI(rows);
                    } else if (jObj.getString("ResponseStatus").contains("Your account not active")) {
                        showToast("Toast " + "Other Device Is Logged Please Login Again !!");
                        startActivity(new Intent(ctx, Login.class));
                    } else {
                        // Any other reply clears the list, which makes norecord visible.
                        updateUI(new ArrayList<HashMap<String, String>>());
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

    /**
     * Replaces the whole list and binds a new adapter each time; it can be called from any thread
     * because the work is posted with runOnUiThread.
     */
    private void updateUI(final ArrayList<HashMap<String, String>> rows) {
        runOnUiThread(new Runnable() {
            public void run() {
                datalist.clear();
                datalist.addAll(rows);
                norecord.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                list.setAdapter(new SimpleAdapter(ctx, datalist, R.layout.row_withdraw_history,
                        new String[] {"requestid", "requestdate", "amount", "status"},
                        new int[] {R.id.reqid, R.id.reqdt, R.id.reqamount, R.id.reqstatus}));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showToast(final String toast) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (toast.contains("Toast")) {
                    // Any text containing Toast is shown from its first space on, so "Toast Server
                    // error 500" appears as " Server error 500"; other text only goes to the debug
                    // log.
                    String msg = toast.substring(toast.indexOf(' '));
                    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
                } else
                    Log.d("result", toast);
            }
        });
    }
}
