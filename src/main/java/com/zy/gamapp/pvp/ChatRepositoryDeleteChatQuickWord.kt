/*
 * Posts a single id to a common endpoint to delete a quick-chat entry. The GamResponse with an
 * Empty body is emitted as the flow's only value.
 */
package com.zy.gamapp.pvp

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONObject

fun ChatRepository.deleteChatQuickWord(id: String): Flow<GamResponse<Empty>> = flow {
    val params = JSONObject().apply {
        // The id goes as a JSON string, whereas deleteEmoticon sends joined Int ids.
        put("id", id)
    }
    val requestParam = wrapRequestParam("userSendVoice", params)
    val response = Net.post(HttpManager.getCommonPath(57)).apply {
        body = HttpManager.toJsonRequestBody(requestParam)
    }.execute<GamResponse<Empty>>()
    emit(response)
}
