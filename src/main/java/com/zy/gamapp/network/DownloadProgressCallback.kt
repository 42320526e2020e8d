/*
 * Forwards each progress tick as (false, progress, null); the caller reports completion and the
 * file itself.
 */
package com.zy.gamapp.network

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import java.io.File

class DownloadProgressCallback(private val progress: (finished: Boolean, progress: Int, file: File?) -> Unit) :
    ProgressListener(30) {
    override fun onProgress(progress: Progress) {
        this.progress(false, progress.progress(), null)
    }
}
