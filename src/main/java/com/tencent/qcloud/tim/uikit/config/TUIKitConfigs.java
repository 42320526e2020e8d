/*
 * Holds one shared configuration, made on first use, whose general settings fall back to defaults
 * when none were set.
 */
package com.tencent.qcloud.tim.uikit.config;

/**
 * The chat kit's configuration, given to TUIKit.init.
 */
public class TUIKitConfigs {

    private static TUIKitConfigs sConfigs;
    private GeneralConfig generalConfig;

    private TUIKitConfigs() {
    }

    public static TUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = new TUIKitConfigs();
        }
        return sConfigs;
    }

    public GeneralConfig getGeneralConfig() {
        // Also hands out a default after setGeneralConfig(null).
        if (generalConfig == null) {
            generalConfig = new GeneralConfig();
        }
        return generalConfig;
    }

    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        // Returns itself so setters can be chained.
        this.generalConfig = generalConfig;
        return this;
    }
}
