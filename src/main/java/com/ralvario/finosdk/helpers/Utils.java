/*
 * Static helpers shared by the SDK's tasks and screens: text cleanup and splitting, failure text
 * for bank replies, local reference ids, checks for network and chosen devices, and one-button
 * alert dialogs. The sequence counter and the Bluetooth adapter are static and shared by all
 * callers.
 */
package com.ralvario.finosdk.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.codec.HexUtil;
import com.ralvario.finosdk.models.settings.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/** Helpers the SDK's tasks and screens share. */
public class Utils {
    /**
     * Fetched once when the class loads; it is null on a device without Bluetooth.
     */
    public static BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Atomic, so ids made by concurrent tasks get distinct numbers.
     */
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    public static String replaceNewLine(String text) {
        // Removes every line break, for example the trailing newline that Base64.DEFAULT adds; a
        // null text stays null.
        return text == null ? null : text.replace("\n", "").replace("\r", "");
    }

    /** The text a task reports for a reply with a non-zero ResponseCode. */
    public static String handleFailResponse(Context context, String code, String displayMessage) {
        // Falls back to the code when the bank sent no readable message: code "91" with a blank
        // message gives "Transaction failed (91)". context is not read.
        return displayMessage == null || displayMessage.trim().isEmpty()
                ? "Transaction failed (" + code + ")" : displayMessage;
    }

    /** A reference unique on this device: prefix, time to the second and a sequence number. */
    public static String generateRefID(String prefix) {
        // Prefix "AB" on the seventh call gives "AB", then 12 time digits, then "0007". The
        // counter wraps after 9999, so more than 10,000 ids within one second can repeat.
        return prefix + new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(new Date())
                + String.format(Locale.US, "%04d", SEQUENCE.incrementAndGet() % 10000);
    }

    /**
     * The separator is matched as literal text, not as a regex, so "|" or "." work; as with
     * String.split, trailing empty pieces are dropped, and a null text throws.
     */
    public static String[] Split(String text, String separator) {
        return text.split(Pattern.quote(separator));
    }

    public static String toHexString(byte[] bytes) {
        return HexUtil.toHex(bytes);
    }

    public static boolean isNetworkAvailable(Context context) {
        // Looks only at the active network, and a missing service counts as offline; being
        // connected does not prove that the bank's host can be reached.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A paired card reader (PIN pad) was chosen in the device settings. */
    public static boolean isMicroATMDevicePaired(Context context) {
        // Only checks whether the stored preference is non-null; it does not ask Bluetooth whether
        // the device is still paired.
        return AppPreferences.initInstance(context).getString(AppPreferences.PrefKey.SELECTED_PINPAD_DEVICE) != null;
    }

    /** A fingerprint scanner was chosen in the device settings. */
    public static boolean isAEPSDevicePaired(Context context) {
        return AppPreferences.initInstance(context).getString(AppPreferences.PrefKey.SELECTED_FP_DEVICE) != null;
    }

    public static void showOneBtnDialog(final Context context, String title, String message, boolean cancelable) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // Unlike showErrorDialog, OK also hides the soft keyboard when context is an Activity.
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                hideKeyboard(context);
            }
        });
        AlertDialog alert = dialog.create();
        // When cancelable is false, back presses and outside taps are ignored and OK is the only
        // way out.
        alert.setCancelable(cancelable);
        alert.show();
    }

    /** An error the user must acknowledge. */
    public static void showErrorDialog(final Context context, String title, String message, boolean cancelable) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = dialog.create();
        alert.setCancelable(cancelable);
        alert.show();
    }

    /**
     * An Activity is needed to find the focused view; with any other context, or with no focused
     * view, the keyboard is left as it is.
     */
    private static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
