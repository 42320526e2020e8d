/*
 * Wraps another click listener and forwards a click only when more than 500 ms have passed since
 * the last forwarded click; dropped clicks do not restart that window.
 */
package com.zy.gamapp.base

import android.view.View

class DebouncedClickListener(
    private val delegate: View.OnClickListener
):View.OnClickListener {
    /**
     * Starting at -1 makes the first click always pass, because the difference from the current
     * time is huge.
     */
    private var lastClickTime: Long = -1L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // 检查与上次点击的时间差是否大于防抖阈值
        if ((currentTime - lastClickTime) > DEBOUNCE_INTERVAL) {
            delegate.onClick(v)
            lastClickTime = currentTime
        }
    }

    companion object {
        private const val DEBOUNCE_INTERVAL = 500L // 500ms防抖间隔
    }
}
