/*
 * Draws ten rounded vertical bars standing on the view's bottom edge, each bar's height set by one
 * amplitude value. Amplitudes come either from setAmplitudes with outside data or from onDraw
 * itself. While animating is true, onDraw refills them with random values and schedules another
 * frame about every 50ms, looping until the flag is cleared. Bar width and spacing are set in
 * onSizeChanged, so bars only get a width after the view is laid out. The minimum amplitude floors
 * incoming data, and both bounds set the random range.
 */
package com.zy.gamapp.ui.mine.recording

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.math.MathUtils
import com.blankj.utilcode.util.ConvertUtils
import java.util.Random
import kotlin.math.max

class AudioWaveView : View {

    private val barCount = 10
    /**
     * onDraw reads these on a 0–100 scale, and they never stay below minAmplitude.
     */
    private val amplitudes = FloatArray(barCount)
    private lateinit var paint: Paint
    private var barWidth = 0f
    private var barStep = 0f
    private lateinit var random: Random
    /**
     * Setting this to true does not redraw by itself; the random loop starts at the next onDraw.
     */
    var animating = false

    // 动态波形幅度范围（可设置最大最小值）；
    private var maxAmplitude = 100f
    private var minAmplitude = 1f

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        paint = Paint()
        paint.isAntiAlias = true
        paint.color = 0xFF0000FF.toInt()  // 默认蓝色
        paint.style = Paint.Style.FILL
        random = Random()

        // 初始化时数组中所有幅度都设为 minAmplitude（通常是 1f）
        for (i in 0 until barCount) {
            amplitudes[i] = minAmplitude
        }
    }

    fun setAmplitudes(data: FloatArray?) {
        // Arrays shorter than ten are ignored completely, and any elements beyond the tenth are
        // unused.
        if (data == null || data.size < barCount) return
        for (i in 0 until barCount) {
            // For example, 0.2 with the default minimum becomes 1.
            amplitudes[i] = max(data[i].toDouble(), minAmplitude.toDouble()).toFloat()
        }
        invalidate()
    }

    /**
     * This does not invalidate; onDraw calls it after drawing and schedules the next frame itself.
     */
    fun randomizeAmplitudes() {
        for (i in 0 until barCount) {
            val factor = random.nextFloat()
            // The result is uniform in [min, max), which is 1 up to 100 with the defaults.
            amplitudes[i] = minAmplitude + factor * (maxAmplitude - minAmplitude)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        val offset = ConvertUtils.dp2px(6f).toFloat()
        val maxRange = ConvertUtils.dp2px(14f).toFloat()
        val defHeight = ConvertUtils.dp2px(10f).toFloat()
        // Bars are laid out left to right with a stride of barWidth plus barStep; with 2dp and
        // 3dp, bar i starts at 5i dp and the ten bars span 47dp.
        for (i in 0 until barCount) {
            val x = i * (barWidth + barStep)
            // Height is 6dp plus up to 14dp scaled by amplitude/100. Amplitude 100 gives 20dp;
            // bars are never lower than 10dp.
            var barHeight = offset + amplitudes[i] * maxRange / 100f
            // Amplitude 50 gives 6+7 = 13dp. Amplitude 300 gives 48dp and is clamped down to 20dp.
            barHeight = MathUtils.clamp(barHeight, defHeight, offset + maxRange)
            val top = h - barHeight
            val bottom = h
            canvas.drawRoundRect(
                x,
                top,
                x + barWidth,
                bottom,
                ConvertUtils.dp2px(2f).toFloat(),
                ConvertUtils.dp2px(2f).toFloat(),
                paint
            )
        }
        // New random amplitudes are stored after each frame is drawn, so the delayed frame shows
        // different heights.
        if (animating) {
            randomizeAmplitudes()
            postInvalidateDelayed((1000 / 20).toLong())  // 每50ms刷新一次
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The widths ignore w and h; the gap is 1.5 times the bar width, which is 3dp.
        barWidth = ConvertUtils.dp2px(2f).toFloat()
        barStep = barWidth * 1.5f
    }

    /**
     * 设置自定义的波形最大幅度
     */
    fun setMaxAmplitude(max: Float) {
        // This only changes the range used by randomizeAmplitudes; setAmplitudes has no upper cap,
        // and onDraw limits the height anyway.
        this.maxAmplitude = max
        invalidate()
    }

    /**
     * 设置自定义的波形最小幅度
     */
    fun setMinAmplitude(min: Float) {
        // Lowering the minimum leaves existing amplitudes unchanged.
        this.minAmplitude = min
        // 并且立即将所有 amplitudes 低于 min 的项强制拉到 min
        for (i in 0 until barCount) {
            if (amplitudes[i] < minAmplitude) {
                amplitudes[i] = minAmplitude
            }
        }
        invalidate()
    }

    /**
     * 设置波形颜色
     */
    fun setWaveColor(color: Int) {
        // One paint is shared by all bars, so they all change color together.
        paint.color = color
        invalidate()
    }


}
