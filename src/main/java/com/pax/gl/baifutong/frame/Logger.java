/*
 * Writes timestamped messages to the Android log under tags built from a module and a stage,
 * filtered by one static level shared by every caller. setLevel changes the threshold for all
 * later calls: debug is dropped above DEBUG_LEVEL_D, warn only at DEBUG_LEVEL_E, and error is
 * always written. The overloads without a module log under GL.
 */
package com.pax.gl.baifutong.frame;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

class Logger {
    /** Levels in rising order: a message below the level set is dropped. */
    public enum LogLevel {
        DEBUG_LEVEL_D, DEBUG_LEVEL_I, DEBUG_LEVEL_W, DEBUG_LEVEL_E
    }

    private static LogLevel level = LogLevel.DEBUG_LEVEL_D;

    public static void setLevel(final LogLevel newLevel) {
        level = newLevel;
    }

    public enum Module {
        GL, DAL, EMV, IPPI, IPPS, IPPSI
    }

    /**
     * For example, module EMV and stage "init" give the tag IPP_EMV_init.
     */
    public static String buildTag(final Module module, final String stage) {
        StringBuffer tag = new StringBuffer();
        tag.append("IPP_").append(module.name()).append("_").append(stage);
        return tag.toString();
    }

    public static String formatMessage(final String message) {
        StringBuffer result = new StringBuffer();
        // A new formatter on each call, so callers on different threads never share one
        // SimpleDateFormat; the time carries month, day and milliseconds but no year.
        SimpleDateFormat sFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
        Date curDate = new Date();
        String time = sFormat.format(curDate);
        result.append(time).append(" ").append(message);
        return result.toString();
    }

    public static void debug(final Module module, final String stage, final String message) {
        // compareTo follows declaration order, so any level from DEBUG_LEVEL_I upward suppresses
        // debug output.
        if (level.compareTo(LogLevel.DEBUG_LEVEL_D) > 0) {
            return;
        }
        Log.d(buildTag(module, stage), formatMessage(message));
    }

    public static void debug(final String stage, final String message) {
        debug(Module.GL, stage, message);
    }

    public static void warn(final Module module, final String stage, final String message) {
        if (level.compareTo(LogLevel.DEBUG_LEVEL_W) > 0) {
            return;
        }
        Log.w(buildTag(module, stage), formatMessage(message));
    }

    public static void warn(final String stage, final String message) {
        warn(Module.GL, stage, message);
    }

    public static void error(final Module module, final String stage, final String message) {
        Log.e(buildTag(module, stage), formatMessage(message));
    }

    public static void error(final String stage, final String message) {
        error(Module.GL, stage, message);
    }
}
