/*
 * Requests gift resources for a given anchor from a voice-path endpoint and emits the decoded
 * GamResponse<GiftResourceResponse> to a flow collector. The steps run in a fixed order: build the
 * JSON body, let the global interceptor adjust the request, tag the expected type, build and
 * execute the OkHttp call, then convert and emit.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.model.responseBean.GiftResourceResponse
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
suspend fun VoicePartyRepository.emitGiftData(anchorId: String, emit: FlowCollector<GamResponse<GiftResourceResponse>>) {
    val gamParamRequest = wrapRequestParam("gift", JSONObject().apply {
        put("giftType", 14)
        put("userId", UserInfo.getInstance().userId)
        // showPositions is sent as the string "1", while giftType is sent as a number, and the
        // JSON keeps each value's type as given.
        put("showPositions","1")
        // anchorId is forwarded unchanged, and nothing here checks it, so an empty string is sent
        // as is.
        put("anchorId", anchorId)
    })
    val request =
        Net.post(HttpManager.getVoicePath(106)).apply { body = HttpManager.toJsonRequestBody(gamParamRequest) }
    // Run the global request interceptor, then tag the request with the expected response type
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<GamResponse<GiftResourceResponse>>())
    val okHttpRequest: Request = request.buildRequest()
    // execute() blocks the calling thread until a response arrives, and any exception it throws is
    // not caught by the conversion handler below.
    val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
    val t: GamResponse<GiftResourceResponse> = try {
        response.request.converter()
            .onConvert<Any?>(typeOf<GamResponse<GiftResourceResponse>>().javaType, response) as GamResponse<GiftResourceResponse>
    } catch (e: CancellationException) {
        // Cancellation is rethrown untouched so that coroutine cancellation is not reported as a
        // conversion error.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (th: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", th)
    }
    emit.emit(t)
}
