/*
 * Downloads a DynamicFile into a ".part" file next to its target, checks it, renames it into
 * place, and unpacks it if it is a zip. download is the entry point. A target that already passes
 * verification goes straight to extraction. A valid leftover part file skips the network.
 * Otherwise the part file is fetched, checked and installed. verifyIntegrity is the one check used
 * for both the part file and the final file. Failures are logged and returned as false.
 */
package com.zy.gamlib.base.download

import android.util.Log
import com.download.library.DownloadImpl
import com.blankj.utilcode.util.ZipUtils
import com.zy.gamlib.base.BaseApplication
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 动态文件下载/安装器：
 * - 目标文件已存在且通过校验：直接处理 zip 解压
 * - 目标文件不存在或校验失败：下载、校验并安装到目标路径
 * - 对 zip 文件做解压与解压结果验证
 */
class DownloadImplDownloader(
    private val retryCount: Int = 3
) {
    /**
     * percent is clamped to 0..100 and is 0 whenever total is zero or negative.
     */
    fun interface ProgressListener {
        fun onProgress(file: DynamicFile, percent: Int, downloadedBytes: Long, totalBytes: Long)
    }

    private val logTag = "DownloadImplDownloader"

    /**
     * 下载（若需要）、校验并安装文件
     * @return 是否成功
     */
    suspend fun download(file: DynamicFile, listener: ProgressListener?): Boolean =
        withContext(Dispatchers.IO) {
            val savePath = file.savePath
            if (isVerified(file)) {
                return@withContext extractArchive(file)
            }

            val parent = savePath.parentFile
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                Log.e(logTag, "create directory failed: ${parent.absolutePath}")
                return@withContext false
            }

            // For example, "a.zip" downloads to "a.zip.part", so a half-written file never sits at
            // savePath.
            val partFile = File(savePath.absolutePath + PART_SUFFIX)
            // A complete, valid part file left by an earlier run is installed without downloading
            // again.
            if (verifyIntegrity(file, partFile)) {
                return@withContext installFile(file, partFile)
            }

            // A part file larger than expectedSize cannot be right, so it is deleted first;
            // smaller ones are left in place.
            if (file.expectedSize > 0L && partFile.length() > file.expectedSize) {
                partFile.delete()
            }

            try {
                // The progress callback multiplies before dividing in Long arithmetic, so 512 of
                // 2048 bytes gives (512*100)/2048 = 25.
                val downloadTask = DownloadImpl.getInstance(BaseApplication.appContext)
                    .with(file.url)
                    .setUserAgent("-")
                    .target(partFile.absolutePath)
                    .setUniquePath(false)
                    .setEnableIndicator(false)
                    .setRetry(retryCount)
                    .setDownloadingListener { _, completed, total, _ ->
                        val percent = if (total <= 0L) 0 else ((completed * 100L) / total).toInt().coerceIn(0, 100)
                        listener?.onProgress(file, percent, completed, total)
                    }

                // The library compares the MD5 only when one is configured.
                if (!file.md5.isBlank()) {
                    downloadTask.setTargetCompareMD5(file.md5)
                }

                // A null result from get(), or any failed size or hash check, deletes the part
                // file so the next call starts fresh.
                val ok = downloadTask.get() != null && verifyIntegrity(file, partFile)
                if (!ok) {
                    Log.e(logTag, "[${file.fileName}] download or integrity check failed")
                    partFile.delete()
                    return@withContext false
                }

                installFile(file, partFile)
            } catch (t: Throwable) {
                Log.e(logTag, "[${file.fileName}] download failed", t)
                false
            }
        }

    /**
     * Checks the final file at savePath, never the part file.
     */
    fun isVerified(file: DynamicFile): Boolean {
        return verifyIntegrity(file, file.savePath)
    }

    /**
     * Called only after the part file has passed verifyIntegrity. The moved file is checked again,
     * and on failure savePath is deleted so no invalid file stays there.
     */
    private fun installFile(file: DynamicFile, partFile: File): Boolean {
        val savePath = file.savePath

        // Any old target reaching this point has already failed verification in download.
        if (savePath.exists() && !savePath.delete()) {
            Log.e(logTag, "[${file.fileName}] delete invalid target failed")
            return false
        }
        val moved = partFile.renameTo(savePath)
        if (!moved || !isVerified(file)) {
            savePath.delete()
            Log.e(logTag, "[${file.fileName}] install downloaded file failed")
            return false
        }
        return extractArchive(file)
    }

    /**
     * 校验文件是否有效：存在、大小匹配、MD5、SHA-256（若配置）
     */
    private fun verifyIntegrity(file: DynamicFile, targetFile: File): Boolean {
        // Directories and missing paths fail. An expectedSize of 0 or less disables the size
        // check, and a blank md5 or sha256 disables that hash, so with nothing configured the file
        // only has to exist.
        if (!targetFile.isFile) return false
        if (file.expectedSize > 0L && targetFile.length() != file.expectedSize) return false

        // Hashes are compared ignoring case, and read errors return false instead of throwing.
        return try {
            if (!file.md5.isBlank()) {
                val actualMd5 = computeFileHash(targetFile, "MD5")
                if (!actualMd5.equals(file.md5, ignoreCase = true)) return false
            }
            if (!file.sha256.isBlank()) {
                val actualSha256 = computeFileHash(targetFile, "SHA-256")
                if (!actualSha256.equals(file.sha256, ignoreCase = true)) return false
            }
            true
        } catch (t: Throwable) {
            Log.e(logTag, "[${file.fileName}] integrity check failed", t)
            false
        }
    }

    /**
     * Streams the file in 8 KiB chunks and returns lowercase hex with two characters per byte: 32
     * for MD5, 64 for SHA-256.
     */
    private fun computeFileHash(file: File, algorithm: String): String {
        val digest = MessageDigest.getInstance(algorithm)
        FileInputStream(file).use { input ->
            val buffer = ByteArray(8 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    private fun extractArchive(file: DynamicFile): Boolean {
        val targetFile = file.savePath
        // Only names ending in ".zip", in any case, are unpacked; every other file counts as done.
        if (!targetFile.name.endsWith(".zip", ignoreCase = true)) {
            return true
        }

        // If the required extracted file already exists, an earlier extraction is taken as
        // complete and unzipping is skipped.
        val requiredFile = file.requiredExtractedFile
        if (requiredFile != null && requiredFile.isFile) {
            return true
        }

        return try {
            val parent = targetFile.parentFile ?: return true
            // The default folder is the zip's name without extension, so "assets.zip" maps to
            // "assets". It is removed so stale files do not survive.
            val extractDir = file.extractDir ?: File(parent, targetFile.nameWithoutExtension)
            if (extractDir.exists() && !extractDir.deleteRecursively()) {
                Log.e(logTag, "delete old directory failed: ${extractDir.absolutePath}")
                return false
            }

            // Unzips into the zip's parent folder, not into extractDir, so the archive's own
            // top-level entries decide where files land.
            ZipUtils.unzipFile(targetFile, parent)

            // When no required file is configured, success rests only on unzipping without a
            // throw.
            val finalRequiredFile = file.requiredExtractedFile
            if (finalRequiredFile != null && !finalRequiredFile.isFile) {
                Log.e(logTag, "missing extracted file: ${finalRequiredFile.absolutePath}")
                return false
            }
            true
        } catch (t: Throwable) {
            Log.e(logTag, "[${file.fileName}] extract failed", t)
            false
        }
    }

    private companion object {
        const val PART_SUFFIX = ".part"
    }
}
