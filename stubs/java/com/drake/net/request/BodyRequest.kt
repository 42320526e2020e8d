// Stand-in for drake Net's BodyRequest: a request that sends [body], or the form fields given to [param] (POST and the like).
package com.drake.net.request

import okhttp3.FormBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class BodyRequest : BaseRequest() {

    open var body: RequestBody? = null

    override var method: Method = Method.POST

    /** Form fields added by [param]; sent as the body when no [body] is set. */
    private var formBody: FormBody.Builder? = null

    fun param(name: String, value: String?) {
        if (value == null) return
        (formBody ?: FormBody.Builder().also { formBody = it }).add(name, value)
    }

    override fun buildRequest(): Request {
        val sent = body ?: formBody?.build() ?: ByteArray(0).toRequestBody(null)
        return okHttpRequest.method(method.name, sent).url(httpUrl.build()).build()
    }
}
