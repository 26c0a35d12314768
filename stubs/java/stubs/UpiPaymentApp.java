package stubs;

import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a UPI payment app on the device: given the upi://pay intent a screen started, it
 * pays the amount to the payee from the payer account it keeps (stubs/data/upi-app.json) and
 * answers as a UPI app does, with RESULT_OK and the "response" extra
 * txnId=...&responseCode=...&Status=SUCCESS|FAILURE&txnRef=...&ApprovalRefNo=...
 * A short balance gives FAILURE (responseCode Z9).
 */
public class UpiPaymentApp {
    public static final String DATA_FILE = "stubs/data/upi-app.json";

    private final JSONObject payer;
    private int sequence;
    /** Payments made: payee VPA -> total amount. */
    public final JSONObject received = new JSONObject();

    public UpiPaymentApp() throws IOException, JSONException {
        String text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
        payer = new JSONObject(text).getJSONObject("payer");
    }

    public double balance() throws JSONException {
        return payer.getDouble("balance");
    }

    /** Handles the started intent; the result code is always RESULT_OK, as UPI apps give. */
    public Intent pay(Intent request) throws JSONException {
        Uri uri = request.getData();
        String payee = uri.getQueryParameter("pa");
        String txnRef = uri.getQueryParameter("tr");
        sequence++;
        String txnId = "UPIAPP" + String.format(Locale.US, "%08d", sequence);
        String status;
        String code;
        double amount;
        try {
            amount = Double.parseDouble(uri.getQueryParameter("am"));
        } catch (NumberFormatException | NullPointerException e) {
            amount = -1;
        }
        if (payee == null || txnRef == null || amount <= 0 || !"INR".equals(uri.getQueryParameter("cu"))) {
            status = "FAILURE";
            code = "U16";
        } else if (amount > balance()) {
            status = "FAILURE";
            code = "Z9";
        } else {
            payer.put("balance", balance() - amount);
            received.put(payee, received.optDouble(payee, 0) + amount);
            status = "SUCCESS";
            code = "00";
        }
        String response = "txnId=" + txnId + "&responseCode=" + code + "&Status=" + status
                + "&txnRef=" + txnRef + "&ApprovalRefNo=" + (status.equals("SUCCESS") ? "AP" + txnId : "");
        return new Intent().putExtra("response", response);
    }
}
