package com.CYVOLOR.mom_dmr;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYVOLOR.GetResponce;
import com.CYVOLOR.Login;
import com.CYVOLOR.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Money transfer: adds a beneficiary (add_beneficiary). "I don't know IFSC" shows a bank list
 * (ipay_getbanks) in ll_dynamic; choosing a bank fills the IFSC (mtb_getifsc).
 */
public class Add_Benificiary extends AppCompatActivity {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.mob_nmbr)
    EditText mobNmbr;
    @BindView(R.id.accnt_nmbr)
    EditText accntNmbr;
    @BindView(R.id.re_enter_accnt)
    EditText reEnterAccnt;
    @BindView(R.id.ifsc)
    EditText ifsc;
    @BindView(R.id.idont_ifsc)
    TextView idontIfsc;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.submit)
    Button submit;
    Context ctx = this;
    private Dialog dialog;
    ListView banklist;
    /**
     * Filled once from the ipay_getbanks reply and never cleared, so its indices match the list
     * rows. Whether it is empty decides if the banks still need fetching.
     */
    ArrayList<String> bank_name = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_benificiary);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Beneficiary");
        // Not cancelable. Every send shows it, and each handled outcome dismisses it.
        dialog = new Dialog(ctx, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.customdialodspinner);
        dialog.setCancelable(false);
        banklist = new ListView(ctx);
        // Created in code with full width and wrap-content height. Its adapter is set only once
        // the banks arrive.
        llDynamic.addView(banklist, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        banklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                llDynamic.setVisibility(View.GONE);
                // position indexes bank_name directly because the adapter wraps that same list.
                // The lookup goes without the session keys, carrying only the bank name.
                send("mtb_getifsc", new String[] {"bankname"}, new String[] {bank_name.get(position)}, false);
            }
        });
        idontIfsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llDynamic.setVisibility(View.VISIBLE);
                // Prevents a second fetch, and a doubled list, when the link is tapped again after
                // the banks have loaded.
                if (bank_name.isEmpty()) {
                    send("ipay_getbanks", new String[0], new String[0], true);
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure with one toast. Only the name
                // is trimmed before its empty check, so a name of spaces is rejected while the
                // other fields are checked as typed.
                if (name.getText().toString().trim().length() == 0) {
                    Toast.makeText(ctx, "Please Enter Beneficiary Name", Toast.LENGTH_SHORT).show();
                } else if (mobNmbr.getText().toString().length() == 0) {
                    Toast.makeText(ctx, "Please Enter Mobile No.", Toast.LENGTH_SHORT).show();
                } else if (accntNmbr.getText().toString().length() == 0) {
                    Toast.makeText(ctx, "Please Enter Account No.", Toast.LENGTH_SHORT).show();
                } else if (reEnterAccnt.getText().toString().length() == 0) {
                    Toast.makeText(ctx, "Please Re-Enter Account No.", Toast.LENGTH_SHORT).show();
                } else if (ifsc.getText().toString().length() == 0) {
                    Toast.makeText(ctx, "Please Enter IFSC code", Toast.LENGTH_SHORT).show();
                } else if (!accntNmbr.getText().toString().equals(reEnterAccnt.getText().toString())) {
                    Toast.makeText(ctx, "Account No. Not Matched Please try again.", Toast.LENGTH_SHORT).show();
                } else {
                    // The name is trimmed and the IFSC is trimmed and upper-cased, so "
                    // sbin0001234 " is sent as "SBIN0001234". Mobile and account numbers go as
                    // typed.
                    send("add_beneficiary", new String[] {"name", "mobile", "accountno", "ifsc"},
                            new String[] {name.getText().toString().trim(), mobNmbr.getText().toString(),
                                    accntNmbr.getText().toString(), ifsc.getText().toString().trim().toUpperCase()},
                            true);
                }
            }
        });
    }

    /** Posts an operation (with the session keys when session is true) and handles its reply. */
    private void send(final String operation, String[] names, String[] values, boolean session) {
        dialog.show();
        SharedPreferences settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        final ArrayList<String> key = new ArrayList<String>();
        final ArrayList<String> data = new ArrayList<String>();
        data.add(getString(R.string.domain_name));
        data.add(operation);
        key.add("url");
        key.add("OPERATIONNAME");
        // Order of the parallel lists: url, OPERATIONNAME, the three session values when session
        // is true, then names[i] paired with values[i]. names and values must have equal length.
        if (session) {
            data.add(settings.getString("mcode", ""));
            data.add(settings.getString("devid", ""));
            data.add(settings.getString("devip", ""));
            key.add("mcode");
            key.add("deviceid");
            key.add("loginip");
        }
        for (int i = 0; i < names.length; i++) {
            key.add(names[i]);
            data.add(values[i]);
        }
        new Thread() {
            public void run() {
                GetResponce as = new GetResponce(ctx, key, data);
                try {
                    String res = as.execute().get().toString();
                    showToast(res);
                    // The status object sits under an array named after the operation itself, so
                    // one parser serves all three operations.
                    final JSONObject jObj = new JSONObject(res).getJSONArray(operation).getJSONObject(0);
                    dialog.dismiss();
                    if (jObj.getString("ResponseCode").contains("1")) {
                        if (operation.equals("ipay_getbanks")) {
                            // For the bank list, ResponseStatus holds a JSON array encoded as a
                            // string, and each element has a bank_name field.
                            JSONArray jarr = new JSONArray(jObj.getString("ResponseStatus"));
                            final ArrayList<String> banks = new ArrayList<>();
                            for (int i = 0; i < jarr.length(); i++) {
                                banks.add(jarr.getJSONObject(i).getString("bank_name"));
                            }
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // Appended on the UI thread, then the adapter is set over
                                    // bank_name itself, so list positions and bank_name indices
                                    // line up.
                                    bank_name.addAll(banks);
                                    banklist.setAdapter(new ArrayAdapter<String>(ctx,
                                            android.R.layout.simple_list_item_1, bank_name));
                                }
                            });
                        } else if (operation.equals("mtb_getifsc")) {
                            // optString gives an empty string when bankifsc is absent, so the
                            // field is cleared instead of an exception being raised.
                            final String bankifsc = jObj.optString("bankifsc");
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    ifsc.setText(bankifsc);
                                }
                            });
                        } else {
                            // Only add_beneficiary reaches here: its status text is shown and the
                            // screen closes.
                            showToast("Toast " + jObj.getString("ResponseStatus"));
                            finish();
                        }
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
                    // Keeps the text from the first space on, leading space included, and shows it
                    // briefly. A reply without "Toast" is only logged.
                    String msg = toast.substring(toast.indexOf(' '));
                    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
                } else
                    Log.d("result", toast);
            }
        });
    }
}
