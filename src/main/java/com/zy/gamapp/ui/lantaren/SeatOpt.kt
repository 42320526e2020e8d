/*
 * Performs a seat operation on a voice party in two layers. A repository extension posts opType
 * and partyId and emits the converted GamResponse<Empty>. A view-model helper collects a flow from
 * the repository and reports to a ResponseObserver. The repository step follows the same build,
 * intercept, execute and convert order as the other calls here.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import org.json.JSONObject

@OptIn(ExperimentalStdlibApi::class)
suspend fun VoicePartyRepository.seatOpt(
    flowCollector: FlowCollector<GamResponse<Empty>>,
    opType: String,
    partyId: Long,
) {
    val jsonObject = JSONObject().apply {
        put("opType", opType)
        put("partyId", partyId)
    }
    val dtoMap = wrapRequestParam(
        "voiceReqDto",
        jsonObject
    )
    val request = Net.post(HttpManager.getVoicePath(37))
    request.body = HttpManager.toJsonRequestBody(dtoMap)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
    val okHttpRequest = request.buildRequest()
    val httpResponse = request.okHttpClient.newCall(okHttpRequest).execute()
    // Converter failures other than cancellation and network errors are wrapped in a ConvertException
    val response = try {
        httpResponse.request.converter()
            .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, httpResponse) as GamResponse<Empty>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(httpResponse, "An unexpected error occurred in the converter", e)
    }
    flowCollector.emit(response)
}

internal suspend fun VoicePartyViewModel.seatOpt(opType:String,partyId:Long,
                 liveRequestCallback: ResponseObserver<Empty>){
    // This two-argument overload returns a flow and is not the collector-taking extension above;
    // its upstream errors reach catch, which posts code -1000 with the converted message.
    repository.seatOpt(opType,partyId)
        .catch {
            // catch only sees upstream errors, so exceptions thrown inside SeatOptCollector bypass
            // it and propagate to the caller.
            liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(it))
        }
        .collect(SeatOptCollector(liveRequestCallback))
}
