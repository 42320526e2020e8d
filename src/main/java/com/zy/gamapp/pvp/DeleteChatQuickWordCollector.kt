/*
 * Passes each GamResponse emitted by a flow straight to the ResponseObserver held from
 * construction, with no filtering and no state.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse

import kotlinx.coroutines.flow.FlowCollector

class DeleteChatQuickWordCollector(private val liveRequestCallback: ResponseObserver<Empty>) :
    FlowCollector<GamResponse<Empty>> {
    /**
     * emit only delegates, so collecting the flow and calling postResponse directly post the same
     * way.
     */
    override suspend fun emit(value: GamResponse<Empty>) {
        postResponse(value)
    }

    suspend fun postResponse(value: GamResponse<Empty>) {
        liveRequestCallback.postValue(value)
    }
}
