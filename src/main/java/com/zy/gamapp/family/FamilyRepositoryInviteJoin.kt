/*
 * Posts one target user id, wrapped by the repository under requestParam, as a JSON body. The
 * function suspends until the request finishes, then emits exactly one parsed reply.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

public suspend fun FlowCollector<GamResponse<Empty>>.inviteJoin(
    userId: String,
    repository: FamilyRepository
) {
    val requestObject = JSONObject()
    // The id is put as a String, so toUserId goes out as a JSON string here, while the gift
    // request sends it as a number.
    requestObject.put("toUserId", userId)
    repository.wrapRequestParam("requestParam", requestObject)
        .also { request ->
            val requestHolder = Net.post(HttpManager.getLivePath(237))
            requestHolder.body = HttpManager.toJsonRequestBody(request)
            val res = requestHolder.execute<GamResponse<Empty>>()
            emit(res)
        }
}
