package utils

import android.util.Log

/**
 * Frame counter of the GL renderers: each frame they draw for themselves is counted, and about
 * once a second the frames per second are logged.
 */
object RenderStats {
    private const val TAG = "RenderStats"
    private var frames = 0
    private var startNanos = 0L

    @JvmStatic
    fun onFrame() {
        val now = System.nanoTime()
        // The first frame only starts the clock.
        if (startNanos == 0L) {
            startNanos = now
            return
        }
        frames++
        val elapsed = now - startNanos
        if (elapsed >= 1_000_000_000L) {
            Log.d(TAG, "fps: " + frames * 1e9 / elapsed)
            frames = 0
            startNanos = now
        }
    }
}
