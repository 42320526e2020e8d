/*
 * Posts photo lists as a type-3 message to a common endpoint and emits the resulting GamResponse
 * once per collection. The name and voice fields are always sent with fixed values.
 */
package com.zy.gamapp.pvp

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONArray
import org.json.JSONObject

fun ChatRepository.addPictureForQuickChat(photos:List<String>,photosParams:List<String>): Flow<GamResponse<Empty>> = flow {
    val params = JSONObject().apply {
        put("messageType", 3) //图片
        // Each list becomes its own JSON array in list order, and an empty list is sent as [].
        put("photos", JSONArray(photos))
        put("photosParams", JSONArray(photosParams))
        put("messageName", "")
        put("messageContent", "图片")
        put("voiceDuration", 0) //语音时长
    }
    // The params are wrapped under the same "userSendVoice" key that deleteChatQuickWord uses.
    val requestParam = wrapRequestParam("userSendVoice", params)
    val response = Net.post(HttpManager.getCommonPath(56)).apply {
        body = HttpManager.toJsonRequestBody(requestParam)
    }.execute<GamResponse<Empty>>()
    emit(response)
}
