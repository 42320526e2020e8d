/*
 * Posts params built by HttpManager, waits for the string reply and hands the outcome to the
 * listener through launchIfAlive. BaseResponse subtypes are parsed whole and routed to
 * responseBlock. Any other tClass is read as a JSON envelope: resultCode 0 parses its data field
 * into tClass for successBlock, and any other code sends resultInfo to failureBlock.
 */
package com.zy.gamapp.network

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ReflectUtils
import com.drake.net.Post
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamlib.base.ktx.launchIfAlive
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

internal suspend fun postRequest(
    path: String?,
    code: Int,
    type: String?,
    key: String,
    value: Any?,
    tClass: Class<*>,
    lifecycleOwner: LifecycleOwner,
    tag: String?,
    netWorkCallBackListener: HttpCallback<Any>?
) {
    // A blank path falls back to HttpManager.getRequestPath; otherwise a leading slash is ensured,
    // so "user/info" becomes "/user/info".
    val url = when {
        path.isNullOrBlank() -> HttpManager.getRequestPath(code, type)
        path.startsWith("/") -> path
        else -> "/${path}"
    }
    val json = HttpManager.createParams(key, value, code)
    val requestBlock = requestBlock(json, tag)
    // Request errors are thrown out of this function, not passed to the listener.
    val result = coroutineScope {
        Post<String>(url, block = requestBlock).await()
    }
    if (BaseResponse::class.java.isAssignableFrom(tClass)) {
        val parsed = GsonUtils.fromJson<Any>(result, tClass)
        val baseResponse = parsed as BaseResponse<*>
        // getResponseBean runs only on resultCode 0, but responseBlock runs either way.
        if (baseResponse.resultCode == 0) {
            //通过反射调用 getResponseBean，返回值不使用
            ReflectUtils.reflect(baseResponse).method("getResponseBean").get<Any>()
        }
        lifecycleOwner.launchIfAlive {
            responseBlock(baseResponse, netWorkCallBackListener, parsed)
        }
    } else {
        val jsonObject = JSONObject(result)
        val resultCode = jsonObject.optInt("resultCode")
        if (resultCode == 0) {
            // getString throws if data is absent, so a successful reply must include it.
            val data = jsonObject.getString("data")
            val dataObj: Any? = GsonUtils.fromJson(data, tClass)
            lifecycleOwner.launchIfAlive {
                successBlock(netWorkCallBackListener, dataObj)
            }

        } else {
            val message = jsonObject.optString("resultInfo") ?: ""
            lifecycleOwner.launchIfAlive {
                failureBlock(netWorkCallBackListener, resultCode, message)
            }
        }
    }
}
