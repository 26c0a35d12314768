/*
 * Sends messages to Android's log under one tag through static methods. Each method first checks a
 * shared enabled flag, which starts true and which setEnabled on the single instance turns off or
 * on.
 */
package com.tortebex.easylink.util;

import android.util.Log;

/** The EasyLink client's log; it writes only while enabled. */
public class Logger {
    private static final String TAG = "EasyLink";
    private static final Logger INSTANCE = new Logger();
    /**
     * volatile, so a change made on one thread is seen at once by logging calls on other threads.
     */
    private volatile boolean enabled = true;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static void debug(String message) {
        if (INSTANCE.enabled) {
            Log.d(TAG, message);
        }
    }

    public static void error(String message) {
        if (INSTANCE.enabled) {
            Log.e(TAG, message);
        }
    }

    public static void log(String message) {
        if (INSTANCE.enabled) {
            Log.i(TAG, message);
        }
    }

    public static void log(String message, Throwable error) {
        if (INSTANCE.enabled) {
            Log.i(TAG, message, error);
        }
    }

    public static void log(Throwable error) {
        // Logs with an empty message, so only the throwable's details appear.
        log("", error);
    }

    public static void exception(String message, Throwable error) {
        if (INSTANCE.enabled) {
            Log.e(TAG, message, error);
        }
    }

    public static void exception(Throwable error) {
        exception("", error);
    }
}
