/*
 * Posts each delete response to the callback, then removes the fixed list of emoticon ids from
 * EmoticonCollectionManager when the resultCode is 0. Every emitted response acts on the same ids.
 */
package com.zy.gamapp.pvp

import com.tencent.qcloud.tim.uikit.component.face.EmoticonCollectionManager
import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.ktx.launchOnMainScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class DeleteEmoticon0Collector(
    private val liveRequestCallback: LifecycleResponseCallback<Empty>,
    private val scope: CoroutineScope,
    private val selectList: List<Int>,
) : FlowCollector<GamResponse<Empty>> {
    override suspend fun emit(value: GamResponse<Empty>) {
        postResponseAndRemoveEmoticonIds(value)
    }

    suspend fun postResponseAndRemoveEmoticonIds(
        value: GamResponse<Empty>
    ) {
        liveRequestCallback.postValue(value)
        // Local removal is started only after the response is posted, through launchOnMainScope on
        // the supplied scope.
        scope.launchOnMainScope {
            removeEmoticonIds(value, selectList)
        }
    }

    companion object {
        /**
         * Example: ids [3, 7] with resultCode 0 call removeEmoticon(3), then removeEmoticon(7),
         * then update once. Any other code changes nothing. An empty list with code 0 still calls
         * update.
         */
        fun removeEmoticonIds(value: GamResponse<Empty>, selectList: List<Int>) {
            if (value.resultCode == 0) {
                for (id in selectList) {
                    EmoticonCollectionManager.removeEmoticon(id)
                }
                EmoticonCollectionManager.update()

            }
        }
    }

}
