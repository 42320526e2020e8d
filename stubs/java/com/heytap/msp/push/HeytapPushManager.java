// Stand-in for HeyTap (OPPO) push's HeytapPushManager: registration answers a register id made and
// kept on this device (no push service here).
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import com.heytap.msp.push.callback.ICallBackResultService;
import java.util.UUID;

public class HeytapPushManager {
    private static boolean initialized;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean needLog) {
        initialized = true;
    }

    /**
     * appKey and appSecret are ignored in this stub, while HeyTap push sends them to its server to
     * register the app.
     */
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        SharedPreferences sp = context.getSharedPreferences("heytap_push_stub", Context.MODE_PRIVATE);
        String id = sp.getString("registerId", null);
        if (id == null) {
            id = "heytap-" + UUID.randomUUID();
            sp.edit().putString("registerId", id).apply();
        }
        final String registerId = id;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> {
            if (initialized) callback.onRegister(0, registerId);
            else callback.onError(-1, "HeytapPushManager.init was not called");
        });
    }
}
