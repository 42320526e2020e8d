/*
 * Collects the one reply of the add-favourite request. The callback gets every reply, failed ones
 * included. Only a successful reply that carries an emoticon changes the shared
 * EmoticonCollectionManager, and update() follows that change.
 */
package com.zy.gamapp.pvp

import com.tencent.qcloud.tim.uikit.component.face.EmoticonCollectionManager
import com.tencent.qcloud.tim.uikit.component.face.EmoticonWrapper
import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.ktx.launchOnMainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts the answer to adding a favourite, then (on the main scope) puts the new entry first in
 * EmoticonCollectionManager.
 */
class LikeEmoticonCollector(
    private val scope: CoroutineScope,
    private val liveRequestCallback: LifecycleResponseCallback<EmoticonWrapper>,
) : FlowCollector<GamResponse<EmoticonWrapper>> {
    /**
     * The reply goes to the callback first, whatever its code, so the waiting screen hears about
     * failures too.
     */
    override suspend fun emit(value: GamResponse<EmoticonWrapper>) {
        liveRequestCallback.postValue(value)
        scope.launchOnMainScope {
            val emoticon = value.data?.emoticon
            // Both checks must pass: a zero code with no data, or data on a failed reply, leaves
            // the collection untouched.
            if (value.resultCode == 0 && emoticon != null) {
                EmoticonCollectionManager.addEmoticon(emoticon)
                // Runs after the add, so the refresh sees the new entry.
                EmoticonCollectionManager.update()
            }
        }
    }
}
