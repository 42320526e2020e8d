/*
 * Describes the downloadable resources as DynamicFile records and ties each one to a fixed path in
 * the app's internal files directory. allFiles gathers the descriptors, and each descriptor takes
 * its save path from a path helper, so download code and loading code resolve the same File. The
 * native library entry is chosen by the device's primary ABI and looked up by name in three maps
 * that must share keys. All paths hang off the lazily read files directory, so the application
 * context must exist before anything here is used.
 */
package com.zy.gamlib.base.download

import android.os.Build
import com.zy.gamlib.base.BaseApplication
import java.io.File

object DynamicFilesInfo {

    /**
     * Read on first access, so BaseApplication.appContext must already be set by then.
     */
    private val dir: String by lazy {
        BaseApplication.appContext.filesDir.absolutePath
    }
    /**
     * Takes the device's most preferred ABI and falls back to arm64-v8a only if the list is empty.
     */
    val abi: String by lazy {
        Build.SUPPORTED_ABIS.firstOrNull() ?: "arm64-v8a"
    }

    /**
     * Evaluated once when the object initialises, so the CDN base is captured then, unlike the
     * per-call URLs below.
     */
    val abiUrls: Map<String, String> = mapOf(
        "arm64-v8a" to "${config.ApiConfig.getCdnUrl()}/beautyFace/arm64-v8a.zip",
        "armeabi-v7a" to "${config.ApiConfig.getCdnUrl()}/beautyFace/armeabi-v7a.zip",
        "x86" to "${config.ApiConfig.getCdnUrl()}/beautyFace/x86.zip",
        "x86_64" to "${config.ApiConfig.getCdnUrl()}/beautyFace/x86_64.zip"
    )
    /**
     * Keys must match abiUrls and abiLibFiles exactly, or abiLibrary loses its checksum.
     */
    val abiMd5s: Map<String, String> = mapOf(
        "arm64-v8a" to "23565bca3d6da7f831a5588d89a4f755",
        "armeabi-v7a" to "75429abfc45b54efeb97cadf58136c9d",
        "x86" to "ae91f11efe6280a4932f2988fab62329",
        "x86_64" to "f553342af21ce98cd363b1218e8a8086"
    )
    // ========== 文件信息 ==========
    fun allFiles(): List<DynamicFile> = listOf(
        abiLibrary(),
        aiFaceProcessorBundle(),
        faceBeautificationBundle(),
        lightMakeupBundle(),
        lightMakeupTextures(),
    )

    /**
     * Zip save locations per ABI, all under dir/lib.
     */
    private fun abiLibFiles(): Map<String, File> = mapOf(
        "arm64-v8a" to File(dir, "lib/arm64-v8a.zip"),
        "armeabi-v7a" to File(dir, "lib/armeabi-v7a.zip"),
        "x86" to File(dir, "lib/x86.zip"),
        "x86_64" to File(dir, "lib/x86_64.zip"),
    )

    /**
     * 返回 dir 下 assetPath 的绝对路径
     */
    @JvmStatic
    fun resolveAssetPath(assetPath: String): String {
        // @JvmStatic lets Java call it without going through INSTANCE.
        return File(dir, assetPath).absolutePath
    }

    /**
     * light_makeup.bundle 文件
     */
    fun lightMakeupBundleFile(): File = File(dir, "light_makeup.bundle")

    /**
     * Same name as the fileName in lightMakeupTextures, so the download lands where this returns.
     */
    fun lightMakeupTexturesFile(): File = File(dir, "light_makeup_textures_87893654.zip")
    // ===================================================================
    // 文件对象获取
    // ===================================================================

    /**
     * abi的.so库文件，根据设备abi返回对应的文件对象
     */
    fun abiLibrary(): DynamicFile {
        // For abi arm64-v8a this gives fileName arm64-v8a.zip and savePath dir/lib/arm64-v8a.zip;
        // an ABI missing from the maps gets an empty url and md5 and a path without .zip.
        val fileName = "$abi.zip"
        val url = abiUrls[abi] ?: ""
        val md5 = abiMd5s[abi] ?: ""
        val savePath = abiLibFiles()[abi] ?: File(dir, "lib/${abi}")
        return DynamicFile(
            fileName = fileName,
            url = url,
            md5 = md5,
            savePath = savePath,
        )
    }

    /**
     * ai_face_processor.bundle
     */
    fun aiFaceProcessorBundle(): DynamicFile = DynamicFile(
        fileName = "ai_face_processor.bundle",
        url = "${config.ApiConfig.getCdnUrl()}/beautyFace/ai_face_processor.bundle",
        md5 = "d321b36575d6cd9fb0e14ace4dca36c8",
        savePath = aiFaceProcessorFile(),
    )

    fun aiFaceProcessorFile(): File = File(dir, "ai_face_processor.bundle")
    fun faceBeautificationFile(): File = File(dir, "face_beautification.bundle")
    /**
     * Extraction target of lightMakeupTextures.
     */
    fun lightMakeupDir(): File = File(dir, "light_makeup")

    /**
     * face_beautification.bundle
     */
    fun faceBeautificationBundle(): DynamicFile = DynamicFile(
        fileName = "face_beautification.bundle",
        url = "${config.ApiConfig.getCdnUrl()}/beautyFace/face_beautification.bundle",
        md5 = "24f536947a67bb58b43cfc9b03895f8f",
        savePath = faceBeautificationFile(),
    )

    // ===================================================================
    // 具体获取方法
    // ===================================================================

    /**
     * light_makeup.bundle
     */
    fun lightMakeupBundle(): DynamicFile = DynamicFile(
        fileName = "light_makeup.bundle",
        url = "${config.ApiConfig.getCdnUrl()}/beautyFace/light_makeup.bundle",
        md5 = "2eec117032349d411add56e8df24551a",
        savePath = lightMakeupBundleFile(),
    )

    /**
     * This is the only descriptor that sets size, sha256 and extraction fields; the others keep
     * -1, an empty string and null, and its URL sits under resource rather than beautyFace.
     */
    fun lightMakeupTextures(): DynamicFile = DynamicFile(
        fileName = "light_makeup_textures_87893654.zip",
        url = "${config.ApiConfig.getCdnUrl()}/resource/light_makeup_textures_87893654.zip",
        md5 = "878936548544181662270004d8c471cf",
        savePath = lightMakeupTexturesFile(),
        expectedSize = 1_501_974L,
        sha256 = "40e94349db1e94462aac4b94bf2fa5f72aadcc7762f45813768a914059db9de7",
        extractDir = lightMakeupDir(),
        requiredExtractedFile = File(lightMakeupDir(), "blusher/mu_blush_01.webp"),
    )

    // ===================================================================
    // abi信息
    // ===================================================================
    fun abiLibDir(): String = dir + File.separator + "lib/$abi"
    /**
     * For name foo on arm64-v8a this resolves to dir/lib/arm64-v8a/foo.so, inside the directory
     * abiLibDir names.
     */
    fun soFile(name: String): File = File(dir, "lib/$abi/$name.so")

}
