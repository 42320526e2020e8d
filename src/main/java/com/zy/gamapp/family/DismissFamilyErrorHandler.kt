/*
 * Has the shape of a flow catch action: when the dismiss request throws, it posts code -1000 and a
 * readable message built from the exception to the observer.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DismissFamilyErrorHandler(val liveRequestCallback: ResponseObserver<Empty>) :
    suspend (FlowCollector<GamResponse<Empty>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<GamResponse<Empty>>,
        e: Throwable,
    ) {
        // The collector goes unused, so nothing is emitted after the failure.
        liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(e))
    }

}
