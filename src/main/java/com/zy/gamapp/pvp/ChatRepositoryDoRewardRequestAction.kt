/*
 * Extension on ChatRepository that sends a caller-supplied JSON string to a common-path endpoint
 * and emits the parsed LuckyBagEvent response into the given collector, once per call.
 */
package com.zy.gamapp.pvp

import com.drake.net.Net
import com.tencent.qcloud.tim.uikit.modules.message.LuckyBagEvent
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun ChatRepository.doRewardRequestAction(
    flowCollector: FlowCollector<GamResponse<LuckyBagEvent>>,
    params: String
) {
    // Throws JSONException if params is not a JSON object text, so no request is sent and nothing
    // is emitted.
    val jsonParams = JSONObject(params)
    val request = wrapRequestParam("params",jsonParams)
    val call = Net.post(HttpManager.getCommonPath(169))
    call.body = HttpManager.toJsonRequestBody(request)
    val response = call.execute<GamResponse<LuckyBagEvent>>()
    flowCollector.emit(response)
}
