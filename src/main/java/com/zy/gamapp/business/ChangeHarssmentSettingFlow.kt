/*
 * Returns a cold Flow that posts one request carrying a muteType setting and emits the parsed
 * reply. Nothing is sent until the Flow is collected, and each collection sends the request again.
 */
package com.zy.gamapp.business

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

internal fun changeHarssmentSettingFlow(
    menuType: Int,
    repository: BusinessRepository
): Flow<GamResponse<Empty>> = flow {
    val params = repository.wrapRequestParam("noblePrivilegeReq", JSONObject().apply {
        put("type", 6)
        // menuType is forwarded unchecked as muteType.
        put("muteType", menuType)
    })
    emit(Net.post(HttpManager.getAcPath(173)).run {
        body = HttpManager.toJsonRequestBody(params)
        execute<GamResponse<Empty>>()
    })
}
