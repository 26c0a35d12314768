/*
 * Handles one AePS request. It numbers the transaction and RRN from the shared counter, masks the
 * Aadhaar number, then checks four things in order: the PID data, the customer's account by
 * Aadhaar number and IIN, the amount, and the balance. The reply carries the first failure's code.
 * An amount of zero is a balance enquiry; any other amount moves from the customer's account to
 * the member's wallet. Every outcome is recorded through FinoHistory before the reply is built.
 */
package stubs;

import static stubs.AppBackend.money;
import static stubs.AppBackend.value;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app back-end stand-in's AePS operation (finoprocess, reply array fino_tran): checks the PID
 * data, finds the customer's account by Aadhaar number and bank IIN, answers a balance enquiry
 * (amount "0") or debits a withdrawal and credits the member's wallet; every outcome is stored
 * for matmtran as an AEPS transaction.
 */
final class Aeps {
    private Aeps() {
    }

    static JSONArray answer(AppBackend backend, JSONObject member, Map<String, String> form)
            throws JSONException {
        String aadhaar = value(form, "aadhar");
        String masked = aadhaar.length() > 4 ? "XXXXXXXX" + aadhaar.substring(aadhaar.length() - 4) : aadhaar;
        double amount;
        try {
            amount = Double.parseDouble(value(form, "amount"));
        } catch (NumberFormatException e) {
            amount = -1;
        }
        boolean enquiry = amount == 0;
        backend.counter++;
        String rrn = new SimpleDateFormat("yyDDD", Locale.US).format(new Date())
                + String.format(Locale.US, "%07d", backend.counter);
        JSONObject txn = new JSONObject().put("TxnID", "AEPS" + member.getString("Memberid")
                + String.format(Locale.US, "%06d", backend.counter))
                .put("ServiceType", enquiry ? "AEPSBE" : "AEPSCW").put("AadharNo", masked)
                .put("BankName", value(form, "bankname")).put("RRN", rrn).put("Amount", money(Math.max(amount, 0)));
        JSONObject reply = new JSONObject().put("AdhaarNo", masked).put("BankName", value(form, "bankname"))
                .put("RRN", rrn).put("Amount", money(Math.max(amount, 0))).put("txn_mode", enquiry ? "BE" : "CW")
                .put("ClientTransactionID", txn.getString("TxnID"));
        JSONObject account = account(backend, aadhaar, value(form, "bankiin"));
        String devicedata = value(form, "devicedata");
        String failure = null;
        String code = null;
        if (!devicedata.contains("errCode=\"0\"") || !devicedata.matches("(?s).*<Data type=\"X\">[A-Za-z0-9+/=]{16,}</Data>.*")) {
            failure = "Biometric data not valid";
            code = "U1";
        } else if (account == null) {
            failure = "No account for this Aadhaar number at " + value(form, "bankname");
            code = "52";
        } else if (amount < 0 || (!enquiry && amount < 100)) {
            failure = "Invalid amount";
            code = "13";
        } else if (amount > account.getDouble("balance")) {
            failure = "Insufficient funds in customer account";
            code = "51";
        }
        if (failure != null) {
            txn.put("Status", "Failed").put("AvailableBalance", "");
            FinoHistory.record(member, txn);
            return AppBackend.one(reply.put("ResponseCode", "0").put("ResponseStatus", failure)
                    .put("statuscode", code).put("Status", "Failed").put("message", failure)
                    .put("AvailableBalance", "").put("TxnDate", txn.getString("TxnDate")));
        }
        account.put("balance", account.getDouble("balance") - amount);
        member.put("wallet", member.getDouble("wallet") + amount);
        String balance = money(account.getDouble("balance"));
        String accountNo = account.getString("accountno");
        txn.put("Status", "Success").put("AvailableBalance", balance);
        FinoHistory.record(member, txn);
        String message = enquiry ? "Balance enquiry successful" : "Cash withdrawal successful";
        return AppBackend.one(reply.put("ResponseCode", "1").put("ResponseStatus", message)
                .put("statuscode", "00").put("Status", "Success").put("message", message)
                .put("AvailableBalance", balance).put("TxnDate", txn.getString("TxnDate"))
                .put("account_no", "XXXXXX" + accountNo.substring(accountNo.length() - 4)));
    }

    private static JSONObject account(AppBackend backend, String aadhaar, String iin) throws JSONException {
        JSONArray customers = backend.state.getJSONArray("aepsCustomers");
        for (int i = 0; i < customers.length(); i++) {
            JSONObject c = customers.getJSONObject(i);
            if (c.getString("aadhaar").equals(aadhaar) && c.getString("bankiin").equals(iin)) {
                return c;
            }
        }
        return null;
    }

    /** The balance of the customer's account, for tests and the start command. */
    static double balance(AppBackend backend, String aadhaar, String iin) throws JSONException {
        return account(backend, aadhaar, iin).getDouble("balance");
    }
}
