/*
 * Builds the same create-party payload as createVoicePartyFlow, a visibility value plus the fixed
 * biz tag, but posts it to a different live path. It then decodes the reply as
 * GamResponse<LantaRenInfo> and emits it once. The steps keep a fixed order: body, global
 * interceptor, expected type, blocking execute on the current thread, conversion, emit.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.bean.LantaRenInfo
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.json.JSONObject

@Suppress("UNUSED")
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun VoicePartyRepository.createZegoVoicePartyFlow(
    flowCollector: kotlinx.coroutines.flow.FlowCollector<GamResponse<LantaRenInfo>>,
    type: Int
) {
    val voicePartyInfo = JSONObject().apply {
        put("partyVisible", type)
        put("partyBiz","yuliao")
    }
    val requestData = wrapRequestParam("voicePartyInfo", voicePartyInfo)

    // HttpManager is written fully qualified here because this file does not import it.
    val bodyRequest = Net.post(com.zy.gamapp.network.HttpManager.getLivePath(110))
    bodyRequest.body = com.zy.gamapp.network.HttpManager.toJsonRequestBody(requestData)
    NetConfig.requestInterceptor?.interceptor(bodyRequest)
    bodyRequest.okHttpRequest.setKType(typeOf<GamResponse<LantaRenInfo>>())
    val okHttpRequest = bodyRequest.buildRequest()
    val response = bodyRequest.okHttpClient.newCall(okHttpRequest).execute()
    // Only conversion is guarded; an exception thrown by execute above escapes unwrapped before
    // this point.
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
