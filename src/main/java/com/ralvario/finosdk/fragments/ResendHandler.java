/*
 * Handles the result of an OTP resend on the main thread: arg1 1 restarts the fragment's
 * countdown, and any other value shows the text from obj in a cancelable info dialog.
 */
package com.ralvario.finosdk.fragments;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.helpers.Utils;

/** The bank's answer to an OTP resend: a new OTP restarts the countdown. */
class ResendHandler extends Handler {
    final OtpFragment fragment;

    ResendHandler(OtpFragment fragment) {
        // Bound to the main looper, so the dialog and the countdown change on the UI thread
        // whichever thread posts the message.
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 == 1) {
            fragment.startCountdown();
        } else {
            Utils.showOneBtnDialog(fragment.context, fragment.getString(R.string.STR_INFO), String.valueOf(msg.obj), true);
        }
    }
}
