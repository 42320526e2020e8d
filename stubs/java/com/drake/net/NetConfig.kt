// Stand-in for drake Net's NetConfig: the shared OkHttp client, base address, converter and
// request interceptor of every request made through com.drake.net.
package com.drake.net

import android.annotation.SuppressLint
import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

@SuppressLint("StaticFieldLeak")
object NetConfig {
    /** Base address put before every path that is not a full URL. */
    @JvmStatic
    var host: String = ""

    @JvmStatic
    lateinit var app: Context

    @JvmStatic
    var okHttpClient: OkHttpClient = OkHttpClient.Builder().build()

    @JvmStatic
    var converter: NetConverter = NetConverter.DEFAULT

    @JvmStatic
    var requestInterceptor: RequestInterceptor? = null

    /** Sets the base address and the client; [config] may set the converter with setConverter. */
    @JvmStatic
    @JvmOverloads
    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        if (context != null) app = context.applicationContext ?: context
        val builder = OkHttpClient.Builder()
        builder.config()
        okHttpClient = builder.build()
    }
}
