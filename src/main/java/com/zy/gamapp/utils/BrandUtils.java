/*
 * Classifies the running device by comparing Android's Build.BRAND and Build.MANUFACTURER strings
 * against fixed names, and checks the app's own package name against a fixed list. Each check
 * reads the static Build fields on every call, so nothing needs to be set up first and no state is
 * kept between calls.
 */
package com.zy.gamapp.utils;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 用于面向市场去兼容 特殊品牌的一些区别 或者白名单
 */
public class BrandUtils {
    /**
     * @return 固定返回 false
     */
    public static boolean isUnsupportedDevice() {
        // Hard-coded result with no device check, so a caller that gates on this never takes its
        // unsupported-device path.
        return false;
    }


    /**
     * vivo 品牌
     * @return
     */
   public static boolean isVivo(){
        // The constant is on the left of equalsIgnoreCase, so a null BRAND or MANUFACTURER yields
        // false instead of throwing; a match in either field is enough.
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * honor 品牌
     * @return
     */

    public static boolean isHonor(){
        return "honor".equalsIgnoreCase(Build.BRAND) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaomi(){
        // The extra BRAND comparison accepts a second brand name that is not checked against
        // MANUFACTURER.
        return "xiaomi".equalsIgnoreCase(Build.BRAND) || "redmi".equalsIgnoreCase(Build.BRAND) || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHuawei(){
        return "huawei".equalsIgnoreCase(Build.BRAND) || "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOtherBrandA(){
        return "".equalsIgnoreCase(Build.BRAND) || "".equalsIgnoreCase(Build.MANUFACTURER) || "".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isOtherBrandB(){
        return "".equalsIgnoreCase(Build.BRAND) || "".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOtherBrandC(){
        return "".equalsIgnoreCase(Build.BRAND) || "".equalsIgnoreCase(Build.MANUFACTURER);
    }
    /**
     * 白名单app
     *
     * @return
     */
    public static boolean isWhitelistedApp() {
        // A new list is built on every call; List.contains uses exact, case-sensitive
        // String.equals against the package name.
        List<String> whiteList = new ArrayList<String>();
        whiteList.add("");
        whiteList.add("");
        whiteList.add("");
        String packageName = AppUtils.getAppPackageName();
        if (whiteList.contains(packageName)) {
            return true;
        }

        return false;
    }

    public static boolean isOppoFamily(){
        // The device matches when any one of the six comparisons holds: three names, each checked
        // against both fields.
        return "oppo".equalsIgnoreCase(Build.BRAND) || "realme".equalsIgnoreCase(Build.BRAND) || "oneplus".equalsIgnoreCase(Build.BRAND) ||
                "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "realme".equalsIgnoreCase(Build.MANUFACTURER) || "oneplus".equalsIgnoreCase(Build.MANUFACTURER);

    }
}
