/*
 * Binds a user card with a looping cover-video player. convert picks the video URL, cover image,
 * age, name colour and an online badge, and sends taps on the video to the ItemClickListener with
 * the row's layout position. onCreateViewHolder creates a VideoPlayerViewHolder, which convert
 * casts back to in order to store the video URL. getCoverUrl2 picks the cover image.
 */
package app.dynamic.provider;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.helper.auto_play.VideoPlayerViewHolder;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;
import com.zy.gamapp.utils.DateUtils;

public class UserVideoProvider extends BaseItemProvider<UserBaseInfoBean> {

    public final boolean showVideo;
    /**
     * Called on each video tap with the row position; set by the constructor.
     */
    public ItemClickListener clickListener;


    @Override
    public VideoPlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoPlayerViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_user_video, parent, false));

    }

    @Override
    public void convert( BaseViewHolder helper, UserBaseInfoBean data) {


        // Users without a cover video get an empty URL instead of null.
        String videoUrl = data.getUserCoverVideo() == null ? "" : data.getUserCoverVideo().getVideoUrl();
        ( (VideoPlayerViewHolder) helper).setVideoUrl(videoUrl);
        // An empty birthday shows "未知" (unknown). Otherwise the text is the result of
        // DateUtils.getYearsSince followed by "岁", for example "25岁".
        if (StringUtils.isEmpty(data.getBirthday())) {
            helper.setText(R.id.ageTv, "未知");
        } else {
            helper.setText(R.id.ageTv, data.getBirthday() == null ? "" : DateUtils.getYearsSince(data.getBirthday()) + "岁");
        }

        // VIP-checked users get a fixed highlight colour for the name; everyone else gets the
        // black colour resource.
        helper.setText(R.id.tvName, data.getNickName()).setTextColor(R.id.tvName, data.isVipChecked() ? Color.parseColor("#DB1E44") : getContext().getResources().getColor(R.color.black));

        EmptyControlTxVideo mDyVideo = helper.getView(R.id.video_player);
        mDyVideo.setCanClickStop(false);
        // A recycled holder may still hold another user's video. When the URL differs, the player
        // is stopped and its cover shown again, so old frames don't appear under the new user.
        if (!mDyVideo.isCurrentUrl(videoUrl)) {
            mDyVideo.stop();
            mDyVideo.showCoverImage();
        }
        // The placeholder shown while the cover loads depends on the current viewer's isMan flag,
        // not on the user being shown.
        if (!UserInfo.getInstance().isMan()) {
            mDyVideo.loadCoverImage(getCoverUrl2(data), R.mipmap.ic_new_person_loading_man);
        } else {
            mDyVideo.loadCoverImage(getCoverUrl2(data), R.mipmap.ic_new_person_loading_women);
        }

        // findViewById returns null when the inflated layout has no such view; only then does the
        // simpler badge rule below apply.
        RadiusTextView ivOnline = helper.itemView.findViewById(R.id.ivOnline);

        if (ivOnline != null) {

            // An operation of 1 or 2 each picks its own icon; any other value falls back to the
            // chat icon.
            switch (data.getOperation()) {
                case 1:
                    helper.setImageResource(R.id.ivVideo, R.drawable.ic_home_beauty_video);
                    break;
                case 2:
                    helper.setImageResource(R.id.ivVideo, R.drawable.ic_home_beauty_call);
                    break;
                default:
                    helper.setImageResource(R.id.ivVideo, R.drawable.ic_home_beauty_chat);
            }


            // An online value of 1 or 3 shows the badge text with a coloured dot. A value of 2
            // shows the text with the dot hidden. Any other value hides the badge row.
            switch (data.getOnline()) {
                case 1:
                    helper.setText(R.id.tvOnline, "在线");

                    helper.setGone(R.id.llOnline, false);
                    ivOnline.setBackgroundColor(Color.parseColor("#2EE3A0"));
                    ivOnline.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    helper.setText(R.id.tvOnline, "最近活跃");

                    helper.setGone(R.id.llOnline, false);
                    ivOnline.setVisibility(View.GONE);

                    break;
                case 3:
                    helper.setText(R.id.tvOnline, "忙碌");
                    helper.setGone(R.id.llOnline, false);
                    ivOnline.setBackgroundColor(Color.parseColor("#FF528C"));
                    ivOnline.setVisibility(View.VISIBLE);
                    break;
                default:
                    helper.setGone(R.id.llOnline, true);
                    break;
            }
        } else {
            // Without the dot view, only online == 1 shows the badge row.
            if (data.getOnline() == 1) {
                helper.setGone(R.id.llOnline, false);
            } else {
                helper.setGone(R.id.llOnline, true);
            }
        }

        mDyVideo.setIfCurrentIsFullscreen(false);

        // Looping restarts the cover video at its end instead of leaving it stopped.
        mDyVideo.setLooping(true);

        mDyVideo.setVideoClickListener(() -> dispatchClick(helper));
    }

    private void dispatchClick( BaseViewHolder helper) {
        // Reads the layout position at tap time, so the index matches the row's place even after
        // items move.
        clickListener.onItemClick(helper.getLayoutPosition());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_video;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }


    /**
     * Cover priority: first the head image, then the cover video's own cover URL. With no cover
     * video it returns "". With a cover video that lacks a cover, it returns getHeadImgUrl(),
     * which by then is empty or null.
     */
    public static String getCoverUrl2(UserBaseInfoBean mUserBean) {
        //优先显示头像
        if (!TextUtils.isEmpty(mUserBean.getHeadImgUrl())) {
            return mUserBean.getHeadImgUrl();
        }

        //取封面视频图
        if (mUserBean.getUserCoverVideo() == null) return "";
        if (!TextUtils.isEmpty(mUserBean.getUserCoverVideo().getCoverUrl()))
            return mUserBean.getUserCoverVideo().getCoverUrl();

        return mUserBean.getHeadImgUrl();
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public UserVideoProvider(boolean showVideo, ItemClickListener listener) {
        this.showVideo = showVideo;
        this.clickListener = listener;
    }
}
