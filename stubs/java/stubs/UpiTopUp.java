package stubs;

import static stubs.AppBackend.fail;
import static stubs.AppBackend.money;
import static stubs.AppBackend.ok;
import static stubs.AppBackend.one;
import static stubs.AppBackend.value;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app back-end stand-in's UPI wallet top-up: "upi" records a pending top-up with a new txnid
 * and names the payee; "upifund" settles it from the UPI app's answer (a success credits the
 * wallet once, a failure is recorded, anything unknown or settled is refused).
 */
final class UpiTopUp {
    private UpiTopUp() {
    }

    static JSONArray answer(AppBackend backend, String op, JSONObject member, Map<String, String> form)
            throws JSONException {
        JSONArray topups = member.optJSONArray("topups");
        if (topups == null) {
            topups = new JSONArray();
            member.put("topups", topups);
        }
        double amount;
        try {
            amount = Double.parseDouble(value(form, "amount"));
        } catch (NumberFormatException e) {
            return one(fail("Invalid amount"));
        }
        if (op.equals("upi")) {
            if (amount <= 0) {
                return one(fail("Invalid amount"));
            }
            backend.counter++;
            String txnid = "UPI" + member.getString("Memberid") + String.format("%06d", backend.counter);
            topups.put(new JSONObject().put("txnid", txnid).put("amount", amount)
                    .put("name", value(form, "name")).put("status", "PENDING"));
            JSONObject payee = backend.state.getJSONObject("upi");
            return one(ok("Pay with your UPI app").put("payeeaddr", payee.getString("payeeaddr"))
                    .put("payeename", payee.getString("payeename")).put("txnid", txnid));
        }
        JSONObject topup = null;
        for (int i = 0; i < topups.length(); i++) {
            JSONObject t = topups.getJSONObject(i);
            if (t.getString("txnid").equals(value(form, "txnRef")) && t.getDouble("amount") == amount) {
                topup = t;
            }
        }
        if (topup == null) {
            return one(fail("Unknown top-up " + value(form, "txnRef")));
        } else if (!topup.getString("status").equals("PENDING")) {
            return one(fail("Top-up " + topup.getString("txnid") + " already settled"));
        }
        String status = value(form, "Status").toUpperCase();
        topup.put("upitxnid", value(form, "txnId")).put("responseCode", value(form, "responseCode"));
        if (status.equals("SUCCESS") || status.equals("S")) {
            topup.put("status", "SUCCESS");
            member.put("wallet", member.getDouble("wallet") + amount);
            return one(ok("Rs. " + money(amount) + " added to wallet, balance Rs. "
                    + money(member.getDouble("wallet"))));
        } else if (status.equals("FAILURE") || status.equals("F")) {
            topup.put("status", "FAILURE");
            return one(fail("Payment failed (" + value(form, "responseCode") + "), wallet not credited"));
        }
        return one(fail("Payment " + status + ", wallet credited once the UPI app confirms"));
    }
}
