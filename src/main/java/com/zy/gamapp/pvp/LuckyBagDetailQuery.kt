/*
 * Loads one lucky bag's details for the current user and a target user, then reports them to a
 * ResponseObserver. load builds the repository flow and attaches handleError as its catch step. It
 * then collects the flow with ResponseCollector, so each result or failure reaches the same
 * observer.
 */
package com.zy.gamapp.pvp

import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.modules.message.LuckyBagEvent
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * 红包详情查询
 */
internal object LuckyBagDetailQuery {

    /**
     * This suspends until the repository flow completes. catch sits upstream of collect, so only
     * errors from the query flow reach handleError. An exception thrown inside the collector would
     * propagate to the caller.
     */
    suspend fun load(model: ChatViewModel, toUserId: String, liveRequestCallback: ResponseObserver<LuckyBagEvent>){
        // The sender id is the UserInfo singleton's userId turned into a String.
        model.repository.queryLuckyBagDetail(UserInfo.getInstance().userId.toString(),toUserId)
            .catch { e -> handleError(e, liveRequestCallback) }
            .collect(ResponseCollector(liveRequestCallback))
    }

    class ResponseCollector(private val liveRequestCallback: ResponseObserver<LuckyBagEvent>) : FlowCollector<GamResponse<LuckyBagEvent>> {
        override suspend fun emit(value: GamResponse<LuckyBagEvent>) {
            postResponse(value)
        }
        suspend fun postResponse(response: GamResponse<LuckyBagEvent>) {
            liveRequestCallback.postValue(response)
        }
    }

    suspend fun handleError(e: Throwable, liveRequestCallback: ResponseObserver<LuckyBagEvent>) {
        liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(e))
        HttpManager.toErrorMessage(e)
    }
}
