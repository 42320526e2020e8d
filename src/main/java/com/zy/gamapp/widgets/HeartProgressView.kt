/*
 * Draws its bound layout's children through a clip path parsed from fixed path data and scaled to
 * the measured size. Setting progress slides two wave images vertically, then starts endless
 * horizontal wave loops if none are running. Detaching cancels and nulls those loops, so the next
 * progress change rebuilds them.
 */
package com.zy.gamapp.widgets

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.PathParser
import com.blankj.utilcode.util.ConvertUtils
import com.cy.yuetian.R
import com.zy.gamapp.databinding.LayoutHeartProgressViewBinding
import kotlin.math.min

class HeartProgressView
@JvmOverloads
constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attributeSet, defStyleAttr) {
    var progress: Int = 0
        set(value) {
            field = Math.min(value, 100)
            // With clip false only the stored value changes.
            if (!clip) {
                return
            }
            // Remaining fraction, clamped to 0.05..0.8 of 40 dp: progress 50 gives 20 dp, 100
            // gives 2 dp, and 20 or below gives 32 dp.
            val percent = 1.0f - field.toFloat() / 100
            val waveHightPercent =
                Math.max(Math.min(percent, 0.8f), 0.05f)
            val waveHeight = ConvertUtils.dp2px(40f) * waveHightPercent
            // A slide still running is cancelled so the new 300 ms slide starts from the current
            // offset.
            binding.ivLoveWave.animate().cancel()
            binding.ivLoveWave.animate().translationY(waveHeight).setDuration(300)
                .setInterpolator(LinearInterpolator()).start()
            binding.ivLoveWave1.animate().cancel()
            binding.ivLoveWave1.animate().translationY(waveHeight).setDuration(300)
                .setInterpolator(LinearInterpolator()).start()
            //开始循环对应的波纹对象
            startWaveAnimation()
        }
    // Both null before the first progress change and after detach; firstWaveAnimator doubles as
    // the started flag.
    private var secondWaveAnimator: ObjectAnimator? = null
    private var firstWaveAnimator: ObjectAnimator? = null

    private val viewCache = mutableMapOf<Int, View>()

    private var heartPathData: String =
        "M24.832,4.302C29.759,-0.628 37.765,-0.766 42.747,4.088L42.815,4.155C47.881,9.152 49.063,17.089 45.252,23.647C43.732,26.26 42.077,28.841 35.437,34.249V34.25C34.234,35.23 32.462,36.386 30.648,37.488L29.87,37.957C26.357,40.048 22.008,40.113 18.442,38.153L18.1,37.957C16.026,36.721 13.908,35.366 12.533,34.249H12.534C6.723,29.516 4.728,26.949 3.304,24.63L2.719,23.647L2.543,23.337C-1.066,16.814 0.28,8.902 5.221,4.088C10.203,-0.765 18.21,-0.625 23.138,4.302L23.632,4.795L23.985,5.15L24.339,4.795L24.832,4.302Z"
    @SuppressLint("RestrictedApi")
    var rawPath: Path

    // Inflates with attach set to true, so the children are added during construction.
    val binding = LayoutHeartProgressViewBinding.inflate(LayoutInflater.from(context), this, true)
    var clip: Boolean = true

    // Initialisers run in declaration order, so heartPathData is already set here; rawPath stays
    // in path-data units.
    init {
        rawPath = PathParser.createPathFromPathData(heartPathData)
    }

    // The endless sideways loops are created once per attachment; later progress changes reuse them.
    private fun startWaveAnimation() {
        if (firstWaveAnimator != null) {
            return
        }
        val ivHeartWave1 = this.findViewById<AppCompatImageView>(R.id.iv_love_wave);
        val ivHeartWave2 = this.findViewById<AppCompatImageView>(R.id.iv_love_wave1);
        firstWaveAnimator?.cancel()
        secondWaveAnimator?.cancel()
        // The loops sweep between -70 dp and 0 in opposite directions over 5 s each way.
        firstWaveAnimator =
            ObjectAnimator.ofFloat(
                ivHeartWave1,
                "translationX",
                -ConvertUtils.dp2px(70f).toFloat(),
                ConvertUtils.dp2px(0f).toFloat(),
            ).apply {
                duration = 5_000
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }
        firstWaveAnimator?.start()

        secondWaveAnimator =
            ObjectAnimator.ofFloat(
                ivHeartWave2,
                "translationX",
                ConvertUtils.dp2px(0f).toFloat(),
                -ConvertUtils.dp2px(70f).toFloat(),
            ).apply {
                duration = 5_000
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }
        secondWaveAnimator?.start()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val rect = RectF()
        // save and restoreToCount limit the clip to the children drawn by super.dispatchDraw.
        val count = canvas.save()
        rawPath.computeBounds(rect, true)

        val width = rect.width()
        val height = rect.height()

        // Fits the path bounds while keeping aspect: bounds 50×40 in a 100×100 view give min(2,
        // 2.5) = 2.
        val s = min((this.measuredWidth / width), (this.measuredHeight / height))
        val path = Path(rawPath)
        path.transform(Matrix().apply { setScale(s, s) })
        // The 1 dp shift comes after scaling, so it is not scaled.
        path.offset(ConvertUtils.dp2px(1f).toFloat(), ConvertUtils.dp2px(1f).toFloat())
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(count)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        firstWaveAnimator?.cancel()
        secondWaveAnimator?.cancel()
        firstWaveAnimator = null
        secondWaveAnimator = null
    }

    fun setLevel(level: Int) {
        binding.title.text = "Lv.$level"
    }
}
