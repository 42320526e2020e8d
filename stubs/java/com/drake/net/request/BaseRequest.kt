// Stand-in for drake Net's BaseRequest: builds an OkHttp request from the base address and a path,
// sends it on the shared client and converts the reply with the request's converter.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NetUnknownHostException
import com.drake.net.interfaces.ProgressListener
import java.io.File
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

abstract class BaseRequest {

    open var httpUrl: HttpUrl.Builder = HttpUrl.Builder()

    open var method: Method = Method.GET

    /** The OkHttp request under construction (tags, headers). */
    open var okHttpRequest: Request.Builder = Request.Builder()

    open var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    /** Path joined to NetConfig.host, or a full URL used as it is. */
    open fun setPath(path: String?) {
        val p = path ?: ""
        httpUrl = (p.toHttpUrlOrNull() ?: joinHost(p).toHttpUrl()).newBuilder()
    }

    private fun joinHost(path: String): String {
        val host = NetConfig.host
        return if (host.endsWith("/") || path.startsWith("/") || host.isEmpty() || path.isEmpty()) host + path
        else "$host/$path"
    }

    open fun setUrl(url: String) = setPath(url)

    open fun setTag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    fun setHeader(name: String, value: String) {
        okHttpRequest.header(name, value)
    }

    fun setConverter(converter: NetConverter) {
        okHttpRequest.tag(NetConverter::class.java, converter)
    }

    fun setClient(block: OkHttpClient.Builder.() -> Unit) {
        okHttpClient = okHttpClient.newBuilder().apply(block).build()
    }

    //<editor-fold desc="download">
    private var downloadConfig: DownloadConfig? = null

    private val download: DownloadConfig
        get() = downloadConfig ?: DownloadConfig().also {
            downloadConfig = it
            okHttpRequest.tag(DownloadConfig::class.java, it)
        }

    fun setDownloadFileName(name: String?) {
        download.fileName = name
    }

    fun setDownloadDir(name: String?) {
        download.dir = name?.let { File(it) }
    }

    fun setDownloadDir(name: File?) {
        download.dir = name
    }

    @JvmOverloads
    fun setDownloadMd5Verify(enabled: Boolean = true) {
        download.md5Verify = enabled
    }

    @JvmOverloads
    fun setDownloadTempFile(enabled: Boolean = true) {
        download.tempFile = enabled
    }

    fun addDownloadListener(progressListener: ProgressListener) {
        download.listeners.add(progressListener)
    }
    //</editor-fold>

    open fun buildRequest(): Request {
        return okHttpRequest.method(method.name, null).url(httpUrl.build()).build()
    }

    /** Sends the request on the calling thread and converts the reply to [R]. */
    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified R> execute(): R {
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<R>())
        return executeAs(typeOf<R>().javaType)
    }

    @PublishedApi
    internal fun <R> executeAs(type: Type): R {
        val request = buildRequest()
        val call = okHttpClient.newCall(request)
        val response = try {
            call.execute()
        } catch (e: NetException) {
            throw e
        } catch (e: UnknownHostException) {
            throw NetUnknownHostException(request, e.message, e)
        } catch (e: ConnectException) {
            throw NetConnectException(request, e.message, e)
        } catch (e: SocketTimeoutException) {
            throw NetSocketTimeoutException(request, e.message, e)
        } catch (e: java.io.IOException) {
            throw NetException(request, e.message, e)
        }
        @Suppress("UNCHECKED_CAST")
        return try {
            request.converter().onConvert<R>(type, response) as R
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
