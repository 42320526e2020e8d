// Stand-in for vivo push's PushClient: turning push on gives a registration id made and kept on
// this device (no push service here).
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import com.vivo.push.util.VivoPushException;
import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private final SharedPreferences sp;
    private boolean initialized;

    private PushClient(Context context) {
        sp = context.getSharedPreferences("vivo_push_stub", Context.MODE_PRIVATE);
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    /**
     * This never throws in this stub; it only sets a flag.
     */
    public void initialize() throws VivoPushException {
        initialized = true;
    }

    /** Push works on vivo devices only. */
    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void turnOnPush(IPushActionListener listener) {
        // The registration id is a random value made on this device and kept across off and on;
        // state 0 is always reported, posted to the main thread.
        if (sp.getString("regId", null) == null) sp.edit().putString("regId", "vivo-" + UUID.randomUUID()).apply();
        sp.edit().putBoolean("on", true).apply();
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(0));
    }

    public void turnOffPush(IPushActionListener listener) {
        sp.edit().putBoolean("on", false).apply();
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(0));
    }

    public String getRegId() {
        return sp.getBoolean("on", false) ? sp.getString("regId", null) : null;
    }
}
