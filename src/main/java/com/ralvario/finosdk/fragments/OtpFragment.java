/*
 * Shows an OTP entry screen with a 180-second countdown, drawn both as hh:mm:ss text and as the
 * fill of a progress button. setAepsBean starts the countdown and touches the views, so it must
 * run after onCreateView has bound the views and set context. The submit button checks that at
 * least four characters were typed, stores them in the OtpRequest and runs SubmitOtpTask with
 * submitHandler. The resend button stops the countdown, clears the input and runs ResendOtpTask
 * with resendHandler. Either request is replaced by a dialog when no network is available.
 */
package com.ralvario.finosdk.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.activity.MainTransactionActivity;
import com.ralvario.finosdk.customviews.ProgressButton;
import com.ralvario.finosdk.helpers.Utils;
import com.ralvario.finosdk.models.AEPSBean;
import com.ralvario.finosdk.models.OtpRequest;
import com.ralvario.finosdk.microatm.ResendOtpTask;
import com.ralvario.finosdk.microatm.SubmitOtpTask;

public class OtpFragment extends ParentFragment implements View.OnClickListener {
    private EditText otpInput;
    private ProgressButton progressButton;
    private TextView timerText;
    Context context;
    private String otpValue;
    OtpRequest otpRequest;
    MainTransactionActivity activity;
    private Button submitButton;
    private ImageView resendButton;
    private CountDownTimer pendingTimer = null;
    private CountDownTimer countDownTimer = null;
    AEPSBean aepsRecord;
    // OTP timeout in seconds
    public final int timeoutSeconds = 180;
    int attemptCount = 0;
    int maxAttempts = 3;
    Handler resendHandler = new ResendHandler(this);
    Handler submitHandler = new SubmitHandler(this);
    /**
     * setAepsBean fills this field, not aepsRecord, and onClick passes this one to SubmitOtpTask.
     */
    private AEPSBean aepsBean;
    Handler timerHandler = new TimerHandler(this);

    public void setActivity(MainTransactionActivity activity) {
        this.activity = activity;
    }

    public void setAepsBean(AEPSBean aepsBean) {
        this.aepsBean = aepsBean;
        startCountdown();
    }


    final void startCountdown() {
        progressButton.setVisibility(View.VISIBLE);
        timerText.setVisibility(View.VISIBLE);
        progressButton.setProgress(0);
        progressButton.setMax(timeoutSeconds);
        timerText.setEnabled(false);
        // Cancelling an earlier timer keeps two timers from writing to the same views when the
        // countdown is restarted.
        if (countDownTimer != null)
            countDownTimer.cancel();

        // 180 × 1000 = 180000 ms with a tick every 1000 ms. updateTimerText sets the bar to the
        // seconds left, so setting it to the maximum of 180 shows it full at the start.
        countDownTimer = new OtpCountDownTimer(this, timeoutSeconds * 1000, 1000);
        progressButton.setProgress(timeoutSeconds);
        countDownTimer.start();
    }

    /**
     * For 125000 ms: seconds are 125 % 60 = 5, minutes 2 and hours 0, giving "00:02:05 sec" and a
     * bar at 125 of 180.
     */
    void updateTimerText(long millis) {
        int seconds = (int) (millis / 1000) % 60;
        int minutes = (int) ((millis / (1000 * 60)) % 60);
        int hours = (int) ((millis / (1000 * 60 * 60)) % 24);
        timerText.setText(String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds) + " sec");
        int timeLeft = (int) (millis / 1000);
        progressButton.setProgress(timeLeft);
    }


    private void bindViews(View view) {
        otpInput = (EditText) view.findViewById(R.id.userotp);
        progressButton = (ProgressButton) view.findViewById(R.id.userpb);
        timerText = (TextView) view.findViewById(R.id.usertextView);
        submitButton = (Button) view.findViewById(R.id.buttonSubmit);
        resendButton = (ImageView) view.findViewById(R.id.user_resend_button);
    }

    /**
     * Stops the countdown and empties the bar. resendOtp also calls it, to stop the running
     * countdown before a new OTP is requested. It reads context, so onCreateView must have run.
     */
    final void onTimeout() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (progressButton != null) {
            progressButton.setProgress(0);
        }
        timerText.setText(context.getString(R.string.timeout));
    }

    final void showOtpFailed() {
        timerText.setText(context.getString(R.string.str_otp_failed));
        timerText.setVisibility(View.VISIBLE);
        timerText.setEnabled(false);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.buttonSubmit) {
            // validateOtp fills otpValue as a side effect, so it must run before otpValue is
            // copied into the request.
            boolean isValidated = validateOtp();
            if (isValidated) {
                // The request stored in this field is the one resendOtp later passes to
                // ResendOtpTask.
                otpRequest = OtpRequest.getInstance();
                otpRequest.setOtp(otpValue);
                if (Utils.isNetworkAvailable(context)) {
                    SubmitOtpTask otpTask = new SubmitOtpTask(context, submitHandler, aepsBean, otpRequest);
                    otpTask.execute();
                }
                else {
                    Utils.showOneBtnDialog(context, getString(R.string.STR_INFO), getString(R.string.STR_NETWORKNOTAVAILABLE), true);
                }
            }

        } else if (v.getId() == R.id.user_resend_button) {
            resendOtp();
        }
    }

    private boolean validateOtp() {
        boolean isValidated = false;
        otpValue = otpInput.getText().toString();
        // Empty input and 1 to 3 characters each show their own dialog and return false; 4 or more
        // characters, such as "1234", pass.
        if (otpValue.length() == 0) {
            Utils.showErrorDialog(context, getString(R.string.STR_INFO), getString(R.string.STR_PLEASE_ENTER_OTP), false);
        } else if (otpValue.length() < 4) {
            Utils.showErrorDialog(context, getString(R.string.STR_INFO), getString(R.string.STR_MIN_FOUR_DIGIT_OTP), false);
        }else
            isValidated = true;
        return isValidated;
    }

    private void resendOtp() {
        if (Utils.isNetworkAvailable(context)) {
            // onTimeout runs first, so the old countdown stops and the text shows the timeout
            // message while the new OTP is requested.
            onTimeout();
            otpInput.setText("");
            ResendOtpTask otpTask = new ResendOtpTask(context, resendHandler, otpRequest);
            otpTask.execute();
        } else {
            Utils.showOneBtnDialog(context, getString(R.string.STR_INFO), getString(R.string.STR_NETWORKNOTAVAILABLE), true);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_otp, container, false);
        // context is set here and is used by every dialog, network check and task in this class,
        // so none of them work before this runs.
        context = getActivity();
        bindViews(view);
        submitButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        return view;
    }

    /** The countdown holds this fragment and its views, so it ends with the fragment. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
