/*
 * Binds quick voice-message rows: name, duration, a review-status badge and play/stop controls.
 * Edit and play taps go to the EditListener and PlayListener set by the owner, but only after the
 * status, live-viewing and voice-chat checks pass. One row plays at a time. playingPosition
 * remembers the last tapped row, and the single shared playAnim drives its speaker animation.
 * Starting a different row first clears the old row's play flag, stops the animation and rebinds
 * that row. Each bind resets the speaker icon to its still image.
 */
package app.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamlib.base.BaseApplication;

public class AudioMessageAdapter extends BaseQuickAdapter<FastMessageBean, BaseViewHolder> {

    public static final String TAG = "AudioMessageAdapter";

    /**
     * Adapter index of the row tapped most recently; -1 until the first play tap. Tapping stop
     * leaves it pointing at that row rather than resetting it.
     */
    public int playingPosition = -1;

    /**
     * Shared by all rows: it holds the animation of whichever row was started last, so stopping it
     * only affects that row.
     */
    public AnimationDrawable playAnim;

    public AudioMessageAdapter() {
        super(R.layout.item_quick_audio);
    }

    /**
     * Stops the shared animation if it is running and puts the still speaker image back on the
     * given row.
     */
    public void resetPlayAnim(BaseViewHolder holder) {
        if (playAnim != null && playAnim.isRunning()) {
            playAnim.stop();
        }

        holder.setImageResource(R.id.play_anim, R.drawable.ic_voice_play_anim2);
    }

    /**
     * Swaps in the animated drawable and keeps it in playAnim; the cast requires
     * R.drawable.voice_play_anim to yield an AnimationDrawable, otherwise it throws
     * ClassCastException.
     */
    public void startPlayAnim(BaseViewHolder holder) {
        holder.setImageResource(R.id.play_anim, R.drawable.voice_play_anim);
        ImageView ivAudio = holder.getView(R.id.play_anim);

        playAnim = (AnimationDrawable) ivAudio.getDrawable();
        playAnim.start();
    }

    @Override
    public void convert(BaseViewHolder holder, FastMessageBean item) {
        // Captured at bind time and reused by both click listeners, so it stays fixed until the
        // row is bound again.
        int position = holder.getAdapterPosition();
        holder.setText(R.id.audio_name_tv, item.getMessageName());
        // A trailing double quote is appended, so a duration of 15 shows as 15 followed by a
        // double quote mark.
        holder.setText(R.id.audio_length_tv, item.getVoiceDuration() + "\"");

        int status = item.getStatus();
        // Status 0 shows the under-review badge and 2 the rejected badge; any other value hides
        // it. The same two values block editing in the listener below.
        switch (status) {
            case 0:
                holder.setGone(R.id.check_status_img, false);
                holder.setImageResource(R.id.check_status_img, R.mipmap.ic_under_review);
                break;

            case 2:
                holder.setGone(R.id.check_status_img, false);
                holder.setImageResource(R.id.check_status_img, R.mipmap.ic_no_pass);
                break;

            default:
                holder.setGone(R.id.check_status_img, true);
                break;
        }

        boolean isPlay = item.isPlay();
        AppLogger.logInfo(TAG + " isplaying " + isPlay);
        // The still image is always bound, so a rebound row never shows a running animation even
        // if its play flag is set.
        holder.setImageResource(R.id.play_anim, R.drawable.ic_voice_play_anim2);
        AppLogger.logInfo(TAG, "当前播放状态：" + isPlay);
        if (isPlay) {
            holder.setVisible(R.id.play_img, false);
            holder.setVisible(R.id.stop_img, true);
        } else {
            holder.setVisible(R.id.play_img, true);
            holder.setVisible(R.id.stop_img, false);
        }
        holder.getView(R.id.edit_audio_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status == 0){
                    ToastUtils.showShort("语音正在审核，无法更改");
                    return;
                }
                if (status == 2){
                    ToastUtils.showShort("语音审核不通过，无法更改");
                    return;
                }
                if (editListener != null) {
                    editListener.onEdit(position, item);
                }
            }
        });

        holder.getView(R.id.play_audio_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playListener == null){
                    return;
                }
                if (LiveConstants.isInLive) {
                    ToastUtil.toastShortMessage("正在观看直播中，暂无法播放");
                    return;
                }
                if (BaseApplication.instance.createModuleRegistry().isInVoiceChat()) {
                    ToastUtil.toastShortMessage("语音聊天中，无法使用此功能~");
                    return;
                }
                // Another row was playing: clear its flag, stop the shared animation and rebind it
                // so its play/stop icons revert. Example: row 2 playing and row 5 tapped → row 2
                // is marked not playing and refreshed, and playingPosition becomes 5. The size
                // check skips an index that no longer exists.
                if (playingPosition != position && playingPosition != -1) {
                    if (playingPosition < getData().size()) {
                        getData().get(playingPosition).setPlay(false);
                        if (playAnim != null && playAnim.isRunning()) {
                            playAnim.stop();
                        }
                        notifyItemChanged(playingPosition);

                    }
                }
                playingPosition = position;

                boolean play = item.isPlay();
                AppLogger.logInfo(TAG + "  animationDrawable " + playAnim);
                // Toggle: a playing row is marked stopped, reported through onStop and reset;
                // otherwise it is marked playing, reported through onPlay and animated.
                if (play) {
                    item.setPlay(false);
                    holder.setVisible(R.id.play_img, true);
                    holder.setVisible(R.id.stop_img, false);
                    playListener.onStop(position, item);

                    resetPlayAnim(holder);

                } else {
                    item.setPlay(true);
                    holder.setVisible(R.id.play_img, false);
                    holder.setVisible(R.id.stop_img, true);
                    playListener.onPlay(position, item);

                    startPlayAnim(holder);
                }

            }
        });
    }


    public EditListener editListener;
    public PlayListener playListener;

    public interface PlayListener {
        void onPlay(int position, FastMessageBean item);

        void onStop(int position, FastMessageBean item);
    }

    public interface EditListener {
        void onEdit(int position, FastMessageBean item);
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }
}
