/*
 * Posts one userId, wrapped by the repository under requestParam, as a JSON body and emits the
 * single parsed reply once the suspended request completes.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

public suspend fun FlowCollector<GamResponse<Empty>>.kickoff(
    userId: String,
    repository: FamilyRepository
) {
    val requestObject = JSONObject()
    requestObject.put("userId", userId)
    repository.wrapRequestParam("requestParam", requestObject)
        .also { request ->
            val requestHolder = Net.post(HttpManager.getLivePath(221))
            requestHolder.body = HttpManager.toJsonRequestBody(request)
            // No error is caught here, so any exception from execute escapes to whoever collects
            // the flow.
            emit(requestHolder.execute<GamResponse<Empty>>())
        }
}
