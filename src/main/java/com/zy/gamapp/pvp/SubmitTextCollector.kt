/*
 * Hands each GamResponse<Empty> emitted by a flow to the observer unchanged, one post per value,
 * for requests whose payload type is Empty.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class SubmitTextCollector(private val liveRequestCallback: ResponseObserver<Empty>) : FlowCollector<GamResponse<Empty>> {
    /**
     * Only delegates, so postResponse is the one path to the observer.
     */
    override suspend fun emit(value: GamResponse<Empty>) {
        postResponse(value)
    }

    suspend fun postResponse(response: GamResponse<Empty>) {
        liveRequestCallback.postValue(response)
    }
}
