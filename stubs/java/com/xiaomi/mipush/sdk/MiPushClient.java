// Stand-in for Xiaomi push's MiPushClient: the reg id is made and kept on this device (no push
// service here).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences sp = context.getSharedPreferences("mi_push_stub", Context.MODE_PRIVATE);
        if (sp.getString("regId", null) == null) sp.edit().putString("regId", "mi-" + UUID.randomUUID()).apply();
    }

    public static String getRegId(Context context) {
        return context.getSharedPreferences("mi_push_stub", Context.MODE_PRIVATE).getString("regId", null);
    }
}
