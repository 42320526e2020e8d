/*
 * Requests one page of family members and emits the decoded GamResponse<FamilyMembers> once into
 * the collector. It puts pageNum and pageSize into a JSON object, which the repository wraps under
 * requestParam, and posts the body to a live path. The page and size are sent exactly as given,
 * with no range check here.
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

@OptIn(ExperimentalStdlibApi::class)
suspend fun FlowCollector<GamResponse<FamilyMembers>>.queryFamilyMembers(
    page: Int,
    size: Int,
    repository: FamilyRepository
) {

    val params = JSONObject()
    params.put("pageNum", page)
    params.put("pageSize", size)
    val signed = repository.wrapRequestParam("requestParam", params)
    val request = Net.post(HttpManager.getLivePath(206))
    request.body = HttpManager.toJsonRequestBody(signed)
    NetConfig.requestInterceptor?.interceptor(request)
    // The type tag is set before building so the converter read back through httpResponse.request
    // knows which type to produce.
    request.okHttpRequest.setKType(typeOf<GamResponse<FamilyMembers>>())
    val okRequest = request.buildRequest()
    val httpResponse = request.okHttpClient.newCall(okRequest).execute()
    // Converter failures other than cancellation and network errors are wrapped
    val response = try {
        httpResponse.request.converter()
            .onConvert<Any?>(typeOf<GamResponse<FamilyMembers>>().javaType, httpResponse) as GamResponse<FamilyMembers>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        // NetException passes through unchanged so network-level errors keep their own type
        // instead of being wrapped as conversion errors.
        throw e
    } catch (e: Throwable) {
        throw ConvertException(httpResponse, "An unexpected error occurred in the converter", e)
    }
    emit(response)
}
