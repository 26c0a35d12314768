package stubs;

import com.ralvario.finosdk.encryption.AES_BC;

import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app back-end stand-in's side of the Fino SDK: matm_initiate (a ClientRefID and the client
 * request encrypted for the bank, RETURNURL pointing back here) and the client response the SDK
 * posts to that RETURNURL (/clientresponse) once a transaction is done, recorded for matmtran.
 */
final class Matm {
    private Matm() {
    }

    /** matm_initiate: a ClientRefID, and the encrypted client request and header for the SDK. */
    static JSONArray initiate(AppBackend backend, JSONObject member, Map<String, String> form) throws JSONException {
        String service = AppBackend.value(form, "servicetype");
        String serviceId = service.equals("MATMCW") ? "156" : service.equals("MATMBE") ? "157"
                : service.equals("AEPSCW") ? "151" : service.equals("AEPSBE") ? "152" : null;
        double amount;
        try {
            amount = Double.parseDouble(AppBackend.value(form, "amount"));
        } catch (NumberFormatException e) {
            amount = -1;
        }
        boolean withdrawal = service.endsWith("CW");
        if (serviceId == null) {
            return AppBackend.one(AppBackend.fail("Unknown service " + service));
        } else if (withdrawal ? amount < 100 || amount > 10000 : amount != 0) {
            return AppBackend.one(AppBackend.fail("Amount must be between 100 and 10000 for a withdrawal"));
        }
        backend.counter++;
        String ref = "CR" + member.getString("Memberid") + String.format(Locale.US, "%08d", backend.counter);
        backend.initiated.put(ref, new JSONObject().put("Memberid", member.getString("Memberid")).put("servicetype", service));
        String returnUrl = "http://127.0.0.1:" + AppBackend.PORT + "/clientresponse";
        String header = AES_BC.getInstance().encryptEncode(new JSONObject().put("AuthKey", member.getString("mcode"))
                .put("ClientId", member.getString("Memberid")).toString(), BankBackend.CLIENT_HEADER_KEY);
        return AppBackend.one(AppBackend.ok("Transaction initiated").put("ClientRefID", ref)
                .put("encdata", BankBackend.clientRequest(serviceId, withdrawal ? String.valueOf((long) amount) : "0", ref, returnUrl))
                .put("encheader", header.replace("\n", "").replace("\r", "")));
    }

    static JSONObject clientResponse(AppBackend backend, String body) throws JSONException {
        JSONObject post = new JSONObject(body);
        String text = AES_BC.getInstance().decryptDecode(post.optString("ClientResponse"), BankBackend.CLIENT_AES_KEY);
        if (text == null) {
            return new JSONObject().put("ResponseCode", "2").put("DisplayMessage", "Invalid client response");
        }
        JSONObject response = new JSONObject(text);
        synchronized (backend) {
            JSONObject started = backend.initiated.remove(response.optString("ClientRefID"));
            if (started != null) {
                String service = started.getString("servicetype");
                boolean success = response.optString("ResponseCode").equals("0");
                FinoHistory.record(backend.memberById(started.getString("Memberid")), new JSONObject()
                        .put("TxnID", response.optString("ClientRefID")).put("ServiceType", service)
                        .put("Status", success ? "Success" : "Failed").put("Amount", response.optString("Amount"))
                        .put("AvailableBalance", response.optString("AvailableBalance"))
                        .put("AccountNo", response.optString("CardNumber")).put("CardNumber", response.optString("CardNumber"))
                        .put("BankName", "").put("RRN", response.optString("RRN")));
            }
        }
        return new JSONObject().put("ResponseCode", "0").put("DisplayMessage", "Received");
    }
}
