package stubs;

import static stubs.AppBackend.one;
import static stubs.AppBackend.value;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app back-end stand-in's micro-ATM/AePS transaction history (matmtran): the transactions it
 * keeps per member (seeded from the data file, "daysAgo" counted from today, and those the AePS
 * and micro-ATM operations record), filtered by date range, type and service.
 */
final class FinoHistory {
    private FinoHistory() {
    }

    /** Gives each seeded transaction its date ("daysAgo" before today). */
    static void load(JSONObject state) throws JSONException {
        JSONArray members = state.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            JSONArray txns = members.getJSONObject(i).optJSONArray("transactions");
            for (int t = 0; txns != null && t < txns.length(); t++) {
                JSONObject txn = txns.getJSONObject(t);
                Calendar when = Calendar.getInstance();
                when.add(Calendar.DAY_OF_MONTH, -txn.optInt("daysAgo"));
                when.set(Calendar.HOUR_OF_DAY, 10);
                when.set(Calendar.MINUTE, 15 + t);
                stamp(txn, when.getTime());
            }
        }
    }

    static void stamp(JSONObject txn, Date when) throws JSONException {
        txn.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(when));
        txn.put("TxnDate", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(when));
    }

    /** Stores a new transaction of the member, dated now. */
    static void record(JSONObject member, JSONObject txn) throws JSONException {
        JSONArray txns = member.optJSONArray("transactions");
        if (txns == null) {
            txns = new JSONArray();
            member.put("transactions", txns);
        }
        stamp(txn, new Date());
        txns.put(txn);
    }

    static JSONArray answer(JSONObject member, Map<String, String> form) throws JSONException {
        SimpleDateFormat us = new SimpleDateFormat("M/d/yyyy", Locale.US);
        us.setLenient(false);
        String from;
        String to;
        try {
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            from = iso.format(us.parse(value(form, "datefrom")));
            to = iso.format(us.parse(value(form, "dateto")));
        } catch (ParseException e) {
            return one(new JSONObject().put("ResponseStatus", "Invalid date range"));
        }
        String type = value(form, "transactiontype");
        String service = value(form, "servicetype");
        JSONArray rows = new JSONArray();
        JSONArray txns = member.optJSONArray("transactions");
        for (int i = 0; txns != null && i < txns.length(); i++) {
            JSONObject txn = txns.getJSONObject(i);
            String kind = txn.getString("ServiceType");
            boolean success = txn.getString("Status").equalsIgnoreCase("Success");
            boolean typeMatches = type.equals("CWSuccess") ? success && kind.endsWith("CW")
                    : type.equals("BESuccess") ? success && kind.endsWith("BE")
                    : type.equals("Failed") && !success;
            String date = txn.getString("date");
            if (typeMatches && kind.startsWith(service) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                JSONObject row = new JSONObject(txn.toString());
                row.remove("date");
                row.remove("daysAgo");
                rows.put(row.put("Sno", String.valueOf(rows.length() + 1))
                        .put("AgentCode", member.getString("mcode")));
            }
        }
        if (rows.length() == 0) {
            return one(new JSONObject().put("ResponseStatus", "No Record Found"));
        }
        return rows;
    }
}
