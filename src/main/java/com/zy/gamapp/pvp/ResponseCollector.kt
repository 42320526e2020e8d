package com.zy.gamapp.pvp

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.family.LuckyBagSet
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted response unchanged, so a flow emitting several values posts once per
 * value.
 */
class ResponseCollector(private val liveRequestCallback: ResponseObserver<LuckyBagSet>) : FlowCollector<GamResponse<LuckyBagSet>> {
    override suspend fun emit(value: GamResponse<LuckyBagSet>) {
        postResponse(value)
    }

    suspend fun postResponse(response: GamResponse<LuckyBagSet>) {
        liveRequestCallback.postValue(response)
    }
}
