/*
 * Fetches lucky-bag details for a sender and receiver pair and emits the parsed response once. It
 * uses the same steps as the other request flows here: JSON payload, interceptor, type tag,
 * blocking execute, conversion and a single emission.
 */
package com.zy.gamapp.pvp

import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tencent.qcloud.tim.uikit.modules.message.LuckyBagEvent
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
 * 查询福袋详情
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun ChatRepository.queryLuckyBagDetail(
    fromUserId: String,
    toUserId: String,
) = flow {
    val dataJson = JSONObject()
    dataJson.put("formUserId", fromUserId)
    dataJson.put("toUserId", toUserId)
    val data = wrapRequestParam("sendIM", dataJson)

    val challengeRequest = Net.post(HttpManager.getImPath(112)).apply {
        body = HttpManager.toJsonRequestBody(data)
    }
    // 执行请求并转换响应
    NetConfig.requestInterceptor?.interceptor(challengeRequest)
    val builder = challengeRequest.okHttpRequest
    builder.setKType(typeOf<GamResponse<LuckyBagEvent>>())
    val request = challengeRequest.buildRequest()
    // execute() blocks the thread that collects the flow until the call completes, and nothing in
    // this function switches dispatcher.
    val response = challengeRequest.okHttpClient.newCall(request).execute()
    val challengeResponse = try {
        response.request.converter()
            .onConvert<Any?>(typeOf<GamResponse<LuckyBagEvent>>().javaType, response) as GamResponse<LuckyBagEvent>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
    emit(challengeResponse)
}
