// Stand-in for drake Net's BodyRequest: a request that sends [body] (POST and the like).
package com.drake.net.request

import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class BodyRequest : BaseRequest() {

    open var body: RequestBody? = null

    override var method: Method = Method.POST

    override fun buildRequest(): Request {
        val sent = body ?: ByteArray(0).toRequestBody(null)
        return okHttpRequest.method(method.name, sent).url(httpUrl.build()).build()
    }
}
