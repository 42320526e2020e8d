/*
 * Builds a cold Flow that, when collected, posts an online-time figure for a room and emits the
 * one parsed response. Each collection sends a new request.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun VoicePartyRepository.uploadPartyOnlineTime(roomId: String, dataNum: Int): Flow<GamResponse<Empty>> = flow { 
    val reqJson: JSONObject = JSONObject()
    reqJson.put("roomId",roomId)
    reqJson.put("dataNum",dataNum)
    // dataType is always 1 here, and only roomId and dataNum come from the caller.
    reqJson.put("dataType",1)
    // The payload is wrapped under requestParam, not voiceReqDto as in the room-info request.
    val requestParam = wrapRequestParam("requestParam", reqJson)
    val request = Net.post(HttpManager.getVoicePath(54)) {
        val jsonBody = HttpManager.toJsonRequestBody(requestParam)
        body = jsonBody
    }
    // Runs the request synchronously on the collecting coroutine
    emit(request.execute<GamResponse<Empty>>())
}
