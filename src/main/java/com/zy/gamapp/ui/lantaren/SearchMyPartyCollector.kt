/*
 * Each VoicePartyList response emitted by the flow goes, unchanged, to the observer given at
 * construction.
 */
package com.zy.gamapp.ui.lantaren

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.bean.VoicePartyList
import kotlinx.coroutines.flow.FlowCollector

internal class SearchMyPartyCollector(
    private val liveRequestCallback: ResponseObserver<VoicePartyList>
): FlowCollector<GamResponse<VoicePartyList>>{

    /**
     * Exceptions are not caught here; they propagate out of collect to the caller.
     */
    override suspend fun emit(value: GamResponse<VoicePartyList>) {
        postResponse(value)
    }

    private fun postResponse(response: GamResponse<VoicePartyList>) {
        liveRequestCallback.postValue(response)
    }
}
