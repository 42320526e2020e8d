/*
 * Plays an SVGA movie by stepping its frames with a ValueAnimator. start runs the frame indices
 * from 0 to frames-1 over the movie's duration. Each step stores the frame in the wrapped
 * SVGADrawable and invalidates, so draw paints that frame within this drawable's bounds. The
 * animator field holds the current run, which start replaces and stop drops.
 */
package com.dallenix.glide

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import com.opensource.svgaplayer.SVGACallback2
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * An SVGA movie as a drawable for a plain ImageView: plays its frames loops times (0 = endlessly)
 * and tells the callback of start, steps, repeats and the end.
 */
class SVGAAnimationDrawable(
    videoItem: SVGAVideoEntity,
    dynamicItem: SVGADynamicEntity,
    private val loops: Int,
    private val callback: SVGACallback2?,
    private val clearsAfterStop: Boolean
) : Drawable(), Animatable {

    private val movie = SVGADrawable(videoItem, dynamicItem)
    private var animator: ValueAnimator? = null

    override fun start() {
        // Cancelling a running earlier animator also ends it, so its end listener reports
        // onFinished, and clears the movie if set, before the new run starts. That is why cleared
        // is reset only after the cancel.
        animator?.cancel()
        movie.cleared = false
        // At least one frame is used, so ofInt always gets a valid range and the progress division
        // below never divides by zero.
        val frames = maxOf(movie.videoItem.frames, 1)
        val anim = ValueAnimator.ofInt(0, frames - 1)
        anim.interpolator = LinearInterpolator()
        anim.duration = movie.videoItem.duration
        // repeatCount counts extra plays: loops 3 gives 2 repeats, or three plays in all. A loops
        // value of 0 or less repeats without end.
        anim.repeatCount = if (loops <= 0) ValueAnimator.INFINITE else loops - 1
        anim.addUpdateListener {
            val frame = it.animatedValue as Int
            movie.currentFrame = frame
            invalidateSelf()
            // Progress counts the shown frame as done: frame 14 of 30 reports 15/30 = 0.5, and the
            // last frame reports 1.0.
            callback?.onStep(frame, (frame + 1).toDouble() / frames)
        }
        anim.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: android.animation.Animator) {
                callback?.onRepeat()
            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
                if (clearsAfterStop) movie.clear()
                invalidateSelf()
                callback?.onFinished()
            }
        })
        animator = anim
        callback?.onStart()
        anim.start()
    }

    override fun stop() {
        animator?.cancel()
        animator = null
    }

    override fun isRunning(): Boolean = animator?.isRunning == true

    override fun draw(canvas: Canvas) {
        movie.bounds = bounds
        movie.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        movie.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        movie.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
