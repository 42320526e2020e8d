/*
 * Final collector for family info: a response with data goes to the observer, and one without data
 * posts code -1 with its result info, unless the shared callbackCache flag is set.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.GamResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取家族信息
 * 下游收集器
 * */
internal class FetchFamilyCollector(
    val liveRequestCallback: ResponseObserver<FamilyWrap>,
    val callbackCache: Ref.BooleanRef,
) : FlowCollector<GamResponse<FamilyWrap>> {

    override suspend fun emit(response: GamResponse<FamilyWrap>) {
        if (response.data != null) {
            liveRequestCallback.postValue(response)
        } else if (!callbackCache.element) {
            // A null resultInfo is posted as an empty message.
            liveRequestCallback.postValue(-1, response.resultInfo ?: "")
        }
    }

}
