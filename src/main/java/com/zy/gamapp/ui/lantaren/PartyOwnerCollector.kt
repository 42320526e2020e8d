/*
 * Relays each owner-info response emitted by the flow to the callback unchanged. A throw from
 * postValue here happens downstream of PartyOwnerAction's catch, so that catch does not handle it.
 */
package com.zy.gamapp.ui.lantaren

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.bean.LantaRenInfo
import kotlinx.coroutines.flow.FlowCollector

class PartyOwnerCollector(
    private val liveRequestCallback: ResponseObserver<LantaRenInfo>,
) : FlowCollector<GamResponse<LantaRenInfo>> {

    override suspend fun emit(response: GamResponse<LantaRenInfo>) {
        liveRequestCallback.postValue(response)
    }
}
