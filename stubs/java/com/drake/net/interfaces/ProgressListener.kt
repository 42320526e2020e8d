// Stand-in for drake Net's ProgressListener: told of download progress at most every [interval] ms.
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener(var interval: Long = 500) {
    /** When the listener was last told (ms, monotonic). */
    var elapsedTime: Long = 0

    abstract fun onProgress(p: Progress)
}
