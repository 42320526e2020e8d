package com.zy.gamapp.network

import bCcbCcb.bcccccb_2
import java.io.File
import okhttp3.OkHttpClient

/**
 * 下载配置块
 */
class DownloadConfigBlock(
    private val fileName: String,
    private val filePath: String,
    private val progress: (finished: Boolean, progress: Int, file: File?) -> Unit
) : (bcccccb_2) -> Unit {

    /**
     * Runs for each download. Each call builds a new OkHttpClient with default OkHttp settings.
     */
    override fun invoke(builder: bcccccb_2) {
        // 设置OkHttpClient实例
        builder.BcCbbbB(OkHttpClient.Builder().build())

        // 配置下载参数
        builder.BbcbBcB(fileName)
        builder.cCCbccB(filePath)

        builder.CBcCcBB()

        builder.BCccbBB()

        // 设置进度回调
        builder.Bcbbcbb(DownloadProgressCallback(progress))
    }
}
