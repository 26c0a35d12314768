/*
 * Keeps one process-wide OTP value in a lazily created instance that every caller shares; the
 * value starts as an empty string.
 */
package com.ralvario.finosdk.models;

/** The OTP the customer entered for an AePS transaction. */
public class OtpRequest {
    private String otp = "";

    private static OtpRequest instance;

    public static synchronized OtpRequest getInstance() {
        if (instance == null) {
            instance = new OtpRequest();
        }
        return instance;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
