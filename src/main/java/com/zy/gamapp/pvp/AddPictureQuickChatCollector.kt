/*
 * Passes each GamResponse emitted by a flow, unchanged, to the LifecycleResponseCallback given at
 * construction, and keeps no other state.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse

import kotlinx.coroutines.flow.FlowCollector

class AddPictureQuickChatCollector(private val liveRequestCallback: LifecycleResponseCallback<Empty>) :
    FlowCollector<GamResponse<Empty>> {
    /**
     * emit and postResponse both end in the same postValue call.
     */
    override suspend fun emit(value: GamResponse<Empty>) {
        postResponse(value)
    }

    suspend fun postResponse(value: GamResponse<Empty>) {
        liveRequestCallback.postValue(value)
    }
}
