/*
 * Asks the server to sync seat state for a voice room and exposes the decoded reply as a Flow that
 * emits one GamResponse<Empty> per collection. It follows the same path as the other party
 * requests: a JSON body, wrapRequestParam, the optional global interceptor, a blocking OkHttp
 * execute, then the configured converter.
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
fun VoicePartyRepository.syncSeat(
    userId: String,
    roomId: String
): Flow<GamResponse<Empty>> = flow {
    val obj = JSONObject().apply {
        // The userId argument is sent as the party owner, not as a separate user field.
        put("partyOwner", userId)
        put("roomId", roomId)
    }
    val param = wrapRequestParam("voicePartyInfo", obj)

    val request = Net.post(HttpManager.getVoicePath(25))
    request.body = HttpManager.toJsonRequestBody(param)
    // Runs after the body is set so an interceptor sees the final request; skipped when none is
    // configured.
    NetConfig.requestInterceptor?.interceptor(request)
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
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
    emit(result)
}
