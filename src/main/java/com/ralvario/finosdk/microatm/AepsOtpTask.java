/*
 * Base for the AePS OTP calls. On a background thread it builds a header and an inner request, has
 * PbsCommon wrap them into the SDK envelope, posts that over HTTP, and turns the decoded reply
 * into a Message for the caller's Handler. Subclasses give the service name and override fill and
 * read.
 */
package com.ralvario.finosdk.microatm;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ralvario.finosdk.controllers.RequestBuilder;
import com.ralvario.finosdk.helpers.BluetoothState;
import com.ralvario.finosdk.models.AppConfig;
import com.ralvario.finosdk.net.HttpClient;
import com.ralvario.finosdk.transaction.ApiRequest;
import com.ralvario.finosdk.transaction.ApiResponse;
import com.ralvario.finosdk.transaction.PbsCommon;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One AePS OTP request to the bank in the SDK's envelope: arg1 1 when the bank answers code 0,
 * else 0 with its message in obj (arg2 1 when code 3: no try left).
 */
abstract class AepsOtpTask extends AsyncTask<Void, Void, Message> {
    private final Handler handler;
    private final Context context;
    private final String url;

    AepsOtpTask(Context context, Handler handler, String service) {
        this.context = context;
        this.handler = handler;
        // The subclass's service name ends the path handed to HttpClient.endpoint.
        this.url = HttpClient.endpoint("https://partner.finopaymentbank.in/PaymentBankBCAPI/UIService.svc/ProcessRequest/" + service);
    }

    /** Adds this request's own fields to the inner request. */
    void fill(JSONObject inner) throws JSONException {
    }

    /** Takes what the bank's reply carries beyond its code and message. */
    void read(JSONObject reply, String code) throws JSONException {
    }

    @Override
    protected Message doInBackground(Void... params) {
        // obj starts as the generic error and arg1 as 0, so any early exit reports a failure.
        Message message = new Message();
        message.obj = BluetoothState.GENERIC_ERROR_MESSAGE;
        try {
            AppConfig appConfig = AppConfig.getInstance();
            JSONObject header = RequestBuilder.build(context, 4, false);
            header.put("ClientRefID", appConfig.getClientRefId());
            header.put("MerchantId", appConfig.getMerchantId());
            header.put("Version", appConfig.getVersion());
            JSONObject inner = new JSONObject();
            inner.put("ClientRefID", appConfig.getClientRefId());
            // Runs after ClientRefID is set; SubmitOtpTask adds the OTP here.
            fill(inner);
            PbsCommon.getInstance().setHashKeys("", "", "0", "", "", "", "", "");
            ApiRequest request = PbsCommon.getInstance().buildRequest(PbsCommon.getInstance().transactionTypeOne, header, inner, BluetoothState.DEVICE_NAME);
            // An invalid request skips the network and returns the generic error.
            if (request.valid) {
                ApiResponse response = PbsCommon.getInstance().parseResponse(HttpClient.post(url, request.body.toString().getBytes()));
                JSONObject reply = response.data;
                if (reply != null) {
                    String code = reply.optString("ResponseCode");
                    message.obj = reply.optString("DisplayMessage");
                    // Code "0" gives arg1 1 and arg2 0; code "3" gives arg1 0 and arg2 1; any
                    // other code, including a missing one that optString returns as "", gives 0
                    // and 0 with the bank's message.
                    message.arg1 = code.equals("0") ? 1 : 0;
                    message.arg2 = code.equals("3") ? 1 : 0;
                    read(reply, code);
                }
            }
        } catch (JSONException e) {
            // A JSON failure replaces the text in obj with the exception's text but keeps any arg
            // values already set.
            message.obj = e.toString();
        }
        return message;
    }

    @Override
    protected void onPostExecute(Message message) {
        // Runs on the UI thread. The handler is the only way the result leaves the task, so a
        // cancelled task sends nothing.
        handler.sendMessage(message);
    }
}
