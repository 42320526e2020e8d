/*
 * Posts a family id to live path 260 when collected and emits one GamResponse<FamilyMembers>. It
 * keeps the same order of steps as the other family requests: build, intercept, execute, convert.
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
fun FamilyRepository.entranceEffectPush(familyId: Int) = flow {
		val requestParam = JSONObject().apply {
			put("familyId", familyId)

		}
		val wrappedParam = wrapRequestParam("requestParam", requestParam)
		val request = Net.post(HttpManager.getLivePath(260))
		val jsonBody = HttpManager.toJsonRequestBody(wrappedParam)
		request.body = jsonBody

		NetConfig.requestInterceptor?.interceptor(request)
		// Tag the OkHttp request with the expected result type for the converter
		request.okHttpRequest.setKType(typeOf<GamResponse<FamilyMembers>>())
		val okHttpRequest = request.buildRequest()
		// execute() blocks the calling thread until the response arrives, so this runs on whatever
		// dispatcher collects the flow.
		val okHttpResponse = request.okHttpClient.newCall(okHttpRequest).execute()
		val response = try {
			// A result that is not a GamResponse fails the cast here and is wrapped below as a
			// ConvertException. The type argument itself is not checked at runtime.
			okHttpResponse.request.converter()
				.onConvert<Any?>(typeOf<GamResponse<FamilyMembers>>().javaType, okHttpResponse) as GamResponse<FamilyMembers>
		} catch (e: CancellationException) {
			throw e
		} catch (e: NetException) {
			throw e
		} catch (e: Throwable) {
			throw ConvertException(okHttpResponse, "An unexpected error occurred in the converter", e)
		}
		emit(response)
	}
