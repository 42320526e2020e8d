// Stand-in for ShareTrace (install attribution, a remote service): there is no attribution service
// here, so an install trace always reports an error.
package cn.net.shoot.sharetracesdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class ShareTrace {
    public static final int ERROR_NOT_INIT = -1;
    public static final int ERROR_NO_TRACE = -2;

    private static Application app;
    private static boolean clipboardDisabled;

    private ShareTrace() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static void disableClipboard() {
        clipboardDisabled = true;
    }

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (app == null) listener.onError(ERROR_NOT_INIT, "ShareTrace.init was not called");
            else listener.onError(ERROR_NO_TRACE, "no install trace available");
        });
    }
}
