/*
 * Binds a voice message by showing the sender-side or receiver-side set of views, chosen by
 * msg.isSelf(). The AudioPlayer singleton holds the one clip that plays. A row counts as playing
 * when the player is busy with the same file path. That test restores the wave when a recycled row
 * is bound and decides the tap's toggle. When playback ends, the player's callback stops this
 * row's wave.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.text.TextUtils;
import android.widget.TextView;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.zy.gamlib.base.view.TalkLivingView;

/**
 * A voice message: its length and a wave that moves while it plays. A tap plays it, or stops it
 * when it is the one playing.
 */
public class MessageAudioHolder extends MessageContentHolder {

    private View audioContent;
    private View audioContentSelf;
    private TalkLivingView audioPlay;
    private TalkLivingView audioPlaySelf;
    private TextView audioTime;
    private TextView audioTimeSelf;

    public MessageAudioHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_audio;
    }

    @Override
    public void initVariableViews() {
        audioContent = rootView.findViewById(R.id.audio_content_rl);
        audioContentSelf = rootView.findViewById(R.id.audio_content_rl_self);
        audioPlay = rootView.findViewById(R.id.audio_play_iv);
        audioPlaySelf = rootView.findViewById(R.id.audio_play_iv_self);
        audioTime = rootView.findViewById(R.id.audio_time_tv);
        audioTimeSelf = rootView.findViewById(R.id.audio_time_tv_self);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Both layouts live in one row and exactly one set may show. Each bind therefore sets all
        // six views, whatever the row showed before.
        boolean self = msg.isSelf();
        audioContent.setVisibility(self ? View.GONE : View.VISIBLE);
        audioPlay.setVisibility(self ? View.GONE : View.VISIBLE);
        audioTime.setVisibility(self ? View.GONE : View.VISIBLE);
        audioContentSelf.setVisibility(self ? View.VISIBLE : View.GONE);
        audioPlaySelf.setVisibility(self ? View.VISIBLE : View.GONE);
        audioTimeSelf.setVisibility(self ? View.VISIBLE : View.GONE);
        V2TIMSoundElem elem = msg.getTimMessage() == null ? null : msg.getTimMessage().getSoundElem();
        // A missing sound element shows 0. Any real clip shows at least 1; for example, a duration
        // of 0 becomes 1".
        int duration = elem == null ? 0 : Math.max(1, elem.getDuration());
        (self ? audioTimeSelf : audioTime).setText(duration + "\"");
        TalkLivingView wave = self ? audioPlaySelf : audioPlay;
        String path = elem == null ? null : elem.getPath();
        // Rebinding starts the wave only on the row whose file path matches the clip now playing.
        // Every other row has its animation stopped.
        boolean playing = AudioPlayer.getInstance().isPlaying() && path != null && path.equals(AudioPlayer.getInstance().getPath());
        if (playing) {
            wave.startWave();
        } else {
            wave.stopAnimation();
        }
        msgContentFrame.setOnClickListener(v -> {
            // Without a local path there is nothing to give the player, so the tap is ignored.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            // A second tap on the clip that is playing stops it and its wave instead of restarting
            // it.
            if (AudioPlayer.getInstance().isPlaying() && path.equals(AudioPlayer.getInstance().getPath())) {
                AudioPlayer.getInstance().stopPlay();
                wave.stopAnimation();
                return;
            }
            // Stopping first ends whatever clip was playing, so at most one clip plays at a time.
            AudioPlayer.getInstance().stopPlay();
            wave.startWave();
            // Posting runs stopAnimation on the view's UI thread, whichever thread delivers the
            // completion callback.
            AudioPlayer.getInstance().startPlay(path, success -> wave.post(wave::stopAnimation));
        });
    }
}
