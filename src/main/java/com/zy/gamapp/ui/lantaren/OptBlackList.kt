/*
 * Sends a block-list operation against another user and emits the server's GamResponse<Empty> to
 * the given collector. Unlike the voice calls, the body is wrapped under "userLike" and posted to
 * a common path chosen from the type flag. The interception, execute and conversion steps are the
 * same as in the voice calls.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun VoicePartyRepository.optBlackList(
    flowCollector: FlowCollector<GamResponse<Empty>>,
    userId: String,
    type: Int,
) {
    // Any type other than 1, including 0 or negatives, selects 19; the value only picks the path
    // passed to HttpManager.getCommonPath.
    val blackListType = if (type == 1) 18 else 19
    val jsonObject = JSONObject().apply {
        // likeType is always 4 whichever path the type selects, so the body is identical for both
        // operations and only the path differs.
        put("likeType", 4)
        put("targetUserId", userId)
        put("userId", UserInfo.getInstance().userId)
    }
    val dtoMap = wrapRequestParam(
        "userLike",
        jsonObject
    )
    val request = Net.post(HttpManager.getCommonPath(blackListType))
    // The body is set before the interceptor runs, so the interceptor sees the final JSON.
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
    // Exactly one value is emitted per call; when any step throws, nothing is emitted.
    flowCollector.emit(response)
}
