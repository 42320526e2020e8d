package com.tencent.qcloud.tim.uikit.utils;

/**
 * Tells a click that follows the last accepted one too closely. The default gap is 1000 ms.
 */
public class DoubleClickUtils {

    private static final int DEFAULT_GAP = 1000;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_GAP);
    }

    public static synchronized boolean isFastDoubleClick(int gap) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < gap) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastDoubleClickL(long gap) {
        return isFastDoubleClick((int) gap);
    }
}
