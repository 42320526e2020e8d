/*
 * Passes debug, info, warning and error messages with their format arguments straight to the
 * static Logger, and can install Logger's default printer.
 */
package com.zy.gamapp.utils;

import logging.Logger;

public class AppLogger {


    public static void logDebug(String msg, Object... objects) {
        Logger.debug(msg, objects);
    }

    public static void logInfo(String msg, Object... objects) {
        Logger.info(msg, objects);
    }

    public static void logWarn(String msg, Object... objects) {
        Logger.warn(msg, objects);
    }

    public static void logError(String msg, Object... objects) {
        Logger.error(msg, objects);
    }

    /**
     * 设置Log打印者
     *
     * @param isDebug 是否为debug模式
     */
    public static void enableLogPrinter(boolean isDebug) {
        // When isDebug is false, this leaves Logger's printer unchanged.
        if (isDebug) {
            Logger.setPrinter(new Logger.DefaultPrinter());
        }
    }
}
