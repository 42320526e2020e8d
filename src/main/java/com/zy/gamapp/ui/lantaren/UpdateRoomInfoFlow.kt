/*
 * Builds a cold Flow that, when collected, posts a room-info audit request for a party owner and
 * emits the one parsed response. Nothing is sent until a collector starts, and each new collection
 * sends again.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun VoicePartyRepository.updateRoomInfo(auditType: String, content: String, userId: String): Flow<GamResponse<Empty>> = flow {
    val reqJson: JSONObject = JSONObject()
    reqJson.put("auditType", auditType)
    reqJson.put("content", content)
    // partyBiz is fixed, so callers can vary only auditType, content and the owner id.
    reqJson.put("partyBiz", "yuliao")
    reqJson.put("partyOwner", userId)
    val requestParam = wrapRequestParam("voiceReqDto", reqJson)
    val request = Net.post(HttpManager.getVoicePath(44)) {
        val jsonBody = HttpManager.toJsonRequestBody(requestParam)
        body = jsonBody
    }
    // Runs the request synchronously on the collecting coroutine
    emit(request.execute<GamResponse<Empty>>())
}
