package com.zy.gamapp.network

import bbccCCb.ccCCCbb_2
import cBcBBCb.bbcbcCB_2
import java.io.File

class DownloadProgressCallback(private val progress: (finished: Boolean, progress: Int, file: File?) -> Unit) :
    bbcbcCB_2(30) {
    override fun cbCccCB(progress: ccCCCbb_2) {
        // Always reports finished = false with a null file. Completion is reported by the caller.
        this.progress(false, progress.bCcCbbb(), null)
    }
}
