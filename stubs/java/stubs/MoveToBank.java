package stubs;

import static stubs.AppBackend.fail;
import static stubs.AppBackend.money;
import static stubs.AppBackend.ok;
import static stubs.AppBackend.one;
import static stubs.AppBackend.value;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app back-end stand-in's move-to-bank operations: the member's payout account
 * (mtb_bank_fetch, ipay_getbanks, mtb_bank_update) and wallet withdrawals to it
 * (movetobank_check, movetobank_submit, movetobank_history), under the rules the app's terms
 * state: at least 5000, at most 99,999, at most 5 requests a day, and no more than the wallet holds.
 */
final class MoveToBank {
    static final double MIN_AMOUNT = 5000;
    static final double MAX_AMOUNT = 99999;
    static final int MAX_PER_DAY = 5;

    private MoveToBank() {
    }

    static JSONArray answer(AppBackend backend, String op, JSONObject member, Map<String, String> form)
            throws JSONException {
        JSONObject payout = member.optJSONObject("payout");
        switch (op) {
            case "mtb_bank_fetch":
                if (payout != null) {
                    return one(new JSONObject().put("ResponseCode", "2")
                            .put("ResponseStatus", "Bank account registered"));
                }
                return one(ok("Please register your bank account")
                        .put("memberid", member.getString("Memberid"))
                        .put("membername", member.getString("membername"))
                        .put("mobileno", member.getString("mobile"))
                        .put("email", member.getString("email"))
                        .put("requestdate", "").put("remark", "").put("accountno", "")
                        .put("bankname", "").put("ifsccode", "").put("dob", "")
                        .put("accounttype", "").put("branchaddress", "").put("accountholdername", ""));
            case "ipay_getbanks":
                JSONArray names = new JSONArray();
                JSONArray banks = backend.state.getJSONArray("banks");
                for (int i = 0; i < banks.length(); i++) {
                    names.put(new JSONObject().put("bank_name", banks.getJSONObject(i).getString("bank_name")));
                }
                return one(ok(names.toString()));
            case "mtb_bank_update":
                return update(backend, member, form);
            case "movetobank_check":
                if (payout == null) {
                    return one(fail("Bank account not registered"));
                }
                return one(ok("Success").put("memberid", member.getString("Memberid"))
                        .put("membername", member.getString("membername"))
                        .put("mobile", member.getString("mobile"))
                        .put("emailid", member.getString("email"))
                        .put("accounttype", payout.getString("accounttype"))
                        .put("bankname", payout.getString("bankname"))
                        .put("accountno", payout.getString("accountno"))
                        .put("accountholder", payout.getString("accountholdername"))
                        .put("ifsccode", payout.getString("ifsccode"))
                        .put("walletbal", money(member.getDouble("wallet"))));
            case "movetobank_submit":
                return submit(member, payout, form);
            default:
                JSONArray requests = member.optJSONArray("requests");
                if (requests == null || requests.length() == 0) {
                    return one(fail("No Record Found"));
                }
                JSONArray rows = new JSONArray();
                for (int i = 0; i < requests.length(); i++) {
                    rows.put(new JSONObject(requests.getJSONObject(i).toString()).put("ResponseCode", "1"));
                }
                return rows;
        }
    }

    private static JSONArray update(AppBackend backend, JSONObject member, Map<String, String> form)
            throws JSONException {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        format.setLenient(false);
        try {
            format.parse(value(form, "DOB"));
        } catch (ParseException e) {
            return one(fail("Invalid Date of Birth"));
        }
        JSONObject bank = backend.bank(value(form, "bankname"));
        String type = value(form, "accounttype");
        if (bank == null) {
            return one(fail("Please Select Bank"));
        } else if (value(form, "accountname").isEmpty()) {
            return one(fail("Please Enter Account Holder Name"));
        } else if (!value(form, "accountnumber").matches("[0-9]{9,18}")) {
            return one(fail("Invalid Account No."));
        } else if (!type.equals("Saving Account") && !type.equals("Current Account")) {
            return one(fail("Invalid Account Type"));
        } else if (!value(form, "ifsccode").matches("[A-Z]{4}0[A-Z0-9]{6}")
                || !value(form, "ifsccode").startsWith(bank.getString("ifsc").substring(0, 4))) {
            return one(fail("Invalid IFSC code"));
        }
        member.put("payout", new JSONObject()
                .put("accountholdername", value(form, "accountname"))
                .put("accountno", value(form, "accountnumber"))
                .put("bankname", bank.getString("bank_name"))
                .put("ifsccode", value(form, "ifsccode"))
                .put("accounttype", type)
                .put("dob", value(form, "DOB"))
                .put("branchaddress", value(form, "BranchAddress"))
                .put("requestdate", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date())));
        return one(ok("Bank account details updated successfully"));
    }

    private static JSONArray submit(JSONObject member, JSONObject payout, Map<String, String> form)
            throws JSONException {
        if (payout == null) {
            return one(fail("Bank account not registered"));
        }
        double amount;
        try {
            amount = Double.parseDouble(value(form, "amount"));
        } catch (NumberFormatException e) {
            return one(fail("Invalid amount"));
        }
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        JSONArray requests = member.optJSONArray("requests");
        if (requests == null) {
            requests = new JSONArray();
            member.put("requests", requests);
        }
        int todays = 0;
        for (int i = 0; i < requests.length(); i++) {
            if (requests.getJSONObject(i).getString("requestdate").startsWith(today)) {
                todays++;
            }
        }
        if (amount < MIN_AMOUNT) {
            return one(fail("Minimum amount is 5000"));
        } else if (amount > MAX_AMOUNT) {
            return one(fail("Maximum amount is 99,999"));
        } else if (todays >= MAX_PER_DAY) {
            return one(fail("Maximum 5 withdrawal requests a day"));
        } else if (amount > member.getDouble("wallet")) {
            return one(fail("Insufficient wallet balance"));
        }
        member.put("wallet", member.getDouble("wallet") - amount);
        String id = "MTB" + member.getString("Memberid") + String.format(Locale.US, "%04d", requests.length() + 1);
        requests.put(new JSONObject().put("requestid", id)
                .put("requestdate", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date()))
                .put("amount", money(amount)).put("status", "Pending"));
        return one(ok("Withdrawal request " + id + " submitted"));
    }
}
