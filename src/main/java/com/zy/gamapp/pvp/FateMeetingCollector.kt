/*
 * Forwards every FateMeeting response a flow emits, unchanged, to the ResponseObserver it was
 * built with, one post per value.
 */
package com.zy.gamapp.pvp

import com.tencent.qcloud.tim.uikit.modules.bean.FateMeeting
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

class FateMeetingCollector(private val liveRequestCallback: ResponseObserver<FateMeeting>) : FlowCollector<GamResponse<FateMeeting>> {
    /**
     * Delegates to postResponse, so direct calls and flow collection post the same way.
     */
    override suspend fun emit(value: GamResponse<FateMeeting>) {
        postResponse(value)
    }

    suspend fun postResponse(response: GamResponse<FateMeeting>) {
        liveRequestCallback.postValue(response)
    }
}
