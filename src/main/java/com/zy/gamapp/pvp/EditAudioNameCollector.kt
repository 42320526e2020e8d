/*
 * Passes each GamResponse emitted by a flow, unchanged, to the LifecycleResponseCallback given at
 * construction.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse

import kotlinx.coroutines.flow.FlowCollector

class EditAudioNameCollector(private val liveRequestCallback: LifecycleResponseCallback<Empty>) :
    FlowCollector<GamResponse<Empty>> {
    /**
     * emit only delegates, so direct postResponse calls behave like flow emissions.
     */
    override suspend fun emit(value: GamResponse<Empty>) {
        postResponse(value)
    }

    suspend fun postResponse(value: GamResponse<Empty>) {
        liveRequestCallback.postValue(value)
    }
}
