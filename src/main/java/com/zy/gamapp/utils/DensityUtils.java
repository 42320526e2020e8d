package com.zy.gamapp.utils;

import com.blankj.utilcode.util.SizeUtils;

/**
 * dp to pixels on this screen.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
