/*
 * Fetches a room's recent messages for the signed-in user and emits them as one
 * GamResponse<RoomRecentMgs>. The request, interception, blocking execute and conversion steps
 * match the other VoicePartyRepository calls in this package; only the path and body differ.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.bean.RoomRecentMgs
import com.tencent.liteav.login.UserInfo
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun VoicePartyRepository.loadRoomHistory(collector: FlowCollector<GamResponse<RoomRecentMgs>>, roomId: String) {
    val jsonObject = JSONObject().apply {
        put("roomId", roomId)
        // The user id is read from the UserInfo singleton at call time rather than passed in, so
        // it reflects whoever is logged in when the request is built.
        put("userId", UserInfo.getInstance().userId)
    }
    val dtoMap = wrapRequestParam(
        "voiceReqDto",
        jsonObject
    )
    val request = Net.post(HttpManager.getVoicePath(153))
    request.body = HttpManager.toJsonRequestBody(dtoMap)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<GamResponse<RoomRecentMgs>>())
    val okHttpRequest = request.buildRequest()
    val httpResponse = request.okHttpClient.newCall(okHttpRequest).execute()
    // Converter failures other than cancellation and network errors are wrapped in a ConvertException
    val response = try {
        // A converter result of another outer class fails the cast inside this try and is rethrown
        // as ConvertException; the generic argument is erased, so only GamResponse itself is
        // checked.
        httpResponse.request.converter()
            .onConvert<GamResponse<RoomRecentMgs>>(typeOf<GamResponse<RoomRecentMgs>>().javaType, httpResponse) as GamResponse<RoomRecentMgs>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(httpResponse, "An unexpected error occurred in the converter", e)
    }
    collector.emit(response)
}
