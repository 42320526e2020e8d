/*
 * Keeps the app context, the app id and the logged-in user in static fields. login initialises the
 * kit only when no context is kept yet or the app id differs from the last one, then logs in and
 * records the user id before calling back.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

/**
 * Logs the IM account in through the chat kit, which it sets up first if the app has not.
 */
public class TUILogin {

    private static Context sContext;
    private static int sSdkAppId;
    private static String sUserId = "";

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        // init alone leaves the app id at 0, so the first login with a real id still initialises
        // the kit.
        if (sContext == null || sSdkAppId != sdkAppId) {
            sContext = context.getApplicationContext();
            sSdkAppId = sdkAppId;
            TUIKit.init(sContext, sdkAppId, TUIKitConfigs.getConfigs());
        }
        TUIKitImpl.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The user id is set only on success; a failed login leaves the earlier value in
                // place.
                sUserId = userId;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (callback != null) {
                    callback.onError(errCode, errMsg);
                }
            }
        });
    }

    /**
     * The logged-in user; "" before login.
     */
    public static String getUserId() {
        return sUserId;
    }
}
