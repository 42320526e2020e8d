/*
 * Posts a "sendIM" request from the signed-in user to toUser on a chat-path endpoint and emits the
 * returned UserSubsidyRecord response into the caller's collector, once per call.
 */
package com.zy.gamapp.pvp

import com.drake.net.Net
import com.zy.gamapp.model.responseBean.UserSubsidyRecord
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.tencent.liteav.login.UserInfo
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun ChatRepository.getFemaleUserSubsily(
    flowCollector: FlowCollector<GamResponse<UserSubsidyRecord>>,
    toUser: String
) {
    val jsonObject = JSONObject()
    // The sender is the signed-in user rather than a parameter; "formUserId" must
    // match the server key exactly.
    jsonObject.put("formUserId", UserInfo.getInstance().userId)
    jsonObject.put("toUserId", toUser)
    val request = wrapRequestParam("sendIM", jsonObject)

    // This uses getChatPath rather than getCommonPath, unlike editAudioName and
    // doRewardRequestAction, so the number is resolved against the chat path set.
    val call = Net.post(HttpManager.getChatPath(128))
    call.body = HttpManager.toJsonRequestBody(request)
    val response = call.execute<GamResponse<UserSubsidyRecord>>()
    flowCollector.emit(response)
}
