/*
 * Fetches the detail of one recruitment by its ID and emits exactly one parsed response into the
 * flow, or throws. The ID is the only field in the JSON parameters, which the repository wraps
 * under "requestParam" before they become the JSON body. The request passes through the global
 * interceptor when one is configured. It is then tagged with its expected response type, built,
 * and executed on the calling thread.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.drake.net.request.setKType
import com.drake.net.request.converter

/**
 * 查询家园招募详情
 *
 * @param recruitmentId 招募ID
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun FlowCollector<GamResponse<FamilyRecruit>>.queryFamilyRecruitDetail(
    recruitmentId: Int,
    repository: FamilyRepository
) {
    val param = JSONObject().apply {
        put("recruitmentId", recruitmentId)
    }

    val wrappedParam = repository.wrapRequestParam("requestParam", param)

    val request = Net.post(HttpManager.getLivePath(268)).apply {
        body = HttpManager.toJsonRequestBody(wrappedParam)
        // 交给全局请求拦截器处理
        NetConfig.requestInterceptor?.interceptor(this)
    }

    // 在请求上记录响应的目标类型
    request.okHttpRequest.setKType(typeOf<GamResponse<FamilyRecruit>>())
    // Building after setKType matters, since the tag must be on the built request for the
    // converter to find it through the response.
    val okRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okRequest).execute()

    // 由请求绑定的转换器解析响应
    val result = try {
        val converted: Any? = response.request.converter()
            .onConvert<Any?>(typeOf<GamResponse<FamilyRecruit>>().javaType, response)
        @Suppress("UNCHECKED_CAST")
        converted as GamResponse<FamilyRecruit>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }

    // Called once per invocation, so each collection of the flow yields one value.
    emit(result)
}
