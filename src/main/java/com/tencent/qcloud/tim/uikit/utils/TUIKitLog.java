/*
 * Forwards each call to android.util.Log under a prefixed tag; String.valueOf turns a null message
 * into "null", so the call still logs.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

/**
 * The chat kit's log, with its own tag prefix.
 */
public class TUIKitLog {

    /**
     * The tag in logcat is this prefix plus the caller's tag, for example TUIKit-Chat.
     */
    private static final String PREFIX = "TUIKit-";

    public static void v(String tag, String msg) {
        Log.v(PREFIX + tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }
}
