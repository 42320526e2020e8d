// Stand-in for SVGAPlayer's SVGAImageView: plays an SVGADrawable over its frame count at its fps
// (loops times, 0 = endlessly) and reports each step, repeat and the end to its callback.
package com.opensource.svgaplayer

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView

open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    enum class FillMode { Backward, Forward, Clear }

    var isAnimating = false
        private set

    var loops = 0

    var clearsAfterStop = true

    var clearsAfterDetached = true

    var fillMode: FillMode = FillMode.Forward

    var callback: SVGACallback? = null

    private var animator: ValueAnimator? = null

    private val svgaDrawable: SVGADrawable? get() = drawable as? SVGADrawable

    @JvmOverloads
    fun setVideoItem(videoItem: SVGAVideoEntity?, dynamicItem: SVGADynamicEntity? = SVGADynamicEntity()) {
        if (videoItem == null) {
            setImageDrawable(null)
            return
        }
        val d = SVGADrawable(videoItem, dynamicItem ?: SVGADynamicEntity())
        d.cleared = false
        setImageDrawable(d)
    }

    fun startAnimation() {
        val d = svgaDrawable ?: return
        animator?.cancel()
        d.cleared = false
        val frames = maxOf(d.videoItem.frames, 1)
        val anim = ValueAnimator.ofInt(0, frames - 1)
        anim.interpolator = LinearInterpolator()
        anim.duration = d.videoItem.duration
        anim.repeatCount = if (loops <= 0) ValueAnimator.INFINITE else loops - 1
        anim.addUpdateListener {
            val frame = it.animatedValue as Int
            d.currentFrame = frame
            callback?.onStep(frame, (frame + 1).toDouble() / frames)
        }
        anim.addListener(object : Animator.AnimatorListener {
            private var canceled = false
            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
            }

            override fun onAnimationRepeat(animation: Animator) {
                callback?.onRepeat()
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
                if (canceled) return
                when (fillMode) {
                    FillMode.Backward -> d.currentFrame = 0
                    FillMode.Clear -> d.cleared = true
                    FillMode.Forward -> Unit
                }
                if (clearsAfterStop && fillMode == FillMode.Clear) d.cleared = true
                callback?.onFinished()
            }

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
                isAnimating = false
            }
        })
        animator = anim
        isAnimating = true
        anim.start()
    }

    fun pauseAnimation() {
        stopAnimation(false)
        callback?.onPause()
    }

    fun stopAnimation() {
        stopAnimation(clearsAfterStop)
    }

    fun stopAnimation(clear: Boolean) {
        animator?.cancel()
        animator = null
        isAnimating = false
        svgaDrawable?.cleared = clear
    }

    fun stepToFrame(frame: Int, andPlay: Boolean) {
        pauseAnimation()
        val d = svgaDrawable ?: return
        d.cleared = false
        d.currentFrame = frame.coerceIn(0, maxOf(d.videoItem.frames - 1, 0))
        if (andPlay) startAnimation()
    }

    fun clear() {
        svgaDrawable?.cleared = true
        setImageDrawable(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(clearsAfterDetached)
    }
}
