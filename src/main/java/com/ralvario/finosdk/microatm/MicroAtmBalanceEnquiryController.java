/*
 * Runs a card balance enquiry as an AsyncTask, using the PIN data, track 2 data and card number
 * held in a MicroAtmBean from the caller. sendRequest combines AppConfig merchant fields with
 * those card values, has PbsCommon build the request, posts it and parses the reply. parseResponse
 * copies the balance fields from the nested Uires object back into the same bean and records the
 * display message, code, client reference and ClientRes in the shared ResponseDetails.
 * deliverResult then sends that bean, or the failure text, to the caller's Handler, unless
 * PbsCommon rejects the response and shows an error dialog.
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
import com.ralvario.finosdk.models.MicroAtmBean;
import com.ralvario.finosdk.models.ResponseDetails;
import com.ralvario.finosdk.models.settings.AppPreferences;
import com.ralvario.finosdk.transaction.ApiRequest;
import com.ralvario.finosdk.transaction.ApiResponse;
import com.ralvario.finosdk.transaction.PbsCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class MicroAtmBalanceEnquiryController extends AsyncTask<Object, Void, ApiResponse>{

	private Context context;
	private String url;
	private Handler handler;
	private int methodId=3;
	private LoadingDialog progressDialog;

	AppPreferences dataStore;
	private AppConfig merchantDetails;
	private ResponseDetails responseDetails;
	private String logTag="MAtmBalanceEnquiryControllerSDK";

	/**
	 * The caller's own bean: its card data builds the request, and parseResponse overwrites its
	 * result fields in place, so this same object is what the Handler receives.
	 */
	MicroAtmBean microAtmBean;

	public MicroAtmBalanceEnquiryController(Context context, Handler handler, MicroAtmBean microAtmBean) {
		this.context = context;
		this.handler = handler;
		this.url = HttpClient.endpoint("https://partner.gateway.example/BCAPI/UIService.svc/ProcessRequest/CardBalanceEnquiry");
		merchantDetails = AppConfig.getInstance();
		this.microAtmBean = microAtmBean;
		responseDetails = ResponseDetails.getInstance();
		
	}
	
	private ApiResponse parseResponse(String response) {
		// Every branch below assigns it, so this empty start value is never returned.
		String statusMsg = "";
		
		ApiResponse apiResponse = PbsCommon.getInstance().parseResponse(response);
		try {

				JSONObject jsonResObj  = apiResponse.data;
				String requestId = jsonResObj.optString("RequestId");
				final String displayMessage = jsonResObj
						.optString("DisplayMessage");
				final String responseCode = jsonResObj.optString("ResponseCode");
				final String clientRef = jsonResObj.optString("ClientRefID");
				final String responseMessage = jsonResObj
						.optString("ResponseMessage");
				final String respData = jsonResObj.optString("ResponseData");
				// ResponseDetails is updated before the code is checked, so it reflects failures
				// as well as successes.
				responseDetails.setDisplayMessage(displayMessage);
				responseDetails.setResponseCode(responseCode);
				responseDetails.setClientRefId(clientRef);
				DebugLogger.log(logTag, "validateResponse: " + responseCode);
				// check for success
				if (responseCode.trim().equals("0")) {
					if (respData != null && !respData.equalsIgnoreCase("null")
							&& !respData.equalsIgnoreCase("") && respData.length() != 0) {

						JSONObject jsonResObjData;
						JSONObject uiresData;
						String uires;
						jsonResObjData = new JSONObject(respData);
						// Uires is JSON text inside ResponseData, so it is parsed a second time; a
						// missing Uires gives "", which throws and ends in GENERIC_ERROR_MESSAGE.
						uires = jsonResObjData.optString("Uires");
						uiresData = new JSONObject(uires);

						microAtmBean.setStatus(uiresData.optString("BalanceEnquiryStatus"));
						microAtmBean.setTransactionRefID(uiresData.optString("RRN"));
						microAtmBean.setCardNumber(uiresData.optString("CardNumber"));
						microAtmBean.setAvalaibleBal(uiresData.optString("AvailableBalance"));
						microAtmBean.setTxnDateTime(uiresData.optString("TransactionDatetime"));
						microAtmBean.setAccountNo(uiresData.optString("AccountNo"));
						// The transaction status is set to "success" whatever BalanceEnquiryStatus
						// holds; the server's own status went into setStatus above.
						microAtmBean.setTransactionStatus("success");
						microAtmBean.setClientRes(jsonResObjData.optString("ClientRes"));
						responseDetails.setClientResponse(jsonResObjData.optString("ClientRes"));
							 statusMsg = "success";
						} else {
							 statusMsg = "fail";
						}
					} else {

					// On a non-zero code, ClientRes is still recorded in ResponseDetails when
					// ResponseData is present, before the failure text is chosen.
					if (respData != null && !respData.equalsIgnoreCase("null")
							&& !respData.equalsIgnoreCase("") && respData.length() != 0) {
						JSONObject responseDataJson = new JSONObject(
								respData);
						final String clientRes = responseDataJson.optString("ClientRes");
						responseDetails.setClientResponse(clientRes);
					}
						statusMsg = Utils.handleFailResponse(context,responseCode,displayMessage);

					}

			} catch (Exception ex) {
				statusMsg = BluetoothState.GENERIC_ERROR_MESSAGE;
				ErrorSingletone.getInstance().setErrorMessage(statusMsg);
				ErrorSingletone.getInstance().setErrorDtlsMessage(ex.toString());
		}
		apiResponse.result = statusMsg;
		return apiResponse;
	}

	private ApiResponse sendRequest() {

		ApiResponse apiResponse = new ApiResponse();
		try {
			JSONObject jObjRequest = RequestBuilder.build(context, methodId, false);
			jObjRequest.put("ClientRefID", merchantDetails.getClientRefId());
			jObjRequest.put("Version", merchantDetails.getVersion());
			jObjRequest.put("MerchantId", merchantDetails.getMerchantId());
			// MethodId 3 is put here as well as being passed to RequestBuilder.build, unlike in
			// the log-on request.
			jObjRequest.put("MethodId", methodId);
			jObjRequest.put("ChannelID", BluetoothState.CHANNEL_ID);
			jObjRequest.put("SDKVersion", "1.0.4.3");

			// The PIN data, track 2 data and card number go both into these hash keys and into the
			// request data from buildRequestData.
			PbsCommon.getInstance().setHashKeys("", "",
					"0", "", "",
					microAtmBean.getPinData(),
					microAtmBean.getTrack2Data(),
					microAtmBean.getCardNumber());

			ApiRequest apiRequest = PbsCommon.getInstance().buildRequest(PbsCommon.getInstance().transactionTypeOne, jObjRequest,
					buildRequestData(), BluetoothState.REQUEST_MODE);
			// A request that PbsCommon marks invalid is not posted; its error becomes the result.
			if (apiRequest.valid) {
				AppLogger.log(logTag+" Request :" + url);
				final String sResponse = HttpClient.post(url, apiRequest.body.toString()
						.getBytes());
				apiResponse = parseResponse(sResponse);
				AppLogger.log(logTag+" Response status :" + apiResponse.result);
			} else {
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

			requestData.put("TerminalId", "");
			// Amount comes from AppConfig, not from the bean.
			requestData.put("Amount", merchantDetails.getAmount());
			requestData.put("PIN_Data", microAtmBean.getPinData());
			requestData.put("Track_2_data", microAtmBean.getTrack2Data());
			requestData.put("card_Num", microAtmBean.getCardNumber());
			
		} 
		catch (Exception ex) {
			
		}
		// Exceptions from put are ignored, so a partly filled object can be returned.
		return requestData;

	}
	
	

	protected void deliverResult(final ApiResponse response) {
		super.onPostExecute(response);
		if (progressDialog != null)
			progressDialog.dismiss();

		// A response that isSuccess rejects gets an error dialog and no Handler message.
		if (PbsCommon.getInstance().isSuccess(response)) {

			// Only "success" sends the filled bean with arg1 = 1; "fail" and error texts go out
			// with arg1 = 0.
			if (response.result.equals("success")) {

				final Message message = new Message();
				message.obj = microAtmBean;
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
		progressDialog = new LoadingDialog(context,
				context.getString(R.string.STR_PLEASE_WAIT));
		progressDialog.show();
	}
	
}
