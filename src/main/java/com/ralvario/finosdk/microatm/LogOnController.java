/*
 * Sends the card transaction log-on request as an AsyncTask and hands the resulting keys to the
 * caller's Handler. sendRequest adds ClientRefID, Version and MerchantId from AppConfig to a
 * RequestBuilder request, has PbsCommon build and validate the body, posts it, and passes the
 * reply to parseResponse. On success the TLK and TPK from ResponseData are copied into a new
 * KeyData, which deliverResult sends with arg1 = 1. PbsCommon.isSuccess decides whether a result
 * reaches the Handler at all or an error dialog is shown instead.
 */
package com.ralvario.finosdk.microatm;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.controllers.RequestBuilder;
import com.ralvario.finosdk.customviews.progressbar.LoadingDialog;
import com.ralvario.finosdk.net.HttpClient;
import com.ralvario.finosdk.debug.DebugLogger;
import com.ralvario.finosdk.helpers.AppLogger;
import com.ralvario.finosdk.helpers.Utils;
import com.ralvario.finosdk.helpers.BluetoothState;
import com.ralvario.finosdk.models.AppConfig;
import com.ralvario.finosdk.models.ErrorSingletone;
import com.ralvario.finosdk.models.KeyData;
import com.ralvario.finosdk.models.settings.AppPreferences;
import com.ralvario.finosdk.transaction.ApiRequest;
import com.ralvario.finosdk.transaction.ApiResponse;
import com.ralvario.finosdk.transaction.PbsCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class LogOnController extends AsyncTask<Object, Void, ApiResponse>{

	private Context context;
	private String url;
	private Handler handler;
	/**
	 * Passed to RequestBuilder.build; unlike the balance enquiry, this controller does not also
	 * put MethodId into the request itself.
	 */
	private int methodId=1;
	private LoadingDialog progressDialog;
	
	AppPreferences dataStore;
	private AppConfig merchantDetails;
	private KeyData bankKeyData;
	private String logTag="LogOnControllerSDK";
	String hwSerialNumber;
	
	public LogOnController(Context context, Handler handler, String serialNumber) {
		this.context = context;
		this.handler = handler;
		this.url = HttpClient.endpoint("https://partner.gateway.example/BCAPI/UIService.svc/ProcessRequest/CardTransactionLogOn");
		merchantDetails = AppConfig.getInstance();
		hwSerialNumber = serialNumber;
		bankKeyData = new KeyData();
	}

	/**
	 * Status is "success" only when the code is 0 and ResponseData is present. Any exception sets
	 * GENERIC_ERROR_MESSAGE and records the details in ErrorSingletone.
	 */
	private ApiResponse parseResponse(final String response) {
		final ApiResponse apiResponse = PbsCommon.getInstance().parseResponse(response);
		try {
			// Reading starts from the data object that PbsCommon.parseResponse produced; nothing
			// in this method decrypts.
			final JSONObject jsonResObj = apiResponse.data;
			final String displayMessage = jsonResObj
					.optString("DisplayMessage");
			final String responseCode = jsonResObj.optString("ResponseCode");
			final String responseData = jsonResObj
					.optString("ResponseData");

			DebugLogger.log(logTag,"validateResponse: " + responseCode);

			// check for success
			if (responseCode.trim().equals("0")) {
				// The comparison is case-sensitive here, so "NULL" would be parsed as JSON, throw,
				// and end in GENERIC_ERROR_MESSAGE.
				if (responseData != null && !responseData.equals("null")
						&& !responseData.equals("") && responseData.length() != 0) {

					final JSONObject responseDataJson = new JSONObject(
							responseData);

					final String rrn = responseDataJson.optString("RRN");
					final String logOnResponse = responseDataJson
							.optString("Response");
					final String tlk = responseDataJson.optString("TLK");
					final String tpk = responseDataJson.optString("TPK");

					// Only TLK and TPK are kept, stored as given and "" when absent; success does
					// not depend on them being present.
					bankKeyData.setTlk(tlk);
					bankKeyData.setTpk(tpk);
					apiResponse.result = "success";

				} else {
					// The failure text is "fail" followed directly by the localized data-not-found
					// string.
					apiResponse.result = "fail"+context.getString(R.string.STR_DATA_NOT_FOUND);
				}
			} else {
					apiResponse.result = Utils.handleFailResponse(context,responseCode,displayMessage);

			}
		} catch (final Exception ex) {
			apiResponse.result = BluetoothState.GENERIC_ERROR_MESSAGE;
			ErrorSingletone.getInstance().setErrorMessage(apiResponse.result);
			ErrorSingletone.getInstance().setErrorDtlsMessage(ex.toString());
		}

		return apiResponse;

	}

	private ApiResponse sendRequest() {

		ApiResponse apiResponse = new ApiResponse();
		try {
		JSONObject jObjRequest = RequestBuilder.build(context, methodId, false);
		jObjRequest.put("ClientRefID", merchantDetails.getClientRefId());
		jObjRequest.put("Version", merchantDetails.getVersion());
		jObjRequest.put("MerchantId", merchantDetails.getMerchantId());
		jObjRequest.put("ChannelID", BluetoothState.CHANNEL_ID);
		jObjRequest.put("SDKVersion", "1.0.4.3");
		// Set just before buildRequest. Log-on passes "0" as the third value and leaves the rest
		// empty, while the balance enquiry passes PIN, track 2 and card number as the last three.
		PbsCommon.getInstance().setHashKeys("", "",
				"0", "", "", "", "", "");
		ApiRequest apiRequest = PbsCommon.getInstance().buildRequest(PbsCommon.getInstance().transactionTypeTwo, jObjRequest,
				buildRequestData(), BluetoothState.REQUEST_MODE);

		if (apiRequest.valid) {
			AppLogger.log(logTag+" Request :" + url);
			final String sResponse = HttpClient.post(url, apiRequest.body.toString()
					.getBytes());
			apiResponse = parseResponse(sResponse);
			AppLogger.log(logTag+" Response status :" + apiResponse.result);
		} else {
			// An invalid request is never posted; its error text becomes the result.
			apiResponse.result = apiRequest.error;
		}
		} catch (JSONException e) {
			apiResponse.result = e.toString();
		}

		return apiResponse;


	}

	protected ApiResponse runRequest(final Object... params) {
		return sendRequest();
	}
	
	public Object buildRequestData() {

		JSONObject requestData = new JSONObject();
		try {
			// RRN is produced by Utils.generateRefID from the merchant id on every call.
			requestData.put("RRN", Utils.generateRefID(merchantDetails.getMerchantId()));
			
			requestData.put("HwSrNo", hwSerialNumber);
			requestData.put("TerminalId", "");
			
		} 
		catch (Exception ex) {
			
		}
		// Exceptions from put are ignored, so the returned object may lack the keys after the one
		// that failed.
		return requestData;

	}
	
	

	protected void deliverResult(final ApiResponse response) {
		super.onPostExecute(response);
		if (progressDialog != null)
			progressDialog.dismiss();

		// When isSuccess rejects the response, only the error dialog is shown and the Handler
		// receives no message.
		if (PbsCommon.getInstance().isSuccess(response)) {

			// In an accepted response, only the exact "success" delivers the KeyData; "fail..."
			// and error texts go out with arg1 = 0.
			if (response.result.equals("success")) {

				final Message message = new Message();
				message.obj = bankKeyData;
				message.arg1 = 1;
				handler.sendMessage(message);
				

			} else {
				
				final Message message = new Message();
				message.obj = response.result;
				message.arg1 = 0;
				handler.sendMessage(message);
				
			}

		}
		else
		{
			PbsCommon.getInstance().showErrorDialog(context, response);
		}
		
		

	}

	@Override
	protected ApiResponse doInBackground(final Object... params) {
		return runRequest(params);
	}

	@Override
	protected void onPostExecute(final ApiResponse result) {
		deliverResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dataStore = AppPreferences.initInstance(context);
		progressDialog = new LoadingDialog(context, "Log On Request...");
		progressDialog.show();
	}
}
