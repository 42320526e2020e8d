/*
 * Frame that holds a 16 dp high segmented progress bar clipped to rounded corners, with small
 * translucent black labels laid below it. setSegmentTexts passes the texts through to the bar.
 * setSegmentMins adds one label per string, stepping 60 dp apart, the same as the bar's default
 * segment width.
 */
package com.zy.gamapp.ui.wiget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ConvertUtils

class SegmentedContainer @JvmOverloads constructor(
     context: Context,
     attrs: AttributeSet? = null
) : FrameLayout(
    context, attrs
) {
    var segmentedProgressBar = SegmentedProgressBar(context)

    init {
        segmentedProgressBar.outlineProvider = RoundOutlineProvider()
        segmentedProgressBar.clipToOutline = true
        addView(
            segmentedProgressBar, LayoutParams(
                LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(16f)
            )
        )
    }


    /**
     * Labels are only added, never removed, so calling this twice leaves two sets of labels
     * stacked in the frame.
     */
    fun setSegmentMins(minMsgList: List<String>) {

        var index = 0

        for (minMsg in minMsgList) {
            val minView =
                AppCompatTextView(context)
            minView.text = minMsg
            minView.setTextColor(Color.parseColor("#80000000"))
            minView.textSize = 10f
            minView.gravity = Gravity.CENTER

            val minLp = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            minLp.topMargin = ConvertUtils.dp2px(20f)
            // The left edge is index × 60 dp minus 10 dp; for example, index 2 gives 110 dp. Index
            // 0 would give −10 dp, so it is reset to 0 below.
            minLp.leftMargin = (ConvertUtils.dp2px(60f) * index - ConvertUtils.dp2px(10f))

            if (index == 0){
                minLp.leftMargin = 0
            }
            addView(minView, minLp)

            index += 1
        }

        requestLayout()
        invalidate()
    }

    fun setSegmentTexts(texts: Array<String>) {
        segmentedProgressBar.setSegmentTexts(texts)
    }
}
