/*
 * Shows a receipt for one Fino transaction built from the Intent's extras, and lets the user share
 * it as plain text. onCreate takes the title from transtype and the outcome from transstatus,
 * fills every view, and hides the bank row when no bank name came. receipt rebuilds the text from
 * what the views now show, so the shared text matches the screen.
 */
package com.CYVOLOR.FinoService;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYVOLOR.R;

/**
 * Receipt of one Fino transaction, from the row FinoTxnHistory passes: title by the service
 * (..CW cash withdrawal, ..BE balance enquiry), success or failure by its status, share and done.
 */
public class FinotxnReport extends AppCompatActivity {

    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.resstatus)
    TextView resstatus;
    @BindView(R.id.datetime)
    TextView datetime;
    @BindView(R.id.imageresponse)
    ImageView imageresponse;
    @BindView(R.id.transstatus)
    TextView transstatus;
    @BindView(R.id.transid)
    TextView transid;
    @BindView(R.id.accoradharno)
    TextView accoradharno;
    @BindView(R.id.accountno)
    TextView accountno;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.availbal)
    TextView availbal;
    @BindView(R.id.rrnno)
    TextView rrnno;
    @BindView(R.id.agentcode)
    TextView agentcode;
    @BindView(R.id.done)
    Button done;
    @BindView(R.id.bankname)
    TextView bankname;
    @BindView(R.id.linearbank)
    LinearLayout linearbank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finotxn_report);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // transtype and transstatus are required: both are dereferenced below without a null
        // check.
        String transtype = intent.getStringExtra("transtype");
        String status = intent.getStringExtra("transstatus");
        // Takes the last two characters, or the whole string when it is shorter: "AEPSCW" gives
        // "CW", and "B" stays "B".
        String type = transtype.substring(Math.max(transtype.length() - 2, 0));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only BE, in any case, is a balance enquiry; every other code is titled Cash Withdrawal.
        getSupportActionBar().setTitle(type.equalsIgnoreCase("BE") ? "Balance Enquiry" : "Cash Withdrawal");
        // Success is a case-insensitive substring test, so "Success" and "SUCCESS" both count; the
        // raw status is still shown below it.
        boolean success = status.toLowerCase().contains("success");
        imageresponse.setImageResource(success ? R.drawable.ic_success : R.drawable.ic_failure);
        resstatus.setText(success ? "Transaction Successful" : "Transaction Failed");
        transstatus.setText(status);
        datetime.setText(intent.getStringExtra("transdate"));
        transid.setText(intent.getStringExtra("transid"));
        // A transtype starting with AEPS, in any case, labels the number as Aadhaar; anything else
        // labels it as an account.
        accoradharno.setText(transtype.toUpperCase().startsWith("AEPS") ? "Aadhaar No." : "Account No.");
        accountno.setText(intent.getStringExtra("accountno"));
        // The rs suffix is always appended, so a missing extra shows as null followed by the rs
        // string.
        amount.setText(intent.getStringExtra("amount") + " " + getString(R.string.rs));
        availbal.setText(intent.getStringExtra("availbal") + " " + getString(R.string.rs));
        rrnno.setText(intent.getStringExtra("rrnno"));
        agentcode.setText(intent.getStringExtra("agentcode"));
        String bank = intent.getStringExtra("bankname");
        bankname.setText(bank);
        // receipt tests this visibility to decide whether to include the bank line.
        linearbank.setVisibility(bank == null || bank.isEmpty() ? View.GONE : View.VISIBLE);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the receipt through the system chooser to any app that accepts text/plain.
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, receipt());
                startActivity(Intent.createChooser(send, "Share Receipt"));
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** The receipt as text: title, then each field shown on screen. */
    String receipt() {
        // Reads the title and the views, so it gives a full receipt only after onCreate has filled
        // them.
        StringBuilder text = new StringBuilder(getSupportActionBar().getTitle() + " - " + resstatus.getText());
        text.append("\nDate: ").append(datetime.getText())
                .append("\nTransaction Id: ").append(transid.getText())
                .append("\n").append(accoradharno.getText()).append(": ").append(accountno.getText())
                .append("\nAmount: ").append(amount.getText())
                .append("\nAvailable Balance: ").append(availbal.getText())
                .append("\nRRN: ").append(rrnno.getText())
                .append("\nAgent Code: ").append(agentcode.getText());
        // The bank line is added only when its row is visible, which means a non-empty bankname
        // came in.
        if (linearbank.getVisibility() == View.VISIBLE) {
            text.append("\nBank: ").append(bankname.getText());
        }
        return text.toString();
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
