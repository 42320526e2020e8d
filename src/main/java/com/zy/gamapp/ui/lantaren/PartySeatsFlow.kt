package com.zy.gamapp.ui.lantaren

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.bean.VoicePartyList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * Enters the party (voice 115) and reads the answer as the party with its seats (micUsers), for the
 * room screen. Entering again only refreshes the seats.
 */
fun VoicePartyRepository.enterPartySeats(partyId: Long): Flow<GamResponse<VoicePartyList>> = flow {
    val requestData = JSONObject()
    requestData.put("partyId", partyId)
    val requestBody = wrapRequestParam("voiceReqDto", requestData)
    val httpRequest = Net.post(HttpManager.getVoicePath(115))
    httpRequest.body = HttpManager.toJsonRequestBody(requestBody)
    emit(httpRequest.execute<GamResponse<VoicePartyList>>())
}
