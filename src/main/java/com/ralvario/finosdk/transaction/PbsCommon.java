package com.ralvario.finosdk.transaction;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.encryption.AES_BC;
import com.ralvario.finosdk.encryption.EncryptionUtils;
import com.ralvario.finosdk.helpers.AppLogger;
import com.ralvario.finosdk.helpers.BluetoothState;
import com.ralvario.finosdk.helpers.Utils;
import com.ralvario.finosdk.models.ErrorSingletone;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that holds the state for the encrypted request/response exchange: a random uuid, the
 * session id, the hash keys, the hash sequence and the dynamic key from the last response.
 * Response keys are decrypted with the uuid, and the payload is decrypted with the dynamic key.
 */
public class PbsCommon {
    private ApiResponse response;
    private ApiRequest request;
    private String sessionId = "";
    private final String separator = "~";
    private String errorMessage;
    private String sequence;
    private String dynamicData;
    private String uuid;
    private HashKeys hashKeys;
    /**
     * Each new instance draws a fresh uuid, so reset() drops all session state, and later
     * responses are decrypted against the new uuid.
     */
    private PbsCommon() {
        hashKeys = null;
        initUuid();
    }
    private static PbsCommon instance;
    public static PbsCommon getInstance() {
        if (instance == null)
            instance = new PbsCommon();
        return instance;
    }

    /**
     * Reset instance value
     */
    public static PbsCommon reset() {
        // clearInstance only nulls the static field; the next line then installs a fresh instance.
        if (instance != null)
            instance.clearInstance();
        instance = new PbsCommon();
        return instance;
    }

    /**
     * Method to validate Request Object
     * @param requestType
     * @param outerRequest
     * @param innerRequest
     */
    private ApiRequest validateRequest(int requestType, JSONObject outerRequest, Object innerRequest) {
        ApiRequest validRequest = new ApiRequest();
        validRequest.valid = true;
        // Checks run in order and only the first failing one sets error; valid stays true if none
        // fail.
        if(!(transactionTypeTwo == requestType || transactionTypeOne ==requestType)){
            validRequest.error = "Transaction type not set";
            validRequest.valid = false;
        }else if(outerRequest == null){
            validRequest.error = "Request(Outer) can not be Null";
            validRequest.valid = false;
        }else if(outerRequest.length() == 0 || TextUtils.isEmpty(outerRequest.toString())){
            validRequest.error = "Request(Outer) not set";
            validRequest.valid = false;
        }else if(innerRequest ==null){
            validRequest.error = "Request(Inner) can not be Null";
            validRequest.valid = false;
        }else if(innerRequest instanceof JSONObject && (((JSONObject) innerRequest).length() == 0 || TextUtils.isEmpty(innerRequest.toString()))){
            validRequest.error = "Request(Inner) not set";
            validRequest.valid = false;
        }else if(TextUtils.isEmpty(sequence)){
            validRequest.error = "Sequence not set";
            validRequest.valid = false;
        }
        return validRequest;
    }
    /**
     * Encoding Sequence as per Transaction Type 1
     * @param sequence
     */
    private String encodeSeqOne(String sequence) {
        StringBuilder builder = new StringBuilder();
        char seqArray[] = sequence.toCharArray();
        AppLogger.log("PBSCommon seq: "+sequence);
        for (int i = 0; i < seqArray.length; i++) {
            String keyValue=String.valueOf(seqArray[i]);
            switch (keyValue) {
                case "1":
                    builder.append(uuid + "|");
                    break;
                case "2":
                    builder.append(sessionId + "|");
                    break;
                case "3":
                    builder.append(dynamicData + "|");
                    break;
                case "4":
                    builder.append(hashKeys.key1 + "|");
                    break;
                case "5":
                    builder.append(hashKeys.key2 + "|");
                    break;
                case "6":
                    builder.append(hashKeys.key3 + "|");
                    break;
                case "7":
                    builder.append(hashKeys.key4 + "|");
                    break;
                case "8":
                    builder.append(hashKeys.key5 + "|");
                    break;
            }
        }
        return builder.toString();
    }
    /**
     * Encoding Sequence as per Transaction Type 2
     * @param sequence
     */
    private String encodeSeqTwo(String sequence) {
        StringBuilder builder = new StringBuilder();
        char seqArray[] = sequence.toCharArray();
        AppLogger.log("PBSCommon seq: "+sequence);
        for (int i = 0; i < seqArray.length; i++) {
            String keyValue=String.valueOf(seqArray[i]);
            switch (keyValue) {
                case "1":
                    builder.append(uuid + "|");
                    break;
                case "2":
                    builder.append(sessionId + "|");
                    break;
                case "3":
                    builder.append(dynamicData + "|");
                    break;
                case "4":
                    builder.append(hashKeys.key5 + "|");
                    break;
                case "5":
                    builder.append(hashKeys.key3 + "|");
                    break;
                case "6":
                    builder.append(hashKeys.key6 + "|");
                    break;
                case "7":
                    builder.append(hashKeys.key7 + "|");
                    break;
                case "8":
                    builder.append(hashKeys.key8 + "|");
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Transaction Initiated
     */
    public final int transactionTypeOne = 1;
    /**
     * Transaction Completed
     */
    public final int transactionTypeTwo = 2;

    private void initUuid() {
        this.uuid = UUID.randomUUID().toString();
    }
    /**
     * Method to compute hash and encode using padding and hex, base64
     * Using device name passed from caller application
     * @param selection transaction type
     * @param deviceName device type( Matm, Pos, AEPS)
     * @return encoded hash
     */
    public String computeHash(int selection, String deviceName){
        // The stored sequence has the form "first~second": the first part drives type one, the
        // second type two. Example: with "213~1245", type one encodes "213".
        String[] seqSplit= Utils.Split(sequence,separator);
        String hashEncrypted= null;

        switch (selection){
            case transactionTypeOne:
                hashEncrypted = encodeSeqOne(seqSplit[0]);
                break;
            case transactionTypeTwo:
                // AEPS devices use the type-one mapping even for the second part.
                if(deviceName.equals("AEPS")){
                    hashEncrypted = encodeSeqOne(seqSplit[1]);
                }else{
                    hashEncrypted = encodeSeqTwo(seqSplit[1]);
                }
                break;
        }
        // The hash input holds the session keys, so only its presence is logged
        AppLogger.log("PBSCommon hashEncrypted: computed");
        // Drops the trailing "|", e.g. "abc|def|" becomes "abc|def". If the sequence held no digit
        // 1 to 8 the string is empty and substring throws.
        String hashKeyPadded= hashEncrypted.substring(0,hashEncrypted.length() - 1);
        String hashValue = Utils.replaceNewLine(EncryptionUtils.hash(hashKeyPadded));
        AppLogger.log("PBSCommon hashEncrypted after : "+hashValue);
        return hashValue;
    }
    /**
     * Method to structure the Request appropriately.
     * Adds Hash(relevant if TXN is Completed),sessionId,payloadData and
     * hashValue for verification at sever end
     * @param innerRequest
     * @param outerRequest
     * @param selection transaction type
     * @param device device type string( Matm, Pos, AEPS)
     */
    public ApiRequest buildRequest(int selection, JSONObject outerRequest, Object innerRequest, String device){
        JSONObject objRet=new JSONObject();
        request = new ApiRequest();
        try{
            // The request field is replaced on every call; when validation fails, body stays unset
            // and error carries the reason.
            request = validateRequest(selection,outerRequest,innerRequest);
            if(request.valid) {
                if (BluetoothState.ENCRYPTION_ENABLED) {
                    outerRequest.put("IsEncrypt", BluetoothState.IS_ENCRYPT);
                    outerRequest.put("RequestData", innerRequest.toString());
                    // The request holds card and account data, so only its size is logged
                    AppLogger.log("RequestData: " + innerRequest.toString().length() + " chars");
                    AppLogger.log("RequestData Outer : " + outerRequest.toString().length() + " chars");
                    // TxnHash must be put before outerRequest is serialized and encrypted below,
                    // so that it travels inside the payload; rf tells the server whether it is
                    // present.
                    if (selection == transactionTypeTwo) {
                        outerRequest.put("TxnHash", Utils.replaceNewLine(computeHash(selection, device)));
                        objRet.put("rf", "1");
                    } else {
                        objRet.put("rf", "0");
                    }
                    // The payload is encrypted with the dynamic key stored from the last
                    // successful response, so a response must have been parsed before this call.
                    objRet.put("payloadData", Utils.replaceNewLine(AES_BC.getInstance().encryptEncode(outerRequest.toString(), getInstance().getDynamicData())));
                    // hashValue always uses the type-one sequence and the device name from
                    // BluetoothState, whatever selection and device were passed.
                    objRet.put("hashValue", Utils.replaceNewLine(AES_BC.getInstance().encryptEncode(computeHash(transactionTypeOne, BluetoothState.DEVICE_NAME), getInstance().getDynamicData())));
                    objRet.put("sessionId", sessionId);
                    request.body = objRet;
                } else {
                    // Without encryption only a JSONObject inner request is encrypted, with
                    // REQUEST_KEY; a String is sent as it is, and any other type leaves
                    // RequestData unset.
                    if (innerRequest instanceof JSONObject) {
                        String encryptedRequest = AES_BC.getInstance().encryptEncode(innerRequest.toString(), BluetoothState.REQUEST_KEY);
                        outerRequest.put("RequestData", encryptedRequest);
                    } else if (innerRequest instanceof String) {
                        outerRequest.put("RequestData", innerRequest.toString());
                    }
                    request.body = outerRequest;
                }
            }
            AppLogger.log("PBSCommon Request: "+request.body);
        }catch (JSONException e){
            request.error = "Request not in JSON format.";
        }
        return request;
    }
    /**
     * Method to parse response and decrypt it
     * @param serverResponse
     */
    public ApiResponse parseResponse(String serverResponse){
        // The response field is replaced on each call; on a JSONException the object built so far
        // is returned, marked as not successful.
        response = new ApiResponse();
       AppLogger.log("PBSCommonServer Response :" + serverResponse);
        // These locals shadow the fields of the same name; the fields change only through
        // storeDynamicData and setSequence.
        String payloadData, dynamicData, sequence, responseCode;
        try{
            if (BluetoothState.ENCRYPTION_ENABLED) {
                String decryptedPayloadData, seqDecrypted;
                JSONObject jsonObj = new JSONObject(serverResponse);
                payloadData = jsonObj.optString(ResponseTags.PAYLOAD);
                dynamicData = jsonObj.optString(ResponseTags.DYNAMIC );
                sequence = jsonObj.optString(ResponseTags.SEQUENCE);
                responseCode = jsonObj.optString(ResponseTags.RESPONSE_CODE);
                response.code =  this.parseCode(responseCode);

                // Only codes 0 and 1 proceed; a missing or non-numeric code parses to -1 and takes
                // the error path.
                if( response.code != 0 && response.code != 1 ){
                    response =  errorFromCode(parseCode(responseCode));
                    ErrorSingletone.getInstance().setEncryptFlag(false);
                } else {
                    // validateResponse reads the JSON again and requires all four tags to be
                    // present and non-null.
                    response = validateResponse( response.code, serverResponse);
                    if( response.success) {
                        // Order matters: dynamic data and sequence are decrypted with the uuid,
                        // and the payload below needs the dynamic key stored here. The new
                        // sequence replaces the old one for the next computeHash.
                        storeDynamicData(AES_BC.getInstance().decryptDecode(Utils.replaceNewLine(dynamicData),getInstance().getUuid()));
                        seqDecrypted = AES_BC.getInstance().decryptDecode(Utils.replaceNewLine(sequence), getInstance().getUuid());
                        decryptedPayloadData = AES_BC.getInstance().decryptDecode(Utils.replaceNewLine(payloadData), getInstance().getDynamicData());
                        setSequence(seqDecrypted);
                        JSONObject jsonData = new JSONObject(decryptedPayloadData);
                        AppLogger.log("PBSCommon parseResponse: Decrypted :" + decryptedPayloadData.length() + " chars");
                        response.data = jsonData;
                        ErrorSingletone.getInstance().setEncryptFlag(true);
                    }
                }
            } else {
                JSONObject jsonObj = new JSONObject(serverResponse);
                String encryptedResponsePayload =  jsonObj.optString("ResponseData");
                // The decrypted ResponseData replaces the encrypted value in the same object;
                // success is set without looking at any response code.
                String decryptedData = AES_BC.getInstance().decryptDecode(encryptedResponsePayload, BluetoothState.RESPONSE_KEY);
                jsonObj.put("ResponseData", decryptedData);
                response.success = true;
                response.data = jsonObj;
            }
        }catch (JSONException e){
            // A payload that is not JSON leaves no data, so the response must not count as a success
            response.success = false;
            e.printStackTrace();
        }
        return response;
    }
    /**
     * Method to build an error response for the given response code
     *
     */
    private ApiResponse errorFromCode(int errorCode){
        // Codes 5000 and 5001 share a message, and ErrorDialogListener handles them together.
        // Unknown codes, including -1, get the generic message, and the code itself is kept.
        ApiResponse errorResponse = new ApiResponse();
       AppLogger.log("PBSCommon response code :" + errorCode);
        switch (errorCode){
            case 5000:
            case 5001:
                errorResponse.message = "Session Expired.";
                break;
            case 5002:
                errorResponse.message = "Hash Txn Details not matched";
                break;
            case 5003:
                errorResponse.message = "Security Details not matched";
                break;
            default:
                errorResponse.message = "Service is currently unavailable.";
        }
        errorResponse.code = errorCode;
        return errorResponse;
    }
    /**
     * Method to validate response and receive all the necessary values for decryption
     *
     */
    private ApiResponse validateResponse(int responseCode,String outerResponse) {
        ApiResponse apiResponse = new ApiResponse();
        // -1 stays unless all tags are present, so a failed validation never counts as code 0 or
        // 1.
        apiResponse.code = -1;
        try{
            apiResponse.success = false;
            JSONObject jsonObject = new JSONObject(outerResponse);
            if(jsonObject.isNull(ResponseTags.RESPONSE_CODE)){
                apiResponse.message = "ResponseCode TAG not found";
            }else if(jsonObject.isNull(ResponseTags.PAYLOAD)){
                apiResponse.message = "Payload TAG not found";
            }else if(jsonObject.isNull(ResponseTags.DYNAMIC)){
                apiResponse.message = "Dynamic TAG not found";
            }else if(jsonObject.isNull(ResponseTags.SEQUENCE)){
                apiResponse.message = "Sequence TAG not found";
            }else {
                apiResponse.success = true;
                apiResponse.code = responseCode;
            }
        }catch (JSONException e){
            apiResponse.message = "Response is not in JSON format.";
        }
        return apiResponse;
    }
    /**
     * Method to get the code in Integer Type for the response
     * for switch case in Error Message
     *
     * @param code
     */
    public int parseCode(String code) {
        // Any non-numeric, empty or null input returns -1.
        int codeInt = -1;
        try {
            codeInt = Integer.parseInt(code);
        } catch (NumberFormatException nfe) {
        }catch (Exception ex){

        }
        return codeInt;
    }
    /**
     * Method that shows an alert box which closes the
     * calling activity based on error code
     *
     * @param context
     * @param response
     */
    public void showErrorDialog(final Context context, ApiResponse response) {
        AppLogger.log("PBSCommon response code :" + response.code);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setPositiveButton("OK", new ErrorDialogListener(this,response,context));

        builder.setMessage(resolveMessage(response));
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle(context.getString(R.string.STR_INFO));
        // Not cancelable, so the dialog closes only through OK, whose listener finishes the
        // activity; the context must therefore be an Activity.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
    /**
     * Method to check whether the response succeeded with code 0 or 1
     *
     */
    public boolean isSuccess(ApiResponse apiResponse) {
        // Both the success flag and a code of 0 or 1 are required.
        if(apiResponse.success){
            return apiResponse.code == 0 || apiResponse.code == 1;
        }else{
            return false;
        }
    }
    /**
     * Method to resolve error message if value passed is empty or null.
     * Strips a leading 'Fail' or 'fail' from the message
     *
     * @param apiResponse ApiResponse
     */
    private String resolveMessage(ApiResponse apiResponse) {
        errorMessage = apiResponse.message;
        // Example: "Fail Invalid PIN" becomes " Invalid PIN"; the space after the prefix is kept.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = "Service is currently unavailable.";

        } else if (apiResponse.message.startsWith("fail") || apiResponse.message.startsWith("Fail")) {
            errorMessage = apiResponse.message.substring(4);
        }
        return errorMessage;
    }
    /**
     * Method to set hash keys used when building the hash sequence
     *
     * @param keyFirst first hash key
     * @param keySecond second hash key
     * @param keyThird third hash key
     * @param keyForth forth hash key
     * @param keyFifth fifth hash key
     * @param keySix sixth hash key
     * @param keySeven seventh hash key
     * @param keyEight eighth hash key
     */
    public void setHashKeys(String keyFirst, String keySecond,String keyThird, String keyForth, String keyFifth, String keySix, String keySeven, String keyEight) {
        // Replaces all eight keys at once; encodeSeqOne reads key1 to key5, and encodeSeqTwo reads
        // key3 and key5 to key8.
        hashKeys = new HashKeys(keyFirst, keySecond,keyThird, keyForth, keyFifth,keySix, keySeven, keyEight);
    }
    /**
     * Method to store the hash sequence received in the response
     *
     * @param sequence transaction sequence
     */
    public void setSequence(String sequence) {
        this.sequence = sequence;
    }
    /**
     *  Method that stores dynamicData
     *  @param dynamicData dynamic key received in the response
     */
    public String storeDynamicData(String dynamicData) {
        this.dynamicData = dynamicData;
        return dynamicData;
    }
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    // Getter Code
    public String getDynamicData() {
        return dynamicData;
    }
    public String getUuid() {
        return uuid;
    }
    public String getSessionId() {
        return sessionId;
    }
    public void clearInstance(){
        // Only clears the static reference; the fields of this object are left as they are.
        if(instance != null){
            instance = null;
        }
    }
}
