/*
 * Turns a throwable from a RecordResponse request into a -1000 error post carrying HttpManager's
 * message, then prints the stack trace.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.model.responseBean.RecordResponse
import com.zy.gamapp.network.HttpManager

class TemplateWordsErrorHandler(private val liveRequestCallback: ResponseObserver<RecordResponse>) {
    suspend operator fun invoke(e: Throwable) {
        liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(e))
        e.printStackTrace()
    }
}
