/*
 * Sends the AepsOtpResend request with the base header and inner request and no extra fields, and
 * reads nothing beyond the reply's code and message.
 */
package com.ralvario.finosdk.microatm;

import android.content.Context;
import android.os.Handler;

import com.ralvario.finosdk.models.OtpRequest;

/** AePS: asks the bank to send the customer a new OTP. */
public class ResendOtpTask extends AepsOtpTask {

    public ResendOtpTask(Context context, Handler handler, OtpRequest otpRequest) {
        super(context, handler, "AepsOtpResend");
    }
}
