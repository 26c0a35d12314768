/*
 * Walks the stack for the first frame that is not Thread, a VMStack class or Logger itself. Its
 * simple class name and line, such as "Reader:42", become the log tag, with "alvotec" as the
 * fallback when no frame qualifies. extra is appended after a space only when it is non-empty.
 */
package com.alvotec;

import android.util.Log;

/** Writes driver messages to logcat, tagged with the calling class and line. */
public class Logger {

    public static void log(String message, String extra, StackTraceElement[] trace) {
        String where = "alvotec";
        for (StackTraceElement element : trace) {
            String cls = element.getClassName();
            if (!cls.equals(Thread.class.getName()) && !cls.endsWith("VMStack") && !cls.equals(Logger.class.getName())) {
                where = cls.substring(cls.lastIndexOf('.') + 1) + ":" + element.getLineNumber();
                break;
            }
        }
        Log.d(where, extra == null || extra.isEmpty() ? message : message + " " + extra);
    }
}
