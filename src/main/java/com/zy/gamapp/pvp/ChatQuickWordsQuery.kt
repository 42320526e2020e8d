/*
 * Delivers quick message list results to a ResponseObserver. ResponseCollector posts each emitted
 * GamResponse as it is. handleError turns any throwable into a -1000 post with a readable message.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.model.responseBean.RecordResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 快捷消息列表
 */
internal object ChatQuickWordsQuery {

    class ResponseCollector(private val liveRequestCallback: ResponseObserver<RecordResponse>) : FlowCollector<GamResponse<RecordResponse>> {
        override suspend fun emit(value: GamResponse<RecordResponse>) {
            postResponse(value)
        }
        suspend fun postResponse(response: GamResponse<RecordResponse>) {
            liveRequestCallback.postValue(response)
        }
    }

    suspend fun handleError(e: Throwable, liveRequestCallback: ResponseObserver<RecordResponse>) {
        liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(e))
        // After the error has been posted to the observer, the stack trace is also printed here.
        e.printStackTrace()
    }
}
