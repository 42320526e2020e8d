// Stand-in for drake Net's okhttp3.Response extensions: writes a reply body to the file that the
// request's download settings name, telling its progress listeners.
@file:JvmName("ResponseExtension")
package com.drake.net.response

import android.os.SystemClock
import com.drake.net.NetConfig
import com.drake.net.component.Progress
import com.drake.net.exception.DownloadFileException
import com.drake.net.request.DownloadConfig
import com.drake.net.request.downloadConfig
import java.io.File
import java.net.URLDecoder
import java.security.MessageDigest
import okhttp3.Response

/** Saves the body and returns the file, or the file already there when its MD5 matches. */
fun Response.file(): File? {
    val cfg = request.downloadConfig() ?: DownloadConfig()
    val dir = cfg.dir ?: NetConfig.app.filesDir
    if (!dir.exists()) dir.mkdirs()
    var file = File(dir, fileName(cfg))
    val md5 = header("Content-MD5")
    if (cfg.md5Verify && md5 != null && file.exists() && md5Of(file).equals(md5, true)) return file
    if (cfg.conflictRename && file.exists()) {
        var n = 1
        val base = file.nameWithoutExtension
        val ext = file.extension.let { if (it.isEmpty()) "" else ".$it" }
        while (file.exists()) file = File(dir, "$base(${n++})$ext")
    }
    val body = body ?: throw DownloadFileException(this, "response body is null")
    val out = if (cfg.tempFile) File(dir, file.name + ".net-download") else file
    val progress = Progress().apply {
        totalByteCount = body.contentLength()
        startElapsedRealtime = SystemClock.elapsedRealtime()
    }
    try {
        body.byteStream().use { input ->
            out.outputStream().use { output ->
                val buf = ByteArray(8192)
                var last = progress.startElapsedRealtime
                while (true) {
                    val read = input.read(buf)
                    if (read < 0) break
                    output.write(buf, 0, read)
                    progress.currentByteCount += read
                    progress.intervalByteCount += read
                    val now = SystemClock.elapsedRealtime()
                    for (l in cfg.listeners) {
                        if (now - l.elapsedTime >= l.interval) {
                            progress.intervalTime = now - last
                            l.onProgress(progress)
                            l.elapsedTime = now
                        }
                    }
                    if (now != last) {
                        progress.intervalByteCount = 0
                        last = now
                    }
                }
            }
        }
    } catch (e: Exception) {
        throw DownloadFileException(this, cause = e)
    }
    if (out != file && !out.renameTo(file)) throw DownloadFileException(this, "rename failed: $out")
    progress.finish = true
    cfg.listeners.forEach { it.onProgress(progress) }
    return file
}

private fun Response.fileName(cfg: DownloadConfig): String {
    cfg.fileName?.takeIf { it.isNotEmpty() }?.let { return it }
    header("Content-Disposition")?.let { d ->
        Regex("filename\\*?=(?:UTF-8'')?\"?([^\";]+)\"?", RegexOption.IGNORE_CASE).find(d)?.let {
            return URLDecoder.decode(it.groupValues[1], "UTF-8")
        }
    }
    return request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download"
}

private fun md5Of(file: File): String {
    val digest = MessageDigest.getInstance("MD5")
    file.inputStream().use { input ->
        val buf = ByteArray(8192)
        while (true) {
            val r = input.read(buf)
            if (r < 0) break
            digest.update(buf, 0, r)
        }
    }
    return digest.digest().joinToString("") { "%02x".format(it) }
}
