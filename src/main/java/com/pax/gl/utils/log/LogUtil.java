/*
 * Builds module-prefixed tags and timestamped messages and sends them to the Android log.
 */
package com.pax.gl.utils.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtil {

    /**
     * 定义支持打印Log的模块
     */
    public static enum LogModule {
        GL, DAL, EMV, IPPI, IPPS,IPPSI
    };


    public static String buildTag(LogModule module, String tag) {
        StringBuffer buffer = new StringBuffer();
        // For module EMV and tag Card this gives IPP_EMV_Card.
        buffer.append("IPP").append("_").append(module.name()).append("_").append(tag);
        return buffer.toString();
    }

    public static String formatMessage(String msg) {
        StringBuffer buffer = new StringBuffer();
        // A formatter is built on each call; SimpleDateFormat instances are not thread-safe, so
        // none is shared.
        buffer.append(new SimpleDateFormat("MM-dd HH:mm:ss.SSS").format(new Date())).append(" ")
                .append(msg);
        return buffer.toString();
    }

    public static void printLog(LogModule module, String tag, String msg){
        // Every message goes out at error level, whatever its content.
        Log.e(buildTag(module, tag), formatMessage(msg));
    }

    public static void printGlLog(String tag, String msg){
        printLog(LogModule.GL, tag, msg);
    }
}
