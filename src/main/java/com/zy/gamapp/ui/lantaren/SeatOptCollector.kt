/*
 * Posts each emitted GamResponse<Empty> unchanged to the observer given at construction.
 */
package com.zy.gamapp.ui.lantaren

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SeatOptCollector(
    private val liveRequestCallback: ResponseObserver<Empty>
): FlowCollector<GamResponse<Empty>>{

    /**
     * Exceptions from the flow are not caught here and propagate out of collect.
     */
    override suspend fun emit(value: GamResponse<Empty>) {
        postResponse(value)
    }

    private fun postResponse(response: GamResponse<Empty>) {
        liveRequestCallback.postValue(response)
    }
}
