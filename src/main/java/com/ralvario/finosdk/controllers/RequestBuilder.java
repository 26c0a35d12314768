/*
 * Builds the JSON header a request starts from, holding the method id and the session id that
 * PbsCommon currently holds; buildHeader returns the same thing as build.
 */
package com.ralvario.finosdk.controllers;

import android.content.Context;

import com.ralvario.finosdk.transaction.PbsCommon;

import org.json.JSONException;
import org.json.JSONObject;

/** The header every card request starts from: method and session. */
public class RequestBuilder {

    /**
     * context and encrypted are not read; callers such as AepsOtpTask put their own fields on the
     * returned object.
     */
    public static JSONObject build(Context context, int methodId, boolean encrypted) throws JSONException {
        JSONObject header = new JSONObject();
        header.put("MethodId", methodId);
        header.put("SessionId", PbsCommon.getInstance().getSessionId());
        return header;
    }

    public static JSONObject buildHeader(Context context, int methodId, boolean encrypted) throws JSONException {
        return build(context, methodId, encrypted);
    }
}
