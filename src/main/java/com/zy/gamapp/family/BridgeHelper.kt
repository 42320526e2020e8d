package com.zy.gamapp.family

import android.util.ArrayMap
import androidx.lifecycle.LifecycleOwner
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamapp.network.model.responseBean.BaseResponse

/**
 * Calls of the Java screens that go through the Kotlin side. request posts a "sendIM"-style
 * wrapped call to the /im service and hands back the whole envelope (data as JSON text).
 */
object BridgeHelper {

    @JvmStatic
    fun request(
        owner: LifecycleOwner,
        requestId: Int,
        key: String,
        params: ArrayMap<String, Any>,
        callback: HttpCallback<BaseResponse<*>>
    ) {
        @Suppress("UNCHECKED_CAST")
        NetUtils.postImData(owner, requestId, key, params, BaseResponse::class.java as Class<BaseResponse<*>>, callback)
    }
}
