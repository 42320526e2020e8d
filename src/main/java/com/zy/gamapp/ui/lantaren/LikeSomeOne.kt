/*
 * Posts a party interest request and emits the parsed reply to a flow collector within one suspend
 * call. The owner, party and interest type go into a JSON body wrapped under "voiceReqDto". The
 * body is sent through the shared interceptor and OkHttp client and decoded by the request's
 * converter into a GamResponse<Empty>. The collector receives exactly one value, or the call
 * throws.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun VoicePartyRepository.likeSomeOne(
    flowCollector: FlowCollector<GamResponse<Empty>>,
    userId: String,
    partyId: Long,
    interestType: Int
) {
    val jsonObject = JSONObject().apply {
        put("partyOwner", userId)
        put("partyId", partyId)
        put("interestType", interestType)
    }
    val dtoMap = wrapRequestParam(
        "voiceReqDto",
        jsonObject
    )
    val request = Net.post(HttpManager.getVoicePath(36))
    request.body = HttpManager.toJsonRequestBody(dtoMap)
    NetConfig.requestInterceptor?.interceptor(request)
    // The expected type is set on the builder before buildRequest, so it travels with the built
    // request that converter() later reads back from the response.
    request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
    val okHttpRequest = request.buildRequest()
    val httpResponse = request.okHttpClient.newCall(okHttpRequest).execute()
    // Converter failures other than cancellation and network errors are wrapped in a ConvertException
    val response = try {
        httpResponse.request.converter()
            .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, httpResponse) as GamResponse<Empty>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(httpResponse, "An unexpected error occurred in the converter", e)
    }
    // Emit runs outside the try, so errors thrown by the collector are not wrapped.
    flowCollector.emit(response)
}
