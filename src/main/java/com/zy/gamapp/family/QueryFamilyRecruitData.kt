/*
 * Requests one page of family recruit data and emits the parsed result into the calling flow. The
 * page number and size are placed in a JSON object, which the repository wraps under
 * "requestParam" to form the POST body. The global interceptor, if one is set, runs after the body
 * is assigned, so it sees the finished payload. The response type is then tagged on the request,
 * the call runs synchronously, and the converter bound to that request decodes it.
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
 * 查询家园招募数据
 *
 * @param page 页号
 * @param size 页行数
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun FlowCollector<GamResponse<FamilyRecruit>>.queryFamilyRecruitData(
    page: Int,
    size: Int,
    repository: FamilyRepository
) {
    val param = JSONObject().apply {
        put("pageNum", page)
        put("pageSize", size)
    }

    val wrappedParam = repository.wrapRequestParam("requestParam", param)

    val request = Net.post(HttpManager.getLivePath(266)).apply {
        body = HttpManager.toJsonRequestBody(wrappedParam)
        // 交给全局请求拦截器处理
        NetConfig.requestInterceptor?.interceptor(this)
    }

    // 在请求上记录响应的目标类型
    request.okHttpRequest.setKType(typeOf<GamResponse<FamilyRecruit>>())
    // The type tag must be set before this build, because the converter later reads it from the
    // built request carried by the response.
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

    emit(result)
}
