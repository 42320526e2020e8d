/*
 * A ConstraintLayout with a rounded, optionally stroked rectangle as its background, whose
 * children are clipped to the same rounded outline. Corner radius, fill color, stroke width and
 * stroke color are read from XML attributes into fields. applyBackground copies those fields into
 * one reused GradientDrawable, and each setter changes a field and then reapplies it. The outline
 * provider reads cornerRadius whenever the outline is computed.
 */
package com.zy.gamlib.base.view

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.gamlib.R

class RoundConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A single drawable is reused, and every applyBackground call rewrites all of its properties.
     */
    private val background = GradientDrawable()
    private var cornerRadius: Float = 0f
    private var bgColor: Int = 0
    private var strokeWidth: Int = 0
    private var strokeColor: Int = 0

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.RoundConstraintLayout)
            cornerRadius = ta.getDimension(R.styleable.RoundConstraintLayout_crc_cornerRadius, 0f)
            // Missing attributes default to a transparent fill and a zero-width stroke, giving an
            // invisible background.
            bgColor = ta.getColor(R.styleable.RoundConstraintLayout_crc_backgroundColor, ContextCompat.getColor(context, android.R.color.transparent))
            strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundConstraintLayout_crc_strokeWidth, 0)
            strokeColor = ta.getColor(R.styleable.RoundConstraintLayout_crc_strokeColor, ContextCompat.getColor(context, android.R.color.transparent))
            ta.recycle()
        }
        applyBackground()
        clipToOutline = true
        // The outline uses the view's current size, so the clip follows layout changes.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
    }

    private fun applyBackground() {
        background.shape=GradientDrawable.RECTANGLE
        background.cornerRadius=cornerRadius
        background.setColor(bgColor)
        background.setStroke(strokeWidth, strokeColor)
        setBackground(background)
    }

    fun setBgColor(color: Int) {
        bgColor = color
        applyBackground()
    }

    fun setCornerRadius(dp: Float) {
        // Takes dp rather than pixels: 8dp at density 3 becomes 24px.
        cornerRadius = dp * resources.displayMetrics.density
        applyBackground()
    }
}
