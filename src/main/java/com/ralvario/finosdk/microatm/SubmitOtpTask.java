/*
 * Sends the customer's OTP to the AepsOtpVerify service and, for every decoded reply, stores the
 * client response, display message and code in ResponseDetails.
 */
package com.ralvario.finosdk.microatm;

import android.content.Context;
import android.os.Handler;

import com.ralvario.finosdk.models.AEPSBean;
import com.ralvario.finosdk.models.OtpRequest;
import com.ralvario.finosdk.models.ResponseDetails;

import org.json.JSONException;
import org.json.JSONObject;

/** AePS: verifies the customer's OTP with the bank; a verified one carries the client response. */
public class SubmitOtpTask extends AepsOtpTask {
    private final OtpRequest otpRequest;

    public SubmitOtpTask(Context context, Handler handler, AEPSBean aepsBean, OtpRequest otpRequest) {
        super(context, handler, "AepsOtpVerify");
        this.otpRequest = otpRequest;
    }

    @Override
    void fill(JSONObject inner) throws JSONException {
        // The OTP is read when the task runs, not when it is built.
        inner.put("OTP", otpRequest.getOtp());
    }

    @Override
    void read(JSONObject reply, String code) throws JSONException {
        // ResponseData is itself a JSON string. A missing field parses as {}, so ClientRes comes
        // out empty; text that is not JSON throws, and the base task reports that exception's
        // text.
        JSONObject data = new JSONObject(reply.optString("ResponseData", "{}"));
        ResponseDetails.getInstance().setClientResponse(data.optString("ClientRes"));
        ResponseDetails.getInstance().setDisplayMessage(reply.optString("DisplayMessage"));
        ResponseDetails.getInstance().setResponseCode(code);
    }
}
