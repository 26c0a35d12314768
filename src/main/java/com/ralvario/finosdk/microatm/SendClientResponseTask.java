/*
 * Posts the stored client response details to the client response URL from AppConfig and reports
 * the outcome to a Handler. The body comes from the ResponseDetails instance returned by
 * getInstance: its ClientResponse, DisplayMessage, ResponseCode and ClientRefID values. The caller
 * passes an Integer as the first execute argument. It is echoed in arg2 of every handler message
 * so the receiver can tell which request finished.
 */
package com.ralvario.finosdk.microatm;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.customviews.progressbar.LoadingDialog;
import com.ralvario.finosdk.debug.DebugLogger;
import com.ralvario.finosdk.helpers.AppLogger;
import com.ralvario.finosdk.helpers.BluetoothState;
import com.ralvario.finosdk.models.AppConfig;
import com.ralvario.finosdk.models.ResponseDetails;
import com.ralvario.finosdk.transaction.ApiResponse;
import com.ralvario.finosdk.net.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class take care of transaction between app and Server
 **/
public class SendClientResponseTask extends AsyncTask {
    private Context context;
    private Handler handler;
    private String url;
    private String logTag = "SendClientResponseControllerSDK";
    private ResponseDetails responseStore;
    private LoadingDialog progressDialog;
    /**
     * Written on the background thread from the first execute argument and read in handleResult on
     * the UI thread.
     */
    private int requestCode;

    public SendClientResponseTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        AppConfig appConfig = AppConfig.getInstance();
        this.url = appConfig.getClientResponseUrl();
        responseStore = ResponseDetails.getInstance();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new LoadingDialog(context, context.getString(R.string.STR_PLEASE_WAIT_SEND_CLIENT_RESPONSE));
        progressDialog.show();
    }

    protected ApiResponse executeRequest(Object[] obj) {
        // Precondition: execute must receive at least one argument and the first must be an
        // Integer; otherwise this index or cast throws on the background thread.
        requestCode = (Integer) obj[0];
        return sendClientResponse();
    }

    protected void handleResult(ApiResponse result) {
        super.onPostExecute(result);
        if (progressDialog != null)
            progressDialog.dismiss();

        // Success sends arg1 1 and no obj. Anything else, including the generic error text, sends
        // arg1 0 with that text as obj.
        if (result.result.equals("success")) {
            Message msg = new Message();
            msg.arg1 = 1;
            msg.arg2 = requestCode;
            handler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.obj = result.result;
            msg.arg1 = 0;
            msg.arg2 = requestCode;
            handler.sendMessage(msg);
        }
    }

    private ApiResponse sendClientResponse() {
        // The JSON is built twice, once for the log and once for the body, both from the same
        // ResponseDetails values.
        AppLogger.log(logTag + " Request :" + buildResponseJson());
        String response = HttpClient.post(url, buildResponseJson().getBytes());
        ApiResponse result = validateResponse(response);
        AppLogger.log(logTag + " Response :" + response);
        return result;
    }

    private ApiResponse validateResponse(String resp) {
        ApiResponse result = new ApiResponse();
        try {
            DebugLogger.log(logTag, "validateResponse: " + resp);
            JSONObject responseJson = new JSONObject(resp);
            String code = responseJson.optString("ResponseCode");

            // Codes 0 and 1 both count as success. For example, ResponseCode 2 yields fail, and a
            // body that is not JSON yields the generic error message.
            if (code.equalsIgnoreCase("0") || code.equalsIgnoreCase("1")) {
                result.result = "success";
            } else {
                result.result = "fail";
            }
        } catch (Exception e) {
            result.result = BluetoothState.GENERIC_ERROR_MESSAGE;
        }
        return result;
    }

    private String buildResponseJson() {
        JSONObject responseJson = null;
        try {
            responseJson = new JSONObject();
            // JSONObject.put with a null value removes the key, so a field whose getter returns
            // null is absent from the body.
            responseJson.put("ClientResponse", responseStore.getClientResponse());
            responseJson.put("DisplayMessage", responseStore.getDisplayMessage());
            responseJson.put("ResponseCode", responseStore.getResponseCode());
            responseJson.put("ClientRefID", responseStore.getClientRefId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // responseJson is assigned before any put, so it is never null here.
        return responseJson.toString();
    }



    @Override
    protected Object doInBackground(Object[] objects) {
        return executeRequest(objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((ApiResponse) o);
    }
}
