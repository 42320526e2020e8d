/*
 * Reports a throwable as an error post on the Empty-typed observer, then prints its stack trace.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty

class SubmitTextErrorHandler(private val liveRequestCallback: ResponseObserver<Empty>) {
    suspend operator fun invoke(e: Throwable) {
        // Any exception gets the fixed code -1000, posted before the trace is printed.
        liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(e))
        e.printStackTrace()
    }
}
