/*
 * Posts a chat message to a voice party and returns the parsed reply as a cold Flow that emits
 * once per collection. The body holds the message text plus optional mention fields and is passed
 * through wrapRequestParam. It is then sent as a blocking OkHttp call and decoded by the request's
 * configured converter.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.live.bean.LiveSendMsgResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
fun VoicePartyRepository.sendPartyMessage(
    partyId: String,
    msg: TUIBarrageModel,
    atUserValue: String?
): Flow<GamResponse<LiveSendMsgResponse>> = flow {
    val obj = JSONObject().apply {
        put("partyId", partyId)
        put("content", msg.message)
        // Null or empty mention values are left out rather than sent as blank keys.
        if(!atUserValue.isNullOrEmpty()){
            put("atUserValue", atUserValue)
        }
        // A non-empty value in extInfo overwrites the parameter, since put replaces an existing
        // key: parameter "a" with extInfo "b" sends "b".
        val extAtUserValue = msg.extInfo["atUserValue"]
        if(!extAtUserValue.isNullOrEmpty()){
            put("atUserValue", msg.extInfo["atUserValue"])
        }
        val extAtUserId = msg.extInfo["atUserId"]
        if(!extAtUserId.isNullOrEmpty()){
            put("atUserId", msg.extInfo["atUserId"])
        }
    }
    val param = wrapRequestParam("voiceReqDto", obj)

    val request = Net.post(HttpManager.getVoicePath(123))
    request.body = HttpManager.toJsonRequestBody(param)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<GamResponse<LiveSendMsgResponse>>())

    // Execute synchronously and convert the body into the expected response type
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    // Cancellation and NetException pass through unchanged; any other converter failure is wrapped
    // in ConvertException carrying the response.
    val result = try {
        response.request.converter()
            .onConvert<GamResponse<LiveSendMsgResponse>>(typeOf<GamResponse<LiveSendMsgResponse>>().javaType, response)
                as GamResponse<LiveSendMsgResponse>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
    // Nothing is emitted if the call or conversion throws; the exception reaches the collector
    // instead.
    emit(result)
}
