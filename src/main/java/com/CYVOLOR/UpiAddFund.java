package com.CYVOLOR;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class UpiAddFund extends AppCompatActivity {

    @BindView(R.id.amount) EditText amount;
    @BindView(R.id.txnNote) EditText txnNote;
    @BindView(R.id.proceed) Button proceed;
    @BindView(R.id.upisendername) EditText upisendername;
    Context ctx = this;
    private String TAG = "UpiAddFund";
    /**
     * Result fields are filled by onActivityResult from the UPI app's reply, payename and
     * TransacNo are set by makeUpiCall, and currencyUnit is sent as the cu parameter.
     */
    String payename,TransacNo,currencyUnit = "INR",tranNote,Status,txnId,ApprovalRefNo,responseCode,txnRef;


    /**
     * Spinner dialog shown before each server request and dismissed on every outcome path of that
     * request's worker thread.
     */
    private Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_add_fund);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("UPI Add Fund");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dialog = new Dialog(ctx, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.customdialodspinner);
        dialog.setCancelable(false);
        proceed.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount and holder name only have to be non-empty; the amount is not parsed
                // or range-checked here.
                if (amount.getText().toString().compareToIgnoreCase("") == 0) {
                    Toast.makeText(UpiAddFund.this, "Please Enter Amount", Toast.LENGTH_SHORT).show();
                } else if (upisendername.getText().toString().compareToIgnoreCase("") == 0) {
                    Toast.makeText(UpiAddFund.this, "Please Enter UPI Holder Name", Toast.LENGTH_SHORT).show();
                } else {
                    addupirequest();
                }

            }
        });
    }

    private void addupirequest() {
        dialog.show();
        // Login values come from shared preferences; a missing key gives an empty string, which is
        // still sent.
        SharedPreferences settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        String devip= settings.getString("devip", "").toString();
        String devid= settings.getString("devid","").toString();
        String mcode = settings.getString("mcode", "").toString();
        // key and data are parallel lists, where the entry at index i of key names the value at
        // index i of data, so both must be filled in the same order: url, OPERATIONNAME, mcode,
        // deviceid, loginip, amount, name.
        ArrayList<String> key = new ArrayList<String>();
        ArrayList<String> data = new ArrayList<String>();
        String urll = getString(R.string.domain_name);
        data.add(urll);
        data.add("upi");
        data.add(mcode);
        data.add(devid);
        data.add(devip);
        data.add(amount.getText().toString());
        data.add(upisendername.getText().toString());
        key.add("url");
        key.add("OPERATIONNAME");
        key.add("mcode");
        key.add("deviceid");
        key.add("loginip");
        key.add("amount");
        key.add("name");

        // The request runs on a new thread because get() below blocks until GetResponce finishes,
        // which keeps the wait off the UI thread.
        new Thread() {
            public void run() {
                JSONObject jObj;
                GetResponce task = new GetResponce(UpiAddFund.this.ctx, key, data);
                try {
                    String res = task.execute().get().toString();
                    // Expects a JSON object with an array "upi" whose first element carries
                    // ResponseCode, ResponseStatus and, on success, payeeaddr, payeename and
                    // txnid; a field missing from those read with optString becomes an empty
                    // string.
                    jObj = new JSONObject(res).getJSONArray("upi").getJSONObject(0);
                    // Any ResponseCode containing "1" counts as success.
                    if (jObj.getString("ResponseCode").contains("1")) {
                        dialog.dismiss();
                        String payeeAddress = jObj.optString("payeeaddr");
                        String payeeName = jObj.optString("payeename");
                        String transid = jObj.optString("txnid");
                        makeUpiCall(payeeAddress,payeeName,transid);

                    } else {
                        dialog.dismiss();
                        // An inactive-account status sends the user to Login; any other failure
                        // shows the server's status text and closes this screen.
                        if(jObj.getString("ResponseStatus").contains("Your account not active"))
                        {
                            showToast("Toast Other Device Is Logged Please Login Again !!");
                            startActivity(new Intent(ctx, Login.class));
                        }
                        else {
                            // The "Toast " prefix is what makes showToast display the text instead
                            // of only logging it.
                            showToast("Toast " + jObj.getString("ResponseStatus"));
                            finish();
                        }

                    }
                }
                catch (InterruptedException e) {
                    dialog.dismiss();
                    showToast("Toast InterruptedException");
                }
                catch (ExecutionException e) {
                    dialog.dismiss();
                    showToast("Toast ExecutionException");
                }
                catch (JSONException e) {
                    dialog.dismiss();
                    showToast("Toast Invalid response from server");
                    e.printStackTrace();
                }
            }
        }
                .start();
    }

    private void makeUpiCall(final String payeeAddress, final String payeeName, final String transid) {
        // This method is called from the worker thread, so the intent is built and started on the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every whitespace character in the payee name becomes %20 so the name fits
                    // inside the URI query; for example, "Abc Store" becomes "Abc%20Store".
                    payename = payeeName.replaceAll("\\s","%20");

                    TransacNo = ""+transid;

                    // The server's transaction id is used for tid, tr and tn alike; am is read
                    // from the amount field at this moment and cu is currencyUnit.
                    Uri uri = Uri.parse("upi://pay?pa="+payeeAddress+"&pn="+payename+"&mc=0000&tid="+transid+"&tr="+TransacNo+"&tn="+transid+"&am="+amount.getText().toString()+"&cu="+currencyUnit);
                    Log.d(TAG, "onClick: uri: "+uri);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    // Request code 1; onActivityResult does not check it, so any result returned
                    // to this activity is parsed as a UPI reply.
                    startActivityForResult(intent, 1);

                } catch (Exception e) {
                    Uri uri = Uri.parse("upi://pay?pa="+payeeAddress+"&pn="+payename+"&mc=0000&tid="+transid+"&tr="+TransacNo+"&tn="+transid+"&am="+amount.getText().toString()+"&cu="+currencyUnit);
                    Log.d(TAG, "onClick: uri: "+uri);
                    e.printStackTrace();

                    Toast.makeText(ctx, "No Application installed for UPI Payment Handle", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the UPI app's reply into Status, txnId, txnRef and responseCode, then reports
        // recognised statuses to the server.
        Log.d(TAG, "onActivityResult: requestCode: "+requestCode);
        Log.d(TAG, "onActivityResult: resultCode: "+resultCode);
        try {
            // A null Intent means the UPI app returned no data at all.
            if (data != null) {
                Log.d(TAG, "onActivityResult: data: " + data.getStringExtra("response"));
                // the UPI app answers with "key=value&key=value..."; each value ends at the next separator
                // a key the app leaves out reads as an empty value
                String newstring = data.getStringExtra("response").concat("&");
                // Trace for the reply "txnId=AB1&Status=SUCCESS": newstring is
                // "txnId=AB1&Status=SUCCESS&" and spacedResponse is "txnId=AB1 Status=SUCCESS ",
                // and because & and space are both one character, indexOf("Status") is 10 in both;
                // the substring from 10 is "Status=SUCCESS ", and the text between its first "="
                // and first space is "SUCCESS".
                String spacedResponse = newstring.replaceAll("&", " ");
                int statusval = newstring.indexOf("Status");
                String statusnew = spacedResponse.substring(statusval, spacedResponse.length());
                // Status has no guard for a missing key: if "Status" is absent, indexOf gives -1,
                // substring throws, and the outer catch shows "Something Went Wrong".
                Status = statusnew.substring(statusnew.indexOf("=") + 1, statusnew.indexOf(" "));

                int txnIdval = newstring.indexOf("txnId");
                // For an absent key the literal "= " gives indexOf("=") + 1 = 1 and indexOf(" ") =
                // 1, so substring(1, 1) yields the empty value.
                String txnidnew = txnIdval < 0 ? "= " : spacedResponse.substring(txnIdval, spacedResponse.length());
                txnId = txnidnew.substring(txnidnew.indexOf("=") + 1, txnidnew.indexOf(" "));

                int txnRefval = newstring.indexOf("txnRef");
                String txnrefnew = txnRefval < 0 ? "= " : spacedResponse.substring(txnRefval, spacedResponse.length());
                 txnRef = txnrefnew.substring(txnrefnew.indexOf("=") + 1, txnrefnew.indexOf(" "));

                int RespCodeval = newstring.indexOf("responseCode");
                String respcodenew = RespCodeval < 0 ? "= " : spacedResponse.substring(RespCodeval, spacedResponse.length());
                 responseCode = respcodenew.substring(respcodenew.indexOf("=") + 1, respcodenew.indexOf(" "));

                // ApprovalRefNo is sent with the same value as txnId.
                ApprovalRefNo = txnId;


                // Each recognised status, whether success, submitted or failure, is compared
                // ignoring case and reported to the server through makeFinalCall.
                if (Status.compareToIgnoreCase("SUCCESS") == 0) {
                    makeFinalCall(txnId,responseCode,ApprovalRefNo,Status,txnRef,amount.getText().toString());
                } else if (Status.compareToIgnoreCase("S") == 0) {
                    makeFinalCall(txnId,responseCode,ApprovalRefNo,Status,txnRef,amount.getText().toString());
                }
                else if (Status.compareToIgnoreCase("Success") == 0) {
                    makeFinalCall(txnId,responseCode,ApprovalRefNo,Status,txnRef,amount.getText().toString());
                } else if (Status.compareToIgnoreCase("FAILURE") == 0) {
                    makeFinalCall(txnId,responseCode,ApprovalRefNo,Status,txnRef,amount.getText().toString());
                } else if (Status.compareToIgnoreCase("F") == 0) {
                    makeFinalCall(txnId,responseCode,ApprovalRefNo,Status,txnRef,amount.getText().toString());
                }
                else if (Status.compareToIgnoreCase("SUBMITTED") == 0) {
                    makeFinalCall(txnId,responseCode,ApprovalRefNo,Status,txnRef,amount.getText().toString());
                }
                else {
                    // Any other status, including an empty one, is not reported to the server.
                    Toast.makeText(ctx, "No Data Returned Please try Again !! ", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(ctx, "No Data Returned ," +
                        "Seems like transaction was aborted or cancelled .Please try Again !! ", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e) {
            // Catches any parse failure, such as a reply with no "Status" key or a null "response"
            // extra.
            Toast.makeText(ctx, "Something Went Wrong !!" , Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Reports the UPI outcome to the server; amount is the field's value read by onActivityResult
     * when the reply arrived.
     */
    private void makeFinalCall(String txnid, String respCode, String ApprovalRef, String status, String txnRef, String amount) {
        dialog.show();
        SharedPreferences settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        String devip= settings.getString("devip", "").toString();
        String devid= settings.getString("devid","").toString();
        String mcode = settings.getString("mcode", "").toString();
        // Same parallel-list layout as addupirequest, extended with the UPI app's result fields,
        // with key and data kept index-aligned through txnRef.
        ArrayList<String> key = new ArrayList<String>();
        ArrayList<String> data = new ArrayList<String>();
        String urll = getString(R.string.domain_name);
        data.add(urll);
        data.add("upifund");
        data.add(mcode);
        data.add(devid);
        data.add(devip);
        data.add(amount);
        data.add(txnid);
        data.add(respCode);
        data.add(ApprovalRef);
        data.add(status);
        data.add(txnRef);
        key.add("url");
        key.add("OPERATIONNAME");
        key.add("mcode");
        key.add("deviceid");
        key.add("loginip");
        key.add("amount");
        key.add("txnId");
        key.add("responseCode");
        key.add("ApprovalRefNo");
        key.add("Status");
        key.add("txnRef");
        new Thread() {
            public void run() {
                JSONObject jObj;
                GetResponce task = new GetResponce(UpiAddFund.this.ctx, key, data);
                try {
                    String res = task.execute().get().toString();
                    // Reads the first element of the "upifund" array and applies the same
                    // "contains 1" success rule as the first request.
                    jObj = new JSONObject(res).getJSONArray("upifund").getJSONObject(0);
                    if (jObj.getString("ResponseCode").contains("1")) {
                        dialog.dismiss();
                        String response_status = jObj.getString("ResponseStatus");
                        showSnackBar("Toast " + response_status);
                        // Clears the amount and name fields on the UI thread once the server
                        // accepts the report.
                        uiUpdate();

                    } else {
                        dialog.dismiss();
                        // Unlike in addupirequest, a failure here keeps the screen open.
                        if(jObj.getString("ResponseStatus").contains("Your account not active"))
                        {
                            showToast("Toast Other Device Is Logged Please Login Again !!");
                            startActivity(new Intent(ctx, Login.class));
                        }
                        else {
                            showToast("Toast " + jObj.getString("ResponseStatus"));
                        }

                    }
                }
                catch (InterruptedException e) {
                    dialog.dismiss();
                    showToast("Toast InterruptedException");
                }
                catch (ExecutionException e) {
                    dialog.dismiss();
                    showToast("Toast ExecutionException");
                }
                catch (JSONException e) {
                    dialog.dismiss();
                    showToast("Toast Invalid response from server");
                    e.printStackTrace();
                }
            }
        }
                .start();
    }


    private void uiUpdate() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                amount.setText("");
                upisendername.setText("");
            }
        });
    }


    /**
     * Shows only strings containing "Toast", from the first space onward, so "Toast Invalid
     * response from server" displays " Invalid response from server"; anything else goes only to
     * the log. It can be called from any thread.
     */
    public void showToast(final String toast) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (toast.contains("Toast")) {
                    String msg = toast.substring(toast.indexOf(' '));
                    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Log.d("result", toast);
                }
            }

        });

    }

    /**
     * Same "Toast" filtering as showToast, but the text appears in a Snackbar on the content view
     * for 8000 ms instead of the LENGTH_LONG default.
     */
    public void showSnackBar(final String toast) {
        runOnUiThread(new Runnable() {
            @SuppressLint("WrongConstant")
            public void run() {
                if (toast.contains("Toast")) {
                    String msg = toast.substring(toast.indexOf(' '));
                    Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG)
                            .setAction("DONE", new View.OnClickListener() {
                                // The empty DONE action still lets the user close the bar early,
                                // since tapping a Snackbar action dismisses it.
                                @Override
                                public void onClick(View view) {
                                }
                            }).setDuration(8000)
                            .setActionTextColor(getResources().getColor(android.R.color.holo_red_light))
                            .show();
                }
                else
                {
                    Log.d("result", toast);
                }
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow enabled in onCreate closes this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
