/*
 * Collects an Aadhaar-based withdrawal or balance enquiry and hands it on for confirmation. The
 * proceed button validates the form in a fixed order, then capture asks an installed RD service
 * app for a fingerprint. onActivityResult reads the PID XML that comes back and checks its Resp
 * error code with attribute. It then starts AepsConfirmationFino with the form values, the bank's
 * bankiin code, the PID data, the device's mi value and the last known location.
 */
package com.CYVOLOR.FinoAePS;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYVOLOR.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * AePS entry form: bank, customer and amount, then the customer's fingerprint from the RD service
 * (in.gov.uidai.rdservice.fp.CAPTURE); a good capture opens AepsConfirmationFino.
 */
public class AepsMainFino extends AppCompatActivity {
    static final String RD_CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";
    /**
     * Request code for the RD capture; onActivityResult ignores results with any other code.
     */
    static final int RD_REQUEST = 2;
    /**
     * Passed unchanged as the PID_OPTIONS extra; it asks for one fingerprint (fCount 1) with a
     * timeout of 10000, and the returned PID XML is what attribute parses.
     */
    static final String PID_OPTIONS = "<?xml version=\"1.0\"?><PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"0\""
            + " iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\" />"
            + "<CustOpts></CustOpts></PidOptions>";

    @BindView(R.id.bankspinner)
    Spinner bankspinner;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.terms)
    CheckBox terms;
    @BindView(R.id.proceed)
    Button proceed;
    @BindView(R.id.withdrawaeps)
    RadioButton withdrawaeps;
    @BindView(R.id.balancecheck)
    RadioButton balancecheck;
    @BindView(R.id.result)
    EditText result;
    EditText aadharno;
    Context ctx = this;
    /**
     * Parallel to R.array.bank: the spinner position picks both the shown name and this code, so
     * the two arrays must keep the same length and order.
     */
    String[] bankCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_main_fino);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("AePS");
        aadharno = (EditText) findViewById(R.id.aadharno);
        bankCode = getResources().getStringArray(R.array.bankCode);
        bankspinner.setAdapter(new ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.bank)));
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and only the first failing one is toasted; the Aadhaar
                // and mobile checks test length only.
                if (!terms.isChecked()) {
                    Toast.makeText(ctx, "Please Accept Terms and Conditions.", Toast.LENGTH_SHORT).show();
                } else if (aadharno.getText().toString().length() != 12) {
                    Toast.makeText(ctx, "Please Enter 12 digit Aadhaar No.", Toast.LENGTH_SHORT).show();
                } else if (name.getText().toString().trim().length() == 0) {
                    Toast.makeText(ctx, "Please Enter Customer Name", Toast.LENGTH_SHORT).show();
                } else if (mobile.getText().toString().length() != 10) {
                    Toast.makeText(ctx, "Please Enter 10 digit Mobile No.", Toast.LENGTH_SHORT).show();
                } else if (withdrawaeps.isChecked() && amount.getText().toString().length() == 0) {
                    Toast.makeText(ctx, "Please Enter Amount", Toast.LENGTH_SHORT).show();
                } else {
                    capture();
                }
            }
        });
    }

    private void capture() {
        Intent intent = new Intent(RD_CAPTURE);
        intent.putExtra("PID_OPTIONS", PID_OPTIONS);
        try {
            startActivityForResult(intent, RD_REQUEST);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ctx, "No RD Service installed for the fingerprint device", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RD_REQUEST) {
            return;
        }
        // A cancelled capture can return no Intent, or one without PID_DATA; both cases end here.
        String pid = data == null ? null : data.getStringExtra("PID_DATA");
        if (pid == null) {
            Toast.makeText(ctx, "Fingerprint capture cancelled", Toast.LENGTH_SHORT).show();
            return;
        }
        result.setText(pid);
        // Only an errCode of exactly "0" continues. PID XML without a Resp element or errCode
        // yields "" and counts as a failure, and its errInfo (possibly empty) is toasted.
        if (!"0".equals(attribute(pid, "Resp", "errCode"))) {
            Toast.makeText(ctx, attribute(pid, "Resp", "errInfo"), Toast.LENGTH_SHORT).show();
            return;
        }
        int bank = bankspinner.getSelectedItemPosition();
        Location location = lastLocation();
        Intent intent = new Intent(ctx, AepsConfirmationFino.class);
        intent.putExtra("aadharno", aadharno.getText().toString());
        intent.putExtra("bankname", bankspinner.getSelectedItem().toString());
        intent.putExtra("bankiin", bankCode[bank]);
        intent.putExtra("name", name.getText().toString().trim());
        intent.putExtra("mobile", mobile.getText().toString());
        // A balance check always sends amount "0", whatever the amount field holds.
        intent.putExtra("amount", withdrawaeps.isChecked() ? amount.getText().toString() : "0");
        intent.putExtra("type", withdrawaeps.isChecked() ? "withdraw" : "balancecheck");
        intent.putExtra("devicedata", pid);
        intent.putExtra("devicename", attribute(pid, "DeviceInfo", "mi"));
        // Without a known location, both coordinates are sent as "0.0".
        intent.putExtra("lat", location == null ? "0.0" : String.valueOf(location.getLatitude()));
        intent.putExtra("lon", location == null ? "0.0" : String.valueOf(location.getLongitude()));
        startActivity(intent);
    }

    /** The value of an attribute of the first element of that name in the PID XML, else "". */
    static String attribute(String xml, String element, String name) {
        // The \b after the element name keeps Resp from matching a longer tag such as RespX, and
        // the attribute search runs only inside that opening tag. For <Resp errCode="0"
        // errInfo="Capture Success"/>, attribute(xml, "Resp", "errCode") gives "0".
        Matcher tag = Pattern.compile("<" + element + "\\b[^>]*>").matcher(xml);
        if (tag.find()) {
            Matcher value = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(tag.group());
            if (value.find()) {
                return value.group(1);
            }
        }
        return "";
    }

    /**
     * Tries the GPS provider's last fix, then the network provider's; a missing location
     * permission or an unknown provider returns null instead of failing.
     */
    private Location lastLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            Log.d("location", String.valueOf(e));
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
