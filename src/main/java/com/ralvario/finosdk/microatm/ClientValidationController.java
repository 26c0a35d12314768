/*
 * Runs the client validation call off the UI thread. onPreExecute shows a wait dialog and creates
 * a fresh AppConfig and the cache DAO, doInBackground posts the caller's request data and parses
 * the reply, and onPostExecute hands the outcome to the caller's Handler. With
 * BluetoothState.ENCRYPTION_ENABLED the header is AES-encrypted under the PbsCommon UUID, and the
 * reply's dynamic key and sequence are stored back into PbsCommon; otherwise the header goes in
 * clear and only ResponseData is decrypted. A successful reply fills AppConfig from ClientReq and
 * may refresh the cached bank master rows, whose version is kept in the "MasterData" preferences.
 */
package com.ralvario.finosdk.microatm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.customviews.progressbar.LoadingDialog;
import com.ralvario.finosdk.encryption.AES_BC;
import com.ralvario.finosdk.encryption.EncryptionUtils;
import com.ralvario.finosdk.net.HttpClient;
import com.ralvario.finosdk.helpers.AppLogger;
import com.ralvario.finosdk.helpers.Utils;
import com.ralvario.finosdk.helpers.BluetoothState;
import com.ralvario.finosdk.models.AppConfig;
import com.ralvario.finosdk.models.ErrorSingletone;
import com.ralvario.finosdk.models.ResponseDetails;
import com.ralvario.finosdk.models.TransactionDetails;
import com.ralvario.finosdk.models.settings.AppPreferences;
import com.ralvario.finosdk.models.sqlite.BankMasterEntry;
import com.ralvario.finosdk.models.sqlite.CacheDao;
import com.ralvario.finosdk.transaction.PbsCommon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientValidationController extends AsyncTask<Void, Void, String> {

	private Context context;
	private String url;
	private Handler handler;
	String methodId = "1";
	private String requestData;
	private LoadingDialog progressDialog;
	AppPreferences dataStore;
	private String logTag="ClientValidationController";
	
	private TransactionDetails requestDetails;
	private ResponseDetails responseDetails;
	private AppConfig merchantDetails;
	/**
	 * The MasterVersion int in these preferences is sent as the request Version and compared with
	 * the server's bank master versionID to decide on a refresh.
	 */
	SharedPreferences masterPrefs;
	SharedPreferences.Editor masterPrefsEditor;
	/**
	 * Assigned in onPreExecute, which runs before doInBackground, so parseResponse can write bank
	 * master rows through it.
	 */
	private CacheDao cacheDao ;
	
	public ClientValidationController( Context context,  Handler handler,String requestData) {
		this.context = context;
		this.handler = handler;
		this.requestData = requestData;
		this.url = HttpClient.endpoint("https://partner.gateway.example/BCAPI/UIService.svc/ClientValidationRequest");
		this.masterPrefs = context.getSharedPreferences("MasterData", Context.MODE_PRIVATE);
		masterPrefsEditor = masterPrefs.edit();
		responseDetails = ResponseDetails.getInstance();
		requestDetails = TransactionDetails.getInstance();
		}

	
	/**
	 * Returns "success", or "fail" when the code is 0 but there is no ResponseData, or the
	 * Utils.handleFailResponse text for a non-zero code, or GENERIC_ERROR_MESSAGE when anything throws. A
	 * response starting with "Error:" is returned unchanged.
	 */
	private String parseResponse(String response) {

		String result = response;
		
		if (!response.startsWith("Error:")) {
			try {
				JSONObject jsonResObj = null;
				String responseMessage , displayMessage,responseCode,respData;
				// payload mode: the response carries an encrypted payload, dynamic key and sequence
				if(BluetoothState.ENCRYPTION_ENABLED)
				{
					JSONObject objJSON= new JSONObject(response);
					String payLoadResponse=(String) objJSON.opt("payloadResponse");
					String dkey= objJSON.optString("dk");
					String sequence=objJSON.optString("seq");
					String rc= objJSON.optString("rc");
					
					// The parsed rc only chooses which key opens the payload; the ResponseCode
					// inside the payload is what decides success further down.
					int responseHeaderCode=PbsCommon.getInstance().parseCode(rc);
					// When rc parses to 0, dk and seq are decrypted with the UUID and the payload
					// is decrypted with the stored dynamic key. storeDynamicData must run before
					// getDynamicData, or the payload is decrypted with the wrong key.
					if(responseHeaderCode==0)
					{
						String decryptedKey=AES_BC.getInstance().decryptDecode(Utils.replaceNewLine(dkey),PbsCommon.getInstance().getUuid());
						PbsCommon.getInstance().storeDynamicData(decryptedKey);
						String seqDecrypted=AES_BC.getInstance().decryptDecode(Utils.replaceNewLine(sequence),PbsCommon.getInstance().getUuid());
						PbsCommon.getInstance().setSequence(seqDecrypted);
						String decryptedResponse=AES_BC.getInstance().decryptDecode(Utils.replaceNewLine(payLoadResponse),PbsCommon.getInstance().getDynamicData());
					
					jsonResObj = new JSONObject(
							decryptedResponse);
					}
					else
					{
						// For a non-zero rc, dk and seq are ignored, the payload is opened with
						// the UUID itself, and PbsCommon's dynamic data and sequence keep their
						// earlier values.
						String decryptedResponse=AES_BC.getInstance().decryptDecode(Utils.replaceNewLine(payLoadResponse),PbsCommon.getInstance().getUuid());
						jsonResObj = new JSONObject(
								decryptedResponse);
					}
					responseMessage = jsonResObj.optString("ResponseMessage");
					displayMessage = jsonResObj.optString("DisplayMessage");
					responseCode = jsonResObj.optString("ResponseCode");
					respData = jsonResObj.optString("ResponseData");
					// Only the payload branch sets ResponseDetails; the clear branch below leaves
					// it unchanged.
					responseDetails.setDisplayMessage(displayMessage);
					responseDetails.setResponseCode(responseCode);
					}
				else
				{
					jsonResObj = new JSONObject(
						response);
					responseMessage = jsonResObj.optString("ResponseMessage");
					displayMessage = jsonResObj.optString("DisplayMessage");
					responseCode = jsonResObj.optString("ResponseCode");
					String respDatDes = jsonResObj.optString("ResponseData");
					// In clear mode the envelope is plain JSON and only ResponseData is encrypted,
					// using the fixed BluetoothState.RESPONSE_KEY.
					respData = AES_BC.getInstance().decryptDecode(respDatDes,BluetoothState.RESPONSE_KEY);
				}
				// Both modes store SessionId, which the next sendValidationRequest puts in its
				// header; a missing field stores "".
				PbsCommon.getInstance().setSessionId(jsonResObj.optString("SessionId"));
				
				// check for success
				if (responseCode.trim().equals("0")) {
					if (respData != null && !respData.equalsIgnoreCase("null")
							&& !respData.equalsIgnoreCase("") && respData.length() != 0) {

						JSONObject responseDataJson = new JSONObject(
								respData);
						
						//Read ClientReq
						String clientReq  = responseDataJson.optString("ClientReq");
						// ClientReq is JSON text nested inside ResponseData, so it is parsed a
						// second time; a missing ClientReq gives "", the constructor throws, and
						// the result is GENERIC_ERROR_MESSAGE.
						JSONObject jObjClientReq   = new JSONObject(clientReq);
						
						//Set ClientReq in MerchantDetails
						merchantDetails.setMerchantId(jObjClientReq.optString("MerchantId"));
						merchantDetails.setServiceId(jObjClientReq.optString("SERVICEID"));
						merchantDetails.setReturnUrl(jObjClientReq.optString("RETURNURL"));
						merchantDetails.setVersion(jObjClientReq.optString("Version"));
						merchantDetails.setAmount(jObjClientReq.optString("Amount"));
						merchantDetails.setClientRefId(jObjClientReq.optString("ClientRefID"));
						merchantDetails.setClientInitiatorId(jObjClientReq.optString("ClientInitiatorId"));

						String bankMasterStr = responseDataJson.optString("BankMaster");

						merchantDetails.setAadharUpdate(
								responseDataJson.optBoolean("IsAdharUpdate"));
						merchantDetails.setTwoFactorAuth(responseDataJson.optBoolean("IsTwoFactAuth"));
						
						merchantDetails.setDaysRemaining(responseDataJson.optInt("noOFDaysRemaining"));
						
						// optString gives "" for a missing BankMaster, which skips the cache step
						// and still returns success.
						if (!bankMasterStr.equals("")) {

							
							JSONObject bankMaster = new JSONObject(bankMasterStr);

							int versionID = bankMaster.optInt("versionID");
							// Example: a stored MasterVersion of 3 and a versionID of 5 rewrite
							// the cache and store 5. A versionID of 3 or 2 leaves the cache alone,
							// and a missing versionID reads as 0 and never triggers a refresh.
							int dbversionID= masterPrefs.getInt("MasterVersion",0);

							// refresh the cached bank master only when the server sends a newer version
							if (versionID > dbversionID) {
								// getJSONArray throws when CacheMaster is missing, which turns the
								// whole validation into GENERIC_ERROR_MESSAGE. An empty array leaves both
								// the cache and the stored version untouched.
								JSONArray cacheMasterArray = bankMaster.getJSONArray("CacheMaster");
								if(cacheMasterArray!=null&&cacheMasterArray.length()>0){
									
									// deleteTable runs before the rows are built. If a row throws,
									// insertAll is skipped and MasterVersion is not advanced, so
									// the next validation still sees a newer version and tries
									// again.
									cacheDao.deleteTable(48);
									ArrayList<BankMasterEntry> bankMasterList = new ArrayList<BankMasterEntry>();

									for (int i = 0; i < cacheMasterArray.length(); i++) {
										JSONObject row = cacheMasterArray.getJSONObject(i);
										bankMasterList.add(new BankMasterEntry(
												row.optString("IFSC"),
												row.optInt("ImpsStatus"),
												row.optInt("DefaultIFSCStatus"),
												row.optString("BankName"),
												row.optBoolean("IsActive"),
												row.optInt("VerifyStatus"),
												row.optString("DefaultIIFSCCode"),
												row.optBoolean("AEPSStatus"),
												row.optInt("NBIN"),
												row.optBoolean("NBINStatus"),
												row.optInt("IMPSNBIN")
												));

									}
									cacheDao.insertAll(48, bankMasterList);
									// The version is stored only after insertAll, and commit
									// writes synchronously, so the stored version never moves
									// ahead of the rows.
									masterPrefsEditor.putInt("MasterVersion", versionID);
									masterPrefsEditor.commit();
									
								}
								
							}

						}
						
						result = "success";
					} else {
						result = "fail";
					}
				} else {
						// AppConfig and the bank master cache are left untouched for a non-zero
						// code.
						result = Utils.handleFailResponse(context,responseCode,displayMessage);
				}

			} catch (Exception ex) {
				ex.printStackTrace();
				ErrorSingletone.getInstance().setErrorDtlsMessage(ex.toString());
				ErrorSingletone.getInstance().setErrorMessage(BluetoothState.GENERIC_ERROR_MESSAGE);
				result = BluetoothState.GENERIC_ERROR_MESSAGE;

			}
		}

		return result;

	}

	/**
	 * Builds the header, wraps it for the current mode, posts it and returns parseResponse's
	 * string. It blocks on HttpClient.post, which is why doInBackground is what calls it.
	 */
	public String sendValidationRequest() {

		JSONObject validationRequest , postHeader , postParams ;
		String result="";

		try {

			postParams = new JSONObject();
			
			postHeader = new JSONObject();
			postHeader.put("IsEncrypt", BluetoothState.IS_ENCRYPT);
			postHeader.put("MethodId", methodId); 
			// This is the same stored version that parseResponse later compares against versionID.
			postHeader.put("Version", masterPrefs.getInt("MasterVersion", 0));
			// SessionId is read before PbsCommon.reset() below, so the header carries the value
			// stored by the previous parseResponse.
			postHeader.put("SessionId", PbsCommon.getInstance().getSessionId());
			postHeader.put("ChannelID", BluetoothState.CHANNEL_ID); 
			postHeader.put("SDKVersion", "1.0.4.3");
			// Every getUuid() below, and those in parseResponse, is called after this reset. The
			// UUID encrypts the request and decrypts dk, seq and non-zero-rc payloads in the
			// reply.
			PbsCommon.reset();
			if(BluetoothState.ENCRYPTION_ENABLED)
			{
				// In payload mode RequestData goes inside the header, and the whole header is
				// encrypted as payloadData.
				postHeader.put("RequestData", requestData);
			    String enc_data=AES_BC.getInstance().encryptEncode(postHeader.toString(), PbsCommon.getInstance().getUuid());
				String payloadData=Utils.replaceNewLine(enc_data);
				postParams.put("payloadData",payloadData);
				// hashValue is the UUID with "LOGIN" appended, hashed, then encrypted under the
				// same UUID and stripped of newlines.
				String hmacData=PbsCommon.getInstance().getUuid()+"LOGIN";
				String hashedData = EncryptionUtils.hash(hmacData);
				String hashVal=Utils.replaceNewLine(AES_BC.getInstance().encryptEncode(hashedData, PbsCommon.getInstance().getUuid()));
				postParams.put("hashValue", hashVal);
				String encodedSession = EncryptionUtils.encodeSession(context, PbsCommon.getInstance().getUuid());
				postParams.put("sessionId", Utils.replaceNewLine(encodedSession));
				validationRequest = postParams;
			}
			else
			{
			postHeader.put("RequestData", requestData);
			// In clear mode the header itself is the body, with RequestData exactly as the caller
			// passed it.
			validationRequest = postHeader;
			}
			AppLogger.log(logTag + " Request: "+ url);
			
			String sResponse = HttpClient.post(url, validationRequest.toString().getBytes());
			
			// Only the length is logged, so the body stays out of the log; a null response logs 0.
			AppLogger.log(logTag + " Response length :"+ (sResponse == null ? 0 : sResponse.length()));
		
			result = parseResponse(sResponse);

		} catch (JSONException e) {
			
			// The exception text becomes the result, and deliverResult treats it as a failure
			// because it is not "success".
			result = e.toString();

		}
		return result;

	}

	protected String runValidation(final Void... params) {
		return sendValidationRequest();
	}

	/**
	 * Runs on the UI thread. Only the exact string "success" sends arg1 = 1 with the filled
	 * AppConfig; "fail" and every error text go out with arg1 = 0 and the string itself.
	 */
	protected void deliverResult(String result) {
		super.onPostExecute(result);
		progressDialog.dismiss();

		if (result.equals("success")) {

			final Message message = new Message();
			message.obj = merchantDetails;
			message.arg1 = 1;
			handler.sendMessage(message);

		} else {
			final Message message = new Message();
			message.obj = result;
			message.arg1 = 0;
			handler.sendMessage(message);
		}

	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dataStore = AppPreferences.initInstance(context);
		cacheDao=CacheDao.getInstance(context);
		progressDialog = new LoadingDialog(context, context.getString(R.string.STR_PLEASE_WAIT));
		progressDialog.show();
		// A new AppConfig is created before the background work, so parseResponse fills this
		// instance; the other controllers read their ClientRefID, Version and MerchantId through
		// AppConfig.getInstance.
		merchantDetails = AppConfig.createInstance();
	}

	@Override
	protected String doInBackground(final Void... params) {
		return runValidation(params);
	}

	@Override
	protected void onPostExecute(final String result) {
		deliverResult(result);
	}

}
