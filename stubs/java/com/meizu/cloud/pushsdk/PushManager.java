// Stand-in for Meizu push's PushManager: registration gives a push id made and kept on this device
// (no push service here).
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class PushManager {
    private PushManager() {
    }

    public static void register(Context context, String appId, String appKey) {
        getPushId(context);
    }

    /** The push id of this install, made on first use. */
    public static String getPushId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("meizu_push_stub", Context.MODE_PRIVATE);
        String id = sp.getString("pushId", null);
        if (id == null) {
            id = "mz-" + UUID.randomUUID();
            sp.edit().putString("pushId", id).apply();
        }
        return id;
    }
}
