/*
 * Sends emoticon ids to a chat-path endpoint as one comma-joined string under "requestParam" and
 * emits the empty-payload response into the caller's collector.
 */
package com.zy.gamapp.pvp

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun ChatRepository.moveLikeEmoticon(
    flowCollector: FlowCollector<GamResponse<Empty>>,
    ids: List<Int>
) {
    val jsonParams = JSONObject()
    // The ids go as one string, not a JSON array: for example, listOf(3, 7, 9) becomes "3,7,9".
    jsonParams.put("ids", ids.joinToString(","))
    val request = wrapRequestParam("requestParam",jsonParams)
    val call = Net.post(HttpManager.getChatPath(122))
    call.body = HttpManager.toJsonRequestBody(request)
    val response = call.execute<GamResponse<Empty>>()
    flowCollector.emit(response)
}
