/*
 * A RelativeLayout subclass whose visibility and touch overrides only call the superclass. It
 * takes the two-argument constructor used for XML inflation.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class DebugRelativeLayout(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }
}
