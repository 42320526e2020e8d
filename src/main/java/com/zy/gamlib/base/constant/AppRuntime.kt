@file:JvmName("AppRuntimeKt")

package com.zy.gamlib.base.constant

import android.content.Context
import com.tencent.liteav.login.UserInfo
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.core.UserExt
import com.zy.gamlib.base.settings.UserAppSettings

/**
 * The signed-in user's extra profile; replaced as a whole when a new one is loaded.
 */
var currentUserExt: UserExt = UserExt()

private var settings: UserAppSettings? = null
private var settingsUserId: String? = null

/**
 * The signed-in user's app settings, kept apart per user.
 */
val userAppSettings: UserAppSettings
    @Synchronized get() {
        val userId = UserInfo.getInstance().userId.orEmpty()
        if (settings == null || settingsUserId != userId) {
            settings = UserAppSettings(BaseApplication.context, userId)
            settingsUserId = userId
        }
        return settings!!
    }

fun getApplicationContext(): Context = BaseApplication.context
