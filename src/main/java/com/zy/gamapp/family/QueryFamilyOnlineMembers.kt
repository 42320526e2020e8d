/*
 * Asks for the online members of one family and emits the converted GamResponse<OnLineMembers>
 * once. Only familyId is sent; it is wrapped by the repository and posted to a live path.
 * Conversion failures reach the caller as exceptions thrown out of the flow, not as emitted
 * values.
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
suspend fun FlowCollector<GamResponse<OnLineMembers>>.queryFamilyOnlineMembers(
    familyId:Int,
    repository: FamilyRepository
) {
    val params = JSONObject()
    params.put("familyId", familyId)
    val signed = repository.wrapRequestParam("requestParam", params)
    val request = Net.post(HttpManager.getLivePath(264))
    request.body = HttpManager.toJsonRequestBody(signed)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<GamResponse<OnLineMembers>>())
    val okRequest = request.buildRequest()
    val httpResponse = request.okHttpClient.newCall(okRequest).execute()
    // Converter failures other than cancellation and network errors are wrapped
    val response = try {
        httpResponse.request.converter()
            .onConvert<Any?>(typeOf<GamResponse<OnLineMembers>>().javaType, httpResponse) as GamResponse<OnLineMembers>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Anything besides cancellation or a NetException, including the cast to
        // GamResponse<OnLineMembers> failing, is rethrown as a ConvertException carrying
        // httpResponse.
        throw ConvertException(httpResponse, "An unexpected error occurred in the converter", e)
    }
    emit(response)
}
