/*
 * Passes emoticon list query results to a ResponseObserver. A collector forwards every emitted
 * GamResponse unchanged. handleError reports a throwable as code -1000 with the text from
 * HttpManager.toErrorMessage.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.model.responseBean.GifEmojiResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 表情列表
 */
internal object EmoticonListDelayQuery {


    /**
     * Because emit only calls postResponse, a flow with three emissions gives three posts.
     */
    class ResponseCollector(private val liveRequestCallback: ResponseObserver<GifEmojiResponse>) : FlowCollector<GamResponse<GifEmojiResponse>> {
        override suspend fun emit(value: GamResponse<GifEmojiResponse>) {
            postResponse(value)
        }
        suspend fun postResponse(response: GamResponse<GifEmojiResponse>) {
            liveRequestCallback.postValue(response)
        }
    }


    suspend fun handleError(e: Throwable, liveRequestCallback: ResponseObserver<GifEmojiResponse>) {
        liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(e))
        HttpManager.toErrorMessage(e)
    }
}
