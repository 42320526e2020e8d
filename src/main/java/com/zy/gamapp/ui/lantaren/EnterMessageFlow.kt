/*
 * Reports a room entry, with its join source and source user, and emits the server's Empty-bodied
 * reply into the calling flow.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 提交进入房间信息
 */
suspend inline fun FlowCollector<GamResponse<Empty>>.enterMessageFlow(
    roomId: String,
    joinSource: Int,
    sourceUserId: String,
    repository: VoicePartyRepository
) {
    val requestData = JSONObject()
    requestData.put("roomId", roomId)
    requestData.put("joinSource", joinSource)
    requestData.put("sourceUserId", sourceUserId)
    // All three fields go under the voiceReqDto key; sourceUserId is put as given, with no check
    // for empty.
    val requestBody = repository.wrapRequestParam("voiceReqDto", requestData)
    val httpRequest = Net.post(HttpManager.getVoicePath(132))
    httpRequest.body = HttpManager.toJsonRequestBody(requestBody)
    val response = httpRequest.execute<GamResponse<Empty>>()
    emit(response)
}
