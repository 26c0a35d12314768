/*
 * The whole exchange runs in doInBackground. It encodes the pairs, opens and configures one
 * HttpURLConnection, and streams the body. It then reads the reply or turns the error into text,
 * and the connection is always disconnected in finally.
 */
package com.CYVOLOR;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Posts one request to the app's back end. data.get(0) is the URL (key "url"); every later pair
 * key.get(i)=data.get(i), OPERATIONNAME included, is sent as a form-encoded POST and the reply text
 * is the result. Callers run it from worker threads and block on get(), so nothing here touches
 * the UI. A failure is returned as "Toast ..." text, which the callers' showToast displays.
 */
public class GetResponce extends AsyncTask<Void, Void, String> {
    /**
     * Milliseconds, as HttpURLConnection takes them: 15 s to connect and 30 s between reads.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    Context ctx;
    ArrayList<String> key;
    ArrayList<String> data;

    public GetResponce(Context ctx, ArrayList<String> key, ArrayList<String> data) {
        this.ctx = ctx;
        this.key = key;
        this.data = data;
    }

    @Override
    protected String doInBackground(Void... params) {
        HttpURLConnection conn = null;
        try {
            StringBuilder form = new StringBuilder();
            // Index 0 is skipped because it is the URL, and extra entries in the longer list are
            // ignored. For key [url, OPERATIONNAME, mcode] and data [u, movetobank_history, M1],
            // the body is OPERATIONNAME=movetobank_history&mcode=M1.
            for (int i = 1; i < key.size() && i < data.size(); i++) {
                if (form.length() > 0) {
                    form.append('&');
                }
                // A null value is sent as an empty field rather than failing in URLEncoder.
                String value = data.get(i) == null ? "" : data.get(i);
                form.append(URLEncoder.encode(key.get(i), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
            byte[] body = form.toString().getBytes("UTF-8");
            conn = (HttpURLConnection) new URL(data.get(0)).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The body length is known up front, so it is sent with a Content-Length instead of
            // being buffered.
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            int code = conn.getResponseCode();
            // Any status other than 200, including other 2xx codes, is reported as an error and
            // the body is not read.
            if (code != HttpURLConnection.HTTP_OK) {
                return "Toast Server error " + code;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                reply.write(buffer, 0, n);
            }
            in.close();
            return reply.toString("UTF-8");
        } catch (IOException e) {
            return "Toast Network error: " + e.getMessage();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
