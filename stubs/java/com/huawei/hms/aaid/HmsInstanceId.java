// Stand-in for Huawei HMS's HmsInstanceId: the push token is made and kept on this device (no push
// service here).
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import com.huawei.hms.common.ApiException;
import java.util.UUID;

public class HmsInstanceId {
    private final SharedPreferences sp;

    private HmsInstanceId(Context context) {
        sp = context.getSharedPreferences("hms_push_stub", Context.MODE_PRIVATE);
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /**
     * This returns at once in this stub, while the HMS call blocks as it fetches the token, so
     * callers run it off the main thread.
     */
    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) throw new ApiException(907135000, "appId is empty");
        String key = "token_" + appId + "_" + scope;
        String token = sp.getString(key, null);
        if (token == null) {
            token = "hms-" + UUID.randomUUID();
            sp.edit().putString(key, token).apply();
        }
        return token;
    }

}
