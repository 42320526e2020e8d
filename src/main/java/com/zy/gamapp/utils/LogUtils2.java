package com.zy.gamapp.utils;

import com.blankj.utilcode.util.LogUtils;

/**
 * Tagged logging through utilcode's LogUtils. record() also writes the line to the log file, so
 * request traces can be uploaded with the IM logs.
 */
public final class LogUtils2 {

    private LogUtils2() {
    }

    public static void log(String tag, String msg) {
        LogUtils.dTag(tag, msg);
    }

    public static void d(String tag, String msg) {
        LogUtils.dTag(tag, msg);
    }

    public static void debug(String tag, String msg) {
        LogUtils.dTag(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogUtils.iTag(tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogUtils.wTag(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        LogUtils.wTag(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogUtils.eTag(tag, msg);
    }

    public static void logError(String tag, String msg) {
        LogUtils.eTag(tag, msg);
    }

    public static void record(String tag, String msg) {
        LogUtils.file(LogUtils.I, tag, msg);
    }
}
