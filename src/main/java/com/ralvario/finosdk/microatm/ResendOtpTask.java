package com.ralvario.finosdk.microatm;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ralvario.finosdk.controllers.RequestBuilder;
import com.ralvario.finosdk.helpers.BluetoothState;
import com.ralvario.finosdk.models.AppConfig;
import com.ralvario.finosdk.models.OtpRequest;
import com.ralvario.finosdk.models.ResponseDetails;
import com.ralvario.finosdk.net.HttpClient;
import com.ralvario.finosdk.transaction.ApiRequest;
import com.ralvario.finosdk.transaction.ApiResponse;
import com.ralvario.finosdk.transaction.PbsCommon;

import org.json.JSONException;
import org.json.JSONObject;

/** AePS: asks the bank to send the customer a new OTP; arg1 1 sent, else 0 with the reason. */
public class ResendOtpTask extends AsyncTask<Void, Void, Message> {
    private final Handler handler;
    private final Context context;
    private final OtpRequest otpRequest;
    private final String url;

    public ResendOtpTask(Context context, Handler handler, OtpRequest otpRequest) {
        this.context = context;
        this.handler = handler;
        this.otpRequest = otpRequest;
        this.url = HttpClient.endpoint("https://partner.finopaymentbank.in/PaymentBankBCAPI/UIService.svc/ProcessRequest/AepsOtpResend");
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
