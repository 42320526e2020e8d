/*
 * Fetches a fixed call ringtone once into app-private storage, and exposes its path only after the
 * file's size, MD5 and SHA-256 all match. prepare lets one caller at a time start work on a
 * background IO scope, guarded by the preparing flag. prepareInternal first reuses a valid
 * installed file, then a valid leftover .part file, and otherwise downloads into the .part file;
 * the listener then verifies it and renames it into place. ringtoneFile is the shared result:
 * installFile sets it, and getRingtonePath reads it and clears it when the file no longer has the
 * expected length.
 */
package com.zy.gamapp.helper

import android.content.Context
import android.net.Uri
import com.download.library.DownloadImpl
import com.download.library.DownloadListener
import com.blankj.utilcode.util.LogUtils
import com.download.library.Extra
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 预热拨打铃声
 * 下载完成并校验通过后记住本地文件。
 */
object CallRingtoneManager {

    /**
     * verifyFile needs the size and both digests to match, so all three must describe the file at
     * this URL and change together.
     */
    private const val AUDIO_URL = "https://files.example/resource/call.ogg"
    private const val AUDIO_MD5 = "0787baa127a06a7b1c0124257085588e"
    private const val AUDIO_SHA256 = "37adcc730ff62c12e20cfa3e63c8402b768d9e2a70f7aae86520ed5437902ab3"
    private const val AUDIO_SIZE = 1_685_339L
    private const val RINGTONE_FILE_NAME = "call.ogg"

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so later prepare and
     * onResult launches still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * True while a preparation is in flight; cleared on success and on failure so a later prepare
     * can retry.
     */
    private val preparing = AtomicBoolean(false)

    /**
     * Volatile because it is written on IO threads and read from any caller's thread.
     */
    @Volatile
    private var ringtoneFile: File? = null

    fun prepare(context: Context) {
        if (getRingtonePath() != null) return
        // A concurrent caller returns at once instead of waiting; it sees the path only through a
        // later getRingtonePath call.
        if (!preparing.compareAndSet(false, true)) return

        // The application context is held so the background work does not keep an Activity alive.
        val appContext = context.applicationContext
        scope.launch {
            try {
                prepareInternal(appContext)
            } catch (e: Throwable) {
                LogUtils.e("CallRingtoneManager", "prepare call ringtone failed", e)
                preparing.set(false)
            }
        }
    }

    /**
     * Only existence and length are checked here, not the digests, to keep the call cheap; a
     * deleted or truncated file makes it forget the path, so the next prepare reinstalls it.
     */
    fun getRingtonePath(): String? {
        val file = ringtoneFile ?: return null
        if (!file.isFile || file.length() != AUDIO_SIZE) {
            ringtoneFile = null
            return null
        }
        return file.absolutePath
    }

    private fun prepareInternal(context: Context) {
        // The final file is filesDir/dynamic_audio/call.ogg.
        val ringtoneDir = File(context.filesDir, "dynamic_audio")
        val targetFile = File(ringtoneDir, RINGTONE_FILE_NAME)

        when {
            verifyFile(targetFile) -> {
                ringtoneFile = targetFile
                preparing.set(false)
            }
            // An invalid file at the target path is removed; if removal fails, the run stops
            // without downloading.
            targetFile.exists() && !targetFile.delete() -> {
                LogUtils.e("CallRingtoneManager", "delete invalid ringtone failed: ${targetFile.absolutePath}")
                preparing.set(false)
            }
            else -> {
                // Bytes are written to call.ogg.part so an incomplete download never sits at the
                // target path.
                val partialFile = File(ringtoneDir,"$RINGTONE_FILE_NAME.part")

                when {
                    // A complete .part left by an earlier run whose rename did not finish is
                    // installed without a network request.
                    verifyFile(partialFile) -> {
                        installFile(partialFile, targetFile)
                        preparing.set(false)
                    }
                    partialFile.exists() && !partialFile.delete() -> {
                        LogUtils.e("CallRingtoneManager", "delete invalid partial ringtone failed: ${partialFile.absolutePath}")
                        preparing.set(false)
                    }
                    else -> {
                        try {
                            // The listener checks partialFile itself, not the path the library
                            // reports, so the download must land at exactly that path.
                            DownloadImpl.getInstance(context)
                                .with(AUDIO_URL)
                                .setUserAgent("-")
                                .target(partialFile.absolutePath)
                                .quickProgress()
                                .setEnableIndicator(false)
                                .setUniquePath(false)
                                .setTargetCompareMD5(AUDIO_MD5)
                                .enqueue(object : DownloadListener {
                                    override fun onStart(
                                        url: String?,
                                        userAgent: String?,
                                        contentDisposition: String?,
                                        mimetype: String?,
                                        contentLength: Long,
                                        extra: Extra?
                                    ) {
                                    }

                                    override fun onResult(
                                        throwable: Throwable?,
                                        path: Uri?,
                                        url: String?,
                                        extra: Extra?
                                    ): Boolean {
                                        // Verification and renaming run on the IO scope rather
                                        // than on the thread that delivers the callback.
                                        scope.launch {
                                            try {
                                                when {
                                                    throwable != null -> {
                                                        LogUtils.e(
                                                            "CallRingtoneManager",
                                                            "download call ringtone failed",
                                                            throwable
                                                        )
                                                        // Bad downloads are deleted so the next prepare
                                                        // starts a fresh download instead of retrying this
                                                        // file.
                                                        partialFile.delete()
                                                    }
                                                    !verifyFile(partialFile) -> {
                                                        LogUtils.e(
                                                            "CallRingtoneManager",
                                                            "downloaded ringtone did not pass integrity checks"
                                                        )
                                                        partialFile.delete()
                                                    }
                                                    else -> installFile(partialFile, targetFile)
                                                }
                                            } finally {
                                                // In finally so the flag is cleared even if
                                                // installFile throws.
                                                preparing.set(false)
                                            }
                                        }
                                        return true
                                    }
                                })
                        } catch (t: Throwable) {
                            // The flag is cleared before rethrowing, and prepare's catch then logs
                            // the error.
                            preparing.set(false)
                            throw t
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the verified .part into place, then checks it again; ringtoneFile is set only if both
     * steps succeed. If the rename fails, the .part file stays, so a later prepare can install it
     * at the reuse step.
     */
    private fun installFile(source: File, target: File) {
        if (!source.renameTo(target)) {
            target.delete()
            LogUtils.e( "CallRingtoneManager", "install downloaded ringtone failed")
            return
        }

        if (!verifyFile(target)) {
            target.delete()
            LogUtils.e(
                "CallRingtoneManager",
                "install downloaded ringtone failed"
            )
            return
        }

        ringtoneFile = target
        LogUtils.i( "CallRingtoneManager", "call ringtone is ready")
    }

    /**
     * The length check comes first, so a wrong-sized file is rejected without reading it: for
     * example, an empty file has length 0, not 1,685,339, and returns false. Otherwise the file is
     * read once in 8 KiB chunks that feed both digests, and any read error gives false.
     */
    private fun verifyFile(file: File): Boolean {
        if (!file.isFile || file.length() != AUDIO_SIZE) return false

        return try {
            val md5 = MessageDigest.getInstance("MD5")
            val sha256 = MessageDigest.getInstance("SHA-256")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8 * 1024)
                while (true) {
                    val count = input.read(buffer)
                    if (count < 0) break
                    md5.update(buffer, 0, count)
                    sha256.update(buffer, 0, count)
                }
            }
            md5.digest().toHex() == AUDIO_MD5 && sha256.digest().toHex() == AUDIO_SHA256
        } catch (e: Exception) {
            LogUtils.e("CallRingtoneManager", "verify ringtone failed", e)
            false
        }
    }

    /**
     * Each byte becomes two lowercase hex digits, matching the lowercase constants; a Byte of 10
     * gives "0a", and -1 gives "ff" because the formatter treats a Byte as unsigned.
     */
    private fun ByteArray.toHex(): String = joinToString(separator = "") { byte ->
        "%02x".format(byte)
    }
}
