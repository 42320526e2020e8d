/*
 * Draws two concentric stroked rings centered in the view that grow from 24dp to 34dp and fade as
 * they grow, half a cycle apart. One repeating, linear, two-second animator drives everything. Its
 * update listener invalidates the view, and onDraw turns the animator's current fraction into each
 * ring's radius and alpha. Nothing moves until startAnimation is called, and stopAnimation cancels
 * the animator and removes its listeners.
 */
package com.zy.gamlib.base.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class RippleCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val ripplePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    private var circleColor = Color.parseColor("#66FFFFFF")
    /**
     * Only the size of this list is used. onDraw reads its indices, never its values.
     */
    private val ringScales = mutableListOf<Float>()
    private var animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 2000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { invalidate() }
    }

    private val minRadius = dpToPx(24f)
    private val maxRadius = dpToPx(34f)

    fun startAnimation() {
        animator.addUpdateListener { invalidate() }
        animator.start()
    }

    fun stopAnimation() {
        animator.cancel()
        animator.removeAllListeners()
        animator.removeAllUpdateListeners()
    }


    init { repeat(2) { ringScales.add(0f) } }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cX = width / 2f
        val cY = height / 2f
        val progress = animator.animatedFraction
        ringScales.indices.forEach { i ->
            val p = (progress + i.toFloat() / ringScales.size) % 1f
            val radius = minRadius + (maxRadius - minRadius) * p
            // Opacity falls with the square of the phase, so p = 0.5 gives 255 * 0.75 = 191 and p
            // near 1 approaches 0.
            val alpha = (255 * (1 - p * p)).toInt().coerceIn(0, 255)
            // Setting the color also resets the paint's alpha, so the per-ring alpha has to be
            // applied after it.
            ripplePaint.color = circleColor
            ripplePaint.alpha = alpha
            canvas.drawCircle(cX, cY, radius, ripplePaint)
        }
    }

    fun setCircleColor(color: Int) {
        circleColor = color
        ripplePaint.color = color
        invalidate()
    }

    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density
}
