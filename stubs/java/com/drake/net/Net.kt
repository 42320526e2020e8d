// Stand-in for drake Net's Net object: makes the requests (path joined to NetConfig.host).
package com.drake.net

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest

object Net {

    @JvmOverloads
    @JvmStatic
    fun get(path: String, tag: Any? = null, block: (UrlRequest.() -> Unit)? = null): UrlRequest =
        UrlRequest().apply {
            setPath(path)
            method = Method.GET
            setTag(tag)
            block?.invoke(this)
        }

    @JvmOverloads
    @JvmStatic
    fun post(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null): BodyRequest =
        BodyRequest().apply {
            setPath(path)
            method = Method.POST
            setTag(tag)
            block?.invoke(this)
        }
}
