/*
 * Posts a banner query for the given type to a common-path endpoint and emits the decoded
 * GamResponse<BannerResponse> into the supplied flow collector. The body comes from
 * wrapRequestParam, the call runs synchronously on the request's OkHttp client, and the converter
 * attached to the request decodes the result.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.zy.gamapp.model.responseBean.BannerResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

@OptIn(ExperimentalStdlibApi::class)
suspend fun VoicePartyRepository.emitBannerData(type: Int, emit: FlowCollector<GamResponse<BannerResponse>>) {
    // The type argument is the only field in the JSON object passed to wrapRequestParam with the
    // appBanner key.
    val gamParamRequest = wrapRequestParam("appBanner", JSONObject().apply {
        put("type", type)
    })
    val request = Net.post(HttpManager.getCommonPath(93)).apply {
        body = HttpManager.toJsonRequestBody(gamParamRequest)
    }
    // Run the global request interceptor, then tag the request with the expected response type
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<GamResponse<BannerResponse>>())
    val okHttpRequest: Request = request.buildRequest()
    val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
    // Errors thrown by execute() happen outside this try and propagate unwrapped, so only
    // conversion failures are sorted here.
    val t: GamResponse<BannerResponse> = try {
        response.request.converter()
            .onConvert<Any?>(typeOf<GamResponse<BannerResponse>>().javaType, response) as GamResponse<BannerResponse>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (th: Throwable) {
        // Anything else becomes a ConvertException that keeps the response, including a failed
        // cast when the converter returns null or another class.
        throw ConvertException(response, "An unexpected error occurred in the converter", th)
    }
    emit.emit(t)
}
