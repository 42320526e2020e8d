/*
 * Enters a voice party by posting its numeric ID and emits the parsed party info into the calling
 * flow.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.bean.LantaRenInfo
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 进入某个语音派对
 */
suspend inline fun FlowCollector<GamResponse<LantaRenInfo>>.enterPartyFlow(
    partyId: Long, repository: VoicePartyRepository
) {
    val requestData = JSONObject()
    // Unlike the end-party request, the raw number is sent as partyId, with no VOICE_ prefix and
    // no roomId key.
    requestData.put("partyId", partyId)
    val requestBody = repository.wrapRequestParam("voiceReqDto", requestData)
    val httpRequest = Net.post(HttpManager.getVoicePath(115))
    httpRequest.body = HttpManager.toJsonRequestBody(requestBody)
    val response = httpRequest.execute<GamResponse<LantaRenInfo>>()
    emit(response)
}
