/*
 * Passes each emitted party-list response straight to the callback and leaves any code or data
 * inside the response untouched.
 */
package com.zy.gamapp.ui.lantaren

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.bean.VoicePartyResponse
import kotlinx.coroutines.flow.FlowCollector

class PartyListCollector(
    private val liveRequestCallback: ResponseObserver<VoicePartyResponse>,
) : FlowCollector<GamResponse<VoicePartyResponse>> {

    override suspend fun emit(response: GamResponse<VoicePartyResponse>) {
        liveRequestCallback.postValue(response)
    }
}
