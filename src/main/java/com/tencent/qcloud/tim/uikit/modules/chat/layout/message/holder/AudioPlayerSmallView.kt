/*
 * A compact voice-message player that shows a duration label and toggles playback of a bound URL
 * on throttled clicks. It uses the shared AudioPlayer instance and drives a wave animation.
 * bindVoiceUrl must be called first, because every play-state change returns early while the URL
 * is null or blank.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.zy.gamlib.base.view.TalkLivingView
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.zy.gamlib.base.ktx.setThrottleClickListener

class AudioPlayerSmallView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val durationTextView: TextView
    private val audioWaveView: TalkLivingView
    /**
     * Tracks this view only; it is set by setPlayState and cleared by the playback-completion
     * callback.
     */
    private var isPlaying = false
    private var voiceUrl: String? = null
    private var playDrawable: Drawable? = null
    private var pauseDrawable: Drawable? = null

    var duration = 0
        set(value) {
            field = value
            durationTextView.text = "$field”"
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.item_audio_small_player, this, true)
        durationTextView = findViewById(R.id.duration_text_view)!!
        audioWaveView = findViewById(R.id.audio_wave_view)!!
        // At construction no URL is bound yet, so this call only logs and returns.
        setPlayState(false)
        setThrottleClickListener {
            togglePlayState()
        }
    }

    private fun setPlayState(isPlaying: Boolean) {
        if (voiceUrl.isNullOrBlank()) {
            LogUtils.e("AudioPlayerSmallView", "Voice URL is null or blank")
            return
        }
        this.isPlaying = isPlaying
        if (isPlaying) {
            audioWaveView.startWave()
            // Stops whatever the shared player is playing before this URL starts.
            AudioPlayer.getInstance().stopPlay()
            AudioPlayer.getInstance().startPlay(voiceUrl) {
                // When playback finishes, the animation stops and the next click starts playback
                // again.
                audioWaveView.stopAnimation()
                this.isPlaying = false
            }
        } else {
            audioWaveView.stopAnimation()
            AudioPlayer.getInstance().stopPlay()
        }
    }

    /**
     * Takes ready-made text, whereas the duration property formats an Int.
     */
    fun setDuration(seconds: String) {
        durationTextView.text = seconds + "”"
    }

    private fun togglePlayState() {
        setPlayState(!isPlaying)
    }

    fun bindVoiceUrl(url: String) {
        this.voiceUrl = url
    }

}
