/*
 * Handles the result of an OTP check on the main thread, counts failed tries in the fragment's
 * attemptCount, and reports the outcome to the activity through onOtpResult.
 */
package com.ralvario.finosdk.fragments;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.helpers.Utils;

/** The bank's answer to an OTP: verified ends the step; a wrong one counts, the third ends it. */
class SubmitHandler extends Handler {
    final OtpFragment fragment;

    SubmitHandler(OtpFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 == 1) {
            fragment.activity.onOtpResult(true, "");
            return;
        }
        // Only failures count. If maxAttempts is 3, the first two wrong codes show the bank's
        // message, and the third, or any reply with arg2 1 (no tries left), ends the step as
        // failed.
        fragment.attemptCount++;
        if (fragment.attemptCount >= fragment.maxAttempts || msg.arg2 == 1) {
            fragment.showOtpFailed();
            fragment.activity.onOtpResult(false, String.valueOf(msg.obj));
        } else {
            Utils.showOneBtnDialog(fragment.context, fragment.getString(R.string.STR_INFO), String.valueOf(msg.obj), true);
        }
    }
}
