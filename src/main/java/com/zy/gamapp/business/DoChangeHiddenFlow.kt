/*
 * Returns a cold Flow that posts one request setting the hidden flag and emits the parsed empty
 * reply. It sends the request again on each collection.
 */
package com.zy.gamapp.business

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

internal fun doChangeHiddenFlow(hidden: Boolean, repository: BusinessRepository): Flow<GamResponse<Empty>> = flow {
    val params = repository.wrapRequestParam("noblePrivilegeReq", JSONObject().apply {
        put("type", 5)
        // hidden goes in as a JSON boolean, while the other flows send only numbers and strings.
        put("hidden", hidden)
    })
    emit(Net.post(HttpManager.getAcPath(173)).run {
        body = HttpManager.toJsonRequestBody(params)
        execute<GamResponse<Empty>>()
    })
}
