// Stand-in for drake Net's Progress: bytes done of a transfer.
package com.drake.net.component

class Progress {
    var currentByteCount: Long = 0
    var totalByteCount: Long = -1
    var intervalByteCount: Long = 0
    var intervalTime: Long = 0
    var startElapsedRealtime: Long = 0
    var finish: Boolean = false

    /** Percent done, 0 when the size is unknown. */
    fun progress(): Int {
        if (finish) return 100
        if (totalByteCount <= 0) return 0
        return (currentByteCount * 100 / totalByteCount).toInt()
    }
}
