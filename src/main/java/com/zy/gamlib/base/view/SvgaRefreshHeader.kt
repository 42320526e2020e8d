/*
 * A pull-to-refresh header for SmartRefreshLayout that shows an SVGA animation in a 60dp-tall
 * image view. While the user drags, onMoving moves whatever SVGA is loaded to a frame in
 * proportion to the pull. When refreshing starts, onStartAnimator loads the pull_down_load.svga
 * asset through SvgaUtils. onFinish releases it through SvgaUtils and returns 0, so the header
 * finishes with no added delay. The header reports the Translate spinner style and refuses
 * horizontal drag. Its release, horizontal-drag, state, color and initialization callbacks do
 * nothing.
 */
package com.zy.gamlib.base.view

import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zy.gamlib.base.utils.SvgaUtils
import java.net.MalformedURLException

class SvgaRefreshHeader @JvmOverloads @Throws(MalformedURLException::class) constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), RefreshHeader {

    /**
     * The image view is the only child, so it fills the width of the header at a fixed height.
     */
    private val svgaImage: SVGAImageView = SVGAImageView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(60f))
        clearsAfterDetached = true
    }

    init { addView(svgaImage) }

    /** 下拉过程（跟随手指移动） */
    @SuppressLint("RestrictedApi")
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // If the image holds no SVGADrawable, or that drawable has no video item, dragging leaves
        // the view unchanged.
        val drawable = svgaImage.drawable as? SVGADrawable ?: return
        drawable.videoItem?.let { video ->
            val frame = (video.frames * percent.coerceAtMost(1f)).toInt()
            // A NoSuchMethodError from stepToFrame is ignored, so dragging continues without
            // scrubbing.
            try { svgaImage.stepToFrame(frame, false) } catch (e: NoSuchMethodError) {}
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {}

    /** 正在刷新（播放完整动画） */
    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        SvgaUtils.loadSvgaFromAssets("pull_down_load.svga", svgaImage)
    }

    /** 刷新结束（复位） */
    @SuppressLint("RestrictedApi")
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        SvgaUtils.releaseSvga(svgaImage)
        return 0
    }

    /** 刷新状态变化（必须实现） */
    @SuppressLint("RestrictedApi")
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: com.scwang.smart.refresh.layout.constant.RefreshState, newState: com.scwang.smart.refresh.layout.constant.RefreshState) {}

    /** dp -> px 转换 */
    private fun dpToPx(dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {}

    /**
     * Translate makes the header move with the content as it is pulled, rather than staying fixed
     * behind it.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun getView(): View = this

    override fun isSupportHorizontalDrag(): Boolean = false

    @SuppressLint("RestrictedApi")
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }
}
