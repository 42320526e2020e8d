/*
 * Asks the server to create a voice party with the given visibility value and the fixed biz tag
 * "yuliao", then emits one decoded GamResponse<LantaRenInfo>. The JSONObject is wrapped under the
 * key "voicePartyInfo" and sent as a JSON POST. The request passes through the global interceptor
 * and is typed for the converter before the blocking execute.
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
internal suspend fun VoicePartyRepository.createVoicePartyFlow(
    flowCollector: kotlinx.coroutines.flow.FlowCollector<GamResponse<LantaRenInfo>>,
    type: Int
) {
    val voicePartyInfo = JSONObject().apply {
        // type is stored unchanged as partyVisible, and no range is checked here.
        put("partyVisible", type)
        put("partyBiz","yuliao")
    }
    val requestData = wrapRequestParam("voicePartyInfo", voicePartyInfo)

    val bodyRequest = Net.post(HttpManager.getLivePath(10))
    bodyRequest.body = HttpManager.toJsonRequestBody(requestData)
    NetConfig.requestInterceptor?.interceptor(bodyRequest)
    bodyRequest.okHttpRequest.setKType(typeOf<GamResponse<LantaRenInfo>>())
    val okHttpRequest = bodyRequest.buildRequest()
    val response = bodyRequest.okHttpClient.newCall(okHttpRequest).execute()
    // Converter errors other than cancellation and NetException are rethrown as ConvertException
    // with the response attached, so callers see one failure type for bad payloads.
    val parsed = try {
        response.request.converter.onConvert<GamResponse<LantaRenInfo>>(typeOf<GamResponse<LantaRenInfo>>().javaType, response) as GamResponse<LantaRenInfo>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
    flowCollector.emit(parsed)
}
