/*
 * Flow collector that hands every blacklist-removal response, unchanged, to the observer supplied
 * at construction.
 */
package com.zy.gamapp.ui.lantaren

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveFromBlackListCollector(
    private val liveRequestCallback: ResponseObserver<Empty>
): FlowCollector<GamResponse<Empty>>{

    /**
     * Runs per emitted response; error codes inside it are left for the observer.
     */
    override suspend fun emit(value: GamResponse<Empty>) {
        postResponse(value)
    }

    private fun postResponse(response: GamResponse<Empty>) {
        liveRequestCallback.postValue(response)
    }
}
