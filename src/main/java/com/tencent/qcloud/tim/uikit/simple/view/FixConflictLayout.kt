/*
 * Accepts vertical nested scrolls from any descendant while the child with id recyclerView can
 * still scroll up, and otherwise falls back to FrameLayout's decision.
 */
package com.tencent.qcloud.tim.uikit.simple.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tim.uikit.R

class FixConflictLayout : FrameLayout {
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context!!, attributeSet)

    private var recyclerView: RecyclerView? = null
    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        if (recyclerView == null) {
            // The lookup runs only on the first nested-scroll start, and the result is cached for
            // later calls.
            recyclerView = findViewById(R.id.recyclerView)
        }
        //纵向滚动且RecyclerView还能向上滚动时接受嵌套滚动
        return if(axes == SCROLL_AXIS_VERTICAL && recyclerView!!.canScrollVertically(-1)) {
            true
        }else {
            super.onStartNestedScroll(child, target, axes)
        }
    }
}
