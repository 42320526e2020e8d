/*
 * Wraps SVGAImageViewDrawableTarget for an ImageView, passing the fixed values 0 and 1, a new
 * SVGADynamicEntity, the callback and clearsAfterStop.
 */
package app.view

import android.widget.ImageView
import com.opensource.svgaplayer.SVGACallback2
import com.opensource.svgaplayer.SVGADynamicEntity
import com.dallenix.glide.SVGAImageViewDrawableTarget

class SvgaImageViewTarget(
    val imageView: ImageView,
    var callback: SVGACallback2?,
    var clearsAfterStop: Boolean
) : SVGAImageViewDrawableTarget(
    imageView,
    0,
    1,
    SVGADynamicEntity(),
    callback,
    clearsAfterStop
)
