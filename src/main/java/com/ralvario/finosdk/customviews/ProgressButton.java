/*
 * A ProgressBar inflated from layout whose default style attribute is the platform's horizontal
 * bar, so it fills as a bar instead of spinning.
 */
package com.ralvario.finosdk.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The OTP countdown shown as a horizontal progress bar. */
public class ProgressButton extends ProgressBar {
    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
