/*
 * Any message, whatever it holds, calls the fragment's onTimeout on the main thread, the same path
 * OtpCountDownTimer.onFinish takes.
 */
package com.ralvario.finosdk.fragments;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A message here means the OTP's time is up. */
class TimerHandler extends Handler {
    final OtpFragment fragment;

    TimerHandler(OtpFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.onTimeout();
    }
}
