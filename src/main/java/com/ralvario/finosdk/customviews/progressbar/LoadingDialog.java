/*
 * A ProgressDialog showing the given message that back presses and outside taps cannot close, so
 * the code that shows it must dismiss it.
 */
package com.ralvario.finosdk.customviews.progressbar;

import android.app.ProgressDialog;
import android.content.Context;

/** The SDK's non-cancelable "please wait" dialog. */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setCancelable(false);
    }
}
