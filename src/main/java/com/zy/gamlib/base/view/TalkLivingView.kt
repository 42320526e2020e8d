/*
 * Draws a short row of vertical bars that pulse like a speaking indicator, centered vertically and
 * starting 10px from the left edge. Colors, sizes and the bar count are read once from attributes
 * in the constructor. initPaints then builds the paints and sizes lineHeights to barCount, and
 * onMeasure, onDraw and the animator all index that array up to barCount. startAnimation replaces
 * any running animator with one that recomputes every bar height each frame and invalidates the
 * view. stopAnimation and detaching from the window cancel it. Of the text attributes, only the
 * text size has an effect, through the font height used in onMeasure.
 */
package com.zy.gamlib.base.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.gamlib.R
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sin

class TalkLivingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // 文本属性
    private var text: String? = ""
    private var textColor: Int = Color.WHITE
    private var lineColor: Int=Color.RED
    private var accentColor: Int = Color.parseColor("#FF6200EE")
    private var textSize: Float = 16f
    // 动画属性
    private var barWidth: Float = 4f
    private var barSpacing: Float = 4f
    private var maxBarHeight: Float = 16f
    private var barCount: Int = 3
    /**
     * Holds one height in pixels per bar. It is sized in initPaints and rewritten on every
     * animation frame.
     */
    private lateinit var lineHeights: FloatArray
    private var animator: ValueAnimator? = null

    private lateinit var textPaint: Paint
    private lateinit var barPaint: Paint
    init {
        readAttributes(context, attrs)
        initPaints()
    }

    fun getLineColor(): Int = lineColor

    public fun setLineColor(color:Int){
        this.lineColor=color
        // The paint copied lineColor when it was built, so the paint has to be updated too.
        barPaint.color = color
        invalidate()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveStatusView)
        text = typedArray.getString(R.styleable.LiveStatusView_tlv_text)
        textColor = typedArray.getColor(R.styleable.LiveStatusView_tlv_textColor, Color.WHITE)
        lineColor = typedArray.getColor(R.styleable.LiveStatusView_tlv_line_color, Color.RED)
        accentColor = typedArray.getColor(R.styleable.LiveStatusView_tlv_accentColor, Color.parseColor("#FF6200EE"))
        textSize = typedArray.getDimension(R.styleable.LiveStatusView_tlv_textSize, 16f)
        barWidth = typedArray.getDimension(R.styleable.LiveStatusView_tlv_barWidth, 4f)
        barSpacing = typedArray.getDimension(R.styleable.LiveStatusView_tlv_barSpacing, 4f)
        maxBarHeight = typedArray.getDimension(R.styleable.LiveStatusView_tlv_maxBarHeight, 16f)
        barCount = typedArray.getInt(R.styleable.LiveStatusView_tlv_barCount, 3)
        typedArray.recycle()
    }
    private fun initPaints() {
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textSize = this@TalkLivingView.textSize
        }
        barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = lineColor
            style = Paint.Style.FILL
        }
        // 初始化波形高度
        lineHeights = FloatArray(barCount) { maxBarHeight / 2 }
        // Seeds each bar with the formula the animator uses, fixed at phase 0.8, so bars have
        // varied heights before any animation runs.
        repeat(barCount) { i ->
            lineHeights[i] =
                (abs(sin(i * PI / 2 + 0.8f * PI * 2)).toFloat() * maxBarHeight)
            // Heights never drop below 60% of maxBarHeight. With 16px this keeps each bar between
            // 9.6 and 16.
            lineHeights[i] = max(lineHeights[i], maxBarHeight * 0.6f)
        }
    }

    fun startAnimation() {
        // Cancelling the previous animator first means only one animator ever writes lineHeights.
        animator?.cancel()
        // The value sweeps from 0.6 to 1 every 650ms and then restarts. The sine phase therefore
        // runs from 1.2π to 2π, and each bar is shifted a quarter turn from its neighbour.
        animator = ValueAnimator.ofFloat(0.6f, 1f).apply {
            duration = 650
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val progress = animatedValue as Float
                repeat(barCount) { i ->
                    lineHeights[i] =
                        (abs(sin(i * PI / 2 + progress * PI * 2)).toFloat() * maxBarHeight)
                    // At progress 0.75, bar 0 gets |sin(1.5π)| = 1, which is 16px. At 1.0 it gets
                    // sin(2π) = 0 and is raised to the 9.6px floor.
                    lineHeights[i] = max(lineHeights[i], maxBarHeight * 0.6f)
                }
                invalidate()
            }
        }

        animator?.start()
    }

    fun stopAnimation(){
        animator?.cancel()
    }

    /**
     * Simply starts the same animation as startAnimation.
     */
    fun startWave() {
        startAnimation()
    }



    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops the animator from invalidating a view that is no longer attached.
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制波形
        for (i in 0 until barCount) {
            // With 4px bars and 4px spacing, the bars start at x = 10, 18 and 26.
            val left = 10f + i * (barWidth + barSpacing)
            // Each bar is centered vertically, so it grows equally up and down.
            val top = (height - lineHeights[i]) / 2
            val right = left + barWidth
            val bottom = top + lineHeights[i]
            canvas.drawRect(left, top, right, bottom, barPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Text width is fixed at zero, so the width depends only on the bars.
        val textWidth = 0.toFloat()
        val textHeight = textPaint.fontMetrics.run { bottom - top }

        val waveWidth = barCount * barWidth + (barCount - 1) * barSpacing
        // Specs from the parent are ignored. With the defaults, the width is 3 * 4 + 2 * 4 + 20 =
        // 40px.
        val desiredWidth =  textWidth + waveWidth +  20

        val desiredHeight =
            max(textHeight,  maxBarHeight).toInt() +  20

        setMeasuredDimension(desiredWidth.toInt(), desiredHeight)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
    }

}
