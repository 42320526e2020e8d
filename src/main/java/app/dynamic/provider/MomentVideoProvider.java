/*
 * Binds one video moment row for a multi-type list. The full convert fills the date, text, status,
 * counters and a muted player, while the payload convert only rewrites the three counters. Whether
 * the interaction views show is read from the static flag MomentImageProvider.interactionHidden,
 * which this row shares with the image rows. This class never starts the player; AutoPlayHelper
 * finds it by R.id.video_player and starts it when the list stops scrolling.
 */
package app.dynamic.provider;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.ui.dynamic.MomentAdapter;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;
import com.zy.gamapp.utils.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * A video moment in my moments (layout item_user_dynamic_video): the day and month, the text, the
 * muted video (played by the list when it stops on it) and the counters. A tap on the video goes
 * to the adapter's item listener.
 */
public class MomentVideoProvider extends BaseItemProvider<MomentData> {

    /**
     * Partial refresh: when a payload is given, only the counters are rewritten on the bound row,
     * so a counter change does not need to rebind the player.
     */
    @Override
    public void convert(BaseViewHolder helper, MomentData item, List<?> payloads) {
        super.convert(helper, item, payloads);
        helper.setText(R.id.tv_gift, item.getGiftCntStr());
        helper.setText(R.id.tv_like, item.getLikeCnt() + "");
        helper.setText(R.id.tv_comment, item.getCommentCntStr());
    }

    @Override
    public void convert(BaseViewHolder helper, MomentData data) {
        boolean hidden = MomentImageProvider.interactionHidden;
        helper.setGone(R.id.llGift, hidden);
        helper.setGone(R.id.llLike, hidden);
        helper.setGone(R.id.llComment, hidden);
        helper.setGone(R.id.tvDynamicDelete, hidden);
        // The status label shows only for a non-empty status other than "已发布", and never while
        // interactions are hidden.
        helper.setGone(R.id.tvDynamicState, TextUtils.isEmpty(data.getMomentStatus()) || data.getMomentStatus().equals("已发布") || hidden);
        helper.setText(R.id.tvDynamicState, data.getMomentStatus());
        Date date = new Date(data.getCreateDate());
        // Shows a two-digit day above the month with the 月 suffix; %02d pads a day of 5 to 05.
        helper.setText(R.id.tvTime, String.format("%02d", DateUtils.getDayOfMonth(date)) + "\n" + String.format("%02d", DateUtils.getMonth(date)) + "月");
        helper.setGone(R.id.tvTitle, StringUtils.isEmpty(data.getDescription()));
        FaceManager.handlerEmojiText(helper.getView(R.id.tvTitle), data.getDescription(), 20);
        helper.setText(R.id.tv_gift, data.getGiftCntStr());
        helper.setText(R.id.tv_like, data.getLikeCnt() + "");
        helper.setText(R.id.tv_comment, data.getCommentCntStr());

        EmptyControlTxVideo player = helper.getView(R.id.video_player);
        player.setMute(true);
        // The video is muted, and a tap does not stop playback; taps are handled by the click
        // listener below.
        player.setCanClickStop(false);
        player.loadCoverImage(data.getVideoCoverUrl(), R.drawable.bg_placeholder_f1f1f1);
        player.prepareVideo(data.getVideoUrl());
        player.setVideoClickListener(() -> {
            // The tap is forwarded only when the row sits in a MomentAdapter that has an item
            // listener set; otherwise it does nothing.
            if (getAdapter() instanceof MomentAdapter && ((MomentAdapter) getAdapter()).getItemListener() != null) {
                ((MomentAdapter) getAdapter()).getItemListener().onResult(data);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_dynamic_video;
    }

    /**
     * The multi-type adapter sends items of type 2 to this provider, so this value must match the
     * type it gives video moments.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }
}
