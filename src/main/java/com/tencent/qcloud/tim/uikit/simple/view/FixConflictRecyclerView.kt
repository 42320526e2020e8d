/*
 * Decides when this list takes a drag for itself. A down event records the start Y, and a move
 * more than 10 pixels from that point is intercepted while the first or last item is fully shown.
 */
package com.tencent.qcloud.tim.uikit.simple.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 解决scrollview 和 recyclerview 的滑动冲突
 */
class FixConflictRecyclerView : RecyclerView {

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attributeSet: AttributeSet?) : super(
        context!!,
        attributeSet
    )

    constructor(context: Context?, attributeSet: AttributeSet?, defStyle: Int) : super(
        context!!,
        attributeSet,
        defStyle
    )

    /**
     * Set only on ACTION_DOWN, so each move is measured from the press point rather than from the
     * previous move.
     */
    private var mLastY = 0f

    /**
     * Only a LinearLayoutManager can report an edge, so any other manager gives false here and in
     * isTop.
     */
    private val isBottom: Boolean
        get()= layoutManager.let {
            if (it is LinearLayoutManager) {
                it.findLastCompletelyVisibleItemPosition() == it.itemCount - 1
            } else {
                false
            }
        }

    private val isTop: Boolean
        get() = layoutManager.let {
            if (it is LinearLayoutManager) {
                // 已经滚动到顶部了
                it.findFirstCompletelyVisibleItemPosition() == 0
            } else {
                false
            }
        }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaY = e.y - mLastY
                // 到达顶部或底部时拦截纵向滑动
                if (abs(deltaY.toDouble()) > 10.0 && (isTop || isBottom)) {
                    return true
                }
            }
            else -> {}
        }
        return super.onInterceptTouchEvent(e)
    }
}
