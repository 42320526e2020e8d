/*
 * Posts each delete response to the callback, then removes the chosen Emoticon objects, by their
 * id, from EmoticonCollectionManager when the resultCode is 0. The list is fixed at construction,
 * so every emission acts on the same emoticons.
 */
package com.zy.gamapp.pvp

import com.tencent.qcloud.tim.uikit.component.face.Emoticon
import com.tencent.qcloud.tim.uikit.component.face.EmoticonCollectionManager
import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.ktx.launchOnMainScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class DeleteEmoticonCollector(
    private val liveRequestCallback: LifecycleResponseCallback<Empty>,
    private val scope: CoroutineScope,
    private val selectList: List<Emoticon>,
) : FlowCollector<GamResponse<Empty>> {
    override suspend fun emit(value: GamResponse<Empty>) {
        postResponseAndRemoveEmoticons(value)
    }

    suspend fun postResponseAndRemoveEmoticons(
        value: GamResponse<Empty>
    ) {
        liveRequestCallback.postValue(value)
        // Removal is launched through launchOnMainScope on the given scope, and only after
        // postValue has been called.
        scope.launchOnMainScope {
            removeSelectedEmoticons(value, selectList)
        }
    }

    companion object {
        /**
         * Takes GamResponse<*> because only resultCode is read. Example: two selected emoticons
         * and resultCode 0 give two removeEmoticon calls and one update. A non-zero code leaves
         * the collection untouched.
         */
        fun removeSelectedEmoticons(value: GamResponse<*>, selectList: List<Emoticon>) {
            if (value.resultCode == 0) {
                selectList.forEach {
                    EmoticonCollectionManager.removeEmoticon(it.id)
                }
                EmoticonCollectionManager.update()
            }
        }
    }

}
