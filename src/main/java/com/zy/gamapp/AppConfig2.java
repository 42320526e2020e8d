package com.zy.gamapp;

import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * App-wide switches, and the chat kit's configuration.
 */
public class AppConfig2 {
    /**
     * The app is in the foreground; App keeps it up to date.
     */
    public static boolean isFront;
    /**
     * Custom IM messages (couples, effects) are acted on in the chat.
     */
    public static boolean customMsgEnabled = true;
    /**
     * The party float window reports the room it shows.
     */
    public static boolean reportEnabled = true;

    /**
     * The configuration TUIKit.init gets, logged in as the stored user.
     */
    public static TUIKitConfigs getTUIKitConfigs() {
        TUIKitConfigs configs = TUIKitConfigs.getConfigs();
        GeneralConfig general = configs.getGeneralConfig();
        general.setUserId(UserInfo.getInstance().getUserId());
        general.setUserSig(UserInfo.getInstance().getUserSig());
        return configs;
    }
}
