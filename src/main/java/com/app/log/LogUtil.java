/*
 * Writes tagged messages to Android logcat when enabled and below a level threshold. When a
 * context is set, it also appends each line to the app-private file "LogUtil.log". info goes
 * through logInfo with the instance tag, and file write failures are reported through logError.
 */
package com.app.log;

import android.content.Context;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class LogUtil {

    /**
     * Default tag "LogUtil" for the no-arg constructor.
     */
    private String tag = LogUtil.class.getSimpleName();
    /**
     * Info messages pass only while level < 2, error messages while level < 4.
     */
    private int level = 0;
    private Context context = null;
    private boolean enabled = true;

    public LogUtil() {
    }

    public LogUtil(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    /**
     * Opens the file in append mode on every call and returns true only when the write succeeded.
     * An open or write failure is passed to logError and yields false.
     */
    private boolean appendToFile(Context context, String str, String fileName) {

        boolean success = false;
        // A null message becomes "null", so adding the newline cannot fail.
        str = str + "\n";
        FileOutputStream fos;

        try {
            fos = context.openFileOutput(fileName, Context.MODE_APPEND | Context.MODE_PRIVATE);
            try {
                // getBytes uses the platform default charset.
                fos.write(str.getBytes());
                success = true;
            } catch (IOException e) {
                logError(tag, e.toString());
            }
        } catch (FileNotFoundException e) {
            logError(tag, e.toString());
        }

        return success;
    }

    public void info(String content) {
        logInfo(tag, content);
    }

    /**
     * The tag argument overrides the instance tag for this call; the file line reads "<tag> i:
     * <content>".
     */
    public void logInfo(String tag, String content) {
        if (enabled && level < 2) {
            Log.i(tag, content);
            if (null != context) {
                appendToFile(context, tag + " i: " + content, "LogUtil.log");
            }
        }
    }

    /**
     * Same as logInfo, with the higher level threshold and an " e: " marker in the file line.
     */
    public void logError(String tag, String content) {
        if (enabled && level < 4) {
            Log.e(tag, content);
            if (null != context) {
                appendToFile(context, tag + " e: " + content, "LogUtil.log");
            }
        }
    }
}
