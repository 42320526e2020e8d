/*
 * Posts a familyId, wrapped by the repository under requestParam, as a JSON body and emits the
 * reply parsed as GamResponse of FamilyMembers.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

public suspend fun FlowCollector<GamResponse<FamilyMembers>>.loadAllFamilyMembers(
    familyId: Int,
    repository: FamilyRepository
) {
    val requestObject = JSONObject()
    requestObject.put("familyId", familyId)
    repository.wrapRequestParam("requestParam", requestObject)
        .also { request ->
            val requestHolder = Net.post(HttpManager.getLivePath(232))
            requestHolder.body = HttpManager.toJsonRequestBody(request)
            // The type argument given to execute decides how the reply is parsed, and it must
            // match the flow's element type for emit to compile.
            emit(requestHolder.execute<GamResponse<FamilyMembers>>())
        }
}
