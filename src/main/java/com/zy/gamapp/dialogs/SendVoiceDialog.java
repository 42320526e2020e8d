/*
 * Shows a centered popup that previews a recorded voice clip by name, plays it on tap with an
 * animated icon, and reports the choice through ConfirmListener. voiceName, voicePath and
 * confirmListener are public fields read in onCreate, so they must be set before the popup is
 * created. Playback goes through the shared AudioPlayer, its completion callback resets the icons
 * through showStopped, and dismiss stops any clip still playing.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * 发送语音
 */
public class SendVoiceDialog extends CenterPopupView {

    public ConfirmListener confirmListener;
    public String voiceName;
    public String voicePath;
    public TextView cancelView, confirmView, nameView;
    public ImageView playIcon, playingIcon;
    public AnimationDrawable playAnimation;

    public SendVoiceDialog(Context context) {
        super(context);
    }

    /**
     * Restores the idle icons and halts the frame animation; reached through onPlayCompleted once
     * playback ends.
     */
    public void showStopped() {
        if (playIcon != null) {
            playIcon.setImageResource(R.mipmap.ic_fast_voice_stop);
        }
        if (playingIcon != null) {
            playingIcon.setImageResource(R.drawable.ic_fast_voice_play3);
        }
        if (playAnimation != null) {
            playAnimation.stop();
        }
    }

    /**
     * Plays voiceUrl through the shared AudioPlayer while the frame animation runs; during an
     * active call it shows a toast and returns before playback starts.
     */
    public void play(String voiceUrl) {
        if (playIcon != null) {
            playIcon.setImageResource(R.mipmap.ic_fast_voice_play);
        }
        if (playingIcon != null) {
            //判断是否在通话中
            if (CallConfig.isCalling) {
                ToastUtil.toastShortMessage("通话中,请稍后再试");
                return;
            }

            playingIcon.setImageResource(R.drawable.anim_play_voice);
            // Keeping this reference lets showStopped stop the same animation later.
            playAnimation = (AnimationDrawable) playingIcon.getDrawable();
            playAnimation.start();
            AudioPlayer.getInstance().startPlay(voiceUrl, this::onPlayCompleted);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stopping after super.dismiss means closing through cancel or confirm never leaves the
        // clip playing.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialogs_send_voice;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        playIcon = findViewById(R.id.iv_play);
        playingIcon = findViewById(R.id.iv_playing);
        nameView = findViewById(R.id.tv_voice_name);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView.setOnClickListener(v -> {
            dismiss();
        });
        confirmView.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.confirm();
            }
            dismiss();
        });

        nameView.setText(voiceName);

        findViewById(R.id.ll_view).setOnClickListener(v -> {
            // Taps while any clip is playing are ignored, so a second tap cannot restart playback.
            if (!AudioPlayer.getInstance().isPlaying()) {
                play(voicePath);
            }
        });
    }

    private void onPlayCompleted(Boolean success) {
        // View.post runs the icon reset on the UI thread whatever thread reports completion;
        // success is ignored, so a failed play also resets the icons.
        playingIcon.post(this::showStopped);
    }

    public interface ConfirmListener {
        void confirm();
    }
}
