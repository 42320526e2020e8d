/*
 * Fetches an airdrop bag from live path 279, sending the bag id and the isGetUsable flag. It emits
 * the converted GamResponse<AirdropDetails> once per collection and shares its payload type with
 * the details request on path 280.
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
fun FamilyRepository.getAirDrop(bagId: String, isGetUsable: Boolean) = flow {
		val requestParam = JSONObject().apply {
				put("bagId", bagId)
				// isGetUsable is put as a JSON boolean, not a string.
				put("isGetUsable", isGetUsable)
			}
		val wrappedParam = wrapRequestParam("requestParam", requestParam)
		val request = Net.post(HttpManager.getLivePath(279))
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
			throw e
		} catch (e: NetException) {
			throw e
		} catch (e: Throwable) {
			// Any other failure, including a failed cast, is wrapped in a ConvertException that
			// carries okHttpResponse. Callers therefore get one exception type with the response
			// attached.
			throw ConvertException(okHttpResponse, "An unexpected error occurred in the converter", e)
		}
		// Reached only after a successful conversion, so a collector sees either exactly one value
		// or an exception.
		emit(response)
	}
