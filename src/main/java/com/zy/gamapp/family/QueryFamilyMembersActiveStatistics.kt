/*
 * Loads one page of member activity statistics for a family. It sends curPage, a fixed pageSize
 * and familyId in a JSON body, which the repository wraps before the body is posted to a live
 * path. The reply is converted into GamResponse<FamilyManagerGuideTasks>, the same type the
 * guide-task query produces, and emitted once into the collector.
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

// 查询家族成员活跃度信息列表
@OptIn(ExperimentalStdlibApi::class)
suspend fun FlowCollector<GamResponse<FamilyManagerGuideTasks>>.queryFamilyMembersActiveStatistics(
    page: Int,
    familyId:Int,
    repository: FamilyRepository
) {
    val params = JSONObject()
    params.put("curPage", page)
    // Page size is not a parameter, so every call asks for pages of 20 entries and callers choose
    // only which page.
    params.put("pageSize", 20)
    params.put("familyId", familyId)

    val signed = repository.wrapRequestParam("requestParam", params)
    val request = Net.post(HttpManager.getLivePath(243))
    request.body = HttpManager.toJsonRequestBody(signed)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<GamResponse<FamilyManagerGuideTasks>>())
    val okRequest = request.buildRequest()
    val httpResponse = request.okHttpClient.newCall(okRequest).execute()
    // Converter failures other than cancellation and network errors are wrapped
    val response = try {
        httpResponse.request.converter()
            .onConvert<Any?>(typeOf<GamResponse<FamilyManagerGuideTasks>>().javaType, httpResponse) as GamResponse<FamilyManagerGuideTasks>
    } catch (e: CancellationException) {
        // Cancellation is rethrown as it is so that a cancelled coroutine is not reported as a
        // conversion error.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(httpResponse, "An unexpected error occurred in the converter", e)
    }
    emit(response)
}
