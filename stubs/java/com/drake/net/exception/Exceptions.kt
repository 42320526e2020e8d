// Stand-in for drake Net's exceptions: what a request throws when it cannot be sent or its
// reply cannot be used.
@file:JvmName("NetExceptions")
package com.drake.net.exception

import java.io.IOException
import okhttp3.Request
import okhttp3.Response

open class NetException @JvmOverloads constructor(
    open val request: Request,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause) {
    override fun getLocalizedMessage(): String? = super.getLocalizedMessage() ?: request.url.toString()
}

open class HttpResponseException @JvmOverloads constructor(
    open val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    var tag: Any? = null
) : NetException(response.request, message, cause)

class ConvertException @JvmOverloads constructor(
    override val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    tag: Any? = null
) : HttpResponseException(response, message, cause, tag)

class ServerResponseException @JvmOverloads constructor(
    override val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    tag: Any? = null
) : HttpResponseException(response, message, cause, tag)

class RequestParamsException @JvmOverloads constructor(
    override val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    tag: Any? = null
) : HttpResponseException(response, message, cause, tag)

class NetConnectException @JvmOverloads constructor(
    request: Request,
    message: String? = null,
    cause: Throwable? = null
) : NetException(request, message, cause)

class NetSocketTimeoutException @JvmOverloads constructor(
    request: Request,
    message: String? = null,
    cause: Throwable? = null
) : NetException(request, message, cause)

class NetUnknownHostException @JvmOverloads constructor(
    request: Request,
    message: String? = null,
    cause: Throwable? = null
) : NetException(request, message, cause)

class DownloadFileException @JvmOverloads constructor(
    override val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    tag: Any? = null
) : HttpResponseException(response, message, cause, tag)
