/*
 * Ends a voice party by posting its room ID to a voice endpoint and emitting the parsed reply into
 * the calling flow, one value per call.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.bean.LantaRenInfo
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 结束派对
 */
suspend inline fun FlowCollector<GamResponse<LantaRenInfo>>.endPartyDataFlow(
    partyId: Long, repository: VoicePartyRepository
) {
    val requestData = JSONObject()
    // The room ID is the party ID with a VOICE_ prefix, so partyId 42 is sent as "VOICE_42".
    requestData.put("roomId", "VOICE_$partyId")
    val requestBody = repository.wrapRequestParam("voiceReqDto", requestData)
    val httpRequest = Net.post(HttpManager.getVoicePath(133))
    httpRequest.body = HttpManager.toJsonRequestBody(requestBody)
    val response = httpRequest.execute<GamResponse<LantaRenInfo>>()
    emit(response)
}
