/*
 * Handles a request scope's error by printing the stack trace and then, through launchIfAlive,
 * reporting a server failure with code -1000 and HttpManager's message; a null listener gets
 * nothing.
 */
package com.zy.gamapp.network

import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.AndroidScope
import com.zy.gamlib.base.ktx.launchIfAlive

class PostErrorHandler(
    private val lifecycleOwner: LifecycleOwner,
    private val netWorkCallBackListener: HttpCallback<Any>?
) : Function2<AndroidScope, Throwable, Unit> {
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        throwable.printStackTrace()
        lifecycleOwner.launchIfAlive {
            netWorkCallBackListener?.onServerFailure(-1000, HttpManager.toErrorMessage(throwable))
        }
    }
}
