/*
 * Draws a rounded translucent track, then a gradient fill over it, then evenly split segments,
 * each with a centred label and a divider before the next one. Setters clamp and store their
 * values, then invalidate. onDraw reads all of them each frame, filling progress/maxProgress of
 * the width. onMeasure asks for 60 dp per segment plus 1 dp gaps, and takes the height from the
 * spec or the current height.
 */
package com.zy.gamapp.ui.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ConvertUtils

class SegmentedProgressBar @JvmOverloads constructor(
     context: Context,
     attrs: AttributeSet? = null
) : View(
    context, attrs, 0
) {
    /**
     * 进度比例（0-100）
     */
    private var progress = 43f
    fun setProgress(value: Float) {
        // Clamped against the current maxProgress, so set the maximum first when both change.
        progress = value.coerceIn(0f, maxProgress)
        invalidate()
    }


    /**
     * 渐变颜色参数, 0=起始色，1=结束色
     */
    private var gradientColors = intArrayOf(
        Color.parseColor("#D0BBFE"),
        Color.parseColor("#D0BBFE")
    )
    fun setGradientColors(colors: IntArray) {
        // Arrays of any other length are ignored, because onDraw reads exactly indices 0 and 1.
        if (colors.size == 2) {
            gradientColors = colors
            invalidate()
        }
    }

    /**
     * 最大进度（默认100）
     */
    private var maxProgress = 100f
    fun setMaxProgress(maxProgress: Float) {
        this.maxProgress = maxProgress
        // Lowers progress only if it now exceeds the new maximum; raising the maximum leaves
        // progress as it was.
        progress = progress.coerceAtMost(maxProgress)
        invalidate()
    }

    /**
     * 分段圆角
     */
    private var cornerRadius: Float = 0f
    fun setCornerRadius(value: Float) {
        cornerRadius = value
        invalidate()
    }

    private var cornerThreshold = 0.95f
    fun setCornerThreshold(value: Float) {
        cornerThreshold = value.coerceIn(0f, 1f)
        invalidate()
    }

    /***  私有绘制工具 */
    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val textPaint = Paint().apply {
        color = Color.parseColor("#969696")
        textSize = ConvertUtils.dp2px(9f).toFloat()
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    private val trackPaint = Paint().apply {
        color = Color.parseColor("#99FFFFFF")
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val dividerPaint = Paint().apply {
        color = Color.parseColor("#666666")
        textSize = 30f
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    /***
     * 段落分隔符高度
     */
    private var dividerHeight = 30f

    /***
     * 段落分割线参数
     */
    private var segmentGap = ConvertUtils.dp2px(1f).toFloat()

    private var segmentWidth = ConvertUtils.dp2px(60f)

    private var barHeight = ConvertUtils.dp2px(16f).toFloat()
    /**
     * The default is one empty label, so onDraw draws a single segment with no divider.
     */
    private var segmentTexts = arrayOf<String>("")
    fun setSegmentTexts(texts: Array<String>) {
        this.segmentTexts = texts
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)

        val totalWidth = width.toFloat()

        val barHeight = barHeight// 可以根据需要调整进度条的高度

        val count = segmentTexts.size

        // Width left after the gaps is shared equally; for example, 300 px with 3 segments and 3
        // px gaps gives (300 − 6) / 3 = 98 px each.
        val segWidth = (totalWidth - segmentGap * (count - 1)) / count

        // 绘制透明背景
        val transparentRect = RectF(0f, 0f, totalWidth, barHeight)
        canvas.drawRoundRect(transparentRect, cornerRadius, cornerRadius, trackPaint)

        // 计算当前进度的宽度
        val progressWidth = progress / maxProgress * totalWidth

        // 绘制渐变色进度条
        val gradient = LinearGradient(
            0f, 0f, progressWidth, 0f,
            gradientColors[0], gradientColors[1],
            Shader.TileMode.CLAMP
        )
        // The gradient ends at the fill's edge, so both colours show at any progress; for example,
        // 43 of 100 on 300 px fills 129 px.
        fillPaint.shader = gradient
        val progressRect = RectF(0f, 0f, progressWidth, barHeight)
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, fillPaint)

        var index = 0
        for (textValue in segmentTexts) {
            // Left edges step by segment width plus gap; in the 98 px example, segment 1 starts at
            // 101 px.
            val left = index * (segWidth + segmentGap)

            // Offsetting the baseline by half of descent plus ascent puts the text's vertical
            // middle on the bar's centre line.
            canvas.drawText(
                textValue,
                left + segWidth / 2,
                barHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f,
                textPaint
            )

            if (index < count - 1) {
                val dividerX = left + segWidth + segmentGap / 2
                // Centres the 30 px divider on the bar; for example, a 48 px bar gives a line from
                // y 9 to y 39.
                val dividerY = (barHeight - dividerHeight) / 2
                canvas.drawLine(
                    dividerX, dividerY,
                    dividerX, dividerY + dividerHeight,
                    dividerPaint
                )
            }

            index++
        }
        fillPaint.shader = null // 清理gradient
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, 3 labels want 3 × 60 dp + 2 × 1 dp = 182 dp; resolveSize then fits this to
        // the parent's spec.
        val totalWidth = (segmentWidth * segmentTexts.size + segmentGap * (segmentTexts.size - 1))
        val width = resolveSize(totalWidth.toInt(), widthMeasureSpec)
        // The current height is 0 before the first layout, so an exact or bounded spec decides the
        // height; the container passes an exact 16 dp.
        val height = resolveSize(getHeight(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
