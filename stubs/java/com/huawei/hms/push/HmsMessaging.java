// Stand-in for Huawei HMS's HmsMessaging: the push switch, kept on this device.
package com.huawei.hms.push;

import android.content.Context;
import android.content.SharedPreferences;
import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    private final SharedPreferences sp;

    private HmsMessaging(Context context) {
        sp = context.getSharedPreferences("hms_push_stub", Context.MODE_PRIVATE);
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    /**
     * The Task is already done in this stub, whereas in HMS it completes only when the push
     * service answers.
     */
    public Task<Void> turnOnPush() {
        sp.edit().putBoolean("pushOn", true).apply();
        return new Task<>(null, null);
    }

    public Task<Void> turnOffPush() {
        sp.edit().putBoolean("pushOn", false).apply();
        return new Task<>(null, null);
    }
}
