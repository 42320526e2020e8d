/*
 * Sends a text message by posting its content with an empty name and zero voice duration, then
 * emits the server's response, whose data is typed as Empty. The flow is cold and caches no
 * result, so every collection repeats the network call.
 */
package com.zy.gamapp.pvp

import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * 发送文本信息
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun ChatRepository.submitText(
    text: String,
) = flow {
    val dataJson = JSONObject()
    dataJson.put("messageName", "")
    dataJson.put("messageContent", text)
    dataJson.put("voiceDuration", 0)
    dataJson.put("messageType", 2)

    val data = wrapRequestParam("userSendVoice", dataJson)

    val challengeRequest = Net.post(HttpManager.getCommonPath(56)).apply {
        body = HttpManager.toJsonRequestBody(data)
    }
    // 执行请求并转换响应
    NetConfig.requestInterceptor?.interceptor(challengeRequest)
    val builder = challengeRequest.okHttpRequest
    builder.setKType(typeOf<GamResponse<Empty>>())
    val request = challengeRequest.buildRequest()
    val response = challengeRequest.okHttpClient.newCall(request).execute()
    // The converter is taken from the response's request, which carries the type tag set above.
    // The cast is unchecked because the generic argument is erased at runtime.
    val challengeResponse = try {
        response.request.converter()
            .onConvert<Any?>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
    emit(challengeResponse)
}
