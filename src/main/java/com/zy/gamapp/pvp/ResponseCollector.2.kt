package com.zy.gamapp.pvp

import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts every collected response to the callback unchanged, successes and server errors alike.
 */
class ResponseCollector(private val liveRequestCallback: LifecycleResponseCallback<Empty>) :
    FlowCollector<GamResponse<Empty>> {

    suspend fun emitResponse(it: GamResponse<Empty>) {
        liveRequestCallback.postValue(it)
    }

    override suspend fun emit(value: GamResponse<Empty>) {
        emitResponse(value)
    }
}
