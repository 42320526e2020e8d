// Stand-in for China Telecom's one-click login SDKManager: only its debug switch is used.
package com.sdk.base.module.manager;

public class SDKManager {
    private static boolean debug;

    public static void setDebug(boolean enable) {
        debug = enable;
    }

    public static boolean isDebug() {
        return debug;
    }
}
