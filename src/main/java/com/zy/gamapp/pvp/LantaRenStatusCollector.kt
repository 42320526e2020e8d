/*
 * Passes each VoiceRoomStatus response from a flow, unchanged, to the LifecycleResponseCallback
 * given at construction, one post per emitted value.
 */
package com.zy.gamapp.pvp

import com.tencent.qcloud.tim.uikit.component.face.VoiceRoomStatus
import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class LantaRenStatusCollector(private val liveRequestCallback: LifecycleResponseCallback<VoiceRoomStatus>) : FlowCollector<GamResponse<VoiceRoomStatus>> {
    /**
     * Flow collection calls this once per value; it only delegates, so postResponse is the single
     * place that reaches the callback.
     */
    override suspend fun emit(value: GamResponse<VoiceRoomStatus>) {
        postResponse(value)
    }

    suspend fun postResponse(response: GamResponse<VoiceRoomStatus>) {
        liveRequestCallback.postValue(response)
    }
}
