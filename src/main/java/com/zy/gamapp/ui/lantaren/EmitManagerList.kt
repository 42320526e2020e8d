/*
 * Loads one page of a party's manager list from a voice-path endpoint and emits the decoded
 * GamResponse<Users> to a flow collector. The page size is fixed in the request, and the caller
 * chooses the page.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.bean.Users
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

@OptIn(ExperimentalStdlibApi::class)
suspend fun VoicePartyRepository.emitManagerList(
    partyId: Long, page: Int, emit: FlowCollector<GamResponse<Users>>
) {
    // pageSize is fixed at 30, so the caller moves through the list only by changing page.
    val gamParamRequest = wrapRequestParam("voiceReqDto", JSONObject().apply {
        put("partyId", partyId)
        put("pageSize", 30)
        put("currentPage", page)
    })
    val request =
        Net.post(HttpManager.getVoicePath(130)).apply { body = HttpManager.toJsonRequestBody(gamParamRequest) }
    // Run the global request interceptor, then tag the request with the expected response type
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<GamResponse<Users>>())
    val okHttpRequest: Request = request.buildRequest()
    val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
    val t: GamResponse<Users> = try {
        response.request.converter()
            .onConvert<Any?>(typeOf<GamResponse<Users>>().javaType, response) as GamResponse<Users>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        // A NetException already describes the failure, so it passes through instead of being
        // wrapped.
        throw e
    } catch (th: Throwable) {
        // Other errors are wrapped with the response attached, so callers that catch
        // ConvertException can still inspect the HTTP result.
        throw ConvertException(response, "An unexpected error occurred in the converter", th)
    }
    emit.emit(t)
}
