/*
 * Forwards success, server failure and failure to the wrapped callback and resumes the suspended
 * coroutine with an empty string, so a caller can wait until one of these outcomes arrives.
 */
package com.zy.gamapp.network

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BlockingCallback<T>(
    private val callback: HttpCallback<T>,
    private val continuation: Continuation<Any>
) : HttpCallback<T>() {
    override fun onSuccess(data: T) {
        callback.onSuccess(data)
        continuation.resume("")
    }


    /**
     * Unlike onSuccess, the failure paths resume the waiting coroutine before the wrapped callback
     * runs.
     */
    override fun onServerFailure(code: Int, message: String) {
        continuation.resume("")
        callback.onServerFailure(code, message)
    }

    override fun onFailure(code: Int, message: String) {
        continuation.resume("")
        callback.onFailure(code, message)
    }
}
