/*
 * Sends an id and its new messageName, wrapped under "userSendVoice", as one JSON POST to a
 * common-path endpoint and emits the empty-payload response into the caller's collector.
 */
package com.zy.gamapp.pvp

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun ChatRepository.editAudioName(
    flowCollector: FlowCollector<GamResponse<Empty>>,
    id: String,
    messageName: String,
) {
    val jsonObject = JSONObject()
    jsonObject.put("id", id)
    jsonObject.put("messageName", messageName)
    val request = wrapRequestParam("userSendVoice",jsonObject)
    val call = Net.post(HttpManager.getCommonPath(58))
    call.body = HttpManager.toJsonRequestBody(request)
    // If execute throws, the exception leaves this function and emit never runs.
    val response = call.execute<GamResponse<Empty>>()
    flowCollector.emit(response)
}
