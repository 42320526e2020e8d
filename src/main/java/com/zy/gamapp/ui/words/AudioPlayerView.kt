/*
 * A compact voice player: the whole view is one throttled click target that flips between playing
 * and stopped, and each flip swaps the button icon, starts or stops the wave view and drives the
 * shared AudioPlayer singleton. It plays whatever URL was last given to setUrl, and the player's
 * completion callback puts the view back in its stopped state.
 */
package com.zy.gamapp.ui.words

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cy.yuetian.R
import com.zy.gamlib.base.view.TalkLivingView
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.zy.gamlib.base.ktx.setThrottleClickListener

class AudioPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val playPauseButton: ImageView
    private val durationText: TextView
    private val audioWaveView: TalkLivingView
    private var duration: Int = 0
    private var audioUrl: String? = null;
    /**
     * Public, but assigning it directly changes only the flag; the icon, the wave and the audio
     * follow only through togglePlay or the completion callback.
     */
    var playing: Boolean = false

    private val playIcon: Drawable? = ContextCompat.getDrawable(context, R.mipmap.ic_play_circle_outline);
    private val pauseIcon: Drawable? = ContextCompat.getDrawable(context, R.mipmap.ic_pause_circle_outline);

    init {
        // 加载布局文件
        LayoutInflater.from(context).inflate(R.layout.item_audio_player, this, true)

        // 初始化子View
        playPauseButton = findViewById(R.id.play_pause_button)!!
        durationText = findViewById(R.id.duration_text_view)!!
        audioWaveView = findViewById(R.id.audio_wave_view)!!

        // 初始化状态
        playPauseButton.setImageDrawable(playIcon)
        audioWaveView.stopAnimation()
        setDuration(19)
        // 设置点击事件
        setThrottleClickListener {
            togglePlay()
        }
    }

    private fun setPlayState(playing: Boolean) {
        this.playing = playing
        playPauseButton.setImageDrawable(if (this.playing) pauseIcon else playIcon)
        if (this.playing) {
            audioWaveView.startWave()
            // The player is one shared instance, so any clip already playing is stopped before
            // this view's URL starts.
            AudioPlayer.getInstance().stopPlay();
            // audioUrl starts null and is passed as is, so setUrl should come before the first
            // toggle; the callback resets the icon, the wave and the flag once playback ends.
            AudioPlayer.getInstance().startPlay(audioUrl) {
                audioWaveView.stopAnimation()
                playPauseButton.setImageDrawable(playIcon)
                this.playing = false
            }
        } else {
            audioWaveView.stopAnimation()
            AudioPlayer.getInstance().stopPlay();
        }
    }

    /**
     * 设置时长文本（如"15\""）
     */
    fun setDuration(duration: Int) {
        this.duration = duration
        durationText.text = "${this.duration}\""
    }
    /**
     * Sets only the text, so getDuration keeps returning the last Int that was set.
     */
    fun setDuration(seconds: String) {
        durationText.text = "${seconds}\""
    }

    /**
     * 切换播放/暂停状态
     */
    fun togglePlay() {
        setPlayState(!playing)
    }

    fun setUrl(url: String) {
        audioUrl = url
    }

    public fun getDuration(): Int {
        return duration
    }
}
