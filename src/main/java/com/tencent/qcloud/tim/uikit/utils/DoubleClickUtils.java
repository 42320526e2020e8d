package com.tencent.qcloud.tim.uikit.utils;

import android.util.SparseArray;

/**
 * Tells a click that follows the last accepted one too closely. The default gap is 1000 ms. The
 * form with an id keeps its own last click per id, apart from the shared one.
 */
public class DoubleClickUtils {

    private static final int DEFAULT_GAP = 1000;
    private static long lastClickTime;
    private static final SparseArray<Long> lastClickTimes = new SparseArray<>();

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

    public static synchronized boolean isFastDoubleClick(int id, long gap) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(id);
        if (last != null && now - last < gap) {
            return true;
        }
        lastClickTimes.put(id, now);
        return false;
    }

    public static boolean isFastDoubleClickL(long gap) {
        return isFastDoubleClick((int) gap);
    }
}
