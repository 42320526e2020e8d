/*
 * Forwards each GamResponse carrying a LuckyBagEvent, as emitted, to the ResponseObserver given at
 * construction. It keeps no other state.
 */
package com.zy.gamapp.pvp

import com.tencent.qcloud.tim.uikit.modules.message.LuckyBagEvent
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.GamResponse

import kotlinx.coroutines.flow.FlowCollector

class DoRewardRequestActionCollector(private val liveRequestCallback: ResponseObserver<LuckyBagEvent>) :
    FlowCollector<GamResponse<LuckyBagEvent>> {
    /**
     * The expression body returns postResponse's Unit, so it acts like a block body.
     */
    override suspend fun emit(value: GamResponse<LuckyBagEvent>) = postResponse(value)

    suspend fun postResponse(value: GamResponse<LuckyBagEvent>) {
        liveRequestCallback.postValue(value)
    }
}
