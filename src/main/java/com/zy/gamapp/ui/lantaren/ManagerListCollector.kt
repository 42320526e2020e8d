/*
 * Forwards each manager-list response the flow emits to the callback unchanged, so a flow that
 * emits several responses posts each one in order.
 */
package com.zy.gamapp.ui.lantaren

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.bean.Users
import kotlinx.coroutines.flow.FlowCollector

class ManagerListCollector(
    private val liveRequestCallback: ResponseObserver<Users>,
) : FlowCollector<GamResponse<Users>> {

    override suspend fun emit(response: GamResponse<Users>) {
        liveRequestCallback.postValue(response)
    }
}
