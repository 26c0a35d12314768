/*
 * Queries the status of a card transaction as an AsyncTask, using the client reference from
 * AppConfig both in the header and as the correlation ID in the body. The reply fills the
 * MicroAtmBean returned by getInstance and a ResponseDetails holder. The Handler then receives
 * arg1 1 with that bean, or arg1 0 with an error text. Results that PbsCommon judges unsuccessful
 * show an error dialog and send no message. Codes 0 and 1 both count as success, and a missing
 * ResponseData does not fail the query.
 */
package com.ralvario.finosdk.microatm;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.net.HttpClient;
import com.ralvario.finosdk.controllers.RequestBuilder;
import com.ralvario.finosdk.customviews.progressbar.LoadingDialog;
import com.ralvario.finosdk.debug.DebugLogger;
import com.ralvario.finosdk.helpers.AppLogger;
import com.ralvario.finosdk.helpers.BluetoothState;
import com.ralvario.finosdk.helpers.Utils;
import com.ralvario.finosdk.models.AppConfig;
import com.ralvario.finosdk.models.ErrorSingletone;
import com.ralvario.finosdk.models.MicroAtmBean;
import com.ralvario.finosdk.models.ResponseDetails;
import com.ralvario.finosdk.transaction.ApiRequest;
import com.ralvario.finosdk.transaction.ApiResponse;
import com.ralvario.finosdk.transaction.PbsCommon;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class take care of transaction between app and Server
 **/
public class TransactionStatusTask extends AsyncTask {
    private Context context;
    private Handler handler;
    private String url;
    private AppConfig appConfig;
    private String logTag = "MAtmTransactionStatusControllerSDK";
    /**
     * Passed to RequestBuilder.buildHeader as the header method ID.
     */
    private int methodId= 0;
    private ResponseDetails responseStore;

    /**
     * Shared bean from MicroAtmBean.getInstance; parseResponse overwrites its status, amount,
     * date, RRN, transaction type and client response, and the same object goes to the handler.
     */
    MicroAtmBean microAtmBean;

    private LoadingDialog progressDialog;

    public TransactionStatusTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.url = HttpClient.endpoint("https://partner.finopaymentbank.in/PaymentBankBCAPI/UIService.svc/ProcessRequest/CardTransactionStatus");
        appConfig = AppConfig.getInstance();
        microAtmBean = MicroAtmBean.getInstance();
        // Obtained from ResponseDetails.newInstance; parseResponse fills it from each reply.
        responseStore = ResponseDetails.newInstance();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown before the background work starts and closed only in handleResult.
        progressDialog = new LoadingDialog(context, context.getString(R.string.STR_PLEASE_WAIT));
        progressDialog.show();
    }

    protected ApiResponse executeRequest(Object[] arg0) {
        return sendRequest();
    }

    /**
     * Runs on the UI thread. PbsCommon.isSuccess gates both handler messages; otherwise only the
     * error dialog is shown.
     */
    protected void handleResult(ApiResponse result) {
        super.onPostExecute(result);
        if (progressDialog != null)
            progressDialog.dismiss();

        if (PbsCommon.getInstance().isSuccess(result)) {
            String response = result.result;
            if (response.equals("success")) {
                Message msg = new Message();
                msg.obj = microAtmBean;
                msg.arg1 = 1;
                handler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.obj = result.result;
                msg.arg1 = 0;
                handler.sendMessage(msg);
            }
        } else {
            PbsCommon.getInstance().showErrorDialog(context, result);
        }
    }

    /**
     * No hash keys are set here; the body passed to buildRequest carries only TerminalId and the
     * correlation ID.
     */
    private ApiResponse sendRequest() {
        ApiResponse result = new ApiResponse();
        try {
            JSONObject headerJSON = RequestBuilder.buildHeader(context, methodId,false);

            headerJSON.put("ClientRefID", appConfig.getClientRefId());
            headerJSON.put("Version", appConfig.getVersion());
            headerJSON.put("MerchantId", appConfig.getMerchantId());
            headerJSON.put("Version", appConfig.getVersion());
            headerJSON.put("ChannelID", BluetoothState.CHANNEL_ID);
            headerJSON.put("SDKVersion", "1.0.4.3");

            // The transaction type, independent of the methodId field used in the header.
            ApiRequest request = PbsCommon.getInstance().buildRequest(PbsCommon.getInstance().transactionTypeOne, headerJSON, buildRequestParams(), BluetoothState.ACCESS_KEY);


            // An invalid request is not posted; its error text becomes the result.
            if (request.valid) {
                AppLogger.log(logTag + " Request :" + request);
                String resp = HttpClient.post(url, request.body.toString().getBytes());

                result = parseResponse(resp);

                AppLogger.log(logTag + " Response :" + resp);

            } else {
                result.result = request.error;
            }
        } catch (JSONException e) {
            // A JSONException while filling the header puts the exception text in the result.
            result.result = e.toString();
        }
        return result;
    }


    /**
     * X_CORRELATION_ID carries the same ClientRefID value placed in the header, and TerminalId is
     * always empty. Exceptions are swallowed, so the object may hold only the fields added before
     * one occurred.
     */
    public Object buildRequestParams() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("TerminalId","");
            jsonObj.put("X_CORRELATION_ID",appConfig.getClientRefId());
        } catch (Exception e) {
        }
        return jsonObj;
    }

    private ApiResponse parseResponse(String resp) {
        ApiResponse apiResponse = PbsCommon.getInstance().parseResponse(resp);
        try {
            JSONObject jsonRes = apiResponse.data;

            String responseId = jsonRes.optString("RequestId");
            String displayMsg = jsonRes.optString("DisplayMessage");
            // optString gives an empty string for a missing key, so an absent ResponseCode falls
            // to the failure branch.
            String code = jsonRes.optString("ResponseCode");
            String refId = jsonRes.optString("ClientRefID");
            String responseMsg = jsonRes.optString("ResponseMessage");
            String responseData = jsonRes.optString("ResponseData");

            responseStore.setDisplayMessage(displayMsg);
            responseStore.setResponseCode(code);
            responseStore.setClientRefId(refId);

            DebugLogger.log(logTag, "validateResponse: " + responseData);

            // Codes 0 and 1, after trimming, both give success. For example, code 1 with empty
            // ResponseData still returns success and leaves the bean unchanged.
            if (code.trim().equals("0") || code.trim().equals("1")) {

                // Empty text and the text null, which optString returns for a JSON null, skip
                // parsing; success is still set below.
                if (responseData != null && !responseData.equals("null") && !responseData.equals("") && responseData.length() != 0) {
                    JSONObject dataObj = new JSONObject(responseData);
                    String ui = dataObj.optString("Uires");
                    // Uires is a JSON string nested in ResponseData and is parsed again. The field
                    // names read here (status, Amount, Localdate, TransactionType) differ from
                    // those in the transaction reply.
                    JSONObject jsonObjUi = new JSONObject(ui);

                    microAtmBean.setStatus(jsonObjUi.optString("status"));
                    microAtmBean.setAmount(jsonObjUi.optString("Amount"));
                    microAtmBean.setTxnDateTime(jsonObjUi.optString("Localdate"));
                    microAtmBean.setTransactionRefID(jsonObjUi.optString("RRN"));
                    microAtmBean.setTransactionType(jsonObjUi.optString("TransactionType"));
                    microAtmBean.setClientRes(dataObj.optString("ClientRes"));

                    responseStore.setClientResponse(dataObj.optString("ClientRes"));

                }


                apiResponse.result = "success";
            } else {
                // Any other code takes its user-facing text from Utils.handleFailResponse.
                apiResponse.result = Utils.handleFailResponse(context, code, displayMsg);
            }
        } catch (Exception e) {
            // Parsing failures, such as Uires not being valid JSON, map to the generic message,
            // and the exception text is recorded in ErrorSingletone.
            apiResponse.result = BluetoothState.GENERIC_ERROR_MESSAGE;

            ErrorSingletone.getInstance().setErrorMessage(apiResponse.result);
            ErrorSingletone.getInstance().setErrorDtlsMessage(e.toString());
        }
        return apiResponse;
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
