/*
 * Shows an AePS request passed in the launching intent so the user can confirm it, then sends it
 * to the server and opens the report screen with the reply. onCreate copies the request from the
 * intent extras into fields and into the bound views, and the type extra chooses between the
 * withdrawal flow and the balance-enquiry flow. On confirm, the matching Request method reads the
 * login values from shared preferences, builds parallel key and value lists, and runs the call on
 * a worker thread that parses the first fino_tran entry. The user then sees AepsReportFino, the
 * Login screen, or a message from showToast, which posts its work back to the UI thread.
 */
package com.CYVOLOR.FinoAePS;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class AepsConfirmationFino extends AppCompatActivity {

    /**
     * Kept as a named Context so the anonymous listener, the threads and the Runnable can reach
     * the activity without qualifying this.
     */
    Context ctx=this;
    /**
     * Request values copied from the intent extras in onCreate. The Request methods read them when
     * building the call, and type decides which call is made.
     */
    String aadharno,bank,pname,pmobile,tamount,type,devicedata,bankiin,devicename;
    @BindView(R.id.adharno)
    TextView adharno;

    @BindView(R.id.bankname)
    TextView bankname;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.mobileno)
    TextView mobileno;

    @BindView(R.id.amount)
    TextView amount;

    @BindView(R.id.confirm)
    Button confirm;

    /**
     * Holds the amount row. It is looked up by id rather than bound, and it is hidden for a
     * balance check.
     */
    LinearLayout amountlay;
    /**
     * Busy spinner shown while a request is in flight. It is not cancelable, so back or outside
     * taps cannot close it; only the code paths below dismiss it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_confirmation);
        // Must run after setContentView so the bound views exist, because they are filled right
        // below.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Confirm Request");
        dialog=new Dialog(ctx,R.style.Theme_Dialog);
        dialog.setContentView(R.layout.customdialodspinner);
        dialog.setCancelable(false);

        amountlay=(LinearLayout)findViewById(R.id.amountlay);
        aadharno=getIntent().getStringExtra("aadharno");
        bank=getIntent().getStringExtra("bankname");
        pname=getIntent().getStringExtra("name");
        pmobile=getIntent().getStringExtra("mobile");
        tamount=getIntent().getStringExtra("amount");
        type=getIntent().getStringExtra("type");
        devicedata=getIntent().getStringExtra("devicedata");
        bankiin=getIntent().getStringExtra("bankiin");
        devicename=getIntent().getStringExtra("devicename");
        adharno.setText(getIntent().getStringExtra("aadharno"));
        bankname.setText(getIntent().getStringExtra("bankname"));
        name.setText(getIntent().getStringExtra("name"));
        mobileno.setText(getIntent().getStringExtra("mobile"));

        // type is compared case-insensitively, so "Withdraw" and "WITHDRAW" both show the amount.
        // A value that matches neither branch leaves the row as the layout defines it.
        if(type.compareToIgnoreCase("withdraw")==0){
            amountlay.setVisibility(View.VISIBLE);
            amount.setText(getIntent().getStringExtra("amount"));

        }else if(type.compareToIgnoreCase("balancecheck")==0){
            amountlay.setVisibility(View.GONE);
        }




        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Confirm is disabled once a request starts, so a second tap cannot send the same
                // transaction twice. Any type other than the two known ones makes the tap do
                // nothing.
                if(type.compareToIgnoreCase("withdraw")==0){
                     RequestAepsWithdraw();
                     confirm.setEnabled(false);
                     confirm.setClickable(false);
                }
                else if (type.compareToIgnoreCase("balancecheck")==0){
                    RequestBalanceEnq();
                    confirm.setEnabled(false);
                    confirm.setClickable(false);
                }

            }
        });
    }

    /**
     * Sends a withdrawal for the amount given in the intent. The request is built on the UI
     * thread, and the network wait and JSON parsing are handed to a worker thread so the screen
     * stays responsive while the spinner shows.
     */
    private void RequestAepsWithdraw() {

        dialog.show();
        // A missing login value is sent as an empty string.
        SharedPreferences settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        final String devip = settings.getString("devip", "").toString();
        final String devid = settings.getString("devid", "").toString();
        final String mcode = settings.getString("mcode", "").toString();


        // key and data are built in step, so the value at each index belongs to the key at the
        // same index. For example, index 0 pairs "url" with the domain_name string, and index 12
        // pairs "amount" with tamount. A new field must be added to both lists at the same
        // position.
        ArrayList<String> key = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        final String urll=getString(R.string.domain_name);
        data.add(urll);
        data.add("finoprocess");
        data.add(mcode); //mcode
        data.add(devid); //deviceid
        data.add(devip); //loginip
        data.add(aadharno); //aadhar
        data.add(bank);
        data.add(bankiin);
        // Location is read straight from the intent rather than from a field like the other
        // values.
        data.add(getIntent().getStringExtra("lat"));
        data.add(getIntent().getStringExtra("lon"));
        data.add(pmobile);
        data.add(pname);
        data.add(tamount);
        data.add(devicedata);
        data.add(devicename);


        key.add("url");
        key.add("OPERATIONNAME");
        key.add("mcode");
        key.add("deviceid");
        key.add("loginip");
        key.add("aadhar");
        key.add("bankname");
        key.add("bankiin");
        key.add("lat");
        key.add("lon");
        key.add("mobile");
        key.add("customername");
        key.add("amount");
        key.add("devicedata");
        key.add("devicename1");
        // The worker captures key and data, which are effectively final, and blocks on get() until
        // the reply text arrives.
        Thread t = new Thread() {

            public void run() {
                GetResponce as=new GetResponce(ctx,key,data);
                try {
                    String res= as.execute().get().toString();
                    JSONObject jObj = new JSONObject(res);
                    // Only the first entry of the fino_tran array is read. A missing array or an
                    // empty one raises JSONException and ends in the invalid-response handler.
                    JSONArray jsonarray=jObj.getJSONArray("fino_tran");
                    jObj=jsonarray.getJSONObject(0);
                    // Success is a substring test, so a code of "1" passes, and so would any code
                    // containing the digit 1, such as "10"; "0" does not.
                    if (jObj.getString("ResponseCode").contains("1")) {
                        // On success, getString makes Status, Amount, AdhaarNo, BankName, RRN,
                        // AvailableBalance and TxnDate required, and if any one is absent the
                        // whole reply is treated as invalid. The other fields use optString and
                        // become empty strings when absent.
                        String statuscode =jObj.optString("statuscode");
                        String status=jObj.getString("Status");
                        String amounttxn=jObj.getString("Amount");
                        String aadhar=jObj.getString("AdhaarNo");
                        String bankname=jObj.getString("BankName");
                        String account_no=jObj.optString("account_no");
                        String txn_mode=jObj.optString("txn_mode");
                        String bankrrn=jObj.getString("RRN");
                        String balance=jObj.getString("AvailableBalance");
                        String datetime = jObj.getString("TxnDate");
                        String status1=jObj.optString("message");
                        String ClientTxnId=jObj.optString("ClientTransactionID");

                        // finish removes this screen, so going back from the report does not
                        // return to a confirmation whose request has already run.
                        Intent intent= new Intent(AepsConfirmationFino.this,AepsReportFino.class);
                        intent.putExtra("statuscode",statuscode);
                        intent.putExtra("status",status);
                        intent.putExtra("amounttxn",amounttxn);
                        intent.putExtra("aadhar",aadhar);
                        intent.putExtra("bankname",bankname);
                        intent.putExtra("account_no",account_no);
                        intent.putExtra("txn_mode",txn_mode);
                        intent.putExtra("bankrrn",bankrrn);
                        intent.putExtra("balance",balance);
                        intent.putExtra("status1",status1);
                        intent.putExtra("datetime",datetime);
                        intent.putExtra("ClientTxnId",ClientTxnId);
                        startActivity(intent);
                        finish();
                        dialog.dismiss();

                    }
                    else {
                        dialog.dismiss();

                        // A failed reply must carry ResponseStatus. When it contains this phrase,
                        // the toast reports another device's login and Login is opened instead of
                        // the report.
                        if(jObj.getString("ResponseStatus").contains("Your account not active")) {
                            showToast("Toast Other Device Is Logged Please Login Again !!");
                            Intent intent=new Intent(ctx,Login.class);
                            startActivity(intent);
                        }else {
                            // A failed transaction still opens the report. optString fills absent
                            // fields with empty strings, so a sparse error reply does not throw.
                            String statuscode =jObj.optString("statuscode");
                            String status=jObj.optString("Status");
                            String amounttxn=jObj.optString("Amount");
                            String aadhar=jObj.optString("AdhaarNo");
                            String bankname=jObj.optString("BankName");
                            String account_no=jObj.optString("account_no");
                            String txn_mode=jObj.optString("txn_mode");
                            String bankrrn=jObj.optString("RRN");
                            String balance=jObj.optString("AvailableBalance");
                            String datetime = jObj.optString("TxnDate");
                            String status1=jObj.optString("message");
                            String ClientTxnId=jObj.optString("ClientTransactionID");

                            Intent intent= new Intent(AepsConfirmationFino.this,AepsReportFino.class);
                            intent.putExtra("statuscode",statuscode);
                            intent.putExtra("amounttxn",amounttxn);
                            intent.putExtra("aadhar",aadhar);
                            intent.putExtra("bankname",bankname);
                            intent.putExtra("account_no",account_no);
                            intent.putExtra("txn_mode",txn_mode);
                            intent.putExtra("bankrrn",bankrrn);
                            intent.putExtra("balance",balance);
                            intent.putExtra("datetime",datetime);
                            intent.putExtra("status",status);
                            intent.putExtra("status1",status1);
                            intent.putExtra("ClientTxnId",ClientTxnId);
                            startActivity(intent);
                            finish();
                        }



                    }





                } catch (InterruptedException e) {
                    dialog.dismiss();
                    showToast("Toast InterruptedException");

                } catch (ExecutionException e) {
                    dialog.dismiss();
                    showToast("Toast ExecutionException");

                } catch (JSONException e) {
                    // A malformed or incomplete reply is logged and the user is told.
                    dialog.dismiss();
                    showToast("Toast Invalid response from server");
                    e.printStackTrace();
                }
            }
        };
        t.start();

    }

    /**
     * Same request and reply handling as RequestAepsWithdraw, except that the amount is fixed at
     * "0" and a failed reply must carry statuscode and Status.
     */
    private void RequestBalanceEnq() {
        dialog.show();
        SharedPreferences settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        final String devip = settings.getString("devip", "").toString();
        final String devid = settings.getString("devid", "").toString();
        final String mcode = settings.getString("mcode", "").toString();


        ArrayList<String> key = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        final String urll=getString(R.string.domain_name);
        data.add(urll);
        data.add("finoprocess");
        data.add(mcode); //mcode
        data.add(devid); //deviceid
        data.add(devip); //loginip
        data.add(aadharno); //aadhar
        data.add(bank);
        data.add(bankiin);
        data.add(getIntent().getStringExtra("lat"));
        data.add(getIntent().getStringExtra("lon"));
        data.add(pmobile);
        data.add(pname);
        // A balance enquiry moves no money, so the amount slot is filled with "0" to keep the
        // fifteen values aligned with the fifteen keys.
        data.add("0");
        data.add(devicedata);
        data.add(devicename);


        key.add("url");
        key.add("OPERATIONNAME");
        key.add("mcode");
        key.add("deviceid");
        key.add("loginip");
        key.add("aadhar");
        key.add("bankname");
        key.add("bankiin");
        key.add("lat");
        key.add("lon");
        key.add("mobile");
        key.add("customername");
        key.add("amount");
        key.add("devicedata");
        key.add("devicename1");
        Thread t = new Thread() {

            public void run() {
                GetResponce as=new GetResponce(ctx,key,data);
                try {
                    String res= as.execute().get().toString();
                    JSONObject jObj = new JSONObject(res);
                    JSONArray jsonarray=jObj.getJSONArray("fino_tran");
                    jObj=jsonarray.getJSONObject(0);
                    // Same substring test as the withdrawal, so any ResponseCode containing 1
                    // counts as success.
                    if (jObj.getString("ResponseCode").contains("1")) {

                        String statuscode =jObj.optString("statuscode");
                        String status=jObj.getString("Status");
                        String amounttxn=jObj.getString("Amount");
                        String aadhar=jObj.getString("AdhaarNo");
                        String bankname=jObj.getString("BankName");
                        String account_no=jObj.optString("account_no");
                        String txn_mode=jObj.optString("txn_mode");
                        String bankrrn=jObj.getString("RRN");
                        String balance=jObj.getString("AvailableBalance");
                        String datetime = jObj.getString("TxnDate");
                        String status1=jObj.optString("message");
                        String ClientTxnId=jObj.optString("ClientTransactionID");

                        Intent intent= new Intent(AepsConfirmationFino.this,AepsReportFino.class);
                        intent.putExtra("statuscode",statuscode);
                        intent.putExtra("status",status);
                        intent.putExtra("amounttxn",amounttxn);
                        intent.putExtra("aadhar",aadhar);
                        intent.putExtra("bankname",bankname);
                        intent.putExtra("account_no",account_no);
                        intent.putExtra("txn_mode",txn_mode);
                        intent.putExtra("bankrrn",bankrrn);
                        intent.putExtra("balance",balance);
                        intent.putExtra("status1",status1);
                        intent.putExtra("datetime",datetime);
                        intent.putExtra("ClientTxnId",ClientTxnId);
                        startActivity(intent);
                        finish();
                        dialog.dismiss();

                    }

                    else {

                        dialog.dismiss();

                        if(jObj.getString("ResponseStatus").contains("Your account not active")) {
                            showToast("Toast Other Device Is Logged Please Login Again !!");
                            Intent intent=new Intent(ctx,Login.class);
                            startActivity(intent);
                        }else {
                            // Unlike the withdrawal path, statuscode and Status use getString
                            // here. A failure reply without them therefore ends in the
                            // invalid-response toast instead of the report.
                            String statuscode =jObj.getString("statuscode");
                            String status=jObj.getString("Status");
                            String txn_mode=jObj.optString("txn_mode");
                            String datetime = jObj.optString("TxnDate");
                            String amounttxn=jObj.optString("Amount");
                            String aadhar=jObj.optString("AdhaarNo");
                            String bankname=jObj.optString("BankName");
                            String account_no=jObj.optString("account_no");
                            String bankrrn=jObj.optString("RRN");
                            String balance=jObj.optString("AvailableBalance");
                            String status1=jObj.optString("message");
                            String ClientTxnId=jObj.optString("ClientTransactionID");

                            Intent intent= new Intent(AepsConfirmationFino.this,AepsReportFino.class);
                            intent.putExtra("statuscode",statuscode);
                            intent.putExtra("amounttxn",amounttxn);
                            intent.putExtra("aadhar",aadhar);
                            intent.putExtra("bankname",bankname);
                            intent.putExtra("account_no",account_no);
                            intent.putExtra("txn_mode",txn_mode);
                            intent.putExtra("bankrrn",bankrrn);
                            intent.putExtra("balance",balance);
                            intent.putExtra("datetime",datetime);
                            intent.putExtra("status",status);
                            intent.putExtra("status1",status1);
                            intent.putExtra("ClientTxnId",ClientTxnId);
                            startActivity(intent);
                            finish();
                        }





                    }
                } catch (InterruptedException e) {
                    dialog.dismiss();
                    showToast("Toast InterruptedException");

                } catch (ExecutionException e) {
                    dialog.dismiss();
                    showToast("Toast ExecutionException");

                } catch (JSONException e) {
                    dialog.dismiss();
                    showToast("Toast Invalid response from server");
                    e.printStackTrace();
                }
            }
        };
        t.start();
    }

    /**
     * Callable from any thread, because the work is posted to the UI thread. A message containing
     * "Toast" is shown to the user, and anything else goes only to the debug log under the tag
     * "result".
     */
    public void showToast(final String toast)
    {
        runOnUiThread(new Runnable() {
            public void run()
            {
                if (toast.contains("Toast")) {

                    // Drop the leading "Toast" marker word before showing
                    String msg = toast.substring(toast.indexOf(' '));

                    // For "Toast Invalid response from server" the cut starts at the first space,
                    // so the toast reads " Invalid response from server" with one leading space.
                    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("result", toast);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The action-bar up arrow enabled in onCreate closes this screen.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
