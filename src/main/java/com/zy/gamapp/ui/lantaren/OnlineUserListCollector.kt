/*
 * Acts as the final collector for the online-user flow, posting every emitted response to the
 * callback as it is, without inspecting or filtering it.
 */
package com.zy.gamapp.ui.lantaren

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.bean.OnlineMembers
import kotlinx.coroutines.flow.FlowCollector

class OnlineUserListCollector(
    private val liveRequestCallback: ResponseObserver<OnlineMembers>,
) : FlowCollector<GamResponse<OnlineMembers>> {

    override suspend fun emit(response: GamResponse<OnlineMembers>) {
        liveRequestCallback.postValue(response)
    }
}
