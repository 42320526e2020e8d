/*
 * Builds the real-name verification requests and turns their replies into flows that run on the IO
 * dispatcher. initialize and query both use postAndParse, which reads the raw reply text and picks
 * out the top-level resultCode, data and msg fields itself. initialize also stamps the parsed init
 * data with the local time the request started. customerService instead deserializes its whole
 * reply as a GamResponse.
 */
package com.zy.gamapp.ui.mine.certification

import android.os.SystemClock
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Net
import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.model.responseBean.CustomServerResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * 腾讯云实名认证仓库。
 *
 * 通过 postAndParse() 同步请求，以便拿到顶层 resultCode + data 双字段结构。
 */
class TencentVerifiedRepository : GamRepository() {

    /**
     * 初始化实名认证。
     *
     * @param name 真实姓名
     * @param card 证件号
     * @param requestId 客户端请求标识
     */
    fun initialize(
        name: String,
        card: String,
        requestId: String
    ): Flow<TencentResponse<TencentVerifyInit?>> = flow {
        // This is read before the network call, so any elapsed time measured from it includes the
        // round trip.
        val requestStartedAt = SystemClock.elapsedRealtime()
        val data = JSONObject().apply {
            put("readName", name)
            put("cardNo", card)
            put("clientRequestId", requestId)
        }
        val req = postAndParse(
            pathIndex = 281,
            data = data,
            clz = TencentVerifyInit::class.java
        )
        // Gson skips the @Transient requestStartedAt, so it can only be set by copying after
        // parsing. When data is null, it stays null and no timestamp is kept.
        emit(req.copy(data = req.data?.copy(requestStartedAt = requestStartedAt)))
    }.flowOn(Dispatchers.IO)

    /** 查询实名认证结果 */
    fun query(
        sessionId: String
    ): Flow<TencentResponse<TencentVerifyResult?>> = flow {
        val data = JSONObject().apply {
            put("authSessionId", sessionId)
        }
        emit(
            postAndParse(
                pathIndex = 282,
                data = data,
                clz = TencentVerifyResult::class.java
            )
        )
    }.flowOn(Dispatchers.IO)

    /** 获取客服信息 */
    fun customerService(): Flow<GamResponse<CustomServerResponse>> = flow {
        val data = wrapRequestParam("", JSONObject())
        val request = Net.post(HttpManager.getCommonPath(159))
        request.body = HttpManager.toJsonRequestBody(data)
        emit(request.execute<GamResponse<CustomServerResponse>>())
    }.flowOn(Dispatchers.IO)

    /**
     * 同步请求：取原始响应文本，解析顶层 resultCode、data 与 msg。
     */
    private fun <T> postAndParse(
        pathIndex: Int,
        data: JSONObject,
        clz: Class<T>
    ): TencentResponse<T?> {
        val wrapped = wrapRequestParam("requestParam", data)
        val request = Net.post(HttpManager.getCommonPath(pathIndex))
        request.body = HttpManager.toJsonRequestBody(wrapped)
        // The reply is taken as a string so its top-level fields can be read directly.
        val rawBody = request.execute<String>()

        // A body that is not a JSON object throws here, and the error reaches the flow's
        // collector.
        val json = JSONObject(rawBody)
        // A reply without resultCode gets -1001, so it is treated as a failure below.
        val code = if (json.has("resultCode")) json.getInt("resultCode") else -1001
        // Data is parsed only on code 0. A null, JSON null or blank data field also yields null.
        val dataObj: T? = if (code == 0) {
            json.opt("data")
                .takeIf { it != null && it != JSONObject.NULL && it.toString().isNotBlank() }
                ?.toString()
                ?.let { GsonUtils.fromJson(it, clz) }
        } else {
            null
        }

        // The message falls back to resultInfo when msg is missing or blank, since optString
        // returns an empty string for a missing key.
        return TencentResponse(
            code = code,
            message = json.optString("msg").ifBlank { json.optString("resultInfo") },
            data = dataObj
        )
    }
}
