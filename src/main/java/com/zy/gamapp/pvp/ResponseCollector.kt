package com.zy.gamapp.pvp

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted response unchanged, so a flow emitting several values posts once per
 * value. Posts every collected response to the callback unchanged, successes and server errors alike.
 */
class ResponseCollector<T>(private val liveRequestCallback: ResponseObserver<T>) : FlowCollector<GamResponse<T>> {
    override suspend fun emit(value: GamResponse<T>) {
        postResponse(value)
    }

    suspend fun postResponse(response: GamResponse<T>) {
        liveRequestCallback.postValue(response)
    }

    suspend fun emitResponse(it: GamResponse<T>) {
        liveRequestCallback.postValue(it)
    }
}
