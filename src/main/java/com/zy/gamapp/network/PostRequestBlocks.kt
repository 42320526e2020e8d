package com.zy.gamapp.network

import com.drake.net.request.BodyRequest
import com.google.gson.JsonObject
import com.zy.gamapp.network.model.responseBean.BaseResponse

/**
 * The request of postRequest: the built params go as its JSON body, under the caller's tag (the
 * tag HttpManager.cancelRequest matches).
 */
internal fun requestBlock(json: JsonObject, tag: String?): BodyRequest.() -> Unit = {
    body = with(HttpManager) { json.toGsonRequestBody() }
    setTag(tag)
}

/**
 * A whole BaseResponse reply: resultCode 0 hands the parsed reply to onSuccess, any other code goes
 * to onFailure with the reply's resultInfo, as NetUtils does.
 */
internal fun responseBlock(response: BaseResponse<*>, listener: HttpCallback<Any>?, parsed: Any) {
    if (response.resultCode == 0) {
        listener?.onSuccess(parsed)
    } else {
        listener?.onFailure(response.resultCode, response.resultInfo)
    }
}

/** The "data" of a successful reply, parsed into the caller's class. */
internal fun successBlock(listener: HttpCallback<Any>?, data: Any?) {
    listener?.onSuccess(data)
}

/** A reply whose resultCode is not 0, with its resultInfo. */
internal fun failureBlock(listener: HttpCallback<Any>?, code: Int, message: String) {
    listener?.onFailure(code, message)
}
