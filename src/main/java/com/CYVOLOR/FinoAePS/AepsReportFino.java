/*
 * Reads the transaction result from its launching Intent once in onCreate and fills the receipt
 * views; both done and the up button simply close the screen.
 */
package com.CYVOLOR.FinoAePS;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYVOLOR.R;

/**
 * Receipt of an AePS withdrawal or balance enquiry, from the twelve extras AepsConfirmationFino
 * passes; success or failure by its status.
 */
public class AepsReportFino extends AppCompatActivity {
    @BindView(R.id.imageresponse)
    ImageView imageresponse;
    @BindView(R.id.resstatus)
    TextView resstatus;
    @BindView(R.id.datetime)
    TextView datetime;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.aadhar)
    TextView aadhar;
    @BindView(R.id.bankname)
    TextView bankname;
    @BindView(R.id.accountno)
    TextView accountno;
    @BindView(R.id.txnmode)
    TextView txnmode;
    @BindView(R.id.rrnno)
    TextView rrnno;
    @BindView(R.id.availbal)
    TextView availbal;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.clienttxnid)
    TextView clienttxnid;
    @BindView(R.id.done)
    Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_report_fino);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("AePS Receipt");
        Intent intent = getIntent();
        String status = intent.getStringExtra("status");
        // Success means the status contains "success" in any case, so "SUCCESS" counts; a missing
        // status is a failure.
        boolean success = status != null && status.toLowerCase().contains("success");
        // The icon and the heading use the same success test, so they always agree.
        imageresponse.setImageResource(success ? R.drawable.ic_success : R.drawable.ic_failure);
        // Only the failure text carries statuscode; if that extra is absent, string concatenation
        // adds the word null.
        resstatus.setText(success ? "Transaction Successful" : "Transaction Failed "
                + intent.getStringExtra("statuscode"));
        datetime.setText(intent.getStringExtra("datetime"));
        // The message line comes from status1, not status.
        message.setText(intent.getStringExtra("status1"));
        // Values are shown as received; a missing extra leaves its view empty.
        amount.setText(intent.getStringExtra("amounttxn"));
        aadhar.setText(intent.getStringExtra("aadhar"));
        bankname.setText(intent.getStringExtra("bankname"));
        accountno.setText(intent.getStringExtra("account_no"));
        txnmode.setText(intent.getStringExtra("txn_mode"));
        rrnno.setText(intent.getStringExtra("bankrrn"));
        availbal.setText(intent.getStringExtra("balance"));
        // The key is ClientTxnId with that capitalisation, since extras are looked up
        // case-sensitively.
        clienttxnid.setText(intent.getStringExtra("ClientTxnId"));
        // Done returns to the screen below, the same as the up arrow.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
}
