/*
 * Runs the screen where a logged-in member enters or edits the bank account used for move-to-bank
 * payouts and sends it to the server. onCreate wires the widgets, starts the bank-list request and
 * shows a terms dialog; pressing OK there fills the form from the launching Intent's extras.
 * Picking a bank starts an IFSC lookup, and the submit button checks every field before
 * submitDetails posts the form. Each server call runs on its own Thread and returns results to the
 * widgets through runOnUiThread helpers. showToast is the single outlet for messages: text
 * containing "Toast" is shown to the user, anything else is only logged.
 */
package com.CYVOLOR.MoveToBank;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYVOLOR.AepsWithdrawHistory;
import com.CYVOLOR.GetResponce;
import com.CYVOLOR.Login;
import com.CYVOLOR.R;
import com.CYVOLOR.SearchableSpinnerBank;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovetoBankRequest extends AppCompatActivity {

     //widegt on calender date
      @BindView(R.id.dob)
      EditText dob;
    //here is used to create a calender obj
    public Calendar myCalendar;
    //added in xml layout
    @BindView(R.id.bankspinner)
    SearchableSpinnerBank bankspinner;
    /**
     * Stays null until setdata builds it from bank_name once the bank list has arrived.
     */
    ArrayAdapter arrayAdapter;
    @BindView(R.id.accountname)
    EditText accountname;
    @BindView(R.id.accountno)
    EditText accountno;
    @BindView(R.id.reenteraccount)
    EditText reenteraccount;
    @BindView(R.id.ifsccode)
    EditText ifsccode;
    @BindView(R.id.bankname)
    EditText bankname;
    @BindView(R.id.accounttype)
    Spinner accounttype;
    @BindView(R.id.memberid)
    TextView memberid;
    @BindView(R.id.membername)
    TextView membername;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.emailid)
    TextView emailid;
    @BindView(R.id.lastupdatedate)
    TextView lastupdatedate;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.terms)
    CheckBox terms;

    @BindView(R.id.submit)
    Button submit;
    ArrayAdapter arrayAdapteracctype;
    Context ctx = this;
    /**
     * Shared progress dialog; it is shown while the IFSC lookup and the submission run and is
     * dismissed on every outcome of those calls.
     */
    private Dialog dialog;
    SharedPreferences settings;
    /**
     * Bank name taken from the spinner; set only when a real bank (position above 0) is picked,
     * and sent with the submission.
     */
    String selectedbank;
    ArrayList<String> Accounttype = new ArrayList<>();
    /**
     * Starts empty and is replaced with the spinner's text on each account-type selection; it is
     * sent as accounttype.
     */
    String accounttypeselected = "";
    /**
     * Index 0 is the "Select Bank" placeholder and server banks follow it, so spinner position 0
     * always means no bank chosen.
     */
    ArrayList<String> bank_name = new ArrayList<>();
    @BindView(R.id.pendingbutton)
    Button pendingbutton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moveto_bank_request);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Move to Bank");
        //for shared preferenxce
        settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);

        // Not cancelable, so the user cannot dismiss it by pressing back; only the network
        // callbacks close it.
        dialog = new Dialog(ctx, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.customdialodspinner);
        dialog.setCancelable(false);

        //for account type spinner
        Accounttype.add("Saving Account");
        Accounttype.add("Current Account");
        arrayAdapteracctype = new ArrayAdapter(this,
                android.R.layout.simple_list_item_1,
                Accounttype
        );
        accounttype.setAdapter(arrayAdapteracctype);

        // The placeholder must be added before getBankListAPI starts, so the fetched banks are
        // appended after it and index 0 stays reserved.
        bank_name.add("Select Bank");
        // The bank request runs on a background thread while the terms dialog is up, so either may
        // finish first; updateUI allows for the list not being loaded yet.
        getBankListAPI();
        showTermsPOPUP();

        //below code is used for date picker dialog box to set the date of birth
        myCalendar = Calendar.getInstance();

        // Stores the picked date in myCalendar and reformats the date field, so the picker reopens
        // on the last chosen date.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months are zero-based, the same as Calendar.MONTH, so monthOfYear is
                // stored without adjustment.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };
        //for setting that the perticuler edit text is clicked
        dob.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Opens on myCalendar's date: the current date at first, then the last picked
                // date.
                new DatePickerDialog(MovetoBankRequest.this,
                        date,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        accounttype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                accounttypeselected = accounttype.getSelectedItem().toString();
                System.out.println("accountselected is" + accounttypeselected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //for setting spinner
        bankspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the placeholder, so it triggers no IFSC lookup and leaves
                // selectedbank unchanged.
                if(position != 0){

                    selectedbank = bankspinner.getSelectedItem().toString();
                    // The lookup result overwrites whatever is in the IFSC field, including a
                    // value filled in from the Intent.
                    getIFSCAPI(selectedbank);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order and only the first failure is shown; submitDetails runs only
                // when every check passes. compareToIgnoreCase("") == 0 only matches empty text,
                // so text made of spaces passes.
                if (dob.getText().toString().compareToIgnoreCase("") == 0) {

                    Toast.makeText(ctx, "Please Select Date of Birth", Toast.LENGTH_SHORT).show();
                }
                else if (accountname.getText().toString().compareToIgnoreCase("") == 0) {

                    Toast.makeText(ctx, "Please Enter Account Holder Name", Toast.LENGTH_SHORT).show();
                }
                else if (bankspinner.getSelectedItemPosition() == 0) {

                    Toast.makeText(ctx, "Please Select Bank", Toast.LENGTH_SHORT).show();
                }
                else if (ifsccode.getText().toString().compareToIgnoreCase("") == 0) {

                    Toast.makeText(ctx, "Please Enter IFSC code", Toast.LENGTH_SHORT).show();
                }
                else if (accountno.getText().toString().compareToIgnoreCase("") == 0) {

                    Toast.makeText(ctx, "Please Enter Account No.", Toast.LENGTH_SHORT).show();
                }
                else if (reenteraccount.getText().toString().compareToIgnoreCase("") == 0) {

                    Toast.makeText(ctx, "Please Re-Enter Account No.", Toast.LENGTH_SHORT).show();
                }
                else if (accountno.getText().toString().compareToIgnoreCase(reenteraccount.getText().toString()) != 0) {

                    Toast.makeText(ctx, "Account No. Not Matched Please try again.", Toast.LENGTH_SHORT).show();
                }
                else if(!terms.isChecked()) {

                    Toast.makeText(ctx, "Please Accept Terms and Conditions.", Toast.LENGTH_SHORT).show();

                }
                else{

                    // Every required field is non-empty here and the bank position is above 0, so
                    // selectedbank has been set by the spinner listener.
                    submitDetails();
                }

            }
        });

    }

    private void updateLabel() {
        // Example: 5 March 1990 becomes "05/03/1990". Locale.US keeps the digits Western
        // regardless of the device locale.
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        dob.setText(sdf.format(myCalendar.getTime()));
    }

    private void getIFSCAPI(String selectedbank) {

        dialog.show();
        // Keys and values go in the same order, so the n-th key names the n-th value: url,
        // OPERATIONNAME = mtb_getifsc, bankname.
        ArrayList<String> key = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        String urll = getString(R.string.domain_name);
        data.add(urll);
        data.add("mtb_getifsc");
        data.add(selectedbank);
        key.add("url");
        key.add("OPERATIONNAME");
        key.add("bankname");
        System.out.println("Key=" + key + "\n Data=" + data);
        Thread t1 = new Thread() {
            public void run() {

                GetResponce as = new GetResponce(ctx, key, data);

                try {
                    // Waits for the request's result, which is why the call sits on its own thread
                    // rather than the UI thread.
                    String res = as.execute().get().toString();
                    // The raw response normally lacks "Toast", so showToast only logs it.
                    showToast(res);

                    // Expects an object whose "mtb_getifsc" array holds the status record at index
                    // 0; a different shape ends in the JSONException branch.
                    JSONArray jarr = new JSONObject(res).getJSONArray("mtb_getifsc");
                    JSONObject jObj = jarr.getJSONObject(0);

                    String ifscstring;
                    // This is a substring test, so any code containing the digit 1, such as "1" or
                    // "10", counts as success.
                    if (jObj.getString("ResponseCode").contains("1")) {

                        dialog.dismiss();

                        String responsestatus = jObj.getString("ResponseStatus");
                        ifscstring = jObj.optString("bankifsc");
                        // optString returns an empty string when bankifsc is absent, so the IFSC
                        // field is cleared rather than an error being raised.
                        updateifscUI(ifscstring);

                    } else {
                        dialog.dismiss();
                        String responsestatus = jObj.getString("ResponseStatus");
                        // This status is treated as the session being in use elsewhere: the user
                        // is told to log in again and Login is opened, but this screen stays open.
                        if(responsestatus.contains("Your account not active"))
                        {
                            showToast("Toast Other Device Is Logged Please Login Again !!");
                            startActivity(new Intent(MovetoBankRequest.this, Login.class));
                        }
                        else
                        {

                            showToast("Toast " + responsestatus);
                        }
                    }
                } catch (InterruptedException e) {
                    // Each failure dismisses the progress dialog and reports the error through
                    // showToast.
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
        t1.start();
    }

    private void showTermsPOPUP() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Terms Of Use");
        builder.setCancelable(false);
        builder.setMessage("\n * Account Holder Name must match with KYC. " +
                "\n *  To change bank account details please contact to Admin. " +
                "\n * Minimum Amount Must be 5000 Rs and Maximum 99,999." +
                "\n * Your KYC should approved for avail the facility. " +
                "\n  * You must have one Banking service Active (Fino/YES Bank) . " +
                "\n  * Payout TAT minimum 24 Hrs. and Maximum 72 Hrs. Bank working Hours." +
                "\n * Amount will be Credited in your Bank Account in Banking hours at the same time or in banking days." +
                "\n * You can raise Maximum 5 Withdrawal Request in a day.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogalert, int which) {
                dialogalert.dismiss();
                // Form values come from the launching Intent's extras and are read only after the
                // user accepts the terms, so the form stays empty until OK is pressed.
                String memberidstring = getIntent().getStringExtra("memberid");
                String membernamestring = getIntent().getStringExtra("membername");
                String mobilenostring = getIntent().getStringExtra("mobileno");
                String emailstring = getIntent().getStringExtra("email");
                String requestdatestring = getIntent().getStringExtra("requestdate");
                String remarkstring = getIntent().getStringExtra("remark");


                String accountnostring = getIntent().getStringExtra("accountno");
                String banknamestring = getIntent().getStringExtra("bankname");
                String ifsccodestring = getIntent().getStringExtra("ifsccode");
                String dobstring = getIntent().getStringExtra("dob");
                String accounttypestring = getIntent().getStringExtra("accounttype");
                String branchaddressstring = getIntent().getStringExtra("branchaddress");
                String accountholdernamestring = getIntent().getStringExtra("accountholdername");



                // The fixed notice comes first, then the extra's remark on its own line.
                remark.setText("*All fields are required and need to initialize once for unique request. " + "\n" + remarkstring);
                memberid.setText(memberidstring);
                membername.setText(membernamestring);
                mobile.setText(mobilenostring);
                emailid.setText(emailstring);
                lastupdatedate.setText(requestdatestring);
                // Argument order differs from the extra order; the seventh parameter is the
                // account type and the sixth is the branch address.
                updateUI(dobstring,banknamestring,accountholdernamestring,accountnostring,ifsccodestring, branchaddressstring,accounttypestring);
            }

        });

        android.app.AlertDialog alertDialog = builder.create();

        alertDialog.show();

    }


    private void getBankListAPI() {

        SharedPreferences settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        // Missing preference keys fall back to empty strings, and those are still sent.
        String devip = settings.getString("devip", "").toString();
        String devid = settings.getString("devid", "").toString();
        String mcode = settings.getString("mcode", "").toString();
        ArrayList<String> key = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        String urll = getString(R.string.domain_name);

        // Values and keys are paired by position: url, OPERATIONNAME = ipay_getbanks, mcode,
        // deviceid, loginip.
        data.add(urll);
        data.add("ipay_getbanks");
        data.add(mcode);
        data.add(devid);
        data.add(devip);
        key.add("url");
        key.add("OPERATIONNAME");
        key.add("mcode");
        key.add("deviceid");
        key.add("loginip");
        System.out.print("key=" + key + "\n data=" + data);

        Thread t1 = new Thread() {
            public void run() {

                GetResponce as = new GetResponce(ctx, key, data);

                try {
                    String res = as.execute().get().toString();
                    showToast(res);

                    JSONArray jsonarray = new JSONObject(res).getJSONArray("ipay_getbanks");
                    System.out.println("moh response" + res);

                    JSONObject jObj = jsonarray.getJSONObject(0);

                    // Same contains("1") success test as the other calls; on success
                    // ResponseStatus holds the bank list, not a message.
                    if (jObj.getString("ResponseCode").contains("1")) {

                        // the bank list arrives as a JSON array string in ResponseStatus
                        String response_status = jObj.getString("ResponseStatus");
                        JSONArray jarr = new JSONArray(response_status);
                        for (int i = 0; i < jarr.length(); i++) {
                            JSONObject jpb = jarr.getJSONObject(i);
                            // Appended after the placeholder from this background thread; the
                            // spinner sees the list only once setdata sets the adapter.
                            bank_name.add(jpb.getString("bank_name"));
                        }
                        // The adapter is created only after all banks have been appended, so the
                        // spinner never shows a partly loaded list.
                        setdata();
                    } else {

                        String responsestatus = jObj.getString("ResponseStatus");
                        if(responsestatus.contains("Your account not active"))
                        {
                            showToast("Toast Other Device Is Logged Please Login Again !!");
                            startActivity(new Intent(MovetoBankRequest.this, Login.class));
                        }
                        else
                        {
                            showToast("Toast " + responsestatus);

                            // Without a bank list the form cannot be completed, so any failure
                            // other than the inactive-account case closes the screen.
                            finish();
                        }
                    }
                } catch (InterruptedException e) {
                    showToast("Toast InterruptedException");

                } catch (ExecutionException e) {
                    showToast("Toast ExecutionException");
                } catch (JSONException e) {
                    showToast("Toast Invalid response from server");
                    e.printStackTrace();
                }

                // Runs after the try block on every path, closing the shared dialog.
                dialog.dismiss();
            }
        };
        t1.start();
    }

    /**
     * Background threads call this because widgets may only be changed on the UI thread.
     */
    public void updateifscUI(final String fetchedifsc)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ifsccode.setText(fetchedifsc);
            }
        });
    }
    /**
     * Builds a new adapter over bank_name each time it runs, so the spinner shows the placeholder
     * plus every bank fetched so far.
     */
    public void setdata() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                arrayAdapter = new ArrayAdapter(ctx,
                        android.R.layout.simple_list_item_1,
                        bank_name
                );
                bankspinner.setAdapter(arrayAdapter);
            }
        });
    }

    public void showToast(final String toast) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (toast.contains("Toast")) {

                    // Cuts at the first space and keeps that space: "Toast Saved" displays as "
                    // Saved". A message containing "Toast" but no space would make indexOf return
                    // -1 and substring throw.
                    String msg = toast.substring(toast.indexOf(' '));
                    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();

                } else {
                    // Messages without "Toast", such as raw server responses, go only to the debug
                    // log under the tag "result".
                    Log.d("result", toast);
                }
            }
        });
    }
    /**
     * Sends the validated form with the stored device and member identifiers; it relies on the
     * submit handler's checks having passed.
     */
    private void submitDetails() {
        dialog.show();
        SharedPreferences settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        String devip = settings.getString("devip", "").toString();
        String devid = settings.getString("devid", "").toString();
        String mcode = settings.getString("mcode", "").toString();
        ArrayList<String> key = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        String urll = getString(R.string.domain_name);
        // Twelve values, each matching the key at the same position in the key list built below.
        data.add(urll);
        data.add("mtb_bank_update");
        data.add(mcode);
        data.add(devid);
        data.add(devip);
        data.add(dob.getText().toString());
        // The spinner's bank goes under bankname, while the bankname EditText's text goes last,
        // under BranchAddress.
        data.add(selectedbank);
        data.add(accountname.getText().toString());
        data.add(accountno.getText().toString());
        data.add(accounttypeselected);
        data.add(ifsccode.getText().toString());
        data.add(bankname.getText().toString());

        key.add("url");
        key.add("OPERATIONNAME");
        key.add("mcode");
        key.add("deviceid");
        key.add("loginip");
        key.add("DOB");
        key.add("bankname");
        key.add("accountname");
        key.add("accountnumber");
        key.add("accounttype");
        key.add("ifsccode");
        key.add("BranchAddress");


        System.out.println("Key=" + key + "\n Data=" + data);
        Thread t1 = new Thread() {
            public void run() {

                GetResponce as = new GetResponce(ctx, key, data);

                try {
                    String res = as.execute().get().toString();
                    showToast(res);
                    JSONArray jarr = new JSONObject(res).getJSONArray("mtb_bank_update");
                    JSONObject jObj = jarr.getJSONObject(0);

                    // On success the server's status text is shown and the screen closes; on
                    // failure the screen stays open so the user can correct the form and submit
                    // again.
                    if (jObj.getString("ResponseCode").contains("1")) {

                        dialog.dismiss();
                        String responsestatus = jObj.getString("ResponseStatus");

                        showToast("Toast " + responsestatus);
                        // Finishing ends this screen as soon as the request succeeds; the toast is
                        // posted to the UI thread beforehand.
                        MovetoBankRequest.this.finish();
                    } else {
                        dialog.dismiss();
                        String responsestatus = jObj.getString("ResponseStatus");
                        if(responsestatus.contains("Your account not active"))
                        {
                            showToast("Toast Other Device Is Logged Please Login Again !!");
                            startActivity(new Intent(MovetoBankRequest.this, Login.class));
                        }
                        else
                        {

                            showToast("Toast " + responsestatus);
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
        t1.start();
    }

    /**
     * Fills the form on the UI thread from the values passed in by showTermsPOPUP. The bank is
     * matched by exact text against bank_name, so it is only found once the bank list has loaded;
     * before that the bank is left unselected and the other fields are still filled.
     */
    private void updateUI(final String dobtext, final String banktext, final String accnametext, final String accnotext, final String ifsctext, final String branchaddrestext,final String accounttypetext) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                accountname.setText(accnametext);
                accountno.setText(accnotext);
                ifsccode.setText(ifsctext);
                dob.setText(dobtext);
                // The bankname widget holds the branch address, matching the BranchAddress key
                // used when submitting.
                bankname.setText(branchaddrestext);

                // An empty bank name selects the placeholder, which leaves the spinner listener's
                // lookup idle.
                if(banktext.compareToIgnoreCase("") == 0){

                    bankspinner.setSelection(0);

                }
                else{
                    int pos = bank_name.indexOf(banktext);
                    // Once a bank is found, selecting it can fire the spinner listener, which
                    // starts an IFSC lookup that may replace the IFSC just filled in.
                    bankspinner.setSelection(pos);
                    // before the bank list has loaded there is no adapter yet, and no bank is selected
                    if (arrayAdapter != null)
                        arrayAdapter.notifyDataSetChanged();
                }


                if(accounttypetext.compareToIgnoreCase("") == 0){

                    accounttype.setSelection(0);

                }
                else{
                    // Matched by exact text against "Saving Account" or "Current Account".
                    int pos = Accounttype.indexOf(accounttypetext);
                    accounttype.setSelection(pos);
                    arrayAdapteracctype.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, withhist opens the withdrawal history, and any other item goes
        // to the default handling whose result is returned.
        boolean b = true;
        Intent i;
        switch (item.getItemId()) {
            case android.R.id.home:
              finish();
                break;
            case R.id.withhist:

                i = new Intent(getApplicationContext(), AepsWithdrawHistory.class);
                startActivity(i);

                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible, including the item handled as withhist
        // above.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }
}
