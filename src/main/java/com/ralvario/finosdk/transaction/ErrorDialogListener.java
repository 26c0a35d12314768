/*
 * Turns a click on an error dialog's button into the calling activity's result: the dialog is
 * dismissed, an "ErrorDtls" extra is built from the error text held in ErrorSingletone, and the
 * activity is finished with RESULT_OK.
 */
package com.ralvario.finosdk.transaction;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.ralvario.finosdk.models.ErrorSingletone;

class ErrorDialogListener implements DialogInterface.OnClickListener {
    final PbsCommon owner;
    final ApiResponse response;
    final Context context;
    /**
     * The context must be an Activity, because onClick casts it to Activity to set the result and
     * finish.
     */
    ErrorDialogListener(PbsCommon owner, ApiResponse response, Context context) {
        this.owner = owner;
        this.response = response;
        this.context = context;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Codes 5000 and 5001, which PbsCommon reports as "Session Expired.", take the first
        // branch, but both branches build the same result.
        switch (response.code) {
            case 5000:
            case 5001:
                Intent retIntent = new Intent();
                String errorDetails = ErrorSingletone.getInstance().getErrorMessage() + " | " + ErrorSingletone.getInstance().getErrorDtlsMessage();
                // With message "Timeout" and empty details the extra is "Timeout | ". When both
                // are empty, the extra is an empty string rather than " | ".
                if (ErrorSingletone.getInstance().getErrorMessage().equalsIgnoreCase("") && ErrorSingletone.getInstance().getErrorDtlsMessage().equalsIgnoreCase("")) {
                    retIntent.putExtra("ErrorDtls", "");
                } else {
                    retIntent.putExtra("ErrorDtls", errorDetails);
                }
                ((Activity) context).setResult(Activity.RESULT_OK, retIntent);
                ((Activity) context).finish();
                break;
            default:
                Intent intent = new Intent();
                String error = ErrorSingletone.getInstance().getErrorMessage() + " | " + ErrorSingletone.getInstance().getErrorDtlsMessage();
                if (ErrorSingletone.getInstance().getErrorMessage().equalsIgnoreCase("") && ErrorSingletone.getInstance().getErrorDtlsMessage().equalsIgnoreCase("")) {
                    intent.putExtra("ErrorDtls", "");
                } else {
                    intent.putExtra("ErrorDtls", error);
                }
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
        }
    }
}
