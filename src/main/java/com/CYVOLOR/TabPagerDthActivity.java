/*
 * Shows a blocking progress dialog and posts a dth_plans request built from the stored login
 * session and the "operator" intent extra, then parses the reply on a worker thread. On success
 * the twelvemonth and addons arrays become lists of string maps. These are published to the static
 * fields on the UI thread before the pager is built, so the tab fragment finds them filled. Other
 * outcomes either send the user to Login or show the server's status text.
 */
package com.CYVOLOR;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DTH browse plans: fetches the operator's plans (dth_plans) into the static lists the tab
 * fragments read, then shows them in tabs ("12 Months": Twelvemonthdth).
 */
public class TabPagerDthActivity extends AppCompatActivity {
    /**
     * Static so the fragment the pager creates can read the list without a reference to this
     * activity. Each successful fetch replaces it wholesale rather than appending.
     */
    public static ArrayList<HashMap<String, String>> listtwelvemonth = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> listaddontwelvemonth = new ArrayList<HashMap<String, String>>();

    Context ctx = this;
    private Dialog dialog;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager_dth);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Browse Plans");
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Not cancelable, so the user cannot dismiss it while the request runs. The success path
        // and each caught exception dismiss it.
        dialog = new Dialog(ctx, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.customdialodspinner);
        dialog.setCancelable(false);
        getPlans();
    }

    private void getPlans() {
        dialog.show();
        SharedPreferences settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        String operator = getIntent().getStringExtra("operator");
        // key and data are parallel lists: the name at index i of key labels the value at index i
        // of data, so both are appended in the same order. The first pair carries the endpoint
        // address and the second the operation name.
        final ArrayList<String> key = new ArrayList<String>();
        final ArrayList<String> data = new ArrayList<String>();
        data.add(getString(R.string.domain_name));
        data.add("dth_plans");
        data.add(settings.getString("mcode", ""));
        data.add(settings.getString("devid", ""));
        data.add(settings.getString("devip", ""));
        // A missing extra is sent as an empty string rather than null.
        data.add(operator == null ? "" : operator);
        key.add("url");
        key.add("OPERATIONNAME");
        key.add("mcode");
        key.add("deviceid");
        key.add("loginip");
        key.add("operator");
        new Thread() {
            public void run() {
                GetResponce as = new GetResponce(ctx, key, data);
                try {
                    // execute().get() blocks until the request finishes, which is why this runs on
                    // its own thread instead of the UI thread.
                    String res = as.execute().get().toString();
                    // showToast logs this raw reply under the tag "result" unless the text
                    // contains "Toast".
                    showToast(res);
                    // The reply is an object whose dth_plans array holds one status object at
                    // index 0. A missing key or array throws JSONException, whose handler below
                    // only dismisses the dialog and prints the trace.
                    JSONObject jObj = new JSONObject(res).getJSONArray("dth_plans").getJSONObject(0);
                    dialog.dismiss();
                    // Matched with contains, so any code whose text includes "1" counts as
                    // success.
                    if (jObj.getString("ResponseCode").contains("1")) {
                        // Both lists are built here on the worker thread. Only the assignment to
                        // the static fields and the pager setup run on the UI thread.
                        final ArrayList<HashMap<String, String>> plans = rows(jObj.getJSONArray("twelvemonth"));
                        final ArrayList<HashMap<String, String>> addons = rows(jObj.getJSONArray("addons"));
                        runOnUiThread(new Runnable() {
                            public void run() {
                                listtwelvemonth = plans;
                                listaddontwelvemonth = addons;
                                // Runs after both assignments, so the fragment sees the new lists
                                // when it is first created.
                                setupPager();
                            }
                        });
                    } else if (jObj.getString("ResponseStatus").contains("Your account not active")) {
                        showToast("Toast Other Device Is Logged Please Login Again !!");
                        startActivity(new Intent(ctx, Login.class));
                    } else {
                        showToast("Toast " + jObj.getString("ResponseStatus"));
                    }
                } catch (InterruptedException e) {
                    dialog.dismiss();
                    showToast("Toast InterruptedException");
                } catch (ExecutionException e) {
                    dialog.dismiss();
                    showToast("Toast ExecutionException");
                } catch (JSONException e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /** Each plan object as a map of its fields, as the adapters read them. */
    private static ArrayList<HashMap<String, String>> rows(JSONArray array) throws JSONException {
        ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject plan = array.getJSONObject(i);
            HashMap<String, String> map = new HashMap<String, String>();
            // Every field becomes a string via optString, so numbers turn into their text form. A
            // plan with no fields has null names and yields an empty map.
            JSONArray names = plan.names();
            for (int n = 0; names != null && n < names.length(); n++) {
                map.put(names.getString(n), plan.optString(names.getString(n)));
            }
            rows.add(map);
        }
        return rows;
    }

    private void setupPager() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A fresh fragment for every position; with getCount returning 1, only position 0
                // is ever requested.
                return new Twelvemonthdth();
            }

            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "12 Months";
            }
        });
        // Builds the tabs from the pager's adapter, taking each title from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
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
                    // Keeps the text from the first space on, so "Toast Plan expired" shows " Plan
                    // expired" with its leading space. The message needs a space after the marker.
                    String msg = toast.substring(toast.indexOf(' '));
                    Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
                } else
                    Log.d("result", toast);
            }
        });
    }
}
