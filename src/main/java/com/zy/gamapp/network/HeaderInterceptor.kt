/*
 * OkHttp interceptor: with no user token a request goes on with just a random requestId header,
 * and URLs not containing AppConfig2.token go on unchanged. The rest also get a Bearer
 * Authorization header, and text or JSON responses are buffered, checked for a 401 resultCode and
 * rebuilt from the same bytes.
 */
package com.zy.gamapp.network

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.tencent.liteav.login.UserInfo
import com.zy.gamlib.base.BaseApplication
import java.io.IOException
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder: Request.Builder = chain.request().newBuilder()
        val requestId = UUID.randomUUID().toString()
        builder.addHeader("requestId", requestId)
        val token = UserInfo.getInstance().token
        if (token.isNullOrBlank()) {
            return chain.proceed(builder.build())
        }

        // Requests taken out here use the original request, so they carry no requestId header
        // either.
        if (!original.url.toString()
                .contains(AppConfig2.token)
        ) {
            return chain.proceed(original)
        }

        val request = builder.header("Authorization", "Bearer " + token)
            .method(original.method, original.body)
            .build()
        val response: Response = chain.proceed(request)
        val responseBody = response.body
        val mediaType = responseBody?.contentType()
        // A body such as image/png returns untouched; a null content type falls through and is
        // buffered as text.
        if (mediaType != null && mediaType.type != "text" && !mediaType.subtype.contains("json")) {
            return response
        }
        // bytes() consumes the stream, so these same bytes are wrapped in a new body before
        // returning.
        val bodyBytes = responseBody?.bytes() ?: ByteArray(0)
        var bodyContent = String(bodyBytes, mediaType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
        responseBody?.close()
        if (!bodyContent.isNullOrBlank()) {
            try {
                val obj = JSONObject(bodyContent)
                val code = obj.optInt("resultCode")
                // clearSession is posted to the main handler rather than run on the OkHttp thread.
                if (code == 401) {
                    ThreadUtils.getMainHandler().post(Runnable {
                        clearSession()
                    })
                }
            } catch (e: Throwable) {
                // Text that isn't valid JSON is only logged; the response is still returned.
                e.printStackTrace()
                LogUtils.e("$tag bodyContent:$bodyContent", " url:" + original.url)
            }
        } else {
            bodyContent = ""
        }
        val contentType = responseBody?.contentType()
        return response.newBuilder()
            .body(ResponseBody.create(contentType, bodyBytes))
            .build()
    }

    @JvmField
    val tag = "CommonHeaderInterceptor"

    private companion object {
        private fun clearSession() {
            BaseApplication.application
                .createModuleRegistry()
                .clearSession()
        }
    }
}
