package logging;

import android.util.Log;

/**
 * The app's log: each call goes to the current printer, none until AppLogger.enableLogPrinter
 * sets one (debug builds). The first argument is the message or a tag, the rest are appended.
 */
public class Logger {
    public static final int DEBUG = Log.DEBUG;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;

    public interface Printer {
        void print(int level, String msg, Object... objects);
    }

    /**
     * Writes to logcat under the tag "AppLogger".
     */
    public static class DefaultPrinter implements Printer {
        @Override
        public void print(int level, String msg, Object... objects) {
            StringBuilder sb = new StringBuilder(String.valueOf(msg));
            if (objects != null) {
                for (Object o : objects) {
                    sb.append(' ').append(o);
                }
            }
            Log.println(level, "AppLogger", sb.toString());
        }
    }

    private static volatile Printer printer;

    public static void setPrinter(Printer p) {
        printer = p;
    }

    public static void debug(String msg, Object... objects) {
        print(DEBUG, msg, objects);
    }

    public static void info(String msg, Object... objects) {
        print(INFO, msg, objects);
    }

    public static void warn(String msg, Object... objects) {
        print(WARN, msg, objects);
    }

    public static void error(String msg, Object... objects) {
        print(ERROR, msg, objects);
    }

    private static void print(int level, String msg, Object... objects) {
        Printer p = printer;
        if (p != null) {
            p.print(level, msg, objects);
        }
    }
}
