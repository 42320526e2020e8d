package com.zy.gamlib.base.ktx

import android.content.Context
import android.content.Intent
import com.zy.gamapp.ui.login.NewLoginActivity

/**
 * Screens the shared code opens without knowing the app's classes.
 */
object NavigationKtx {

    /** Opens the login screen on a new task, so no screen of the old session stays behind it. */
    @JvmStatic
    fun startLogin(context: Context) {
        val intent = Intent(context, NewLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
