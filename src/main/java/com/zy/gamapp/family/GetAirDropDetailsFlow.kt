/*
 * Requests airdrop bag details by bag id from live path 280 and emits a single
 * GamResponse<AirdropDetails> per collection. The payload type comes from the chat UI message
 * module.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.json.JSONObject
import com.drake.net.request.setKType
import com.drake.net.request.converter

@OptIn(ExperimentalStdlibApi::class)
fun FamilyRepository.getAirDropDetails( bagId: String) = flow {
		val requestParam = JSONObject().apply {
				put("bagId", bagId)
			}
		// The raw fields go through wrapRequestParam with the key "requestParam" before
		// serialising, so the body sent is its result, not requestParam itself.
		val wrappedParam = wrapRequestParam("requestParam", requestParam)
		val request = Net.post(HttpManager.getLivePath(280))
		val jsonBody = HttpManager.toJsonRequestBody(wrappedParam)
		request.body = jsonBody

		NetConfig.requestInterceptor?.interceptor(request)
		// Tag the OkHttp request with the expected result type for the converter
		request.okHttpRequest.setKType(typeOf<GamResponse<AirdropDetails>>())
		val okHttpRequest = request.buildRequest()
		val okHttpResponse = request.okHttpClient.newCall(okHttpRequest).execute()
		val response = try {
			okHttpResponse.request.converter()
				.onConvert<Any?>(typeOf<GamResponse<AirdropDetails>>().javaType, okHttpResponse) as GamResponse<AirdropDetails>
		} catch (e: CancellationException) {
			// Rethrown untouched so that cancelling the collecting coroutine is not reported as a
			// conversion failure.
			throw e
		} catch (e: NetException) {
			// Network errors pass through unwrapped and keep their own detail.
			throw e
		} catch (e: Throwable) {
			throw ConvertException(okHttpResponse, "An unexpected error occurred in the converter", e)
		}
		emit(response)
	}
