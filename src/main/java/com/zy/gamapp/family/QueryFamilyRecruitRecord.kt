/*
 * Loads one page of family recruitment records and emits the decoded response into the collecting
 * flow. Paging values go into a JSON object, which the repository wraps under "requestParam" to
 * produce the JSON body. The optional global interceptor sees the request once the body is set.
 * After the response type is recorded on it, the request is built and executed synchronously, and
 * the converter attached to that request turns the response into the result.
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
 * 查询家族招聘记录
 *
 * @param page 页号
 * @param size 页行数
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun FlowCollector<GamResponse<FamilyRecruit>>.queryFamilyRecruitRecord(
    page: Int,
    size: Int,
    repository: FamilyRepository
) {
    val param = JSONObject().apply {
        put("pageNum", page)
        put("pageSize", size)
    }

    val wrappedParam = repository.wrapRequestParam("requestParam", param)
    
    val request = Net.post(HttpManager.getLivePath(269)).apply {
        body = HttpManager.toJsonRequestBody(wrappedParam)
        // 交给全局请求拦截器处理
        NetConfig.requestInterceptor?.interceptor(this)
    }

    // 在请求上记录响应的目标类型
    request.okHttpRequest.setKType(typeOf<GamResponse<FamilyRecruit>>())
    // This must follow setKType, because the converter reads the target type from the built
    // request that the response refers back to.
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
