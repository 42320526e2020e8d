/*
 * Forwards each RecordResponse result a flow emits straight to the observer passed in, without
 * filtering, so every value, whatever its status, produces one post.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.model.responseBean.RecordResponse
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class TemplateWordsCollector(private val liveRequestCallback: ResponseObserver<RecordResponse>) : FlowCollector<GamResponse<RecordResponse>> {
    /**
     * Delegates to postResponse, the single call that reaches the observer.
     */
    override suspend fun emit(value: GamResponse<RecordResponse>) {
        postResponse(value)
    }

    suspend fun postResponse(response: GamResponse<RecordResponse>) {
        liveRequestCallback.postValue(response)
    }
}
