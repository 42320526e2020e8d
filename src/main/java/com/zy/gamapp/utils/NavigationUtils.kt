/*
 * Decides whether the system navigation bar takes screen space, using the bar height from system
 * dimens, device settings for gesture or forced-fsg navigation, and the gap between the display's
 * real size and the app's usable size. isNavigationBarVisible checks these in that order and
 * returns at the first veto; no method keeps state.
 */
package com.zy.gamapp.utils

import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.blankj.utilcode.util.BarUtils
import rom.RomChecker

class NavigationUtils {
    fun hasNavigationBar(context: Context): Boolean {
        val windowManager = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val d = windowManager.defaultDisplay

        // Real metrics cover the full panel and getMetrics the usable area; only the gap between
        // the two sizes is used.
        val realDisplayMetrics = DisplayMetrics()
        d.getRealMetrics(realDisplayMetrics)

        val realHeight = realDisplayMetrics.heightPixels
        val realWidth = realDisplayMetrics.widthPixels

        val displayMetrics = DisplayMetrics()
        d.getMetrics(displayMetrics)

        val displayHeight = displayMetrics.heightPixels
        val displayWidth = displayMetrics.widthPixels

        var navHeight=0
        // When the usable area is taller than wide, the bar is checked against height, otherwise
        // against width or height.
        if (displayHeight>displayWidth){
            navHeight = BarUtils.getNavBarHeight()
            // A gap smaller than the bar cannot hold it: real 2400, usable 2280, bar 126 gives
            // 2406 > 2400, so false; with usable 2274 the sum is exactly 2400 and the last check
            // returns true.
            if ((navHeight+displayHeight)>realHeight){
                return false
            }
        }else{
            navHeight = BarUtils.getNavBarHeight()
            if ((navHeight+displayWidth)>realWidth && (navHeight+displayHeight)>realHeight){
                return false
            }
        }

        // Any positive gap in either dimension counts as a bar.
        return (realWidth - displayWidth > 0) || (realHeight - displayHeight > 0)
    }

    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.getResources()
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        var height = 0
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId)
        }
        // Heights under 10 px are re-read from the system Resources with the same id.
        if (height < 10) {
            height = Resources.getSystem().getDimensionPixelSize(resourceId)
        }
        return height
    }

    fun isNavigationBarVisible(context: Context): Boolean {
        // Each check can only return false; the settings checks run only when RomChecker reports
        // that setting, and the size comparison comes last.
        if (getNavigationBarHeight(context) == 0)
            return false

        if (RomChecker.hasForceFsgNavBarSetting())
            if (isForceFsgNavBar(context))
                return false
        if (RomChecker.hasGestureNavigationSetting()) {
            if (isGestureNavigationEnabled(context))
                return false
        }

        return if (hasNavigationBar(context)) {
            true
        } else {
            false
        }
    }

    fun isGestureNavigationEnabled(context: Context): Boolean {
        // Any nonzero value counts as enabled; 0 is used when the setting is absent.
        val mode = Settings.Secure.getInt(context.contentResolver, "navigation_gesture_on", 0)
        return mode != 0
    }

    fun isForceFsgNavBar(context: Context): Boolean {
        val FSG_force_fsg_nav_bar = Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0)
        return FSG_force_fsg_nav_bar != 0
    }

    companion object {
        @JvmStatic
        val instance: NavigationUtils by lazy { NavigationUtils() }
    }
}
