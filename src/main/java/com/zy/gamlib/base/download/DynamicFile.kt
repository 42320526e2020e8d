/*
 * Immutable description of one downloadable file, its checksums, save location and optional
 * extraction target.
 */
package com.zy.gamlib.base.download

import java.io.File

data class DynamicFile(
    val fileName: String,
    val url: String,
    val md5: String,
    val savePath: File,
    val expectedSize: Long = -1L,
    val sha256: String = "",
    val extractDir: File? = null,
    val requiredExtractedFile: File? = null,
)
