/*
 * Forwards a click to mListener only when at least intervalMillis have passed since the last
 * forwarded click; ignored clicks don't reset the timer.
 */
package app.view

import android.view.View

open class DebouncedClickListener(
    private val intervalMillis: Int,
    private val mListener: (v: View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= intervalMillis) {
            lastClickTime = currentTime
            mListener(v)
        }
    }
}
