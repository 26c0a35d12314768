package stubs;

import com.ralvario.finosdk.encryption.AES_BC;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app back-end stand-in's side of the Fino SDK: the client response the SDK posts to the
 * RETURNURL (this back end's /clientresponse) once a transaction is done, recorded for matmtran.
 */
final class Matm {
    private Matm() {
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
