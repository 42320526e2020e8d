/*
 * Fetches one page of the party's talk-ban list and emits the reply into the calling flow; each
 * call fetches only the page it is given.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.bean.UsersBanTalk
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 获取禁言列表
 */
suspend inline fun FlowCollector<GamResponse<UsersBanTalk>>.getBanTalkListFlow(
    partyId: Long,
    page: Int,
    repository: VoicePartyRepository
) {
    val requestData = JSONObject()
    requestData.put("partyId", partyId)
    // Page size is fixed at 30, and page is passed as currentPage unchecked, so zero or negative
    // values go to the server as they are.
    requestData.put("pageSize", 30)
    requestData.put("currentPage", page)
    val requestBody = repository.wrapRequestParam("voiceReqDto", requestData)
    val httpRequest = Net.post(HttpManager.getVoicePath(119))
    httpRequest.body = HttpManager.toJsonRequestBody(requestBody)
    val response = httpRequest.execute<GamResponse<UsersBanTalk>>()
    emit(response)
}
