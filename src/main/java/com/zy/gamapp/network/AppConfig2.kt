/*
 * Holds global app settings: token is a URL-like string that NetworkEnv checks for the staging
 * host and HeaderInterceptor matches request URLs against, plus new-UI switches.
 */
package com.zy.gamapp.network

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.blankj.utilcode.util.AppUtils
import com.zy.gamlib.base.BaseApplication

object AppConfig2 {

    var token = ""

    var newUiFlag: Boolean = false

    val isNewUiEnabled: Boolean
        get() {
            val ai: ApplicationInfo = BaseApplication.application.packageManager.getApplicationInfo(
                AppUtils.getAppPackageName(),
                PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            // Meta-data is reread from the package manager on every access; a missing bundle or
            // NEW_UI key yields false.
            return bundle?.getBoolean("NEW_UI", false) ?: false
        }
    /**
     * 是否启用新 UI 的统一标记。
     */
    @JvmStatic
    val useNewUi: Boolean
        get() = newUiFlag || !isProdServer


    val isProdServer: Boolean
        get() = NetworkEnv.isProdServer

}
