/*
 * Logs a failed request's throwable, then reports it to the listener as server failure -1000 with
 * HttpManager's message.
 */
package com.zy.gamapp.network

import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.AndroidScope
import com.zy.gamlib.base.ktx.launchIfAlive

/**
 * Its function type lets it be passed wherever an (AndroidScope, Throwable) handler is expected.
 */
class PostFormBodyErrorHandler(
    private val lifecycleOwner: LifecycleOwner,
    private val netWorkCallBackListener: HttpCallback<String>,
) : (AndroidScope, Throwable) -> Unit {

    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        throwable.printStackTrace()
        lifecycleOwner.launchIfAlive {
            netWorkCallBackListener.onServerFailure(
                -1000,
                HttpManager.toErrorMessage(throwable)
            )
        }
    }

}
