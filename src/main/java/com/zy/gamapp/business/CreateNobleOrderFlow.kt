/*
 * Returns a cold Flow that, when collected, posts one order request and emits the reply parsed
 * into an AlipayOrderEntity. Any exception from building or sending the request reaches the
 * collector.
 */
package com.zy.gamapp.business

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

internal fun createNobleOrderFlow(
    payType: Int,
    userId: String,
    payConfigId: Int,
    cardId: String,
    repository: BusinessRepository
): Flow<GamResponse<AlipayOrderEntity>> = flow {
    val params = repository.wrapRequestParam("noblePrivilegeReq", JSONObject().apply {
        put("type", 2)
        put("rechargeType", payType)
        // The single userId fills both srcUid and targetUid.
        put("srcUid", userId)
        put("priceConfigId", payConfigId)
        put("cardId", cardId)
        put("targetUid", userId)
    })
    // Same path and wrapper as the other request flows.
    emit(Net.post(HttpManager.getAcPath(173)).run {
        body = HttpManager.toJsonRequestBody(params)
        execute<GamResponse<AlipayOrderEntity>>()
    })
}
