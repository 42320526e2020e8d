/*
 * Fetches one page of a user list for the current user id and emits the decoded GamResponse<Users>
 * to a flow collector. wrapRequestParam wraps the parameters, which are posted as JSON to a
 * common-path endpoint, and the converter tied to the request decodes the response of the blocking
 * OkHttp call.
 */
package com.zy.gamapp.ui.lantaren

import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tencent.liteav.login.UserInfo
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
suspend fun VoicePartyRepository.emitBlackList(page: Int, emit: FlowCollector<GamResponse<Users>>) {
    val gamParamRequest = wrapRequestParam("userLike", JSONObject().apply {
        put("curPage", page)
        put("likeType", 4)
        // The user id is read from the UserInfo singleton each time this runs, so it is whatever
        // value that singleton holds at call time.
        put("userId", UserInfo.getInstance().userId)
    })
    val request = Net.post(HttpManager.getCommonPath(17)).apply {
        body = HttpManager.toJsonRequestBody(gamParamRequest)
    }
    // Run the global request interceptor, then tag the request with the expected response type
    NetConfig.requestInterceptor?.interceptor(request)
    // The type is set before buildRequest so that the built Request carries it, and the converter
    // lookup below reads it back from response.request.
    request.okHttpRequest.setKType(typeOf<GamResponse<Users>>())
    val okHttpRequest: Request = request.buildRequest()
    val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
    val t: GamResponse<Users> = try {
        response.request.converter()
            .onConvert<Any?>(typeOf<GamResponse<Users>>().javaType, response) as GamResponse<Users>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (th: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", th)
    }
    // Each call emits exactly one value, and emits nothing if any step above throws.
    emit.emit(t)
}
