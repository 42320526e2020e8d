/*
 * Sends each map entry as a form parameter in a POST, awaits the String body and passes it to the
 * listener.
 */
package com.zy.gamapp.network

import androidx.lifecycle.LifecycleOwner
import com.drake.net.Post
import com.zy.gamlib.base.ktx.launchIfAlive
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.postFormBody(
    url: String,
    lifecycleOwner: LifecycleOwner,
    value: Map<String, String>,
    netWorkCallBackListener: HttpCallback<String>,
) {
    Post<String>(url) {
        value.forEach {
            param(it.key, it.value)
        }
    }.await().run {
        // A failing await throws before this point, so onSuccess is skipped.
        lifecycleOwner.launchIfAlive {
            netWorkCallBackListener.onSuccess(this)
        }
    }
}
