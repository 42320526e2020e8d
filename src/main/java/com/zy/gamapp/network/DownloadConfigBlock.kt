/*
 * Configures one Get<File> download with a freshly built OkHttpClient, the target name and
 * directory, the MD5-verify and temp-file options, and a DownloadProgressCallback that wraps the
 * caller's progress function.
 */
package com.zy.gamapp.network

import com.drake.net.request.UrlRequest
import java.io.File
import okhttp3.OkHttpClient

/**
 * 下载配置块
 */
class DownloadConfigBlock(
    private val fileName: String,
    private val filePath: String,
    private val progress: (finished: Boolean, progress: Int, file: File?) -> Unit
) : (UrlRequest) -> Unit {

    override fun invoke(builder: UrlRequest) {
        // 设置OkHttpClient实例
        builder.okHttpClient = OkHttpClient.Builder().build()

        // 配置下载参数
        builder.setDownloadFileName(fileName)
        builder.setDownloadDir(filePath)

        builder.setDownloadMd5Verify()

        builder.setDownloadTempFile()

        // 设置进度回调
        builder.addDownloadListener(DownloadProgressCallback(progress))
    }
}
