/*
 * Turns the callback-based HttpManager.post into a suspend call that stays suspended until
 * BlockingCallback, wrapping the listener, resumes it; the resumed value is discarded.
 */
package com.zy.gamapp.network

import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.suspendCoroutine

/**
 * Both leading string arguments passed to HttpManager.post are empty.
 */
suspend fun <T> postBlocking(
    lifecycleOwner: LifecycleOwner,
    code: Int,
    key: String,
    value: Any,
    tClass: Class<T>,
    type: String,
    netWorkCallBackListener: HttpCallback<T>
) {
    // Suspends until the wrapping callback resumes the continuation
    suspendCoroutine<Any> { continuation ->
        HttpManager.post(
            lifecycleOwner,
            "",
            "",
            code,
            key,
            value,
            tClass,
            BlockingCallback(netWorkCallBackListener, continuation),
            type
        )
    }
}
