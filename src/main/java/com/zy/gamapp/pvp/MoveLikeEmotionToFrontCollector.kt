/*
 * Collects the reply of the pin-favourite request. The callback gets every reply, and the shared
 * collection is reordered only when the server accepted the change.
 */
package com.zy.gamapp.pvp

import com.tencent.qcloud.tim.uikit.component.face.EmoticonCollectionManager
import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.ktx.launchOnMainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts the answer to pinning favourite [id], then (on the main scope) moves that entry first in
 * EmoticonCollectionManager.
 */
class MoveLikeEmotionToFrontCollector(
    private val scope: CoroutineScope,
    private val id: Int,
    private val liveRequestCallback: LifecycleResponseCallback<Empty>,
) : FlowCollector<GamResponse<Empty>> {
    /**
     * The reply body is Empty, so the entry to move comes from the constructor's id and not from
     * the reply.
     */
    override suspend fun emit(value: GamResponse<Empty>) {
        liveRequestCallback.postValue(value)
        scope.launchOnMainScope {
            // The result code alone decides; any nonzero code leaves the local order as it was.
            if (value.resultCode == 0) {
                EmoticonCollectionManager.moveToFront(id)
                EmoticonCollectionManager.update()
            }
        }
    }
}
