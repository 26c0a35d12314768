package com.pax.gl.usb;

import android.util.Log;

import com.pax.gl.utils.log.LogUtil;

/** Log of the socket links, tagged IPP_GL_<tag>. */
class Logger {
    static void i(String tag, String msg) {
        Log.i(LogUtil.buildTag(LogUtil.LogModule.GL, tag), LogUtil.formatMessage(msg));
    }

    static void w(String tag, String msg) {
        Log.w(LogUtil.buildTag(LogUtil.LogModule.GL, tag), LogUtil.formatMessage(msg));
    }

    static void e(String tag, String msg) {
        Log.e(LogUtil.buildTag(LogUtil.LogModule.GL, tag), LogUtil.formatMessage(msg));
    }
}
