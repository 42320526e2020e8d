/*
 * Builds a cold Flow that, when collected, posts the target user id and live id to live endpoint 4
 * and emits one response parsed as VoicePartyResponse.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.bean.VoicePartyResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

internal fun VoicePartyRepository.getUserCardData(toUserId: String, liveId: String): Flow<GamResponse<VoicePartyResponse>> {
    return flow {
        val params = JSONObject().apply {
            put("toUserId", toUserId)
            put("liveId", liveId)
        }

        // Loads the nested service holder object before the request is built.
        HttpManager.ServiceHolder

        // The params go to wrapRequestParam with the key liveReq, and its result becomes the JSON
        // request body.
        val body = wrapRequestParam("liveReq", params)

        emit(
            Net.post(HttpManager.getLivePath(4)).apply {
                this.body = HttpManager.toJsonRequestBody(body)
            }.execute<GamResponse<VoicePartyResponse>>()
        )
    }
}
