/*
 * Draws a row of rounded bars standing on the bottom padding edge, each with its own random height
 * offset, to suggest audio levels. Each size change decides how many bars fit and re-rolls their
 * offsets. onDraw turns each offset together with phase and animatedFraction into a height kept
 * between the minimum and the padded view height. stopAnimation resets that motion state and
 * redraws, and it also runs on detach.
 */
package com.zy.gamapp.ui.words

import com.cy.yuetian.R
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.math.MathUtils
import kotlin.random.Random

// 动态音频柱状模拟View
class AudioVisualizerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val barPaint = Paint().apply {
        color = Color.parseColor("#865BFF") // 淡紫色
        isAntiAlias = true
    }

    private var barWidth = dpToPx(3f)
    private var barSpacing = dpToPx(2f)
    private var cornerRadius = dpToPx(1.5f)
    private var minBarHeight = dpToPx(2f)
    private var maxBarHeight = 0f

    private var barCount = 0
    private lateinit var barRandomOffsets: FloatArray

    private var phase = 0f
    private var animatedFraction = 0f
    private var animator: ValueAnimator? = null

    init {
        // 属性下标：0 颜色，1 圆角，2 间距，3 宽度
        context.obtainStyledAttributes(attrs, R.styleable.AudioVisualizerView, defStyleAttr, 0).apply {
            // The indices follow the styleable order noted above: 3 is width, 2 is spacing, 1 is
            // the radius and 0 is the colour.
            barWidth = getDimension(3, barWidth)
            barSpacing = getDimension(2, barSpacing)
            cornerRadius = getDimension(1, cornerRadius)
            barPaint.color = getColor(0, barPaint.color)
            recycle()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
        phase = 0f
        animatedFraction = 0f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val baseBottom = (height - paddingBottom).toFloat()
        // barCount stays 0 until the first nonzero size, so the lateinit offsets array is never
        // read before it exists.
        for (i in 0 until barCount) {
            val left = paddingLeft + i * (barWidth + barSpacing)
            val right = left + barWidth
            val randomOffset = barRandomOffsets[i]
            // 计算柱高的基准值与变化区间
            val base = minBarHeight + (maxBarHeight - minBarHeight) * animatedFraction * 0.2f
            // At fraction 1 with the same sizes, the base is 12.8 and the range is 28.6, so an
            // offset of 0.5 draws 27.1 and the top of the range clamps to 40.
            val range = 0.8f * maxBarHeight * animatedFraction + minBarHeight + (maxBarHeight - minBarHeight) * 0.1f - base
            val barHeight = base + range * ((randomOffset + phase) % 1f)
            val barTop = baseBottom - MathUtils.clamp(barHeight, minBarHeight, maxBarHeight)
            val rect = RectF(left, barTop, right, baseBottom)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, barPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w == 0 || h == 0) return
        maxBarHeight = h.toFloat() - paddingTop - paddingBottom
        if (maxBarHeight < minBarHeight) maxBarHeight = minBarHeight
        // One spacing is added because the last bar has no gap after it: 100px of width with 9px
        // bars and 6px gaps gives 106/15, which is 7 bars.
        barCount = ((w.toFloat() - paddingLeft - paddingRight + barSpacing) / (barWidth + barSpacing)).toInt()
        if (barCount <= 0) barCount = 1
        barRandomOffsets = FloatArray(barCount) { kotlin.random.Random.nextFloat() }
    }

    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density
}
