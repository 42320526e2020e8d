/*
 * Forwards each GamResponse<Empty> a flow emits to a LifecycleResponseCallback, unchanged and one
 * post per value.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class VoiceEditInfoCollector(private val liveRequestCallback: LifecycleResponseCallback<Empty>) :
    FlowCollector<GamResponse<Empty>> {
    /**
     * Only delegates, so changing postResponse changes what collection does.
     */
    override suspend fun emit(value: GamResponse<Empty>) {
        postResponse(value)
    }
    suspend fun postResponse(response: GamResponse<Empty>) {
        liveRequestCallback.postValue(response)
    }
}
