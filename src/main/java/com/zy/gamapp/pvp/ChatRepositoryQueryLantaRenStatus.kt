/*
 * Queries a voice room's status by posting the party id, and returns a cold flow that emits one
 * parsed response. The body runs only when the flow is collected. It builds the JSON payload and
 * lets the global request interceptor adjust the request. It then tags the expected response type,
 * executes the call synchronously and converts the response. Cancellation and network errors are
 * rethrown, and any other converter failure is wrapped.
 */
package com.zy.gamapp.pvp

import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tencent.qcloud.tim.uikit.component.face.VoiceRoomStatus
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * 查询语音聊天室状态
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun ChatRepository.queryLantaRenStatus(
    partyId: Long,
) = flow {
    val dataJson = JSONObject()
    dataJson.put("partyId", partyId)
    val data = wrapRequestParam("voiceReqDto", dataJson)

    val challengeRequest = Net.post(HttpManager.getVoicePath(40)).apply {
        body = HttpManager.toJsonRequestBody(data)
    }
    // 执行请求并转换响应
    NetConfig.requestInterceptor?.interceptor(challengeRequest)
    val builder = challengeRequest.okHttpRequest
    // The type tag is set before buildRequest so that the built request carries it to the
    // converter, which is read from response.request below.
    builder.setKType(typeOf<GamResponse<VoiceRoomStatus>>())
    val request = challengeRequest.buildRequest()
    val response = challengeRequest.okHttpClient.newCall(request).execute()
    val challengeResponse = try {
        response.request.converter()
            .onConvert<Any?>(typeOf<GamResponse<VoiceRoomStatus>>().javaType, response) as GamResponse<VoiceRoomStatus>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
    emit(challengeResponse)
}
