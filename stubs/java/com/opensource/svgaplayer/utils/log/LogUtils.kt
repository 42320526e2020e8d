// Stand-in for SVGAPlayer's log helper: writes to android.util.Log.
package com.opensource.svgaplayer.utils.log

import android.util.Log

/**
 * Logs every call, unlike SVGAPlayer, which logs only when SVGALogger is enabled.
 */
object LogUtils {
    @JvmStatic
    fun verbose(tag: String, msg: String) { Log.v(tag, msg) }

    @JvmStatic
    fun info(tag: String, msg: String) { Log.i(tag, msg) }

    @JvmStatic
    fun debug(tag: String, msg: String) { Log.d(tag, msg) }

    @JvmStatic
    fun warn(tag: String, msg: String) { Log.w(tag, msg) }

    @JvmStatic
    fun error(tag: String, msg: String) { Log.e(tag, msg) }

    @JvmStatic
    fun error(tag: String, msg: String, error: Throwable) { Log.e(tag, msg, error) }

    @JvmStatic
    fun error(tag: String, error: Throwable) { Log.e(tag, error.message, error) }
}
