/*
 * Fetches the guide task list for a family leader. A JSON body holding the family id and the fixed
 * group key is wrapped by the repository and posted to a live path. The reply is converted into
 * GamResponse<FamilyManagerGuideTasks> and emitted once into the collecting flow. The HTTP call
 * uses OkHttp's blocking execute, so it holds the calling thread until the reply arrives.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import com.drake.net.request.setKType
import com.drake.net.request.converter

// 查询公会帮助指导引任务列表
@OptIn(ExperimentalStdlibApi::class)
suspend fun FlowCollector<GamResponse<FamilyManagerGuideTasks>>.queryFamilyManagerGuideTasks(
    familyId:Int,
    repository: FamilyRepository
) {
    val params = JSONObject()
    params.put("familyId", familyId)
    params.put("groupKey", "FAMILY_LEADER_TASK")
    val signed = repository.wrapRequestParam("requestParam", params)
    val request = Net.post(HttpManager.getLivePath(238))
    request.body = HttpManager.toJsonRequestBody(signed)
    // The global interceptor, when one is set, runs before buildRequest so whatever it changes on
    // the request is part of the call that is sent.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<GamResponse<FamilyManagerGuideTasks>>())
    val okRequest = request.buildRequest()
    val httpResponse = request.okHttpClient.newCall(okRequest).execute()
    // Converter failures other than cancellation and network errors are wrapped
    val response = try {
        httpResponse.request.converter()
            .onConvert<Any?>(typeOf<GamResponse<FamilyManagerGuideTasks>>().javaType, httpResponse) as GamResponse<FamilyManagerGuideTasks>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other failure, including the unchecked cast inside the try, becomes a
        // ConvertException that keeps the raw response.
        throw ConvertException(httpResponse, "An unexpected error occurred in the converter", e)
    }
    emit(response)
}
