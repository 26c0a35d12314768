/*
 * Plain public fields with no initializers, so valid starts false and error and body start null.
 */
package com.ralvario.finosdk.transaction;

import org.json.JSONObject;

/** A request PbsCommon built: whether it is valid, the body to post, or the reason it is not. */
public class ApiRequest {
    public boolean valid;
    public String error;
    public JSONObject body;
}
