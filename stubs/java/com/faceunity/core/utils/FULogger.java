// Stand-in for the FaceUnity SDK's FULogger: log levels of the beauty engine.
package com.faceunity.core.utils;

import android.util.Log;

public class FULogger {
    public enum LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, OFF }

    static LogLevel level = LogLevel.INFO;

    public static void setLogLevel(LogLevel logLevel) {
        level = logLevel;
    }

    public static void i(String tag, String msg) {
        if (level.ordinal() <= LogLevel.INFO.ordinal()) Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (level.ordinal() <= LogLevel.ERROR.ordinal()) Log.e(tag, msg);
    }
}
