/*
 * Plain holder: code starts at -1 until something sets it, success starts false, and the other
 * fields start null.
 */
package com.ralvario.finosdk.transaction;

import org.json.JSONObject;

/**
 * A reply PbsCommon read: envelope code and validity, the decrypted data, the dialog text of an
 * envelope error, and the task's outcome ("success" or why not).
 */
public class ApiResponse {
    public int code = -1;
    public boolean success;
    public String message;
    public JSONObject data;
    public String result;
}
