/*
 * Passes the results of a free bag query to a ResponseObserver. Each value the flow emits is
 * posted unchanged through ResponseCollector. A thrown error is posted instead as code -1000 with
 * the text from HttpManager.toErrorMessage.
 */
package com.zy.gamapp.pvp

import com.tencent.qcloud.tim.uikit.modules.bean.BottomTaskResponse
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 聊天免费福袋查询
 */
internal object ChatFreeBagQuery {
    class ResponseCollector(private val liveRequestCallback: ResponseObserver<BottomTaskResponse>) : FlowCollector<GamResponse<BottomTaskResponse>> {
        override suspend fun emit(value: GamResponse<BottomTaskResponse>) {
            postResponse(value)
        }
        suspend fun postResponse(response: GamResponse<BottomTaskResponse>) {
            liveRequestCallback.postValue(response)
        }
    }

    /**
     * Has the same signature as a flow's catch lambda body. It reports a failure to observers as
     * -1000 plus a message, in place of a response.
     */
    suspend fun handleError(e: Throwable, liveRequestCallback: ResponseObserver<BottomTaskResponse>) {
        liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(e))
        HttpManager.toErrorMessage(e)
    }
}
