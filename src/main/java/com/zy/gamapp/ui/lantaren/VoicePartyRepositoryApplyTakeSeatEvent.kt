/*
 * Posts a take-seat request for one party and, if nothing throws, emits the decoded
 * GamResponse<Empty> to the caller's collector as its only value. Control runs straight through:
 * build the JSON body, run the global request interceptor, tag the expected type, execute the call
 * on the calling thread, convert the response, emit.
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
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.json.JSONObject

@Suppress("UNUSED")
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun VoicePartyRepository.applyTakeSeatEventFlow(
    flowCollector: kotlinx.coroutines.flow.FlowCollector<GamResponse<Empty>>,
    partyId: Long
) {
    val voiceReqDto = JSONObject().apply {
        put("partyId", partyId)
    }
    val requestData = wrapRequestParam("voiceReqDto", voiceReqDto)

    val bodyRequest = Net.post(HttpManager.getLivePath(50))
    bodyRequest.body = HttpManager.toJsonRequestBody(requestData)
    // Runs before buildRequest so any change it makes reaches the built OkHttp request; it is
    // skipped when no interceptor is set.
    NetConfig.requestInterceptor?.interceptor(bodyRequest)
    bodyRequest.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
    val okHttpRequest = bodyRequest.buildRequest()
    val response = bodyRequest.okHttpClient.newCall(okHttpRequest).execute()
    // Cancellation and NetException pass through unchanged; any other converter failure becomes a
    // ConvertException that carries the response.
    val parsed = try {
        response.request.converter.onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
    flowCollector.emit(parsed)
}
