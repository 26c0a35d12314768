/*
 * Writes SDK messages to the Android log under the fixed BluetoothState.logTag; log and debug
 * behave the same at debug level, and info uses info level.
 */
package com.ralvario.finosdk.helpers;

import android.util.Log;

/** The SDK's log, under BluetoothState.logTag. */
public class AppLogger {
    public static void log(String message) {
        Log.d(BluetoothState.logTag, message);
    }

    public static void debug(String message) {
        Log.d(BluetoothState.logTag, message);
    }

    public static void info(String message) {
        Log.i(BluetoothState.logTag, message);
    }
}
