package com.zy.gamapp.business

import com.drake.net.Net
import com.zy.gamapp.network.HttpManager
import org.json.JSONObject

/**
 * A blocking JSON POST (run it off the main thread, e.g. inside a flow on Dispatchers.IO) whose
 * answer is parsed into the declared type.
 */
object GamRequest {
    inline fun <reified T> gamPost(url: String, requestParamJson: JSONObject): T {
        val request = Net.post(url)
        request.body = HttpManager.toJsonRequestBody(requestParamJson)
        return request.execute()
    }
}
