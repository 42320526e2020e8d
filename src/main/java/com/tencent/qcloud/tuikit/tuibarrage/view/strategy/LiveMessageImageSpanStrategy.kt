package com.tencent.qcloud.tuikit.tuibarrage.view.strategy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.style.ImageSpan
import android.view.View

import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel

/**
 * Makes the image part of a message line (a badge) as an ImageSpan, or null when the model has
 * none.
 */
interface LiveMessageImageSpanStrategy {

    fun imageSpan(model: LiveMessageDataModel, tagTextView: View): ImageSpan?

    /**
     * Measures and lays out the detached view at its set size, then draws it into a bitmap; null
     * when it has no size.
     */
    fun convertViewToBitmap(view: View): Bitmap? {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return null
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
