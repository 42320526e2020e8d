/*
 * Runs the optional block on every ACTION_DOWN that reaches this layout's intercept check, before
 * children see it, then leaves interception to FrameLayout.
 */
package com.tencent.qcloud.tim.uikit.simple.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class AutoHideFrameLayout(context:Context, attributeSet: AttributeSet): FrameLayout(context,attributeSet) {

    var block : (() -> Unit)?=null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            block?.invoke()
        }
        return super.onInterceptTouchEvent(ev)
    }
}
