/*
 * Binds a moment detail row: author name, avatar and counters, follow and call buttons, an
 * expandable description, clickable topic labels, and a video player with a progress bar.
 * onCreateViewHolder supplies a RecyclerItemNormalHolder, and convert casts the helper back to it
 * to bind the video and attach the click, state and progress listeners. Those listeners call the
 * static helpers toggleVideoPlay, onPlayStateChanged and updateProgress. The payload overload of
 * convert refreshes only the like state, the counters and the follow button.
 */
package app.dynamic.provider;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.tencent.rtmp.TXLiveConstants;
import com.zy.gamapp.ui.dynamic.topic.TopicDetailsActivity;
import com.zy.gamapp.ui.video.RecyclerItemNormalHolder;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.widgets.ExpandableTextView;
import com.zy.gamapp.widgets.LabelsView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MomentDetailProvider extends BaseItemProvider<MomentData> {

    @Override
    public void convert(BaseViewHolder helper, MomentData data) {
        // Counts are joined to "" so setText gets a string, not an int that BaseViewHolder would
        // treat as a string resource id.
        helper.setText(R.id.tvNickName, data.getUserBase().getNickName())
                .setText(R.id.tvLikeNum, "" + data.getLikeCnt())
                .setText(R.id.tvComment, "" + data.getCommentCnt())
                .setText(R.id.tvGift, "" + data.getGiftCnt())
                .setText(R.id.tvAddress, data.getLocation());

        // With an empty or null location the address view is removed, so it leaves no blank gap.
        helper.setGone(R.id.tvAddress, StringUtils.isEmpty(data.getLocation()));

        // On the viewer's own moment both follow and call are hidden. Otherwise call is shown, and
        // follow is hidden when isMyLike is true.
        if (UserInfo.getInstance().getUserId().equals(data.getUserId())) {
            helper.setGone(R.id.tvFollow, true);
            helper.setGone(R.id.tvCall, true);
        } else {
            helper.setGone(R.id.tvFollow, data.getUserBase().isMyLike());
            helper.setGone(R.id.tvCall, false);
        }

        ImageView ivLike = helper.getView(R.id.ivLike);
        // Only a like flag of exactly 1 shows the selected state.
        ivLike.setSelected(data.getLikeFlag() == 1);
        ExpandableTextView expandableTextView = helper.getView(R.id.tv_msg);
        // Text width is the screen width minus 60dp; at 3x density a 1080px screen gives 1080 -
        // 180 = 900px.
        expandableTextView.initWidth(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60));
        expandableTextView.setHasAnimation(true);
        expandableTextView.setOriginalText(data.getDescription());
        expandableTextView.setClickExpandable(true);
        expandableTextView.setMaxOpenLines(11);

        GlideImageLoader.loadNoTransform(getContext(), data.getUserBase().getHeadImgUrl(), helper.getView(R.id.ivUserHead));


        List<TopicBean> mTopics = data.getTopics();
        LabelsView talkLabelsView = helper.getView(R.id.talkLabelsView);

        // Labels are built only for at least one topic; a null or empty list hides the whole label
        // row.
        if (mTopics != null && mTopics.size() > 0) {
            talkLabelsView.setVisibility(View.VISIBLE);
            // Every label gets the same 2dp margin, background, icon, white text and three-line
            // limit; only the text varies, taken from each topic's title.
            talkLabelsView.setLabels(data.getTopics(), new LabelsView.LabelTextProvider<TopicBean>() {
                @Override
                public int getLabelMargin(TextView item, int position, TopicBean data) {
                    return AutoSizeUtils.dp2px(getContext(), 2);
                }

                @Override
                public int getLabelBackground(TextView item, int position, TopicBean data) {
                    return R.drawable.bg_find_dynamic_topics_r15;
                }

                @Override
                public int getLabelIconRes(TextView item, int position, TopicBean data) {
                    return R.drawable.ic_find_head_tag_white;
                }

                @Override
                public int getLabelTextColor(TextView item, int position, TopicBean data) {
                    return Color.parseColor("#ffffff");
                }

                @Override
                public CharSequence getLabelText(TextView label, int position, TopicBean data) {
                    return data.getTitle();
                }

                @Override
                public int getLabelMaxLines(TextView item, int position, TopicBean data) {
                    return 3;
                }
            });
        } else {
            talkLabelsView.setVisibility(View.GONE);
        }

        // onTopicClick casts the clicked item to TopicBean, which holds because the labels were
        // set from getTopics().
        talkLabelsView.setOnLabelClickListener(this::onTopicClick);

        // The cast holds because onCreateViewHolder creates every holder of this provider as a
        // RecyclerItemNormalHolder.
        RecyclerItemNormalHolder viewHolder = (RecyclerItemNormalHolder) helper;


        // Binds this row's video URL and cover URL together with the holder's current layout
        // position.
        viewHolder.bindVideo(helper.getLayoutPosition(), data.getVideoUrl(), data.getVideoCoverUrl());
        viewHolder.getVideoPlayer().setCanClickStop(false);

        // A tap pauses a playing video or resumes a paused one, through toggleVideoPlay.
        viewHolder.getVideoPlayer().setVideoClickListener(() -> toggleVideoPlay(viewHolder));

        viewHolder.getVideoPlayer().setTXStateUiListener(playState -> onPlayStateChanged(helper, data, playState));

        ProgressBar progressBar = helper.getView(R.id.progressbar);

        // With a max of 100, progress values act as percent; for example, 42 fills 42% of the bar.
        progressBar.setMax(100);
        viewHolder.getVideoPlayer().setTXVideoProgressListener(progress -> updateProgress(progressBar, progress));


    }

    /**
     * Partial rebind used when the adapter notifies with a payload. Only the like state, the three
     * counters and follow visibility are set again; the player and its listeners are not touched
     * here.
     */
    @Override
    public void convert(BaseViewHolder helper, MomentData data, List<?> payloads) {
        super.convert(helper, data, payloads);
        ImageView ivLike = helper.getView(R.id.ivLike);
        ivLike.setSelected(data.getLikeFlag() == 1);
        helper.setText(R.id.tvLikeNum, "" + data.getLikeCnt());
        helper.setText(R.id.tvComment, "" + data.getCommentCnt());
        helper.setText(R.id.tvGift, "" + data.getGiftCnt());

        // Same follow rule as the full bind; call visibility is left as it was.
        if (UserInfo.getInstance().getUserId().equals(data.getUserId())) {
            helper.setGone(R.id.tvFollow, true);
        } else {
            helper.setGone(R.id.tvFollow, data.getUserBase().isMyLike());
        }
    }

    /**
     * obj is the label's data item, a TopicBean because the labels came from the topic list; it is
     * handed to TopicDetailsActivity.start.
     */
    private void onTopicClick(TextView tv, Object obj, int position) {
        TopicBean topicBean = (TopicBean) obj;
        TopicDetailsActivity.start(getContext(), topicBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dynamic_video_details;
    }

    /**
     * Inflates the same layout that getLayoutId names, but wraps it in the
     * RecyclerItemNormalHolder that convert casts to.
     */
    @Override
    public RecyclerItemNormalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerItemNormalHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_video_details, parent, false));
    }


    @Override
    public int getItemViewType() {
        return 1;
    }


    /**
     * 播放状态变化
     */
    public static void onPlayStateChanged(BaseViewHolder helper, MomentData moment, int playState) {
        // Only the play-begin event hides the loading view. Every state, that one included, is
        // logged with the author's nickname.
        if (playState == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            //隐藏加载loadding
            helper.getView(R.id.loading).setVisibility(View.GONE);
        }

        LogUtils.e("video_player==当前视频详情状态==" + moment.getUserBase().getNickName() + ":" + playState);
    }


    /**
     * Resumes when paused and pauses otherwise, then refreshes the start button so it matches the
     * new state.
     */
    public static void toggleVideoPlay(RecyclerItemNormalHolder helper) {
        if (helper.getVideoPlayer().isPaused()) {
            helper.getVideoPlayer().resumePlayback(false);
        } else {
            helper.getVideoPlayer().pausePlayback();
        }
        helper.getVideoPlayer().updateStartButton();
    }

    /**
     * 更新进度
     */
    public static void updateProgress(ProgressBar helper, int progress) {
        // ProgressBar clamps values to the range 0 to its max, which convert sets to 100.
        helper.setProgress(progress);
    }


}
