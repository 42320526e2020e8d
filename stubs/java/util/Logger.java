// Stand-in for the one-click carrier login SDK's logger: writes to logcat while debug mode is on.
package util;

import android.util.Log;

import app.sdk.core.AppState;

public class Logger {
    public static void d(String tag, Object... parts) {
        if (AppState.debugMode) {
            StringBuilder sb = new StringBuilder();
            for (Object part : parts) {
                sb.append(part).append(' ');
            }
            Log.d(tag, sb.toString().trim());
        }
    }
}
