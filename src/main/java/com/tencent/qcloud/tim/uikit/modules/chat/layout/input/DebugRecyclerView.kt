/*
 * A RecyclerView subclass whose visibility and touch overrides only call the superclass, so it
 * behaves the same as RecyclerView when inflated from XML.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class DebugRecyclerView(context: Context, attributeSet: AttributeSet) : RecyclerView(context, attributeSet) {

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return super.onTouchEvent(e)
    }
}
