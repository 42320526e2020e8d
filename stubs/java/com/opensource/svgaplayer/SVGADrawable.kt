// Stand-in for SVGAPlayer's SVGADrawable: the drawable an SVGAImageView plays. Frames are not
// rendered; it draws the dynamic images set for the animation, scaled into its bounds.
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class SVGADrawable @JvmOverloads constructor(
    val videoItem: SVGAVideoEntity,
    val dynamicItem: SVGADynamicEntity = SVGADynamicEntity()
) : Drawable() {

    var cleared = true
        internal set(value) {
            if (field == value) return
            field = value
            invalidateSelf()
        }

    var currentFrame = 0
        internal set(value) {
            if (field == value) return
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        if (cleared) return
        val dst = Rect(bounds)
        for (bitmap in dynamicItem.dynamicImage.values) {
            if (!bitmap.isRecycled) canvas.drawBitmap(bitmap, null, dst, null)
        }
    }

    fun clear() {
        cleared = true
    }

    override fun setAlpha(alpha: Int) {}

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    override fun setColorFilter(colorFilter: ColorFilter?) {}
}
