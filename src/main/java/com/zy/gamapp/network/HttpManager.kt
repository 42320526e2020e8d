/*
 * Central networking helper built on Drake Net. initialize installs the host, HeaderInterceptor
 * and GamConverter. After that, get, post and the download methods launch lifecycle-bound
 * coroutines, and GamConverter turns their responses into strings, files or parsed GamResponse
 * objects. A post URL is a caller-supplied prefix plus a module path chosen by type, and its JSON
 * body comes from createParams through the application's params builder. toErrorMessage maps
 * failures to short user-facing texts, cancelRequest stops calls by tag on the shared client, and
 * many small functions are aliases that delegate to the same path, body or message builders.
 */
package com.zy.gamapp.network

import com.drake.net.response.file
import com.drake.net.convert.NetConverter
import config.ApiConfig
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Get
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.ServerResponseException
import com.drake.net.okhttp.setConverter
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.utils.scopeNetLife
import com.google.gson.JsonObject
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.BaseApplication
import java.io.File
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.ByteString
import org.json.JSONObject

object HttpManager {

    object ClientHolder

    object ServiceHolder

    object ConfigHolder

    object ResourceHolder

    /**
     * Built lazily on first access with 30-second connect, read and write timeouts. It is a
     * different client from NetConfig.okHttpClient, so cancelRequest does not see calls made on
     * it.
     */
    val shortTimeOkHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * 自定义转换器
     */
    object GamConverter : NetConverter {
        /**
         * The status is checked first: any 5xx throws ServerResponseException whatever type was
         * requested, even Response. Other non-2xx codes fall through to the else branch unless
         * Response itself was requested. For example, a 404 requested as String throws
         * ConvertException, which toErrorMessage shows as 数据解析异常.
         */
        override fun <R> onConvert(
            succeed: Type,
            response: Response
        ): R? {
            val code = response.code
            // 根据http状态码判断抛出异常信息
            if (code in 500..599) {
                throw ServerResponseException(response, response.message)
            }
            return when {
                // String策略，获取返回字符串
                succeed == String::class.java && response.isSuccessful -> {
                    // A missing body yields null here, while the GamResponse branches below parse
                    // an empty string instead.
                    response.body?.string() as R?
                }

                // ByteString策略，获取返回二进制
                succeed == ByteString::class.java && response.isSuccessful -> {
                    response.body?.byteString() as R?
                }

                // ByteArray策略，获取返回二进制
                succeed is GenericArrayType &&
                        succeed.genericComponentType == Byte::class.java && response.isSuccessful -> {
                    response.body?.bytes() as R?
                }

                // 自定义GamResponse泛型响应
                succeed is ParameterizedType &&
                        succeed.rawType == GamResponse::class.java && response.isSuccessful -> {
                    // The full parameterized type, such as GamResponse<User>, is passed on, so the
                    // parser receives the payload's type argument.
                    val responseText = response.body?.string() ?: ""
                    parseGamResponse(responseText, succeed) as R?
                }

                // 非泛型的GamResponse子类处理
                succeed is Class<*> &&
                        GamResponse::class.java.isAssignableFrom(succeed) && response.isSuccessful -> {
                    // Handles a requested type that is GamResponse itself or a non-generic
                    // subclass of it, passed as a plain Class.
                    val responseText = response.body?.string() ?: ""
                    parseGamResponse(responseText, succeed) as R?
                }

                // file下载文件策略。
                succeed == File::class.java && response.isSuccessful -> {
                    // Writes the body using the request's download settings, such as those set by
                    // downloadFile and DownloadConfigBlock.
                    response.file() as R?
                }

                // 返回Response本身
                succeed == Response::class.java -> response as R
                else -> {
                    // Reached for unsupported types and for any non-2xx status outside 500..599
                    // when Response was not requested.
                    throw ConvertException(
                        response,
                        "An exception occurred while converting the NetConverter.DEFAULT"
                    )
                }
            }
        }

        /**
         * GamResponse解析方法
         * @param body 响应体字符串
         * @param succeed 完整的泛型Type（如GamResponse<User>对应的Type）
         */
        fun parseGamResponse(body: String, succeed: Type): Any? {
            // The Any type argument is erased; onConvert casts the result to the caller's R.
            return GamResponse.parse<Any>(body, succeed)
        }
    }

    /**
     * 初始化网络请求
     */
    fun initialize(context: Context) {
        // Later requests depend on this setup: post's relative paths resolve against the host
        // given here, and responses pass through GamConverter.
        NetConfig.initialize(ApiConfig.getHost(), context) {
            addInterceptor(HeaderInterceptor())
            setConverter(GamConverter)
        }
    }

    /**
     * 组装请求参数，action为空且params为Map时按Map组装
     */
    fun createParams(action: String?, params: Any?, serviceId: Int): JsonObject {
        // TextUtils.isEmpty treats null and "" alike. An empty action with a Map takes the map
        // route, while a null action with a List, or any non-empty action even with a Map, goes to
        // buildParams.
        return if (TextUtils.isEmpty(action) && params is Map<*, *>) {
            BaseApplication.instance.paramsBuilder.buildMapParams(params, serviceId)
        } else {
            BaseApplication.instance.paramsBuilder.buildParams(action, params, serviceId)
        }
    }

    /**
     * 网络异常转换为提示文字
     */
    fun toErrorMessage(e: Throwable): String {
        // Matches by exception class; any other throwable gets the generic 网络错误 text.
        return when (e) {
            is ServerResponseException -> "服务器异常错误"
            is NetSocketTimeoutException -> "服务器连接超时"
            is NetConnectException -> "请检查您的网络连接是否正常"
            is ConvertException -> "数据解析异常"
            else -> "网络错误"
        }
    }

    /**
     * 获取请求路径
     * @param type 模块类型 common、ac、chat、live，其他为im
     * @param serviceId 服务id
     */
    fun getRequestPath(serviceId: Int, type: String?): String {
        // "ac" maps to the ac path with a leading slash, like the others. Any unknown type falls
        // back to the im path.
        return when (type) {
            "common" -> getCommonPath(serviceId)
            "ac" -> getAcPath(serviceId)
            "chat" -> getChatPath(serviceId)
            "live" -> getLivePath(serviceId)
            else -> getImPath(serviceId)
        }
    }

    /**
     * All module paths share one query string and differ only in the leading segment.
     * getRequestPath has no voice case, so the voice path is reached through this function or
     * getRequestUrl.
     */
    fun getVoicePath(serviceId: Int): String {
        return "/voice/interface/v2/sdkData?requestId=$serviceId&a=1&b=2&action=custom"
    }

    fun getAcPath(serviceId: Int): String {
        return "/ac/interface/v2/sdkData?requestId=$serviceId&a=1&b=2&action=custom"
    }

    /**
     * getRequestPath falls back to this path for null, "im" or any unrecognised type.
     */
    fun getImPath(serviceId: Int): String {
        return "/im/interface/v2/sdkData?requestId=$serviceId&a=1&b=2&action=custom"
    }

    fun getChatPath(serviceId: Int): String {
        return "/chat/interface/v2/sdkData?requestId=$serviceId&a=1&b=2&action=custom"
    }

    fun getLivePath(serviceId: Int): String {
        return "/live/interface/v2/sdkData?requestId=$serviceId&a=1&b=2&action=custom"
    }

    /** Family and voice-party calls go to the live service. */
    fun getUrl(serviceId: Int): String = getLivePath(serviceId)

    /**
     * This, getUrl and getLiveUrl all delegate to getLivePath, so changing it changes all three.
     */
    fun getApiPath(serviceId: Int): String = getLivePath(serviceId)

    fun getLiveUrl(serviceId: Int): String = getLivePath(serviceId)

    /**
     * Returns the voice path, unlike the live-path aliases above.
     */
    fun getRequestUrl(serviceId: Int): String = getVoicePath(serviceId)

    fun getApiUrl(serviceId: Int): String = getAcPath(serviceId)

    /** Emoticon and chat-resource calls go to the chat service. */
    fun buildUrl(serviceId: Int): String = getChatPath(serviceId)

    fun chatApiUrl(serviceId: Int): String = getChatPath(serviceId)

    fun resourceApiUrl(serviceId: Int): String = getChatPath(serviceId)

    /** Quick messages, blacklist and other account calls go to the common service. */
    fun buildChatUrl(serviceId: Int): String = getCommonPath(serviceId)

    fun commonApiUrl(serviceId: Int): String = getCommonPath(serviceId)

    fun getBlackList(serviceId: Int): String = getCommonPath(serviceId)

    /**
     * Same as getAcPath without the leading slash, so whatever it is appended to must supply that
     * slash itself.
     */
    fun getAcRelativePath(serviceId: Int): String {
        return "ac/interface/v2/sdkData?requestId=$serviceId&a=1&b=2&action=custom"
    }

    /**
     * The common service has no module segment, so for serviceId 7 the path begins
     * /interface/v2/sdkData?requestId=7.
     */
    fun getCommonPath(serviceId: Int): String {
        return "/interface/v2/sdkData?requestId=$serviceId&a=1&b=2&action=custom"
    }

    /**
     * Declared as a member extension, so it is callable only inside HttpManager or where
     * HttpManager is a receiver in scope. post applies it to the Gson object from createParams.
     */
    fun JsonObject.toGsonRequestBody(): RequestBody {
        return toString().toRequestBody("application/json;charset=utf-8".toMediaType())
    }

    /**
     * Uses the same media type as toGsonRequestBody, but for org.json objects. createBody,
     * createRequestBody, toRequestBody and buildRequestBody all delegate here.
     */
    fun toJsonRequestBody(json: JSONObject): RequestBody {
        return json.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
    }

    fun createBody(json: JSONObject): RequestBody = toJsonRequestBody(json)

    fun createRequestBody(json: JSONObject): RequestBody = toJsonRequestBody(json)

    fun toRequestBody(json: JSONObject): RequestBody = toJsonRequestBody(json)

    fun buildRequestBody(json: JSONObject): RequestBody = toJsonRequestBody(json)

    /**
     * getErrorMessage, errorMessage and ErrorResponses.toErrorMessage all return toErrorMessage's
     * text unchanged.
     */
    fun getErrorMessage(throwable: Throwable): String = toErrorMessage(throwable)

    fun errorMessage(throwable: Throwable): String = toErrorMessage(throwable)

    /** The error texts, for callers that reach them as HttpManager.ErrorResponses. */
    object ErrorResponses {
        // The qualifier is required: an unqualified toErrorMessage here would resolve to this
        // member and call itself.
        fun toErrorMessage(throwable: Throwable): String = HttpManager.toErrorMessage(throwable)
    }

    /** This object, for callers that reach it as HttpManager.instance. */
    val instance: HttpManager
        get() = this

    /**
     * 按tag取消排队中和执行中的请求
     */
    fun cancelRequest(tag: String) {
        // Only the dispatcher of NetConfig.okHttpClient is searched, so downloads run on
        // DownloadConfigBlock's own client are not found here. Tags are compared with ==, so a
        // String tag must equal the given text.
        for (call in NetConfig.okHttpClient.dispatcher.queuedCalls()) {
            if (call.request().tag() == tag) {
                call.cancel()
            }
        }
        for (call in NetConfig.okHttpClient.dispatcher.runningCalls()) {
            if (call.request().tag() == tag) {
                call.cancel()
            }
        }
    }

    /**
     * get 请求
     */
    fun get(
        lifecycleOwner: LifecycleOwner,
        url: String,
        successful: (String?) -> Unit,
        failure: (Int, String?) -> Unit
    ) {
        // A ProcessLifecycleOwner becomes null, which leaves the scope with no lifecycle to end
        // it. Any other owner cancels the request at ON_DESTROY, and callbacks run on the main
        // thread.
        NetCoroutineScope(
            if (lifecycleOwner !is ProcessLifecycleOwner) lifecycleOwner else null,
            Lifecycle.Event.ON_DESTROY,
            Dispatchers.Main
        ).launch {
            // Goes through GamConverter's String branch, so a non-2xx status becomes an exception
            // caught below.
            val response = Get<String>(url).await()
            successful.invoke(response)
        }.catch {
            // Every failure reports -1 with a null message, and the throwable is dropped.
            failure.invoke(-1, null)
        }
    }

    /**
     * post 请求
     */
    fun <T> post(
        lifecycleOwner: LifecycleOwner,
        tag: String,
        path: String,
        serviceId: Int,
        action: String?,
        params: Any?,
        tClass: Class<T>,
        callback: HttpCallback<T>?,
        type: String
    ) {
        // A null owner leaves the scope unbound to any lifecycle, as in get.
        var owner: LifecycleOwner? = null
        if (lifecycleOwner !is ProcessLifecycleOwner) {
            owner = lifecycleOwner
        } else {
            LogUtils.e("传了ProcessLifecycleOwner:$owner")
        }
        NetCoroutineScope(owner, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
            // With path "", type "chat" and serviceId 12 the URL is
            // /chat/interface/v2/sdkData?requestId=12&a=1&b=2&action=custom, resolved against the
            // host from initialize. The tag given here is what cancelRequest matches.
            val response = Post<String>(path + getRequestPath(serviceId, type), tag) {
                body = createParams(action, params, serviceId).toGsonRequestBody()
            }.await()
            // Parsing uses a plain Class, which carries no type arguments for payloads nested in
            // T. An exception thrown inside onSuccess also lands in the catch below.
            callback?.onSuccess(GamResponse.parse<T>(response, tClass))
        }.catch {
            // The code is always -1; the message text comes from toErrorMessage.
            callback?.onFailure(-1, toErrorMessage(it))
        }
    }

    /**
     * 下载文件
     */
    fun downloadFile(
        lifecycleOwner: LifecycleOwner,
        url: String,
        filePath: String,
        fileName: String,
        block: (file: File?) -> Unit
    ) {
        // Runs on Dispatchers.IO, so block is invoked off the main thread.
        NetCoroutineScope(
            if (lifecycleOwner !is ProcessLifecycleOwner) lifecycleOwner else null,
            Lifecycle.Event.ON_DESTROY,
            Dispatchers.IO
        ).launch {
            // GamConverter's File branch resolves this, using the directory and name set here.
            val file = Get<File>(url) {
                setDownloadDir(filePath)
                setDownloadFileName(fileName)
            }.await()
            block(file)
        }.catch {
            // On failure block is never called; the error is only logged.
            LogUtils.e("下载文件失败：$it")
        }
    }

    /**
     * 下载带进度的文件
     */
    fun downloadWithProgress(
        lifecycleOwner: AppCompatActivity,
        url: String,
        filePath: String,
        fileName: String,
        progress: (finished: Boolean, progress: Int, file: File?) -> Unit
    ) {
        // scopeNetLife ties the download to the activity's lifecycle and runs callbacks on the
        // main thread.
        lifecycleOwner.scopeNetLife(dispatcher = Dispatchers.Main) {
            // Intermediate ticks arrive through DownloadProgressCallback with finished false and a
            // null file.
            val file = Get<File>(url, block = DownloadConfigBlock(fileName, filePath, progress)).await()
            // Sends 100 on completion regardless of the last tick's value.
            progress(true, 100, file)
        }.catch {
            // On failure progress never receives a call with finished true.
            LogUtils.e("下载文件失败：$it")
        }
    }
}
