/*
 * Builds a cold Flow that, when collected, posts a party-list query to voice endpoint 112 and
 * emits one parsed response; every collection sends a new request.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.bean.VoicePartyResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

internal fun VoicePartyRepository.getPartyList(partyVisible: Int, page: Int): Flow<GamResponse<VoicePartyResponse>> {
        return flow {
            val params = JSONObject().apply {
                put("partyVisible", partyVisible)
                // partyBiz is constant, so only visibility and page number vary, and no page size
                // is sent.
                put("partyBiz", "yuliao")
                put("pageNum", page)
            }

            val body = wrapRequestParam("voicePartyInfo", params)

            emit(Net.post(HttpManager.getVoicePath(112)).apply {
                this.body = HttpManager.toJsonRequestBody(body)
            }.execute<GamResponse<VoicePartyResponse>>())
        }
}
