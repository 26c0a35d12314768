/*
 * A CountDownTimer that passes the remaining milliseconds of each tick to
 * OtpFragment.updateTimerText and calls its onTimeout once the full time has run out.
 */
package com.ralvario.finosdk.fragments;

import android.os.CountDownTimer;

/** Counts the OTP's validity down on the fragment's timer text and progress button. */
class OtpCountDownTimer extends CountDownTimer {
    final OtpFragment fragment;

    /**
     * interval sets how often onTick runs; nothing counts down until the caller invokes start().
     */
    OtpCountDownTimer(OtpFragment fragment, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.updateTimerText(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        fragment.onTimeout();
    }
}
