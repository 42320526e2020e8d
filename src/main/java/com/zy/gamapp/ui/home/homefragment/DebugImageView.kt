/*
 * An image view whose measuring and visibility overrides only delegate to AppCompatImageView, so
 * it lays out and shows exactly as its parent does.
 */
package com.zy.gamapp.ui.home.homefragment

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class DebugImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i)


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These reads only access the measured size and leave the result unchanged.
        measuredWidth
        measuredHeight

    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }
}
