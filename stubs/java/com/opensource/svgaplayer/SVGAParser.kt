// Stand-in for SVGAPlayer's SVGAParser: loads an animation file from assets, a URL or a stream on
// a worker thread and hands the SVGAVideoEntity to the completion on the main thread.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.opensource.svgaplayer.utils.log.LogUtils
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Reads the whole asset, URL or stream into memory on a shared daemon pool and posts a new
 * SVGAVideoEntity, or onError, to the main thread; unlike SVGAPlayer's parser it keeps no disk
 * cache, so cacheKey only labels log lines, and the size from setFrameSize is stored but never
 * read, where SVGAPlayer uses it to size decoded images.
 */
class SVGAParser(context: Context?) {
    private var mContext: Context? = context?.applicationContext
    private var frameWidth = 0
    private var frameHeight = 0

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    interface PlayCallback {
        fun onPlay(file: List<File>)
    }

    fun init(context: Context) {
        mContext = context.applicationContext
    }

    fun setFrameSize(frameWidth: Int, frameHeight: Int) {
        this.frameWidth = frameWidth
        this.frameHeight = frameHeight
    }

    private fun context(): Context? = mContext ?: try {
        Utils.getApp()
    } catch (e: Exception) {
        null
    }

    @JvmOverloads
    fun decodeFromAssets(name: String, callback: ParseCompletion?, playCallback: PlayCallback? = null) {
        val ctx = context()
        if (ctx == null) {
            LogUtils.error(TAG, "no context: call init(context) first")
            invokeError(callback)
            return
        }
        threadPool.execute {
            try {
                ctx.assets.open(name).use { decode(it, callback) }
            } catch (e: Exception) {
                LogUtils.error(TAG, "decodeFromAssets $name failed", e)
                invokeError(callback)
            }
        }
    }

    /** Returns a function that cancels the download. */
    @JvmOverloads
    fun decodeFromURL(url: URL, callback: ParseCompletion?, playCallback: PlayCallback? = null): (() -> Unit)? {
        var cancelled = false
        threadPool.execute {
            try {
                val conn = url.openConnection()
                if (conn is HttpURLConnection) {
                    conn.connectTimeout = 20_000
                    conn.readTimeout = 20_000
                }
                conn.getInputStream().use { if (!cancelled) decode(it, callback) }
            } catch (e: Exception) {
                LogUtils.error(TAG, "decodeFromURL $url failed", e)
                invokeError(callback)
            }
        }
        return { cancelled = true }
    }

    @JvmOverloads
    fun decodeFromInputStream(inputStream: InputStream, cacheKey: String, callback: ParseCompletion?, closeInputStream: Boolean = false, playCallback: PlayCallback? = null) {
        threadPool.execute {
            try {
                decode(inputStream, callback)
            } catch (e: Exception) {
                LogUtils.error(TAG, "decodeFromInputStream $cacheKey failed", e)
                invokeError(callback)
            } finally {
                if (closeInputStream) inputStream.close()
            }
        }
    }

    private fun decode(input: InputStream, callback: ParseCompletion?) {
        val bytes = input.readBytes()
        if (bytes.isEmpty()) {
            invokeError(callback)
            return
        }
        val entity = SVGAVideoEntity(bytes)
        mainHandler.post { callback?.onComplete(entity) }
    }

    private fun invokeError(callback: ParseCompletion?) {
        mainHandler.post { callback?.onError() }
    }

    companion object {
        private const val TAG = "SVGAParser"
        private val threadPool = Executors.newCachedThreadPool { r -> Thread(r, "SVGAParser").apply { isDaemon = true } }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
        private val shared by lazy { SVGAParser(null) }

        @JvmStatic
        fun shareParser(): SVGAParser = shared
    }
}
