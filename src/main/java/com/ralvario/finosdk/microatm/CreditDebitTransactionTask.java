/*
 * Runs one card debit or credit transaction as an AsyncTask. onPreExecute shows a wait dialog,
 * then doInBackground builds a request through the shared PbsCommon instance from AppConfig values
 * and the card data in the MicroAtmBean, and posts it. parseResponse writes the reply back into
 * that same bean and into a ResponseDetails holder: display message, response code, client
 * reference and client response. onPostExecute then sends the Handler arg1 1 with the updated
 * bean, or arg1 0 with a message text. When PbsCommon judges the result unsuccessful, it shows an
 * error dialog and sends no message.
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
import com.ralvario.finosdk.models.settings.AppPreferences;
import com.ralvario.finosdk.transaction.ApiRequest;
import com.ralvario.finosdk.transaction.ApiResponse;
import com.ralvario.finosdk.transaction.PbsCommon;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class take care of transaction between app and Server
 **/
public class CreditDebitTransactionTask extends AsyncTask {
    private Context context;
    private Handler handler;
    private String url;
    private AppConfig appConfig;
    private String logTag = "MAtmCreditDebitTransactionControllerSDK";
    /** Goes into the header only; buildRequest takes the transaction type. */
    private int methodId = 2;
    /**
     * Obtained from ResponseDetails.newInstance in the constructor; parseResponse fills it from
     * each reply.
     */
    private ResponseDetails responseStore;
    /**
     * Supplies PIN block, track 2 data and card number for the request and receives the
     * transaction details after an approved reply; this same object is sent to the handler.
     */
    MicroAtmBean microAtmBean;
    private LoadingDialog progressDialog;
    AppPreferences sessionManager;

    public CreditDebitTransactionTask(Context context, Handler handler, MicroAtmBean microAtmBean) {
        this.context = context;
        this.handler = handler;
        this.url = HttpClient.endpoint("https://partner.finopaymentbank.in/PaymentBankBCAPI/UIService.svc/ProcessRequest/CreditDebitTransaction");
        this.microAtmBean = microAtmBean;
        appConfig = AppConfig.getInstance();
        responseStore = ResponseDetails.newInstance();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        sessionManager = AppPreferences.initInstance(context);
        // The dialog is shown before doInBackground starts and closed only in handleResult, so it
        // stays up until onPostExecute runs.
        progressDialog = new LoadingDialog(context, context.getString(R.string.STR_PLEASE_WAIT));
        progressDialog.show();
    }

    /**
     * Runs on the background thread through doInBackground; the execute arguments are not used.
     */
    protected ApiResponse executeRequest(Object[] arg0) {
        return sendRequest();
    }

    /**
     * Runs on the UI thread through onPostExecute. PbsCommon.isSuccess is checked first, and only
     * then does the result text pick the message: for example, if isSuccess accepts a result whose
     * text is fail, the handler gets arg1 0 with obj fail.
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
            // No handler message is sent on this path.
            PbsCommon.getInstance().showErrorDialog(context, result);
        }
    }

    /**
     * setHashKeys stores the amount, PIN block, track 2 data and card number in the shared
     * PbsCommon instance before buildRequest is given the same values through buildRequestParams.
     */
    private ApiResponse sendRequest() {
        ApiResponse result = new ApiResponse();
        try {
            JSONObject headerJSON = RequestBuilder.buildHeader(context, methodId, false);
            headerJSON.put("ClientRefID", appConfig.getClientRefId());
            headerJSON.put("Version", appConfig.getVersion());
            headerJSON.put("MerchantId", appConfig.getMerchantId());
            headerJSON.put("MethodId", methodId);
            headerJSON.put("ChannelID", BluetoothState.CHANNEL_ID);
            headerJSON.put("SDKVersion", "1.0.4.3");

            PbsCommon.getInstance().setHashKeys("", "", appConfig.getAmount(), "", "", microAtmBean.getPinData(),
                    microAtmBean.getTrack2Data(), microAtmBean.getCardNumber());


            ApiRequest request = PbsCommon.getInstance().buildRequest(PbsCommon.getInstance().transactionTypeTwo, headerJSON, buildRequestParams(), BluetoothState.ACCESS_KEY);

            // An invalid request is never posted; its error text becomes the result passed to
            // handleResult.
            if (request.valid) {
                AppLogger.log(logTag + " Request : MethodId " + methodId);
                String resp = HttpClient.post(url, request.body.toString().getBytes());

                result = parseResponse(resp);

                AppLogger.log(logTag + " Response :" + resp);

            } else {
                result.result = request.error;
            }
        } catch (JSONException e) {
            // A JSONException while filling the header leaves the response data unset and puts the
            // exception text in the result.
            result.result = e.toString();
        }
        return result;
    }


    /**
     * TerminalId is always an empty string. Any exception while adding fields is swallowed, so the
     * returned object holds only the fields added before it.
     */
    public Object buildRequestParams() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("TerminalId", "");
            jsonObj.put("Amount", appConfig.getAmount());
            jsonObj.put("PIN_Data", microAtmBean.getPinData());
            jsonObj.put("Track_2_data", microAtmBean.getTrack2Data());
            jsonObj.put("card_Num", microAtmBean.getCardNumber());


        } catch (Exception e) {
        }
        return jsonObj;
    }

    private ApiResponse parseResponse(String resp) {
        ApiResponse apiResponse = PbsCommon.getInstance().parseResponse(resp);
        try {
            JSONObject jsonRes = apiResponse.data;
            // optString returns an empty string for a missing key, so none of these values is
            // null.
            String responseId = jsonRes.optString("RequestId");
            String displayMsg = jsonRes.optString("DisplayMessage");
            String code = jsonRes.optString("ResponseCode");
            String refId = jsonRes.optString("ClientRefID");
            String responseMsg = jsonRes.optString("ResponseMessage");
            String responseData = jsonRes.optString("ResponseData");

            responseStore.setDisplayMessage(displayMsg);
            responseStore.setResponseCode(code);
            responseStore.setClientRefId(refId);

            DebugLogger.log(logTag, "validateResponse: " + responseData);

            // Only code 0, after trimming, counts as approved here. For example, " 0" passes,
            // while 1 goes to Utils.handleFailResponse.
            if (code.trim().equals("0")) {

                // optString returns the text null for a JSON null value; this check rejects it
                // along with empty text, so an approved reply without ResponseData becomes fail.
                if (responseData != null && !responseData.equalsIgnoreCase("null") && !responseData.equalsIgnoreCase("") && responseData.length() != 0) {
                    JSONObject dataObj = new JSONObject(responseData);
                    String ui = dataObj.optString("Uires");

                    // Uires is a JSON string nested inside ResponseData, so it is parsed a second
                    // time. If it is missing, optString gives an empty string and this constructor
                    // throws, which lands in the generic error branch.
                    JSONObject jsonObjUi = new JSONObject(ui);
                    microAtmBean.setStatus(jsonObjUi.optString("TxnStatus"));
                    microAtmBean.setAmount(jsonObjUi.optString("TxnAmt"));
                    microAtmBean.setTransactionRefID(jsonObjUi.optString("RRN"));
                    microAtmBean.setCardNumber(jsonObjUi.optString("CardNumber"));
                    microAtmBean.setAvalaibleBal(jsonObjUi.optString("AvailableBalance"));
                    microAtmBean.setTxnDateTime(jsonObjUi.optString("TransactionDatetime"));
                    // This status is set to success locally rather than read from the reply;
                    // TxnStatus goes into setStatus above.
                    microAtmBean.setTransactionStatus("success");
                    microAtmBean.setClientRes(dataObj.optString("ClientRes"));

                    responseStore.setClientResponse(dataObj.optString("ClientRes"));
                    apiResponse.result = "success";
                } else {
                    apiResponse.result = "fail";
                }
            } else {
                // A declined reply may still carry ClientRes, which is kept in ResponseDetails,
                // while the user-facing text comes from Utils.handleFailResponse.
                if (responseData != null && !responseData.equalsIgnoreCase("null") && !responseData.equalsIgnoreCase("") && responseData.length() != 0) {
                    JSONObject dataObj = new JSONObject(responseData);
                    responseStore.setClientResponse(dataObj.optString("ClientRes"));
                }
                apiResponse.result = Utils.handleFailResponse(context, code, displayMsg);
            }
        } catch (Exception e) {
            // Any exception here, such as unparsable ResponseData or Uires, maps to the generic
            // message, and the exception text is recorded in ErrorSingletone.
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
        // The cast holds because doInBackground only returns the ApiResponse from executeRequest.
        handleResult((ApiResponse) o);
    }
}
