// Stand-in for Honor push's HonorPushClient: no push service here; the token is one made and kept on this device.
package com.hihonor.push.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private Context context;

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInit) {
        this.context = context.getApplicationContext();
    }

    /** Push works once init has run. */
    public boolean isSupported(Context context) {
        // The context argument is ignored, and this stub answers true on any device once init has
        // run, while Honor's client checks that the device supports its push.
        return this.context != null;
    }

    public void getToken(HonorPushCallback<String> callback) {
        if (context == null) {
            callback.onFailure(-1, "HonorPushClient not initialised");
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("honor_push_stub", Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            token = "honor-" + UUID.randomUUID();
            sp.edit().putString("token", token).apply();
        }
        String result = token;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
    }
}
