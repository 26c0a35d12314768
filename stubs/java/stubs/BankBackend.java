/*
 * Answers the card and AePS services over HTTP inside an encrypted envelope built with AES_BC and
 * EncryptionUtils. ClientValidationRequest opens a session: the session key is sessionId decrypted
 * under BluetoothState.ACCESS_KEY, the hash must equal the hash of that key plus LOGIN, and the
 * inner client request is decrypted with CLIENT_AES_KEY. Services 151 and 152 also get a six-digit
 * OTP. Each later request names its session, is decrypted with that session's current dynamic key,
 * and has its hashValue checked against the first part of the current sequence; when rf is 1, its
 * TxnHash is checked against the second part. An unknown session answers 5000, a hash failure
 * 5003, and a TxnHash mismatch 5002. Every envelope reply draws a new dynamic key and sequence, so
 * each request must use the keys from the previous reply. Log-on issues the TPK that later PIN
 * blocks are decrypted under, withdrawals debit the card's balance, and each card transaction is
 * kept by ClientRefID for the status service.
 */
package stubs;

import com.ralvario.finosdk.encryption.AES_BC;
import com.ralvario.finosdk.encryption.EncryptionUtils;
import com.ralvario.finosdk.helpers.BluetoothState;
import com.ralvario.finosdk.helpers.Utils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the bank partner's back end that the Fino SDK talks to (client validation, card
 * log-on, balance enquiry, cash withdrawal, transaction status), on 127.0.0.1. It speaks the SDK's
 * encrypted envelope with the SDK's own AES_BC and EncryptionUtils: it recovers the session key
 * from sessionId, checks each request's hashes (answering rc 5000-5003 when a check fails), and
 * rotates the dynamic key and hash sequence with every reply. Card accounts start from
 * stubs/data/bank-backend.json; PIN blocks are checked under the TPK issued at log-on.
 */
public class BankBackend implements HttpHandler {
    public static final int PORT = 18090;
    public static final String BASE = "http://127.0.0.1:" + PORT;
    /** The client keys FinoMainActivity names; the app's back end encrypts the client request with them. */
    public static final String CLIENT_AES_KEY = "YOUR_AES_KEY";
    public static final String CLIENT_HEADER_KEY = "YOUR_HEADER_KEY";

    private static BankBackend running;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    final JSONObject state;
    /** SessionId -> session (uuid, dk, seq, clientReq, tpk, hash keys of the last request). */
    private final Map<String, JSONObject> sessions = new HashMap<>();
    /** ClientRefID -> transaction. */
    final Map<String, JSONObject> transactions = new HashMap<>();
    /** The Authentication header of the last request. */
    public volatile String lastAuthentication;
    /** The PIN pad's serial number in the last card log-on. */
    public volatile String lastLogOnSerial;
    private int counter;

    private BankBackend(JSONObject state) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this);
        server.start();
    }

    public static synchronized BankBackend start() throws IOException, JSONException {
        stop();
        String text = new String(Files.readAllBytes(Paths.get("stubs/data/bank-backend.json")), StandardCharsets.UTF_8);
        running = new BankBackend(new JSONObject(text));
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** The balance of a card's account. */
    public double balance(String cardNumber) throws JSONException {
        return card(cardNumber).getDouble("balance");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        lastAuthentication = exchange.getRequestHeaders().getFirst("Authentication");
        String path = exchange.getRequestURI().getPath();
        String reply;
        try {
            JSONObject request = new JSONObject(AppBackend.body(exchange));
            synchronized (this) {
                reply = (path.endsWith("/ClientValidationRequest") ? validate(request) : card(path, request)).toString();
            }
        } catch (JSONException e) {
            reply = "{\"rc\":\"5003\"}";
        }
        byte[] out = reply.getBytes(StandardCharsets.US_ASCII);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    // ---- envelope ----

    private static String decrypt(String text, String key) {
        return AES_BC.getInstance().decryptDecode(text, key);
    }

    private static String encrypt(String text, String key) {
        return Utils.replaceNewLine(AES_BC.getInstance().encryptEncode(text, key));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return PinBlocks.hex(b);
    }

    /** A hash sequence "A~B": A from digits whose values every request of a session shares. */
    private String newSequence() {
        return shuffle("12345", 4) + "~" + shuffle("12345678", 6);
    }

    private String shuffle(String digits, int length) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) {
            out.append(digits.charAt(random.nextInt(digits.length())));
        }
        return out.toString();
    }

    /** The reply envelope: payload under a new dynamic key, key and sequence under the session key. */
    private JSONObject envelope(JSONObject session, JSONObject reply) throws JSONException {
        String dk = hex(16);
        String seq = newSequence();
        session.put("dk", dk).put("seq", seq);
        return new JSONObject().put("rc", "0").put("payloadResponse", encrypt(reply.toString(), dk))
                .put("dk", encrypt(dk, session.getString("uuid"))).put("seq", encrypt(seq, session.getString("uuid")));
    }

    /** The hash PbsCommon computes for a sequence part, from the session and hash keys k[1..8]. */
    static String hash(String part, JSONObject session, String[] k, boolean typeTwo) throws JSONException {
        StringBuilder text = new StringBuilder();
        for (char c : part.toCharArray()) {
            String value;
            switch (c) {
                case '1': value = session.getString("uuid"); break;
                case '2': value = session.getString("sessionId"); break;
                case '3': value = session.getString("dk"); break;
                case '4': value = typeTwo ? k[5] : k[1]; break;
                case '5': value = typeTwo ? k[3] : k[2]; break;
                case '6': value = typeTwo ? k[6] : k[3]; break;
                case '7': value = typeTwo ? k[7] : k[4]; break;
                case '8': value = typeTwo ? k[8] : k[5]; break;
                default: continue;
            }
            text.append(value).append('|');
        }
        return Utils.replaceNewLine(EncryptionUtils.hash(text.substring(0, Math.max(text.length() - 1, 0))));
    }

    private JSONObject validate(JSONObject request) throws JSONException {
        String uuid = decrypt(request.optString("sessionId"), BluetoothState.ACCESS_KEY);
        if (uuid == null) {
            return new JSONObject().put("rc", "5003");
        }
        String header = decrypt(request.optString("payloadData"), uuid);
        String hashValue = decrypt(request.optString("hashValue"), uuid);
        if (header == null || hashValue == null
                || !Utils.replaceNewLine(hashValue).equals(Utils.replaceNewLine(EncryptionUtils.hash(uuid + "LOGIN")))) {
            return new JSONObject().put("rc", "5003");
        }
        String clientText = decrypt(new JSONObject(header).optString("RequestData"), CLIENT_AES_KEY);
        String sessionId = "S" + hex(8);
        JSONObject session = new JSONObject().put("uuid", uuid).put("sessionId", sessionId);
        JSONObject reply = new JSONObject().put("SessionId", sessionId).put("RequestId", "V" + hex(4));
        if (clientText == null) {
            reply.put("ResponseCode", "101").put("ResponseMessage", "Invalid client request")
                    .put("DisplayMessage", "The client request could not be read");
            return new JSONObject().put("rc", "1").put("payloadResponse", encrypt(reply.toString(), uuid));
        }
        JSONObject clientReq = new JSONObject(clientText);
        session.put("clientReq", clientReq);
        if (service(clientReq).equals("151") || service(clientReq).equals("152")) {
            issueOtp(session);
        }
        sessions.put(sessionId, session);
        String service = service(clientReq);
        JSONObject data = new JSONObject().put("ClientReq", clientReq)
                .put("IsAdharUpdate", false)
                .put("IsTwoFactAuth", service.equals("151") || service.equals("152"))
                .put("noOFDaysRemaining", 30)
                .put("BankMaster", state.getJSONObject("bankMaster"));
        reply.put("ResponseCode", "0").put("ResponseMessage", "Success").put("DisplayMessage", "Client validated")
                .put("ResponseData", data.toString());
        return envelope(session, reply);
    }

    private JSONObject card(String path, JSONObject request) throws JSONException {
        JSONObject session = sessions.get(request.optString("sessionId"));
        if (session == null) {
            return new JSONObject().put("rc", "5000");
        }
        String outerText = decrypt(request.optString("payloadData"), session.getString("dk"));
        String hashValue = decrypt(request.optString("hashValue"), session.getString("dk"));
        if (outerText == null || hashValue == null) {
            return new JSONObject().put("rc", "5003");
        }
        JSONObject outer = new JSONObject(outerText);
        JSONObject inner = new JSONObject(outer.optString("RequestData", "{}"));
        String[] k = {"", "", "", inner.optString("Amount", "0"), "", "", inner.optString("PIN_Data"),
            inner.optString("Track_2_data"), inner.optString("card_Num")};
        String[] seq = session.getString("seq").split("~");
        if (!Utils.replaceNewLine(hashValue).equals(hash(seq[0], session, k, false))) {
            return new JSONObject().put("rc", "5003");
        }
        if ("1".equals(request.optString("rf")) && !outer.optString("TxnHash").equals(hash(seq[1], session, k, true))) {
            return new JSONObject().put("rc", "5002");
        }
        JSONObject reply = new JSONObject().put("RequestId", "R" + hex(4))
                .put("ClientRefID", outer.optString("ClientRefID"));
        if (path.endsWith("/CardTransactionLogOn")) {
            String tpk = hex(16);
            session.put("tpk", tpk);
            lastLogOnSerial = inner.optString("HwSrNo");
            ok(reply, "Log on successful", new JSONObject().put("RRN", inner.optString("RRN")).put("Response", "00")
                    .put("TLK", hex(16)).put("TPK", tpk));
        } else if (path.endsWith("/CardBalanceEnquiry") || path.endsWith("/CreditDebitTransaction")) {
            cardTransaction(session, inner, reply, path.endsWith("/CardBalanceEnquiry"));
        } else if (path.endsWith("/CardTransactionStatus")) {
            JSONObject txn = transactions.get(inner.optString("X_CORRELATION_ID"));
            if (txn == null) {
                reply.put("ResponseCode", "2").put("DisplayMessage", "No transaction for this reference");
            } else {
                reply.put("ResponseCode", "0").put("DisplayMessage", "Transaction " + txn.getString("status"))
                        .put("ResponseData", new JSONObject().put("Uires", new JSONObject()
                                .put("status", txn.getString("status")).put("Amount", txn.getString("amount"))
                                .put("Localdate", txn.getString("date")).put("RRN", txn.getString("rrn"))
                                .put("TransactionType", txn.getString("type")).toString())
                                .put("ClientRes", txn.getString("clientRes")).toString());
            }
        } else if (path.endsWith("/AepsOtpVerify") || path.endsWith("/AepsOtpResend")) {
            otp(session, inner, reply, path.endsWith("/AepsOtpResend"));
        } else {
            reply.put("ResponseCode", "404").put("DisplayMessage", "Unknown service " + path);
        }
        return envelope(session, reply);
    }

    private static String service(JSONObject clientReq) {
        return clientReq.optString("SERVICEID");
    }

    /** Sends the AePS customer's mobile a new OTP for the session (kept as the stand-in's outbox). */
    private void issueOtp(JSONObject session) throws JSONException {
        String otp = String.format(Locale.US, "%06d", random.nextInt(1000000));
        session.put("otp", otp).put("otpTries", 0);
        lastOtp = otp;
    }

    /** The last OTP sent to the customer's mobile. */
    public volatile String lastOtp;

    private void otp(JSONObject session, JSONObject inner, JSONObject reply, boolean resend) throws JSONException {
        JSONObject clientReq = session.getJSONObject("clientReq");
        if (!session.has("otp")) {
            reply.put("ResponseCode", "4").put("DisplayMessage", "No OTP for this transaction");
        } else if (resend) {
            issueOtp(session);
            reply.put("ResponseCode", "0").put("DisplayMessage", "OTP sent to " + state.getJSONArray("aepsCustomers")
                    .getJSONObject(0).getString("mobile").substring(6) + " (last digits)");
        } else if (session.getInt("otpTries") >= 3) {
            reply.put("ResponseCode", "3").put("DisplayMessage", "OTP attempts exhausted");
        } else if (!session.getString("otp").equals(inner.optString("OTP"))) {
            int tries = session.getInt("otpTries") + 1;
            session.put("otpTries", tries);
            reply.put("ResponseCode", tries >= 3 ? "3" : "1")
                    .put("DisplayMessage", tries >= 3 ? "OTP attempts exhausted" : "Incorrect OTP, " + (3 - tries) + " tries left");
        } else {
            session.remove("otp");
            String now = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date());
            JSONObject clientRes = new JSONObject().put("ClientRefID", clientReq.optString("ClientRefID"))
                    .put("SERVICEID", service(clientReq)).put("ResponseCode", "0")
                    .put("DisplayMessage", "AePS authentication successful").put("Amount", clientReq.optString("Amount"))
                    .put("RRN", "").put("CardNumber", "").put("AvailableBalance", "").put("TxnDate", now);
            ok(reply, "OTP verified", new JSONObject().put("ClientRes", encrypt(clientRes.toString(), CLIENT_AES_KEY)));
        }
    }

    private static void ok(JSONObject reply, String message, JSONObject data) throws JSONException {
        reply.put("ResponseCode", "0").put("ResponseMessage", "Success").put("DisplayMessage", message)
                .put("ResponseData", data.toString());
    }

    JSONObject card(String cardNumber) throws JSONException {
        JSONArray cards = state.getJSONArray("cards");
        for (int i = 0; i < cards.length(); i++) {
            if (cards.getJSONObject(i).getString("cardNumber").equals(cardNumber)) {
                return cards.getJSONObject(i);
            }
        }
        return null;
    }

    /** Balance enquiry or cash withdrawal: card, PIN block under the session's TPK, balance. */
    private void cardTransaction(JSONObject session, JSONObject inner, JSONObject reply, boolean enquiry)
            throws JSONException {
        JSONObject clientReq = session.getJSONObject("clientReq");
        String cardNumber = inner.optString("card_Num");
        JSONObject account = card(cardNumber);
        double amount = enquiry ? 0 : Double.parseDouble(inner.optString("Amount", "0"));
        String pin = null;
        if (account != null && session.has("tpk") && inner.optString("PIN_Data").length() == 16) {
            byte[] clear = PinBlocks.tdes(PinBlocks.hex(session.getString("tpk")), PinBlocks.hex(inner.getString("PIN_Data")), false);
            pin = PinBlocks.pinOf(clear, cardNumber);
        }
        counter++;
        String rrn = new SimpleDateFormat("yyDDD", Locale.US).format(new Date()) + String.format(Locale.US, "%07d", counter);
        String now = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date());
        String code;
        String message;
        if (account == null || !inner.optString("Track_2_data").startsWith(cardNumber + "=")) {
            code = "14";
            message = "Invalid card";
        } else if (!session.has("tpk")) {
            code = "96";
            message = "PIN pad not logged on";
        } else if (!account.getString("pin").equals(pin)) {
            code = "55";
            message = "Incorrect PIN";
        } else if (!enquiry && amount != Double.parseDouble(clientReq.optString("Amount", "0"))) {
            code = "13";
            message = "Amount differs from the client request";
        } else if (!enquiry && amount > account.getDouble("balance")) {
            code = "51";
            message = "Insufficient funds";
        } else {
            code = "0";
            message = enquiry ? "Balance enquiry successful" : "Cash withdrawal successful";
            account.put("balance", account.getDouble("balance") - amount);
        }
        String masked = cardNumber.length() > 4 ? "XXXXXXXXXXXX" + cardNumber.substring(cardNumber.length() - 4) : cardNumber;
        String balance = code.equals("0") ? String.format(Locale.US, "%.2f", account.getDouble("balance")) : "";
        JSONObject clientRes = new JSONObject().put("ClientRefID", clientReq.optString("ClientRefID"))
                .put("SERVICEID", clientReq.optString("SERVICEID")).put("ResponseCode", code)
                .put("DisplayMessage", message).put("Amount", String.format(Locale.US, "%.2f", amount))
                .put("RRN", rrn).put("CardNumber", masked).put("AvailableBalance", balance).put("TxnDate", now);
        String clientResText = encrypt(clientRes.toString(), CLIENT_AES_KEY);
        transactions.put(clientReq.optString("ClientRefID"), new JSONObject()
                .put("status", code.equals("0") ? "Success" : "Failed").put("amount", String.format(Locale.US, "%.2f", amount))
                .put("date", now).put("rrn", rrn).put("type", enquiry ? "BE" : "CW").put("clientRes", clientResText));
        reply.put("ResponseCode", code).put("ResponseMessage", code.equals("0") ? "Success" : "Failed")
                .put("DisplayMessage", message);
        JSONObject uires = enquiry
                ? new JSONObject().put("BalanceEnquiryStatus", code.equals("0") ? "Success" : "Failed")
                        .put("AccountNo", account == null ? "" : account.getString("accountNo"))
                : new JSONObject().put("TxnStatus", code.equals("0") ? "Success" : "Failed")
                        .put("TxnAmt", String.format(Locale.US, "%.2f", amount));
        uires.put("RRN", rrn).put("CardNumber", masked).put("AvailableBalance", balance).put("TransactionDatetime", now);
        reply.put("ResponseData", new JSONObject().put("Uires", uires.toString()).put("ClientRes", clientResText).toString());
    }

    /** The encrypted client request (encdata) the app's back end makes for a transaction. */
    public static String clientRequest(String serviceId, String amount, String clientRefId, String returnUrl)
            throws JSONException {
        return encrypt(new JSONObject().put("MerchantId", "CYVOLOR01").put("SERVICEID", serviceId)
                .put("RETURNURL", returnUrl).put("Version", "1000").put("Amount", amount)
                .put("ClientRefID", clientRefId).toString(), CLIENT_AES_KEY);
    }
}
