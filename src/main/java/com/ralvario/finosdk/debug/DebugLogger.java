/*
 * Writes one debug-level line to the Android log under the caller's own tag.
 */
package com.ralvario.finosdk.debug;

import android.util.Log;

/** Debug log of the SDK's tasks. */
public class DebugLogger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
