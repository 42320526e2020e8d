/*
 * Builds the same request as createNobleOrderFlow, field for field, and sends it to the same path.
 * Only the reply type differs: here it is parsed into a WechatOrderEntity.
 */
package com.zy.gamapp.business

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

internal fun createWechatPayNobleOrderFlow(
    payType: Int,
    userId: String,
    payConfigId: Int,
    cardId: String,
    repository: BusinessRepository
): Flow<GamResponse<WechatOrderEntity>> = flow {
    val params = repository.wrapRequestParam("noblePrivilegeReq", JSONObject().apply {
        // Both order flows send type 2, and rechargeType carries payType unchanged.
        put("type", 2)
        put("rechargeType", payType)
        put("srcUid", userId)
        put("priceConfigId", payConfigId)
        put("cardId", cardId)
        // targetUid repeats userId, as srcUid does.
        put("targetUid", userId)
    })
    emit(Net.post(HttpManager.getAcPath(173)).run {
        body = HttpManager.toJsonRequestBody(params)
        execute<GamResponse<WechatOrderEntity>>()
    })
}
