/*
 * Chooses how to play a decoded movie by the view's type. On clear, it stops whichever player ran
 * and shows the placeholder.
 */
package com.dallenix.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.SVGACallback2
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView

/**
 * Glide target that plays a loaded SVGA movie in an ImageView: an SVGAImageView plays it itself,
 * any other ImageView gets an SVGAAnimationDrawable. loops 0 plays endlessly; fillMode is the
 * SVGAImageView fill mode's ordinal (0 backward, 1 forward, 2 clear).
 */
open class SVGAImageViewDrawableTarget @JvmOverloads constructor(
    view: ImageView,
    private val loops: Int = 0,
    private val fillMode: Int = 1,
    private val dynamicItem: SVGADynamicEntity = SVGADynamicEntity(),
    private val callback: SVGACallback2? = null,
    private val clearsAfterStop: Boolean = true
) : CustomViewTarget<ImageView, SVGAResource>(view) {

    override fun onResourceReady(resource: SVGAResource, transition: Transition<in SVGAResource>?) {
        // A resource without a parsed movie leaves the view as it is, and neither player is
        // touched.
        val videoItem = resource.videoItem ?: return
        if (view is SVGAImageView) {
            val player = view as SVGAImageView
            player.loops = loops
            // coerceIn keeps the index inside the three fill modes: 5 becomes 2 (clear) and -1
            // becomes 0 (backward).
            player.fillMode = SVGAImageView.FillMode.values()[fillMode.coerceIn(0, 2)]
            player.clearsAfterStop = clearsAfterStop
            player.callback = callback
            player.setVideoItem(videoItem, dynamicItem)
            player.startAnimation()
        } else {
            val drawable = SVGAAnimationDrawable(videoItem, dynamicItem, loops, callback, clearsAfterStop)
            view.setImageDrawable(drawable)
            drawable.start()
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.setImageDrawable(errorDrawable)
    }

    /**
     * The drawable is stopped before being replaced, because its animator would otherwise keep
     * running after the view drops it. Stopping cancels the animator, so the callback still gets
     * onFinished.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
        (view.drawable as? SVGAAnimationDrawable)?.stop()
        if (view is SVGAImageView) (view as SVGAImageView).stopAnimation()
        view.setImageDrawable(placeholder)
    }
}
