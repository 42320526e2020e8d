/*
 * Posts each emitted gift response unchanged to a LifecycleResponseCallback, unlike the other
 * collectors here, which target ResponseObserver.
 */
package com.zy.gamapp.ui.lantaren

import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.model.responseBean.SendGiftResponse
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SendGiftCollector(
    private val liveRequestCallback: LifecycleResponseCallback<SendGiftResponse>
): FlowCollector<GamResponse<SendGiftResponse>>{

    /**
     * Thrown exceptions are not caught here; callers can route them through postSendGiftError.
     */
    override suspend fun emit(value: GamResponse<SendGiftResponse>) {
        postResponse(value)
    }

    private fun postResponse(response: GamResponse<SendGiftResponse>) {
        liveRequestCallback.postValue(response)
    }
}
