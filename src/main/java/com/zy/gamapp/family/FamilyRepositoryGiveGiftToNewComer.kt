/*
 * Sends a gift request that names the family, the signed-in user as sender and the receiving user.
 * It has the repository wrap this under the sendIM key, posts it as a JSON body, and emits the
 * single parsed reply to the collector.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

public suspend fun FlowCollector<GamResponse<Empty>>.giveGiftToNewComer(
    familyId: Int,
    toUserId: Long,
    repository: FamilyRepository
) {
    val requestObject = JSONObject()
    requestObject.put("familyId", familyId)
    // The sender is read from the UserInfo singleton each time this runs, so callers cannot pass a
    // different sender.
    requestObject.put("formUserId", UserInfo.getInstance().userId)
    requestObject.put("toUserId", toUserId)

    repository.wrapRequestParam("sendIM", requestObject)
        .also { request ->
            val requestHolder = Net.post(HttpManager.getLivePath(276))
            requestHolder.body = HttpManager.toJsonRequestBody(request)
            emit(requestHolder.execute<GamResponse<Empty>>())
        }
}
