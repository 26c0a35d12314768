/*
 * Sends a JSON body by POST to a bank URL and turns every outcome into one returned string: either
 * the decoded response body or a fixed error text, with some error details also stored in
 * ErrorSingletone. send chooses the HTTPS or plain path from the URL prefix, and both paths run
 * the same steps: configure, write the body, read, classify any failure, then close. endpoint maps
 * a URL onto the shared static serverBase host, and each request carries the Authentication value
 * read from BluetoothState when it is sent. As a Runnable, the class also reads up to 1024 bytes
 * from a static input stream when one has data.
 */
package com.ralvario.finosdk.net;

import com.ralvario.finosdk.helpers.AppLogger;
import com.ralvario.finosdk.helpers.BluetoothState;
import com.ralvario.finosdk.helpers.Utils;
import com.ralvario.finosdk.models.ErrorSingletone;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class HttpClient implements Runnable {
    /**
     * Prefixed to the IOException log line so those entries can be told apart from others.
     */
    private static final String TAG = HttpClient.class.getSimpleName();
    private static HttpURLConnection connection = null;

    private static OutputStream out = null;


    /**
     * Scheme and host of the bank's endpoints (e.g. "http://127.0.0.1:18090"); null keeps the ones
     * the tasks name.
     */
    public static String serverBase = null;

    /** A bank endpoint the tasks name, on the host serverBase points at. */
    public static String endpoint(String url) {
        // With no override set, the task's own URL is used unchanged.
        if (serverBase == null) {
            return url;
        }
        return serverBase + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }

    /**
     * Delegates unchanged, so post and send return the same strings.
     */
    public static String post(String server_url, byte[] body) {
        return send(server_url, body);
    }

    public static String send(String server_url, byte[] body) {
        // The test is case-sensitive, so a URL starting "HTTPS:" takes the plain path. That path
        // still works because the HTTPS connection is a subclass of HttpURLConnection.
        if (server_url.startsWith("https:"))
            return sendHttps(server_url, body);
        else
            return sendHttp(server_url, body);
    }

    /**
     * Posts the JSON body over plain HTTP and returns the response body or an error message.
     */
    public static String sendHttp(String server_url, byte[] body) {

        // These start as null so the finally block can tell which resources were actually opened
        // before a failure.
        OutputStream os = null;
        InputStream is = null;
        HttpURLConnection cn = null;
        String recordsAsString;
        try {
            AppLogger.debug("Url: " + server_url);
            AppLogger.info("Server_Url: " + server_url);
            // The body may carry card or account data, so only its size is logged
            AppLogger.info("JSON Request: " + body.length + " bytes");
            AppLogger.debug("JSON Request: " + body.length + " bytes");
            URL url = new URL(server_url);
            cn = (HttpURLConnection) url.openConnection();
            cn.setDoInput(true);
            cn.setDoOutput(true);
            cn.setUseCaches(false);
            cn.setRequestMethod("POST");
            cn.setRequestProperty("Content-Type", "application/json");
            // Fixed-length streaming sends the body without buffering it, so the connection
            // expects exactly body.length bytes, which the single write below supplies.
            cn.setRequestProperty("Content-Length", Integer.toString(body.length));
            // Read from shared state at call time, so it must be set before any request is made.
            cn.setRequestProperty("Authentication", BluetoothState.authentication);
            cn.setFixedLengthStreamingMode(body.length);
            os = cn.getOutputStream();
            os.write(body);
            is = cn.getInputStream();
            AppLogger.info("hc Response code: " + cn.getResponseCode());
            if (cn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                int ch;
                // Raw bytes are collected first and decoded as UTF-8 only once at the end, so
                // multibyte characters are not split.
                while ((ch = is.read()) != -1) {
                    response.write(ch);
                }
                recordsAsString = response.toString("UTF-8");
            } else {
                recordsAsString = "Error:" + cn.getResponseMessage();
            }
            AppLogger.debug("JSON Response: " + recordsAsString);
        } catch (SecurityException e) {
            ErrorSingletone.getInstance().setErrorDtlsMessage(e.toString());
            recordsAsString = "Error HTTP: GPRS Access Denied. Please restart application. Error Code : 104.";
        } catch (SocketTimeoutException e) {
            ErrorSingletone.getInstance().setErrorDtlsMessage("SocketTimeoutException");
            recordsAsString = "Error: Please check GPRS availablity or the service is currently unavailable. Error Code : 105.";
        } catch (FileNotFoundException e) {
            ErrorSingletone.getInstance().setErrorDtlsMessage("FileNotFoundException");
            recordsAsString = "Error: Please check GPRS availablity or the service is currently unavailable. Error Code : 105.";
        } catch (IOException e) {
            AppLogger.info(TAG + "IO exc" + e.toString());
            try {
                StringBuffer rs = new StringBuffer();
                // getErrorStream returns null when the server sent no error body, and cn is null
                // if the URL could not be opened. Either case throws inside this try and ends in
                // the IO8 result below.
                InputStream errorStream = cn.getErrorStream();
                AppLogger.info("input :" + errorStream);
                int data;
                while ((data = errorStream.read()) != -1) {
                    // Each byte is cast straight to a char, so only ASCII text in the error body
                    // is matched faithfully.
                    rs.append((char) data);
                }
                String response = rs.toString();
                AppLogger.info("response : " + response);

                // The checks run in order and the first match wins; a body containing both "502"
                // and "html" gives the bank-down text. That text is the only result that does not
                // begin with "Error".
                if (response.contains("502")) {
                    recordsAsString = "Issuer Bank is down, please try after sometime.";
                } else if (response.contains("504")) {
                    recordsAsString = "Error: Connection Timed Out." + " - (IO2)";
                } else if (response.toLowerCase().contains("connection time")) {
                    recordsAsString = "Error: Connection Timed Out." + " - (IO3)";
                } else if (response.toLowerCase().contains("failure in ssl")) {
                    recordsAsString = "Error: Connection Timed Out." + " - (IO4)";
                } else if (response.toLowerCase().contains("reset by peer")) {
                    recordsAsString = "Error: Connection Timed Out." + " - (IO5)";
                } else if (response.toLowerCase().contains("end of stream")) {
                    recordsAsString = "Error: Connection Timed Out." + " - (IO6)";
                } else if (response.toLowerCase().contains("html")) {

                    recordsAsString = "Error: Connection Timed Out." + " - (IO7)";
                } else {
                    recordsAsString = "Error: There are issues connecting to server. Please try again - (IO9)";
                }
            } catch (Exception exp) {
                AppLogger.info("ExceptionJordan :" + exp.toString());
                AppLogger.info(BluetoothState.logTag + " : " + e.getMessage());
                AppLogger.info(BluetoothState.logTag + " : " + e.toString());
                // The singleton keeps the 105 message while the caller receives the IO8 text, so
                // the two can differ for one failure.
                recordsAsString = "Error: Please check GPRS availablity or the service is currently unavailable. Error Code : 105.";
                ErrorSingletone.getInstance().setErrorMessage(recordsAsString);
                recordsAsString = "Error: There are issues connecting to server. Please try again - (IO8)";
            }

        } catch (IllegalArgumentException e) {
            // This branch sets both the general and the detail message; the timeout and not-found
            // branches set only the detail.
            ErrorSingletone.getInstance().setErrorMessage("Error HTTP: Illegal Argument. Error Code : 106.");
            ErrorSingletone.getInstance().setErrorDtlsMessage(e.toString());
            recordsAsString = "Error HTTP: Illegal Argument. Error Code : 106.";
        } finally {
            // Closes the output, then the input, then the connection. An IOException from one
            // close skips the steps after it and is discarded, so it never changes the returned
            // string.
            try {
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
                if (cn != null) {
                    cn.disconnect();
                }
            } catch (IOException e) {
            }
        }
        // Every branch assigns this string, and no exception caught above reaches the caller. A
        // caller can only tell success from failure by the text itself.
        return recordsAsString;

    }

    /**
     * Posts the JSON body over HTTPS and returns the response body or an error message.
     */
    public static String sendHttps(String server_url, byte[] body) {
        OutputStream os = null;
        InputStream is = null;
        HttpsURLConnection sn = null;
        String recordsAsString;
        try {
            AppLogger.debug("Url: " + server_url);
            AppLogger.info("Server_Url: " + server_url);
            // The body may carry card or account data, so only its size is logged
            AppLogger.info("JSON Request: " + body.length + " bytes");
            AppLogger.debug("JSON Request: " + body.length + " bytes");
            URL url = new URL(server_url);
            // The cast holds only for https URLs, which send guarantees. A plain http URL would
            // throw ClassCastException, which none of the catches handle, though finally still
            // runs.
            sn = (HttpsURLConnection) url.openConnection();
            sn.setDoInput(true);
            sn.setDoOutput(true);
            sn.setUseCaches(false);
            sn.setRequestMethod("POST");
            sn.setRequestProperty("Content-Type", "application/json");
            sn.setRequestProperty("Content-Length", Integer.toString(body.length));
            sn.setRequestProperty("Authentication", BluetoothState.authentication);
            sn.setFixedLengthStreamingMode(body.length);
            os = sn.getOutputStream();
            os.write(body);
            is = sn.getInputStream();
            AppLogger.info("hc Response code: " + sn.getResponseCode());
            if (sn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                int ch;
                while ((ch = is.read()) != -1) {
                    response.write(ch);
                }
                recordsAsString = response.toString("UTF-8");
            } else {
                recordsAsString = "Error:" + sn.getResponseMessage();
            }
            AppLogger.debug("JSON Response: " + recordsAsString);
        } catch (SecurityException e) {
            ErrorSingletone.getInstance().setErrorDtlsMessage(e.toString());
            recordsAsString = "Error HTTP: GPRS Access Denied. Please restart application. Error Code : 104.";
        } catch (SocketTimeoutException e) {
            ErrorSingletone.getInstance().setErrorDtlsMessage("SocketTimeoutException");
            recordsAsString = "Error: Please check GPRS availablity or the service is currently unavailable. Error Code : 105.";
        } catch (FileNotFoundException e) {
            ErrorSingletone.getInstance().setErrorDtlsMessage("FileNotFoundException");
            recordsAsString = "Error: Please check GPRS availablity or the service is currently unavailable. Error Code : 105.";
        } catch (IOException e) {
            AppLogger.info(TAG + "IO exc" + e.toString());
            try {
                StringBuffer rs = new StringBuffer();
                InputStream errorStream = sn.getErrorStream();
                AppLogger.info("input :" + errorStream);
                int data;
                while ((data = errorStream.read()) != -1) {
                    rs.append((char) data);
                }
                String response = rs.toString();
                AppLogger.info("response : " + response);

                if (response.contains("502")) {
                    recordsAsString = "Issuer Bank is down, please try after sometime.";
                } else if (response.contains("504")) {
                    recordsAsString = "Error: Connection Timed Out." + " - (IO2)";
                } else if (response.toLowerCase().contains("connection time")) {
                    recordsAsString = "Error: Connection Timed Out." + " - (IO3)";
                } else if (response.toLowerCase().contains("failure in ssl")) {
                    recordsAsString = "Error: Connection Timed Out." + " - (IO4)";
                } else if (response.toLowerCase().contains("reset by peer")) {
                    recordsAsString = "Error: Connection Timed Out." + " - (IO5)";
                } else if (response.toLowerCase().contains("end of stream")) {
                    recordsAsString = "Error: Connection Timed Out." + " - (IO6)";
                } else if (response.toLowerCase().contains("html")) {
                    recordsAsString = "Error: Connection Timed Out." + " - (IO7)";
                } else {
                    recordsAsString = "Error: There are issues connecting to server. Please try again - (IO9)";
                }
            } catch (Exception exp) {
                AppLogger.info("ExceptionJordan :" + exp.toString());
                AppLogger.info(BluetoothState.logTag + " : " + e.getMessage());
                AppLogger.info(BluetoothState.logTag + " : " + e.toString());
                recordsAsString = "Error: Please check GPRS availablity or the service is currently unavailable. Error Code : 105.";
                ErrorSingletone.getInstance().setErrorMessage(recordsAsString);
                recordsAsString = "Error: There are issues connecting to server. Please try again - (IO8)";
            }
        } catch (IllegalArgumentException e) {
            ErrorSingletone.getInstance().setErrorMessage("Error HTTP: Illegal Argument. Error Code : 106.");
            ErrorSingletone.getInstance().setErrorDtlsMessage(e.toString());
            recordsAsString = "Error HTTP: Illegal Argument. Error Code : 106.";
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
                if (sn != null) {
                    sn.disconnect();
                }
            } catch (IOException e) {
            }
        }
        return recordsAsString;
    }

    /**
     * These are static, so every instance and thread shares them. inputStream must be set before
     * run starts.
     */
    public static InputStream inputStream = null;
    public static OutputStream outputStream = null;

    @Override
    public void run() {
        System.out.println("inside run");
        try {
            byte[] data = new byte[1024];
            // Checking available() first avoids blocking when nothing has arrived. read may fill
            // fewer than 1024 bytes, and the rest of the buffer stays zero.
            if (inputStream.available() > 0) {
                inputStream.read(data);
            }

            Utils.toHexString(data);

        } catch (Exception e) {
            // Catches every exception here, including the NullPointerException thrown when
            // inputStream was never set. It prints the exception, and the thread then ends
            // normally.
            System.out.println("exp in run : " + e);
        }

    }

}
