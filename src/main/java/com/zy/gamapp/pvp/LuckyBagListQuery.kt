/*
 * Relays each GamResponse of LuckyBagSet emitted by a flow straight to the given ResponseObserver.
 * No error handler is defined here, so failures are handled by whatever wraps the collect call.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.family.LuckyBagSet
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 红包列表查询
 */
internal object LuckyBagListQuery {
    class ResponseCollector(private val liveRequestCallback: ResponseObserver<LuckyBagSet>) : FlowCollector<GamResponse<LuckyBagSet>> {
        override suspend fun emit(value: GamResponse<LuckyBagSet>) {
            postResponse(value)
        }
        suspend fun postResponse(response: GamResponse<LuckyBagSet>) {
            liveRequestCallback.postValue(response)
        }
    }
}
