/*
 * Makes sure dynamically downloaded files are present and verified, downloading any that are not.
 * checkFile starts on the main thread, ensureFilesReadyParallel runs ensureFileReady for every
 * file concurrently, and each call checks isFileValid before downloading through the shared
 * downloader. Once every file is ready, the face library is loaded before the callback is told the
 * result.
 */
package com.zy.gamlib.base.download

import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.zy.gamlib.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DynamicFileCheck {

    val downloader: DownloadImplDownloader = DownloadImplDownloader()
    private const val TAG = "DownloadImplDownloader"
    /**
     * 确保文件已准备好：存在且完整
     */
    suspend fun ensureFileReady(file: DynamicFile): Boolean {
        //  检查文件是否已存在且完整
        val isFileOk = isFileValid(file)
        if (isFileOk) {
            Log.d(TAG, "${file.fileName} 已存在且完整，跳过下载")
            return true
        }

        // 文件不存在或校验失败 → 开始下载
        Log.d(TAG, "${file.fileName} 不存在或已损坏，开始下载...")
        val activity = ActivityUtils.getTopActivity()
        var dialog: DownloadProgressDialog? = null

        // The dialog is shown only over a live top activity; without one the download still runs,
        // just with no progress display.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            dialog = DownloadProgressDialog(activity).apply {
                updateTitle("美颜加载中...")
            }
            dialog.show()
        }

        val success = withContext(Dispatchers.IO) {
            downloader.download(file) { downloadFile, progress, downloaded, total ->
                ThreadUtils.runOnUiThread {
                    if (dialog?.isShowing == true && activity?.isFinishing == false && activity.isDestroyed == false) {
                        dialog?.updateProgress(progress)
                    }
                }
            }
        }

        // This runs whether or not the download succeeded, so a failed download also closes the
        // dialog.
        withContext(Dispatchers.Main) {
            if (dialog?.isShowing == true && activity?.isFinishing == false && activity.isDestroyed == false) {
                dialog?.dismiss()
            }
        }

        if (success) {
            Log.d(TAG, "${file.fileName} 下载完成并验证通过")
        } else {
            Log.d(TAG, "${file.fileName} 下载失败")
        }
        return success

    }

    fun isFileValid(file: DynamicFile): Boolean {
        // A null requiredExtractedFile passes; otherwise it must exist as a regular file.
        return downloader.isVerified(file) && file.requiredExtractedFile.let { it ==null || it.isFile }
    }

    /**
     * 并行检查或下载文件（协程并发）
     */
    suspend fun ensureFilesReadyParallel(entities: List<DynamicFile>): Boolean {
        return coroutineScope {
            val deferred = entities.map {
                async { ensureFileReady(it) }
            }
            val results = deferred.awaitAll()
            // A single false makes the whole result false, while an empty list gives true.
            results.all { it }
        }
    }

    /**
     * 非阻塞文件检查：在 IO 线程下载，不阻塞 UI 主线程
     */
    fun checkFile(entity: List<DynamicFile>, callback: FileCheckCallback) {
        MainScope().launch {
            val isReady = ensureFilesReadyParallel(entity)
            if (isReady) {
                NativeLibLoader.loadFaceAiLibrary()
                BaseApplication.instance.reportPoint("beauty_face_download_success")
            } else {
                BaseApplication.instance.reportPoint("beauty_face_download_fall")
            }
            // The callback runs on the main thread after the report point is sent.
            callback.onResult(isReady)
        }
    }

    /**
     *  回调接口（用于在后台线程下载完成后通知上层线程）
     */
    fun interface FileCheckCallback {
        fun onResult(success: Boolean)
    }

}
