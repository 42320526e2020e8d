/*
 * Downloads two fixed MP4 animations into app storage, checks each against an expected size, MD5
 * and SHA-256, and plays a checked file in an AnimView. play and preload both go through
 * ensureReady. It answers at once from readyFiles when the stored file still has the expected
 * length. Otherwise it queues the callback and starts at most one background preparation per file
 * name, guarded by loadingFlags. That preparation reuses a valid installed or .part file, or
 * downloads to the .part file, verifies it and renames it into place. notifyReady then records the
 * file, clears the flag and hands the file, or null on failure, to each queued callback.
 */
package com.zy.gamapp.helper

import android.content.Context
import android.net.Uri
import com.download.library.DownloadImpl
import com.download.library.DownloadListener
import com.blankj.utilcode.util.LogUtils
import com.download.library.Extra
import com.tencent.qgame.animplayer.AnimView
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object FateAnimationManager {

    private data class RemoteAnimation(
        val fileName: String,
        val url: String,
        val size: Long,
        val md5: String,
        val sha256: String,
    )

    /**
     * Keyed by fileName, so play with a name not listed here returns without doing anything; size
     * and both digests are what verifyFile compares against.
     */
    private val animations = listOf(
        RemoteAnimation(
            fileName = "fate_loading.mp4",
            url = "https://files.example/resource/fate_loading_06712d1d.mp4",
            size = 2540318L,
            md5 = "02af88a54d6ef1c70c43ad80546ea794",
            sha256 = "06712d1de859adee45ca4c333dea327f7d2af0ff4e8c2dc185dd57c1ccf32e18",
        ),
        RemoteAnimation(
            fileName = "fate_first.mp4",
            url = "https://files.example/resource/fate_first_51a84135.mp4",
            size = 331504L,
            md5 = "09e35d0546d3ce79f672d4d904f42005",
            sha256 = "51a841359915798f1e7d7bb32816d2f775ce042f8996a2bd50b971d1fe73f763",
        ),
    ).associateBy { it.fileName }

    /**
     * SupervisorJob keeps one failed preparation from cancelling the scope's other coroutines; the
     * IO dispatcher suits the blocking hashing and file moves.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * True while a preparation runs for that file; ensureReady's compareAndSet lets only one
     * caller start it, and notifyReady resets it.
     */
    private val loadingFlags = ConcurrentHashMap<String, AtomicBoolean>()
    /**
     * Entries here are trusted later after only a length check, without rehashing.
     */
    private val readyFiles = ConcurrentHashMap<String, File>()
    /**
     * Waiters for a running preparation; notifyReady removes the whole list before invoking it, so
     * each callback runs once.
     */
    private val pendingCallbacks = ConcurrentHashMap<String, CopyOnWriteArrayList<(File?) -> Unit>>()

    @JvmStatic
    fun play(
        context: Context,
        animView: AnimView,
        fileName: String,
        loopCount: Int,
    ) {
        val animation = animations[fileName] ?: return
        val appContext = context.applicationContext
        // The callback runs on the caller's thread when the file is already ready, and on an IO
        // thread otherwise.
        ensureReady(appContext, animation) { file ->
            if (file == null) {
                return@ensureReady
            }
            // Posting moves playback onto the view's thread whichever thread delivered the file.
            animView.post {
                // The view may have been detached while the download ran; playback is then
                // skipped.
                if (!animView.isAttachedToWindow) {
                    return@post
                }
                runCatching {
                    animView.setLoop(loopCount)
                    animView.startPlay(file)
                }.onFailure {
                    LogUtils.e("FateAnimationManager", "play ${animation.fileName} failed", it)
                }
            }
        }
    }

    @JvmStatic
    fun preload(context: Context) {
        val appContext = context.applicationContext
        // A null callback queues nothing, but the preparation still runs and fills readyFiles for
        // later play calls.
        animations.values.forEach { animation ->
            ensureReady(appContext, animation, null)
        }
    }

    private fun ensureReady(
        context: Context,
        animation: RemoteAnimation,
        onReady: ((File?) -> Unit)?,
    ) {
        val currentFile = readyFiles[animation.fileName]
        if (currentFile != null && currentFile.isFile && currentFile.length() == animation.size) {
            onReady?.invoke(currentFile)
            return
        }
        // The callback is queued before the flag check, so a caller arriving while a preparation
        // is running is still notified when it ends.
        if (onReady != null) {
            pendingCallbacks.getOrPut(animation.fileName) {
                CopyOnWriteArrayList()
            }.add(onReady)
        }

        // Only the caller that flips the flag from false to true continues; the rest return and
        // rely on their queued callback.
        if (!loadingFlags.getOrPut(animation.fileName) { AtomicBoolean(false) }.compareAndSet(false, true)) {
            return
        }
        scope.launch {
            val dir = File(context.filesDir, "dynamic_animation")
            val targetFile = File(dir, animation.fileName)
            runCatching {
                // A file installed by an earlier run is reused without network, for example after
                // a restart when readyFiles is empty.
                if (verifyFile(targetFile, animation)) {
                    notifyReady(animation, targetFile)
                    return@launch
                }
                // An invalid target is removed so the later rename can succeed; if deletion fails,
                // waiters get null.
                if (targetFile.exists() && !targetFile.delete()) {
                    LogUtils.e("FateAnimationManager", "delete invalid file failed: ${targetFile.absolutePath}")
                    notifyReady(animation, null)
                    return@launch
                }

                val tmpFile = File(dir, "${animation.fileName}.part")
                // A .part file that already verifies is installed directly instead of being
                // downloaded again.
                if (verifyFile(tmpFile, animation)) {
                    notifyReady(animation, installFile(tmpFile, targetFile, animation))
                    return@launch
                }
                // A leftover invalid .part file is deleted so the download starts from an empty
                // target.
                if (tmpFile.exists() && !tmpFile.delete()) {
                    LogUtils.e("FateAnimationManager", "delete invalid partial file failed: ${tmpFile.absolutePath}")
                    notifyReady(animation, null)
                    return@launch
                }
                // Download into the .part file; it is verified and installed once the download finishes
                DownloadImpl.getInstance(context).with(animation.url).setUserAgent("-").target(tmpFile.absolutePath).quickProgress()
                    .setEnableIndicator(false).setUniquePath(false).setTargetCompareMD5(animation.md5)
                    .enqueue(object : DownloadListener {
                        override fun onStart(
                            url: String?,
                            userAgent: String?,
                            contentDisposition: String?,
                            mimetype: String?,
                            contentLength: Long,
                            extra: Extra?,
                        ) = Unit

                        override fun onResult(
                            throwable: Throwable?,
                            path: Uri?,
                            url: String?,
                            extra: Extra?,
                        ): Boolean {
                            // Hashing blocks, so the result is checked back on the IO scope.
                            scope.launch {
                                // Even a download reported as successful must pass the full size
                                // and digest check; a failing file is discarded so the next call
                                // downloads afresh.
                                if (throwable != null || !verifyFile(tmpFile, animation)) {
                                    LogUtils.e("FateAnimationManager", "download ${animation.fileName} failed", throwable)
                                    tmpFile.delete()
                                    notifyReady(animation, null)
                                    return@launch
                                }

                                notifyReady(animation, installFile(tmpFile, targetFile, animation))
                            }
                            return true
                        }
                    })
            }.onFailure {
                // Any exception still goes through notifyReady, so the flag is cleared and waiters
                // receive null.
                LogUtils.e("FateAnimationManager", "prepare ${animation.fileName} failed", it)
                notifyReady(animation, null)
            }
        }
    }

    private fun installFile(
        tmpFile: File,
        targetFile: File,
        animation: RemoteAnimation,
    ): File? {
        targetFile.parentFile?.mkdirs()
        // The target is hashed again after the rename; a failed rename or mismatch deletes the
        // target and yields null.
        return if (tmpFile.renameTo(targetFile) && verifyFile(targetFile, animation)) {
            targetFile
        } else {
            targetFile.delete()
            LogUtils.e("FateAnimationManager", "install ${animation.fileName} failed")
            null
        }
    }

    private fun notifyReady(
        animation: RemoteAnimation,
        file: File?,
    ) {
        if (file != null) {
            readyFiles[animation.fileName] = file
        }
        // The flag is cleared and the list removed before any callback runs, so a callback that
        // calls ensureReady again queues into a fresh list and can start a new preparation.
        loadingFlags[animation.fileName]?.set(false)
        pendingCallbacks.remove(animation.fileName)?.forEach { it.invoke(file) }
    }

    private fun verifyFile(
        file: File,
        animation: RemoteAnimation,
    ): Boolean {
        // A missing file or one of the wrong length fails here without being hashed.
        if (!file.isFile || file.length() != animation.size) {
            return false
        }
        return runCatching {
            val md5 = MessageDigest.getInstance("MD5")
            val sha256 = MessageDigest.getInstance("SHA-256")
            // One read pass feeds both digests.
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) {
                        break
                    }
                    md5.update(buffer, 0, read)
                    sha256.update(buffer, 0, read)
                }
            }
            // Both lowercase hex digests must match the stored strings.
            md5.digest().toHex() == animation.md5 && sha256.digest().toHex() == animation.sha256
        }.getOrElse {
            LogUtils.e("FateAnimationManager", "verify ${animation.fileName} failed", it)
            false
        }
    }

    private fun ByteArray.toHex(): String {
        // Each byte becomes two lowercase hex digits, e.g. 10 gives "0a" and -1 gives "ff".
        return joinToString("") { "%02x".format(it) }
    }
}
