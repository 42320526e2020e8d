/*
 * Posts each map entry as a form parameter to url, waits for the string reply and passes it
 * unparsed to onSuccess through launchIfAlive.
 */
package com.zy.gamapp.network

import androidx.lifecycle.LifecycleOwner
import com.drake.net.Post
import com.zy.gamlib.base.ktx.launchIfAlive
import kotlinx.coroutines.coroutineScope

internal suspend fun postString(
    url:String,
    lifecycleOwner: LifecycleOwner,
    value:Map<String,String>,
    netWorkCallBackListener: HttpCallback<String>){

    // Failures are thrown to the caller; the listener only hears success.
    val result = coroutineScope {
        Post<String>(url) {
            value.forEach {
               param(it.key,it.value)
            }
        }.await()
    }
    lifecycleOwner.launchIfAlive {
        netWorkCallBackListener.onSuccess(result)
    }
}
