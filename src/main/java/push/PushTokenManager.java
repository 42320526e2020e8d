/*
 * Holds the device's push token in one shared instance and sends it, with the name of the push
 * service it came from, to api 5. The brand push callbacks set the token; upload reads it at call
 * time, so it has to follow setToken. The upload's outcome is only logged, and nothing retries a
 * failed upload.
 */
package push;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.BrandUtils;

import java.util.Locale;

/**
 * The device's push token (from the push service of its brand) and its upload to the server
 * (api 5), so offline messages reach this device.
 */
public class PushTokenManager {
    /**
     * Created eagerly, so every push callback gets the same instance and token.
     */
    private static final PushTokenManager INSTANCE = new PushTokenManager();

    private String token;

    public static PushTokenManager getInstance() {
        return INSTANCE;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void upload() {
        // A null or empty token sends no request.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pushToken", token);
        params.put("pushType", pushType());
        NetUtils.postApiResponse(this, 5, "requestParam", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                AppLogger.logInfo("PushTokenManager", "push token uploaded");
            }

            @Override
            public void onFailure(int code, String msg) {
                AppLogger.logWarn("PushTokenManager", "push token upload failed: " + code + " " + msg);
            }
        });
    }

    /**
     * The push service the token is from.
     */
    private static String pushType() {
        // The brand checks run in this order and the first match decides the name.
        if (BrandUtils.isHuawei()) {
            return "huawei";
        } else if (BrandUtils.isHonor()) {
            return "honor";
        } else if (BrandUtils.isVivo()) {
            return "vivo";
        } else if (BrandUtils.isOppoFamily()) {
            return "oppo";
        } else if (BrandUtils.isXiaomi()) {
            return "xiaomi";
        }
        // Any other brand sends its own brand name in lower case, e.g. "Samsung" becomes
        // "samsung"; Locale.ROOT keeps the result the same whatever the device language is. A null
        // brand sends an empty string.
        return Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
    }
}
