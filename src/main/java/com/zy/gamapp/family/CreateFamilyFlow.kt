/*
 * Builds a cold Flow that posts a family name and cover image URL to live path 200, converts the
 * reply into GamResponse<FamilyWrap> and emits it once. Nothing is sent until the flow is
 * collected, and each collection sends a fresh request.
 */
package com.zy.gamapp.family

import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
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
fun FamilyRepository.createFamily(url: String, familyName: String) = flow {
		val requestParam = JSONObject().apply {
			put("coverImage", url)
			put("familyName", familyName)
		}
		val wrappedParam = wrapRequestParam("requestParam", requestParam)
		val request = Net.post(HttpManager.getLivePath(200))
		val jsonBody = HttpManager.toJsonRequestBody(wrappedParam)
		request.body = jsonBody

		// The global interceptor, when one is set, must run before buildRequest so that anything
		// it adds to the request is in the built OkHttp request. With no interceptor set, this
		// step is skipped.
		NetConfig.requestInterceptor?.interceptor(request)
		// Tag the OkHttp request with the expected result type for the converter
		request.okHttpRequest.setKType(typeOf<GamResponse<FamilyWrap>>())
		val okHttpRequest = request.buildRequest()
		val okHttpResponse = request.okHttpClient.newCall(okHttpRequest).execute()
		val response = try {
			okHttpResponse.request.converter()
				.onConvert<Any?>(typeOf<GamResponse<FamilyWrap>>().javaType, okHttpResponse) as GamResponse<FamilyWrap>
		} catch (e: CancellationException) {
			throw e
		} catch (e: NetException) {
			throw e
		} catch (e: Throwable) {
			throw ConvertException(okHttpResponse, "An unexpected error occurred in the converter", e)
		}
		emit(response)
	}
