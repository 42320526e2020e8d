/*
 * Posts an emoticon's md5 and gif to a chat endpoint. It then emits the parsed GamResponse of
 * EmoticonWrapper as the flow's single value.
 */
package com.zy.gamapp.pvp

import com.drake.net.Net
import com.tencent.qcloud.tim.uikit.component.face.EmoticonWrapper
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONObject

fun ChatRepository.addLikeEmoticon(
    md5: String,
    gif: String
): Flow<GamResponse<EmoticonWrapper>> = flow {
    val params = JSONObject().apply {
        put("md5", md5)
        put("gif", gif)
    }
    val requestParam = wrapRequestParam("requestParam", params)
    // This runs only when the flow is collected, and each new collection sends the request again.
    val response = Net.post(HttpManager.getChatPath(117)).apply {
        body = HttpManager.toJsonRequestBody(requestParam)
    }.execute<GamResponse<EmoticonWrapper>>()
    emit(response)
}
