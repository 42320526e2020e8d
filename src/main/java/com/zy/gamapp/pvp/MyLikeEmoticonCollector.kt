package com.zy.gamapp.pvp

import com.tencent.qcloud.tim.uikit.component.face.EmoticonCollectionManager
import com.tencent.qcloud.tim.uikit.component.face.EmoticonPackget
import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.ktx.launchOnMainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts the favourite list to the callback, then (on the main scope) keeps it in
 * EmoticonCollectionManager, so later calls are answered from memory.
 */
class MyLikeEmoticonCollector(
    private val liveRequestCallback: LifecycleResponseCallback<EmoticonPackget>,
    private val scope: CoroutineScope,
) : FlowCollector<GamResponse<EmoticonPackget>> {
    override suspend fun emit(value: GamResponse<EmoticonPackget>) {
        liveRequestCallback.postValue(value)
        scope.launchOnMainScope {
            if (value.resultCode == 0) {
                EmoticonCollectionManager.setAll(value.data?.list.orEmpty())
                EmoticonCollectionManager.update()
            }
        }
    }
}
