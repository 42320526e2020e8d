package com.zy.gamlib.base.ktx

import android.app.Activity
import android.content.Intent
import com.zy.gamapp.ui.login.PhoneLoginActivity

/**
 * Screens opened by navigation helpers.
 */
object NavigationKtx {

    /**
     * The login screen used when the new login (one-key, WeChat) is switched off: phone + SMS code.
     */
    @JvmStatic
    fun startLogin(activity: Activity) {
        activity.startActivity(Intent(activity, PhoneLoginActivity::class.java))
    }
}
