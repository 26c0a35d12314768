/*
 * Constant JSON key names of the reply envelope, kept in one place so every reader of the envelope
 * uses the same spelling.
 */
package com.ralvario.finosdk.transaction;

/** Tags of the encrypted response envelope. */
public class ResponseTags {
    public static final String PAYLOAD = "payloadResponse";
    public static final String DYNAMIC = "dk";
    public static final String SEQUENCE = "seq";
    public static final String RESPONSE_CODE = "rc";
}
