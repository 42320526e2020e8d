/*
 * Builds a cold Flow that, when collected, posts a paged online-member query for one room and
 * party to voice endpoint 118 and emits the single parsed response.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.bean.OnlineMembers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

internal fun VoicePartyRepository.getOnlineUserList(roomId: String, partyId: Long, page: Int): Flow<GamResponse<OnlineMembers>> {
    return flow {
        val params = JSONObject().apply {
            put("roomId", roomId)
            put("partyId", partyId)
            put("currentPage", page)
            // Page size is fixed at 20, so only the page number varies between calls.
            put("pageSize", 20)
        }

        val body = wrapRequestParam("voiceReqDto", params)

        emit(
            Net.post(HttpManager.getVoicePath(118)).apply {
                this.body = HttpManager.toJsonRequestBody(body)
            }.execute<GamResponse<OnlineMembers>>()
        )
    }
}
