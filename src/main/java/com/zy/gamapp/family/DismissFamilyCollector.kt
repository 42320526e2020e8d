/*
 * Forwards every dismiss-family response to the observer unchanged, whether it succeeded or not,
 * without checking its result code.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DismissFamilyCollector(val liveRequestCallback: ResponseObserver<Empty>) :
    FlowCollector<GamResponse<Empty>> {
    override suspend fun emit(response: GamResponse<Empty>) {
        liveRequestCallback.postValue(response)
    }

}
