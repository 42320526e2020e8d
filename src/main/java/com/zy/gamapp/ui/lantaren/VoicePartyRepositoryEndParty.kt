/*
 * Ends a party by posting its id, room id and owner id along with the fixed biz tag. It then emits
 * the reply, decoded as GamResponse<LantaRenInfo>, to the collector. Like the other request
 * functions here, it builds the JSON body, lets the global interceptor adjust the request and
 * records the expected type for the converter. It executes synchronously and converts the response
 * before emitting one value.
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
import com.zy.gamapp.ui.lantaren.bean.LantaRenInfo
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.json.JSONObject

@Suppress("UNUSED")
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun VoicePartyRepository.endPartyFlow(
    flowCollector: kotlinx.coroutines.flow.FlowCollector<GamResponse<LantaRenInfo>>,
    partyId: Long,       // 聚会id
    roomId: String, // 房间id
    anchorId: String // 聚会创建人
) {
    val voiceReqDto = JSONObject().apply {
        put("partyBiz", "yuliao")
        // The JSON keys differ from the parameter names: partyId is sent as id and anchorId as
        // partyOwner.
        put("id", partyId)
        put("roomId", roomId)
        put("partyOwner", anchorId)
    }
    val requestData = wrapRequestParam("voiceReqDto", voiceReqDto)

    val bodyRequest = Net.post(HttpManager.getLivePath(111))
    bodyRequest.body = HttpManager.toJsonRequestBody(requestData)
    NetConfig.requestInterceptor?.interceptor(bodyRequest)
    bodyRequest.okHttpRequest.setKType(typeOf<GamResponse<LantaRenInfo>>())
    val okHttpRequest = bodyRequest.buildRequest()
    val response = bodyRequest.okHttpClient.newCall(okHttpRequest).execute()
    val parsed = try {
        response.request.converter.onConvert<GamResponse<LantaRenInfo>>(typeOf<GamResponse<LantaRenInfo>>().javaType, response) as GamResponse<LantaRenInfo>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
    // This is reached only after a successful conversion, so any thrown error leaves the collector
    // with no value.
    flowCollector.emit(parsed)
}
