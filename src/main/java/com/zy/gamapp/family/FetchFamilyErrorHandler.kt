/*
 * Handles a failed family fetch by printing the stack trace and posting code -1000 with a message
 * built from the exception.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class FetchFamilyErrorHandler(
    val callbackCache: Ref.BooleanRef,
    val liveRequestCallback: ResponseObserver<FamilyWrap>,
) : suspend (FlowCollector<GamResponse<FamilyWrap>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<GamResponse<FamilyWrap>>,
        e: Throwable,
    ) {
        e.printStackTrace()
        // The shared callbackCache flag, when set, stops the error from reaching the observer,
        // which is the same rule FetchFamilyCollector applies to responses without data.
        if (!callbackCache.element) {
            liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(e))
        }
    }


}
