package com.pax.gl.usb;

import android.util.Log;

import com.pax.gl.utils.log.LogUtil;

/** Log of the USB host link, tagged IPP_GL_<tag>. */
class UsbLog {
    static void debug(String tag, String msg) {
        Log.d(LogUtil.buildTag(LogUtil.LogModule.GL, tag), LogUtil.formatMessage(msg));
    }

    static void warn(String tag, String msg) {
        Log.w(LogUtil.buildTag(LogUtil.LogModule.GL, tag), LogUtil.formatMessage(msg));
    }

    static void error(String tag, String msg) {
        Log.e(LogUtil.buildTag(LogUtil.LogModule.GL, tag), LogUtil.formatMessage(msg));
    }
}
