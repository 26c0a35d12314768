/*
 * Runs the transaction picker screen: the user picks one of four Micro ATM or AePS operations,
 * enters an amount for a withdrawal, and taps proceed. onClick passes that tap through validate, a
 * minimum-amount check and a device-pairing check. callApiResponse then sends the choice to the
 * server on a worker thread while a spinner dialog that cannot be cancelled is shown. A successful
 * reply's encrypted request and header go to the SDK's MainTransactionActivity under request code
 * 1, and onActivityResult reads what that activity and the device-setting screen (request code 2)
 * send back. The checked radio button is the state that the listener, validate, getServiceName and
 * getServiceID all read.
 */
package com.CYVOLOR.FinoService;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.CYVOLOR.GetResponce;
import com.CYVOLOR.Login;
import com.CYVOLOR.R;
import com.ralvario.finosdk.activity.DeviceSettingActivity;
import com.ralvario.finosdk.activity.MainTransactionActivity;
import com.ralvario.finosdk.encryption.AES_BC;
import com.ralvario.finosdk.helpers.Utils;
import com.ralvario.finosdk.models.ErrorSingletone;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinoMainActivity extends Activity implements View.OnClickListener {
    Context context = this;
    RadioGroup rgTransactionType;
    RadioButton matm_cashwithdraw,matm_balenq;
    RadioButton aeps_cashwithdraw,aeps_balenq;
    EditText etAmount;
    Button btnProceed;
    private TextView  imgSetting;
    String strTransType = "";
    private Dialog  dialog;
    private boolean doubleBackToExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_app_act);

        // Built once and not cancelable. callApiResponse shows it, and its worker thread dismisses
        // it after a server reply, a malformed reply, an interruption or an execution failure.
        dialog = new Dialog(context,R.style.Theme_Dialog);
        dialog.setContentView(R.layout.customdialodspinner);
        dialog.setCancelable(false);
        // initView must run before the listeners are attached, because it is what fills
        // rgTransactionType, btnProceed and imgSetting; attaching listeners earlier would
        // dereference null.
        initView();
        rgTransactionType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Withdrawals clear and enable the amount field for numeric entry. Balance
                // enquiries lock it at "0", which lets validate accept them and makes
                // callApiResponse send 0 as the amount.
                switch (checkedId){
                    case R.id.micro_atm_cw:
                        strTransType = "MicroATM Cash Withdrawal";
                        etAmount.setHint("Amount");
                        etAmount.setText("");
                        etAmount.setClickable(true);
                        etAmount.setEnabled(true);
                        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
                        break;
                    case R.id.micro_atm_be:
                        etAmount.setClickable(false);
                        strTransType = "MicroATM Balance Enquiry";
                        etAmount.setText("0");
                        etAmount.setEnabled(false);
                        break;
                    case R.id.aeps_cw:
                        strTransType = "AePS Cash Withdrawal";
                        etAmount.setHint("Amount");
                        etAmount.setText("");
                        etAmount.setClickable(true);
                        etAmount.setEnabled(true);
                        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
                        break;
                    case R.id.aeps_be:
                        etAmount.setClickable(false);
                        strTransType = "AePS Balance Enquiry";
                        etAmount.setText("0");
                        etAmount.setEnabled(false);
                        break;
                }
            }
        });



        btnProceed.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
    }

    private void initView() {
        rgTransactionType = (RadioGroup) findViewById(R.id.rg_trans_type);
        btnProceed = (Button) findViewById(R.id.btn_proceed);
        etAmount = (EditText) findViewById(R.id.et_amount);
        imgSetting = (TextView) findViewById(R.id.img_setting);
        matm_cashwithdraw = (RadioButton) findViewById(R.id.micro_atm_cw);
        matm_balenq = (RadioButton) findViewById(R.id.micro_atm_be);
        aeps_cashwithdraw = (RadioButton) findViewById(R.id.aeps_cw);
        aeps_balenq = (RadioButton) findViewById(R.id.aeps_be);
    }

    @Override
    public void onClick(View v) {
        // The settings link and the proceed button both route here; request code 2 for the
        // device-setting screen matches the second branch of onActivityResult.
        switch (v.getId()) {
            case R.id.img_setting:
                Intent settingIntent = new Intent(this, DeviceSettingActivity.class);
                settingIntent.putExtra("IS_PAIR_DEVICE", true);
                startActivityForResult(settingIntent, 2);

                break;
            case R.id.btn_proceed:
                // The checks run in this order: a type must be chosen and the amount filled
                // (validate), withdrawals need at least 100, and the matching device kind must be
                // paired. Only when all pass does callApiResponse run; each failure shows a toast
                // and stops.
                if(validate()) {
                    if (matm_cashwithdraw.isChecked()) {
                        // For example, an amount of 99 stops here with a toast, while 100 goes on
                        // to the pairing check.
                        if (Integer.parseInt(etAmount.getText().toString())<100){
                            Toast.makeText(context, "Minimum Amount Must be equal or greater than 100 Rs.", Toast.LENGTH_LONG).show();
                        }else {
                            if (Utils.isMicroATMDevicePaired(this)) {

                                callApiResponse();

                                    }else {
                                Toast.makeText(this, "Micro ATM device not paired. Please Configure device first.", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else if (matm_balenq.isChecked()) {
                        // A balance enquiry skips the amount check because the field holds the
                        // fixed "0".
                        if (Utils.isMicroATMDevicePaired(this)) {

                            callApiResponse();

                                }
                        else {
                            Toast.makeText(this, "Micro ATM device not paired. Please Configure device first.", Toast.LENGTH_LONG).show();
                        }
                    } else if (aeps_cashwithdraw.isChecked()) {
                        if (Integer.parseInt(etAmount.getText().toString())<100){
                            Toast.makeText(context, "Minimum Amount Must be equal or greater than 100 Rs.", Toast.LENGTH_LONG).show();
                        }else {
                            if (Utils.isAEPSDevicePaired(this)) {

                                callApiResponse();

                                     }
                            else {
                                Toast.makeText(this, "AEPS device not paired. Please Configure device first.", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else if (aeps_balenq.isChecked()) {
                        if (Utils.isAEPSDevicePaired(this)) {
                            callApiResponse();
                        } else {
                            Toast.makeText(this, "AEPS device not paired. Please Configure device first.", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns true only when some transaction type is checked and the amount text is non-empty. It
     * does not look at the value; onClick checks the value afterwards for withdrawals.
     */
    private boolean validate() {
        boolean isValidate = false;

        if(!matm_cashwithdraw.isChecked() && !matm_balenq.isChecked() && !aeps_cashwithdraw.isChecked() && !aeps_balenq.isChecked()){

            Toast.makeText(context,"Please select at Least One Transaction Type!",Toast.LENGTH_SHORT).show();
        }
        else if (etAmount.getText().toString().equals("")){
            String msg = "";
            if (matm_cashwithdraw.isChecked()){
                msg = "Amount for Micro ATM Cash Withdrawal";
            }
            else if (aeps_cashwithdraw.isChecked()){
                msg = "Amount for AePS Cash Withdrawal";
            }
            Toast.makeText(context,"Please enter "+msg,Toast.LENGTH_SHORT).show();

        }
        else{
            isValidate = true;
        }
        return isValidate;
    }

    /**
     * Shows a modal with a single OK button; tapping OK closes the dialog and also hides the soft
     * keyboard of the given context.
     */
    private void showOneBtnDialog(final Context _ctx, final String title, final String message, boolean cancelable) {
        final Context mContext = _ctx;
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                hideKeyboard(mContext);
            }
        });
        AlertDialog alert = dialog.create();
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setCancelable(cancelable);
        alert.show();
    }

    private void hideKeyboard(Context ctx) {
        InputMethodManager inputManager = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context must be an Activity for this cast. When nothing has focus there is no window
        // token to hide from, so the method returns early.
        View v = ((Activity) ctx).getCurrentFocus();
        if (v == null)
            return;

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }




    /**
     * Maps the checked radio button to the service code sent as "servicetype" in callApiResponse.
     * The checks are independent ifs, so the last match wins, and an empty string comes back when
     * none is checked.
     */
    public String getServiceName(){
        String clientRefName = "";

        if (matm_cashwithdraw.isChecked()){
            clientRefName = "MATMCW";
        }
        if (matm_balenq.isChecked()){
            clientRefName = "MATMBE";
        }
        if (aeps_cashwithdraw.isChecked()){
            clientRefName = "AEPSCW";
        }
        if (aeps_balenq.isChecked()){
            clientRefName = "AEPSBE";
        }

        return clientRefName;
    }

    /**
     * Same mapping as getServiceName, but to the numeric service ID used as SERVICEID in
     * getEncryptedRequest; an empty string comes back when none is checked.
     */
    public String getServiceID(){
        String clientRefID = "";

        if (matm_cashwithdraw.isChecked()){
            clientRefID = "156";
        }
        if (matm_balenq.isChecked()){
            clientRefID = "157";
        }
        if (aeps_cashwithdraw.isChecked()){
            clientRefID = "151";
        }
        if (aeps_balenq.isChecked()){
            clientRefID = "152";
        }

        return clientRefID;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code 1: SDK transaction, 2: device setting
        if ((resultCode==RESULT_OK) & (data !=null ) && requestCode==1) {
            if (data.hasExtra("ClientResponse")) {
                String response = data.getStringExtra("ClientResponse");
                AES_BC.getInstance().decryptDecode(Utils.replaceNewLine(response), "YOUR_AES_KEY");
            }
            else if (data.hasExtra("ErrorDtls")) {
                String response = data.getStringExtra("ErrorDtls");
                if (!response.equalsIgnoreCase("")) {
                    try {
                        // Error details arrive as pipe-separated fields; the pipe is escaped
                        // because split takes a regex. The first field is the message, so "A|B"
                        // gives "A".
                        String[] error_dtls = response.split("\\|");
                        if (error_dtls.length > 0) {
                            String error_message = error_dtls[0];
                        }
                    } catch (ArrayIndexOutOfBoundsException ex) {

                    }
                }
            }

            // Called after every OK result for request code 1, whether it carried ClientResponse,
            // ErrorDtls or neither.
            ErrorSingletone.getFreshInstance();

        } else if ((resultCode==RESULT_OK) & (data !=null ) && requestCode == 2
                && data.hasExtra("DeviceConnectionDtls")) {
            String response = data.getStringExtra("DeviceConnectionDtls");
            if (!response.equalsIgnoreCase("")) {
                try {
                    // The device-setting reply is "status|details", and the dialog appears only
                    // when both parts exist. So "Paired|Ready" shows "Status : Paired" and
                    // "Details : Ready", while a lone "Paired" shows nothing.
                    String[] error_dtls = response.split("\\|");
                    if (error_dtls.length > 1) {
                        String status = error_dtls[0];
                        String status_dtls = error_dtls[1];
                        Utils.showOneBtnDialog(this, "Information", "Status : " + status + "\nDetails : " + status_dtls, false);
                    }
                } catch (ArrayIndexOutOfBoundsException ex) {

                }
            }
        }
    }
    /**
     * Collects the login data and the chosen service, shows the spinner, and hands the request to
     * GetResponce on a new thread because its get() blocks until the reply arrives. The thread
     * then parses the reply and either launches the SDK screen or shows the server's status.
     */
    private void callApiResponse() {
        // devip, devid and mcode come from the preferences file named by R.string.sharedlogin; any
        // missing value is sent as an empty string.
        SharedPreferences settings =  getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        String devip = settings.getString("devip", "").toString();
        String devid = settings.getString("devid", "").toString();
        String mcode = settings.getString("mcode", "").toString();

        // key and data are built as parallel lists with each key at the same index as its value,
        // so the order of adds in both must match. Index 0 is the url, index 5 the service code
        // from getServiceName and index 6 the amount text.
        ArrayList<String> key = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();

        String urll = getString(R.string.domain_name);
        data.add(urll);
        data.add("matm_initiate");
        data.add(mcode);
        data.add(devid);
        data.add(devip);
        data.add(getServiceName());
        data.add(etAmount.getText().toString());


        key.add("url");
        key.add("OPERATIONNAME");
        key.add("mcode");
        key.add("deviceid");
        key.add("loginip");
        key.add("servicetype");
        key.add("amount");

        System.out.println("key=" + key + "data=" + data);

        Thread t = new Thread() {

            public void run() {

                GetResponce as = new GetResponce(context, key, data);
                try {
                    // Blocks this worker thread until GetResponce finishes. The raw reply goes to
                    // showToast, which only logs it unless it contains the word Toast.
                    String res = as.execute().get().toString();
                    showToast(res);
                    JSONObject jObj = new JSONObject(res);
                    // Expects {"matm_initiate":[{...}]} and reads only the first element. A
                    // missing key or an empty array throws JSONException, which lands in the
                    // invalid-response branch.
                    JSONArray jrr = jObj.getJSONArray("matm_initiate");
                    JSONObject jcol = jrr.getJSONObject(0);
                    // This is a substring test, so any ResponseCode containing the digit 1 counts
                    // as success. encdata and encheader default to empty strings if absent.
                    if (jcol.getString("ResponseCode").contains("1")) {

                        String requestdata = jcol.optString("encdata");
                        String headerdata = jcol.optString("encheader");
                        callSDKActivity(requestdata, headerdata);


                        dialog.dismiss();

                    } else {
                        dialog.dismiss();
                        // Messages are prefixed with "Toast " so that showToast displays them
                        // instead of logging them. An inactive-account status also opens the Login
                        // screen.
                        if (jcol.getString("ResponseStatus").contains("Your account not active")) {
                            showToast("Toast Other Device Is Logged Please Login Again !!");
                            startActivity(new Intent(context, Login.class));
                        } else {
                            showToast("Toast " + jcol.getString("ResponseStatus"));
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
        // The spinner is shown before the thread starts, so it is already visible when any branch
        // of run dismisses it.
        dialog.show();
        t.start();
    }

    /**
     * Posts to the UI thread so that the worker in callApiResponse can call it. Text containing
     * "Toast" is shown from its first space onward, so "Toast Invalid response from server" shows
     * " Invalid response from server" with the leading space kept. Any other text is only logged
     * under the tag "result".
     */
    public void showToast(final String toast) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (toast.contains("Toast")) {
                    String msg = toast.substring(toast.indexOf(' '));
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("result", toast);
                }
            }
        });
    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Launches the SDK transaction screen with the server's encrypted request and header plus a
     * ReturnTime extra of 10. Request code 1 is what onActivityResult uses to read its reply.
     */
    private void callSDKActivity(final String requestData, final String headerData) {
        Intent intent = new Intent(this, MainTransactionActivity.class);
        intent.putExtra("RequestData", requestData);
        intent.putExtra("HeaderData", headerData);
        int returnTime = 10;
        intent.putExtra("ReturnTime", returnTime);
        startActivityForResult(intent, 1);
    }

    /**
     * Builds the JSON request body from the checked service, encrypts it with AES_BC and returns
     * the encoded string after Utils.replaceNewLine. Any exception while building or encrypting
     * yields an empty string.
     */
    public String getEncryptedRequest() {

        String strRequestData = "";

        JSONObject jsonRequestDataObj = new JSONObject();

        try {
            jsonRequestDataObj.put("MerchantId", "");
            jsonRequestDataObj.put("SERVICEID", getServiceID());
            jsonRequestDataObj.put("RETURNURL", "");
            jsonRequestDataObj.put("Version", "1000");

            // For service ID 154 or 158, Amount is fixed at "0" and the text field's value goes
            // into ClientRefID. For every other ID the field's value is the Amount and the
            // reference comes from Utils.generateRefID.
            if (getServiceID().equals("154") || getServiceID().equals("158")) {
                jsonRequestDataObj.put("Amount", "0");
                jsonRequestDataObj.put("ClientRefID", etAmount.getText().toString());
            } else {
                jsonRequestDataObj.put("Amount", etAmount.getText().toString());
                jsonRequestDataObj.put("ClientRefID", Utils.generateRefID(""));
            }

            Log.i("RequestData:", jsonRequestDataObj.toString());

            strRequestData = Utils.replaceNewLine(AES_BC.getInstance().encryptEncode(jsonRequestDataObj.toString(), "YOUR_AES_KEY"));

        } catch (Exception e) {
            return "";
        }

        return strRequestData;
    }

    /**
     * Encrypts a small JSON header holding AuthKey and ClientId the same way as the request. A
     * JSONException is printed and leaves the result as an empty string.
     */
    private static String getEncryptedHeader() {
        String strHeader = "";

        JSONObject header = new JSONObject();
        try {
            header.put("AuthKey", "");
            header.put("ClientId", "");

            strHeader = Utils.replaceNewLine(AES_BC.getInstance().encryptEncode(header.toString(), "YOUR_HEADER_KEY"));

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return strHeader;
    }
}
