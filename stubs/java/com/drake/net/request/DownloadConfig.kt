// Stand-in for drake Net's download settings carried by a request (dir, name, temp file, listeners).
package com.drake.net.request

import com.drake.net.interfaces.ProgressListener
import java.io.File

class DownloadConfig {
    var dir: File? = null
    var fileName: String? = null
    var md5Verify: Boolean = false
    var conflictRename: Boolean = false
    var tempFile: Boolean = false
    val listeners: MutableList<ProgressListener> = mutableListOf()
}
