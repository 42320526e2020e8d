/*
 * Submits a voice signature's file URL and its duration, then emits the parsed response once per
 * collection. Failures reach the caller as exceptions from collect, not as emitted values.
 * Cancellation and NetException pass through unchanged, and any other converter error becomes a
 * ConvertException that keeps the raw response.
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
 * 提交语音签名信息
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun ChatRepository.submitVoiceEditInfo(
    accessUrl: String,
    duration: Int,
) = flow {
    val dataJson = JSONObject()
    dataJson.put("voiceSignUrl", accessUrl)
    dataJson.put("voiceDuration", duration)
    val data = wrapRequestParam("", dataJson)

    val challengeRequest = Net.post(HttpManager.getCommonPath(65)).apply {
        body = HttpManager.toJsonRequestBody(data)
    }
    // 执行请求并转换响应
    NetConfig.requestInterceptor?.interceptor(challengeRequest)
    val builder = challengeRequest.okHttpRequest
    builder.setKType(typeOf<GamResponse<Empty>>())
    val request = challengeRequest.buildRequest()
    val response = challengeRequest.okHttpClient.newCall(request).execute()
    // Without the first two catch clauses, the final Throwable branch would wrap cancellation and
    // network errors in ConvertException. That would hide cancellation from the coroutine
    // machinery and change the exception type callers see.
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
