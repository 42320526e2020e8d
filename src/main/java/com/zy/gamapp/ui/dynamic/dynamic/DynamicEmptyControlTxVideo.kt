/*
 * Creates the Tencent cloud video view only when playback starts and destroys it on stop, so the
 * view exists only between startPlay and stop. The added flag, checked in addVideoView and reset
 * in removeVideoView, keeps a second startPlay from stacking another view. Listener setup is moved
 * from the empty initListeners override into addVideoView.
 */
package com.zy.gamapp.ui.dynamic.dynamic

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.MyTXCloudVideoView

class DynamicEmptyControlTxVideo : EmptyControlTxVideo {

    /**
     * True from addVideoView until removeVideoView, so repeated startPlay calls reuse the current
     * view.
     */
    var added = false

    constructor(context: Context, arr: AttributeSet) : super(context, arr)

    override fun stop() {
        super.stop()
        // Teardown follows the parent's stop, so the next startPlay builds a fresh view.
        removeVideoView()
    }

    override fun startPlay(url: String) {
        // The view is added before delegating, so it is in place when the parent begins playback.
        addVideoView()
        super.startPlay(url)
    }

    fun addVideoView() {
        if (added) return
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val cloudVideoView = MyTXCloudVideoView(context).also {
            this.cloudVideoView = it
        }
        // Index 0 places the video beneath any other children of surfaceContainer.
        binding.surfaceContainer.addView(cloudVideoView, 0, params)
        // The parent's version is called directly because this class's own override is empty.
        super.initListeners()
        setMute(true)
        added = true
    }

    fun removeVideoView() {
        //移除视频
        cloudVideoView?.let { txCloudVideoView ->
            txCloudVideoView.onDestroy()
            txCloudVideoView.removeAllViews()
            binding.surfaceContainer.removeView(txCloudVideoView)
            cloudVideoView = null
            // Clearing the flag lets the next addVideoView create a new view.
            added = false
            LogUtils.e("removeTxCloudVideoView0")
        }
    }

    // Listeners are attached only once the video view has been added.
    override fun initListeners() {
    }

    override fun inflateVideoStub() {
    }
}
