/*
 * Queries family statistics for one data type and family ID, and emits the decoded result into the
 * flow. Both values go into a JSON object, which the repository wraps under "requestParam" to
 * build the POST body. The global interceptor, if present, handles the request after the body is
 * set. The request is tagged with the GamResponse<DataWrap> type, built, and executed
 * synchronously, and its own converter decodes the response.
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
 * 查询家族统计数据
 *
 * @param dataType 数据类型
 * @param familyId 家族ID
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun FlowCollector<GamResponse<DataWrap>>.queryFamilyStatistisc(
    dataType: Int,
    familyId: Int,
    repository: FamilyRepository
) {
    val param = JSONObject().apply {
        put("dataType", dataType)
        put("familyId", familyId)
    }

    val wrappedParam = repository.wrapRequestParam("requestParam", param)
    
    val request = Net.post(HttpManager.getLivePath(229)).apply {
        body = HttpManager.toJsonRequestBody(wrappedParam)
        // 交给全局请求拦截器处理
        NetConfig.requestInterceptor?.interceptor(this)
    }

    // 在请求上记录响应的目标类型
    request.okHttpRequest.setKType(typeOf<GamResponse<DataWrap>>())
    // The tag set above must already be present here, because the converter reads it through the
    // response's request.
    val okRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okRequest).execute()

    // 由请求绑定的转换器解析响应
    val result = try {
        val converted: Any? = response.request.converter()
            .onConvert<Any?>(typeOf<GamResponse<DataWrap>>().javaType, response)
        @Suppress("UNCHECKED_CAST")
        converted as GamResponse<DataWrap>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }

    // One value is emitted per call, so a collector receives exactly one result, or the exception
    // thrown above.
    emit(result)
}
