package com.ralvario.finosdk.microatm;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ralvario.finosdk.controllers.RequestBuilder;
import com.ralvario.finosdk.helpers.BluetoothState;
import com.ralvario.finosdk.models.AEPSBean;
import com.ralvario.finosdk.models.AppConfig;
import com.ralvario.finosdk.models.OtpRequest;
import com.ralvario.finosdk.models.ResponseDetails;
import com.ralvario.finosdk.net.HttpClient;
import com.ralvario.finosdk.transaction.ApiRequest;
import com.ralvario.finosdk.transaction.ApiResponse;
import com.ralvario.finosdk.transaction.PbsCommon;

import org.json.JSONException;
import org.json.JSONObject;

/** AePS: verifies the customer's OTP with the bank; arg1 1 verified, else 0 with the reason (arg2 1 when no try is left). */
public class SubmitOtpTask extends AsyncTask<Void, Void, Message> {
    private final Handler handler;
    private final Context context;
    private final OtpRequest otpRequest;
    private final String url;

    public SubmitOtpTask(Context context, Handler handler, AEPSBean aepsBean, OtpRequest otpRequest) {
        this.context = context;
        this.handler = handler;
        this.otpRequest = otpRequest;
        this.url = HttpClient.endpoint("https://partner.finopaymentbank.in/PaymentBankBCAPI/UIService.svc/ProcessRequest/AepsOtpVerify");
    }

    @Override
    protected Message doInBackground(Void... params) {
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
            inner.put("OTP", otpRequest.getOtp());
            PbsCommon.getInstance().setHashKeys("", "", "0", "", "", "", "", "");
            ApiRequest request = PbsCommon.getInstance().buildRequest(1, header, inner, BluetoothState.DEVICE_NAME);
            if (request.valid) {
                ApiResponse response = PbsCommon.getInstance().parseResponse(HttpClient.post(url, request.body.toString().getBytes()));
                JSONObject reply = response.data;
                if (reply != null) {
                    String code = reply.optString("ResponseCode");
                    message.obj = reply.optString("DisplayMessage");
                    message.arg1 = code.equals("0") ? 1 : 0;
                    message.arg2 = code.equals("3") ? 1 : 0;
                    JSONObject data = new JSONObject(reply.optString("ResponseData", "{}"));
                    ResponseDetails.getInstance().setClientResponse(data.optString("ClientRes"));
                    ResponseDetails.getInstance().setDisplayMessage(reply.optString("DisplayMessage"));
                    ResponseDetails.getInstance().setResponseCode(code);
                }
            }
        } catch (JSONException e) {
            message.obj = e.toString();
        }
        return message;
    }

    @Override
    protected void onPostExecute(Message message) {
        handler.sendMessage(message);
    }
}
