/*
 * Serves the app's form posts over HTTP. handle decodes the URL-encoded body into a map and sends
 * paths ending in /clientresponse to Matm; every other path goes to answer, which dispatches on
 * OPERATIONNAME and wraps the rows under that name (finoprocess replies under fino_tran). All
 * state is one in-memory JSON object loaded by start, which first stops any running server and
 * then lets FinoHistory read the state. answer is synchronized, so form requests change that state
 * one at a time. Login stores the device id per Memberid, and member accepts a later request only
 * when its mcode and deviceid match that sign-in, so every member operation needs a prior login. A
 * JSON error while building a reply gives an empty body with status 200.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's own back end (R.string.domain_name): an HTTP server on 127.0.0.1 that
 * reads the form a screen posts through GetResponce, dispatches on OPERATIONNAME and answers
 * {"<OPERATIONNAME>":[{...}]}. Its state (members, their sign-in, wallets, ...) lives in memory,
 * starting from stubs/data/app-backend.json.
 */
public class AppBackend implements HttpHandler {
    public static final int PORT = 18080;
    public static final String DATA_FILE = "stubs/data/app-backend.json";

    private static AppBackend running;

    private final HttpServer server;
    final JSONObject state;
    /** Memberid -> {deviceid, loginip} of the member's current sign-in. */
    final Map<String, String[]> sessions = new HashMap<>();
    /** Numbers the transactions and top-ups it issues. */
    int counter;
    /** ClientRefID -> member and service of each micro-ATM/AePS transaction started with matm_initiate. */
    final Map<String, JSONObject> initiated = new HashMap<>();

    private AppBackend(JSONObject state) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts a fresh back end from the data file, stopping one that runs. */
    public static synchronized AppBackend start() throws IOException, JSONException {
        stop();
        String text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
        running = new AppBackend(new JSONObject(text));
        FinoHistory.load(running.state);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = body(exchange);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String reply;
        try {
            reply = exchange.getRequestURI().getPath().endsWith("/clientresponse")
                    ? Matm.clientResponse(this, body).toString() : answer(form).toString();
        } catch (JSONException e) {
            reply = "";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    /** The request's body as UTF-8 text. */
    static String body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            body.write(buffer, 0, n);
        }
        return body.toString("UTF-8");
    }

    synchronized JSONObject answer(Map<String, String> form) throws JSONException {
        String op = value(form, "OPERATIONNAME");
        JSONObject member = member(form);
        JSONArray rows;
        switch (op) {
            case "login":
                rows = login(form);
                break;
            case "mtb_getifsc":
                rows = getIfsc(form);
                break;
            case "mtb_bank_fetch":
            case "ipay_getbanks":
            case "mtb_bank_update":
            case "movetobank_check":
            case "movetobank_submit":
            case "movetobank_history":
                rows = member == null ? notActive() : MoveToBank.answer(this, op, member, form);
                break;
            case "upi":
            case "upifund":
                rows = member == null ? notActive() : UpiTopUp.answer(this, op, member, form);
                break;
            case "matmtran":
                rows = member == null ? notActive() : FinoHistory.answer(member, form);
                break;
            case "matm_initiate":
                rows = member == null ? notActive() : Matm.initiate(this, member, form);
                break;
            case "finoprocess":
                op = "fino_tran";
                rows = member == null ? notActive() : Aeps.answer(this, member, form);
                break;
            case "dth_plans":
                rows = member == null ? notActive() : dthPlans(form);
                break;
            case "add_beneficiary":
                rows = member == null ? notActive() : addBeneficiary(member, form);
                break;
            default:
                rows = new JSONArray().put(fail("Unknown operation " + op));
        }
        return new JSONObject().put(op, rows);
    }

    /** The 12-month plans and add-ons of one operator, or of all when operator is "". */
    private JSONArray dthPlans(Map<String, String> form) throws JSONException {
        JSONObject all = state.getJSONObject("dthPlans");
        String operator = value(form, "operator");
        if (!operator.isEmpty() && !all.has(operator)) {
            return one(fail("No plans for operator " + operator));
        }
        JSONArray twelve = new JSONArray();
        JSONArray addons = new JSONArray();
        JSONArray names = all.names();
        for (int i = 0; i < names.length(); i++) {
            if (operator.isEmpty() || operator.equals(names.getString(i))) {
                JSONObject plans = all.getJSONObject(names.getString(i));
                for (int p = 0; p < plans.getJSONArray("twelvemonth").length(); p++) {
                    twelve.put(plans.getJSONArray("twelvemonth").get(p));
                }
                for (int a = 0; a < plans.getJSONArray("addons").length(); a++) {
                    addons.put(plans.getJSONArray("addons").get(a));
                }
            }
        }
        return one(ok("Plans").put("twelvemonth", twelve).put("addons", addons));
    }

    /** Stores a money-transfer beneficiary of the member: IFSC of a known bank, account not yet stored. */
    private JSONArray addBeneficiary(JSONObject member, Map<String, String> form) throws JSONException {
        String ifsc = value(form, "ifsc").toUpperCase();
        String account = value(form, "accountno");
        JSONObject bank = null;
        JSONArray banks = state.getJSONArray("banks");
        for (int i = 0; i < banks.length(); i++) {
            if (ifsc.length() == 11 && banks.getJSONObject(i).getString("ifsc").startsWith(ifsc.substring(0, 4))) {
                bank = banks.getJSONObject(i);
            }
        }
        if (value(form, "name").isEmpty() || !value(form, "mobile").matches("[0-9]{10}")) {
            return one(fail("Invalid name or mobile number"));
        } else if (!account.matches("[0-9]{9,18}")) {
            return one(fail("Invalid account number"));
        } else if (bank == null || !ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return one(fail("Invalid IFSC code " + ifsc));
        }
        JSONArray beneficiaries = member.optJSONArray("beneficiaries");
        if (beneficiaries == null) {
            beneficiaries = new JSONArray();
            member.put("beneficiaries", beneficiaries);
        }
        for (int i = 0; i < beneficiaries.length(); i++) {
            if (beneficiaries.getJSONObject(i).getString("accountno").equals(account)) {
                return one(fail("Beneficiary with account " + account + " already added"));
            }
        }
        beneficiaries.put(new JSONObject().put("name", value(form, "name")).put("mobile", value(form, "mobile"))
                .put("accountno", account).put("ifsc", ifsc).put("bankname", bank.getString("bank_name")));
        return one(ok("Beneficiary " + value(form, "name") + " added"));
    }

    /** The bank of the data file with this name, else null. */
    JSONObject bank(String name) throws JSONException {
        JSONArray banks = state.getJSONArray("banks");
        for (int i = 0; i < banks.length(); i++) {
            if (banks.getJSONObject(i).getString("bank_name").equalsIgnoreCase(name)) {
                return banks.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONArray getIfsc(Map<String, String> form) throws JSONException {
        JSONObject bank = bank(value(form, "bankname"));
        if (bank == null) {
            return one(fail("Bank not found"));
        }
        return one(ok("IFSC found").put("bankifsc", bank.getString("ifsc")));
    }

    /** The member with this Memberid, for a test or the start command to look at. */
    public JSONObject memberById(String memberid) throws JSONException {
        JSONArray members = state.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).getString("Memberid").equals(memberid)) {
                return members.getJSONObject(i);
            }
        }
        return null;
    }

    /** The balance of an AePS customer's account. */
    public double aepsBalance(String aadhaar, String iin) throws JSONException {
        return Aeps.balance(this, aadhaar, iin);
    }

    static String money(double amount) {
        return String.format(java.util.Locale.US, "%.2f", amount);
    }

    // ---- sign-in and session ----

    private JSONArray login(Map<String, String> form) throws JSONException {
        JSONObject member = null;
        JSONArray members = state.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).getString("userid").equals(value(form, "userid"))) {
                member = members.getJSONObject(i);
            }
        }
        if (member == null || !member.getString("password").equals(value(form, "password"))) {
            return one(fail("Invalid User Id or Password"));
        }
        if (value(form, "deviceid").isEmpty()) {
            return one(fail("Device id missing"));
        }
        sessions.put(member.getString("Memberid"), new String[] {value(form, "deviceid"), value(form, "loginip")});
        return one(ok("Login Successful").put("mcode", member.getString("mcode"))
                .put("Memberid", member.getString("Memberid"))
                .put("membername", member.getString("membername")));
    }

    /** The member whose current sign-in the request's mcode and deviceid match, else null. */
    JSONObject member(Map<String, String> form) throws JSONException {
        JSONArray members = state.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            JSONObject member = members.getJSONObject(i);
            String[] session = sessions.get(member.getString("Memberid"));
            if (member.getString("mcode").equals(value(form, "mcode")) && session != null
                    && session[0].equals(value(form, "deviceid"))) {
                return member;
            }
        }
        return null;
    }

    static JSONArray notActive() throws JSONException {
        return one(fail("Your account not active, Please Login Again"));
    }

    // ---- helpers ----

    static String value(Map<String, String> form, String name) {
        String v = form.get(name);
        return v == null ? "" : v.trim();
    }

    static JSONObject ok(String status) throws JSONException {
        return new JSONObject().put("ResponseCode", "1").put("ResponseStatus", status);
    }

    static JSONObject fail(String status) throws JSONException {
        return new JSONObject().put("ResponseCode", "0").put("ResponseStatus", status);
    }

    static JSONArray one(JSONObject row) {
        return new JSONArray().put(row);
    }
}
