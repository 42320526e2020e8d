/*
 * Changes a party's visibility setting on the server and returns the decoded reply as a Flow of
 * GamResponse<Empty>. The request is a one-shot blocking call made each time the flow is
 * collected, so every collection sends the update again.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
fun VoicePartyRepository.updatePartyType(
    partyId: Long,
    partyVisible: Int
): Flow<GamResponse<Empty>> = flow {
    val obj = JSONObject().apply {
        put("partyId", partyId)
        // partyVisible is sent as the raw Int; no range is checked here.
        put("partyVisible", partyVisible)
    }
    val param = wrapRequestParam("voiceReqDto", obj)

    val request = Net.post(HttpManager.getVoicePath(49))
    request.body = HttpManager.toJsonRequestBody(param)
    NetConfig.requestInterceptor?.interceptor(request)
    // The same type is passed to the converter below, so both must change together if the response
    // model changes.
    request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())

    // Execute synchronously and convert the body into the expected response type
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val result = try {
        response.request.converter()
            .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response)
                as GamResponse<Empty>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Only unexpected converter errors are wrapped; cancellation and NetException keep their
        // original type.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
    emit(result)
}
