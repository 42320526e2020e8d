package com.tencent.qcloud.tim.uikit.modules.family

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.liteav.login.UserInfo
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.zy.gamapp.helper.AnimCacheHelper
import com.zy.gamlib.base.utils.SvgaUtils

/**
 * Plays the gifts given in a chat: in a group chat each gift shows as a row in the gift bullets
 * (the user's own first); a gift with an mp4 effect not cached yet is handed to the download
 * listener, which hands it back through [addToFirst] once the effect is cached, any other effect
 * goes there at once. Effects play one after the other, the mp4 ones in [animView] and the svga
 * ones in [svgePlayer].
 */
class FamilyGiftPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val svgePlayer: SVGAImageView = SVGAImageView(context)
    val animView: AnimView = AnimView(context)
    private val bulletView = FamilyGiftBulletView(context)

    private var groupId = ""
    private var isGroup = false
    private var downloadListener: ((FamilyGiftModel, String) -> Unit)? = null
    private val effects = ArrayDeque<FamilyGiftModel>()
    private var playing = false
    private var stopped = false

    init {
        addView(animView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(svgePlayer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(bulletView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.START or Gravity.CENTER_VERTICAL))
    }

    /** Ends the svga effect that this view started; set anew for each one, as others may reset it. */
    private val svgaEnd = object : SVGACallback {
        override fun onPause() {}
        override fun onFinished() = onEffectEnd()
        override fun onRepeat() {}
        override fun onStep(frame: Int, percentage: Double) {}
    }

    fun setGroupId(groupId: String) {
        this.groupId = groupId
    }

    fun setGroup(group: Boolean) {
        isGroup = group
    }

    fun setDownloadListener(listener: (FamilyGiftModel, String) -> Unit) {
        downloadListener = listener
    }

    fun receiveGift(model: FamilyGiftModel?) {
        if (model == null || stopped) {
            return
        }
        if (isGroup) {
            if (model.extInfo?.userId == UserInfo.getInstance().userId) {
                bulletView.addMyselfGift(model)
            } else {
                bulletView.addGift(model)
            }
        }
        if (hasEffect(model)) {
            // AnimCacheHelper answers only for an mp4 it downloads; a cached one or an svga plays now.
            if (model.animationUrl.endsWith(".mp4") && !AnimCacheHelper.getInstance().hasCachedFile(model.md5Key + ".mp4")) {
                downloadListener?.invoke(model, groupId)
            } else {
                addToFirst(model)
            }
        }
    }

    /** Puts a gift whose effect is ready at the head of the effects and plays it when free. */
    fun addToFirst(model: FamilyGiftModel) {
        if (stopped || !hasEffect(model)) {
            return
        }
        post {
            effects.addFirst(model)
            playNext()
        }
    }

    /** Stops the effect playing, drops the waiting ones and ignores new gifts until resumed. */
    fun stopAndClearAnimations() {
        stopped = true
        effects.clear()
        playing = false
        bulletView.pause()
        AnimCacheHelper.getInstance().stopAnimation(animView)
        svgePlayer.stopAnimation(true)
    }

    fun resumeReceiveAnimations() {
        stopped = false
        bulletView.resume()
        playNext()
    }

    private fun hasEffect(model: FamilyGiftModel): Boolean {
        val url = model.animationUrl ?: return false
        return url.endsWith(".mp4") || url.endsWith(".svga")
    }

    private fun playNext() {
        if (playing || stopped) {
            return
        }
        val model = effects.removeFirstOrNull() ?: return
        playing = true
        if (model.animationUrl.endsWith(".mp4")) {
            animView.setAnimListener(object : IAnimListener {
                override fun onVideoStart() {}
                override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}
                override fun onVideoComplete() {
                    post { onEffectEnd() }
                }

                override fun onVideoDestroy() {}

                override fun onFailed(errorType: Int, errorMsg: String?) {
                    post { onEffectEnd() }
                }
            })
            AnimCacheHelper.getInstance().playAnimation(animView, model.md5Key, model.animationUrl)
        } else {
            svgePlayer.callback = svgaEnd
            SvgaUtils.playSvgaFromUrlWithCallback(model.animationUrl, svgePlayer) { post { onEffectEnd() } }
        }
    }

    private fun onEffectEnd() {
        if (!playing) {
            return
        }
        playing = false
        playNext()
    }
}
