/*
 * Enables a view and grows its hit rectangle by expandPx on every side, then installs that area as
 * a TouchDelegate on the parent. Run it after layout, because getHitRect reads the laid-out bounds
 * in the parent's coordinates.
 */
package com.zy.gamapp.base

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

class ExpandTouchAreaRunnable(private val touchView: View, private val expandPx: Int) : Runnable {
    override fun run() {
        val rect = Rect()
        // 启用
        touchView.isEnabled = true
        touchView.getHitRect(rect)

        rect.top -= expandPx
        rect.bottom += expandPx // 下方也膨胀

        rect.left -= expandPx
        rect.right += expandPx

        val touchDelegate = TouchDelegate(rect, touchView)
        // A parent can hold only one delegate, so each run replaces the one set before.
        if (View::class.java.isInstance(touchView.parent)) {
            (touchView.parent as View).touchDelegate = touchDelegate
        }
    }
}
