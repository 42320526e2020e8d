/*
 * Forwards each airdrop response emitted by a flow straight to the observer's postValue, so
 * collecting a flow with this collector relays every result.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class AirdropResponseCollector(private val liveRequestCallback: ResponseObserver<AirdropDetails>) :
    FlowCollector<GamResponse<AirdropDetails>> {
    override suspend fun emit(response: GamResponse<AirdropDetails>) {
        liveRequestCallback.postValue(response)
    }
}
