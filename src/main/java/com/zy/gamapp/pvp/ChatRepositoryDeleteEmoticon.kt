/*
 * Deletes several emoticons in one request by sending their ids as a single joined field. The
 * GamResponse is emitted once per collection of the flow.
 */
package com.zy.gamapp.pvp

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONObject

fun ChatRepository.deleteEmoticon(ids:List<Int>): Flow<GamResponse<Empty>> = flow {
    val params =  JSONObject().apply {
        // The ids are joined with commas, so [3, 7, 12] becomes "3,7,12" and a single id carries
        // no comma.
        put("ids", ids.joinToString(","))
    }
    val requestParam = wrapRequestParam("requestParam", params )
    val response = Net.post(HttpManager.getChatPath(118)).apply {
        body = HttpManager.toJsonRequestBody(requestParam)
    }.execute<GamResponse<Empty>>()
    emit(response)
}
