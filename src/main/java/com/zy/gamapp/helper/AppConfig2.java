package com.zy.gamapp.helper;

import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * The chat kit's settings for this app: audio and video calls on, read receipts shown, and the
 * signed-in user's IM identity.
 */
public final class AppConfig2 {

    private AppConfig2() {
    }

    public static TUIKitConfigs getTUIKitConfigs() {
        GeneralConfig config = new GeneralConfig();
        config.setSupportAVCall(true);
        config.setShowRead(true);
        config.setUserId(UserInfo.getInstance().getUserId());
        config.setUserSig(UserInfo.getInstance().getUserSig());
        return TUIKitConfigs.getConfigs().setGeneralConfig(config);
    }
}
