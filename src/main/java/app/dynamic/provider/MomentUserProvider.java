/*
 * Abstract base for moment rows that share a user header and an interaction footer. Subclasses
 * supply the layout, the item type and convertContent, which the full bind calls after the header
 * and before the final counter update. The payload bind handles a "like" or "unlike" payload by
 * updating only the like icon and count. Otherwise it refreshes the greet button, follow button
 * and counters. The full bind fills the name, avatar, age, gender styling, badges, collapsible
 * description, time-and-place line, greet button and topic labels. Taps on the description are
 * reported through the adapter's item click listener.
 */
package app.dynamic.provider;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.zy.gamapp.ui.dynamic.topic.TopicDetailsActivity;
import com.zy.gamapp.utils.AgeUtils;
import com.zy.gamapp.utils.DateUtils;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.widgets.ExpandableTextView;
import com.zy.gamapp.widgets.LabelsView;
import com.zy.gamlib.base.ktx.AppUtils2;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public abstract class MomentUserProvider extends BaseItemProvider<MomentData> {
    public int viewType;
    /**
     * When set to 1, the full bind hides the greet button; the default of -1 leaves it as it is.
     */
    public int hiMode = -1;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public void convert(BaseViewHolder helper, MomentData item, List<?> payloads) {
        // The first payload equal to "like" or "unlike" triggers a like-only update and returns.
        // Any other payloads are ignored, and the rest of this method runs.
        super.convert(helper, item, payloads);
        //局部刷新
        for (Object payload : payloads) {
            if (payload instanceof String && (payload.equals("unlike") || payload.equals("like"))) {
                ImageView likeImg = helper.getView(R.id.ivLike);
                likeImg.setSelected(item.getLikeFlag() == 1);
                helper.setText(R.id.tvLikeNum, item.getLikeCntStr());
                return;
            }
        }

        // The container, icon and text are selected together. The label depends on whether a first
        // message exists and, if not, on the current user's gender. These labels differ from the
        // ones the full bind writes, so a refresh replaces them.
        if (item.getFirstSendMsg() == 1) {
            helper.getView(R.id.llWomenHi).setSelected(true);
            helper.getView(R.id.iv_like).setSelected(true);
            helper.getView(R.id.tv_lke).setSelected(true);
            helper.setText(R.id.tv_lke, "私聊");
        } else {
            helper.getView(R.id.llWomenHi).setSelected(false);
            helper.getView(R.id.iv_like).setSelected(false);
            helper.getView(R.id.tv_lke).setSelected(false);
            helper.setText(R.id.tv_lke, UserInfo.getInstance().isMan() ? "搭讪" : "心动");
        }
        if (item.getUserBase() == null) {
            // The full bind skips the follow button without a user base.
        } else if (item.getUserBase().isMyLike()) {
            helper.setVisible(R.id.tvFollow, false);
        } else {
            helper.setVisible(R.id.tvFollow, true);
        }
        helper.setText(R.id.tvCommentNum, item.getCommentCntStr());
        helper.setText(R.id.tvLikeNum, item.getLikeCntStr());
        // Shows the placeholder word when there are zero gifts, and the formatted count otherwise.
        helper.setText(R.id.tvGift, item.getGiftCnt() == 0 ? "礼物" : item.getGiftCntStr());
    }

    @Override
    public void convert(BaseViewHolder helper, MomentData data) {
        // Without a user base the entire bind is skipped, and the recycled views keep whatever an
        // earlier row set.
        if (data.getUserBase() == null){
            return;
        }
        helper.setText(R.id.tvName, data.getUserBase().getNickName());

        ImageView likeImg = helper.getView(R.id.ivLike);
        likeImg.setSelected(data.getLikeFlag() == 1);

        // The avatar URL is first passed through AppUtils2.imageUrlDp60, and the image loads
        // without a transform.
        GlideImageLoader.loadNoTransform(getContext(), AppUtils2.imageUrlDp60(data.getUserBase().getHeadImgUrl()),
                (ImageView) helper.getView(R.id.ivHead));
        // A null birthday shows the unknown-age label. Otherwise the age from AgeUtils is shown
        // after a dot separator.
        helper.setText(R.id.tvAge, data.getUserBase().getBirthday() != null ?
                "·" + AgeUtils.getAge(data.getUserBase().getBirthday()) : "·未知");
        if (data.getOnline() == 1) {
            helper.setVisible(R.id.tvOnline, true);
        } else {
            helper.setVisible(R.id.tvOnline, false);
        }
        // Gender sets the icon, the age pill background and the age text colour together, so
        // recycled rows never mix the two styles.
        if (data.getUserBase().isMan()) {
            helper.setImageResource(R.id.ivSex, R.mipmap.icon_gender_male);
            helper.setBackgroundResource(R.id.llAge, R.drawable.bg_home_age_man);
            helper.setTextColor(R.id.tvAge, context.getResources().getColor(R.color.home_age_man));
        } else {
            helper.setImageResource(R.id.ivSex, R.mipmap.icon_gender_female);
            helper.setBackgroundResource(R.id.llAge, R.drawable.bg_home_age_women);
            helper.setTextColor(R.id.tvAge, context.getResources().getColor(R.color.home_age_women));
        }


        if (data.getUserBase().isVipChecked()) {
            helper.setGone(R.id.iv_vip, false);
        } else {
            helper.setGone(R.id.iv_vip, true);
        }
        // VIP status also changes the name colour, using one colour for VIP users and another for
        // everyone else.
        helper.setTextColor(R.id.tvName, Color.parseColor(data.getUserBase().isVipChecked() ? "#DB1E44" : "#181818"));
        if (data.getUserBase() != null && data.getUserBase().getOfficialAccount() == 1) {
            helper.setGone(R.id.iv_official, false);
        } else {
            helper.setGone(R.id.iv_official, true);
        }

        if (TextUtils.isEmpty(data.getTags())) {
            helper.setVisible(R.id.tv_top, false);
        } else {
            helper.setVisible(R.id.tv_top, true);
            helper.setText(R.id.tv_top, data.getTags());
        }
        // Party takes precedence over live. Both share the same badge text and avatar board views
        // but use different text, background and board image. When neither applies, both views are
        // removed.
        if (data.isParting()) {
            helper.setGone(R.id.tvLiving, false);
            helper.setGone(R.id.ivHeadBoard, false);
            helper.setText(R.id.tvLiving, "派对中");
            helper.setBackgroundResource(R.id.tvLiving, R.drawable.bg_party_liker);
            helper.setImageResource(R.id.ivHeadBoard, R.mipmap.ic_party_img_board);
        } else {
            if (data.isLiving()) {
                helper.setGone(R.id.tvLiving, false);
                helper.setGone(R.id.ivHeadBoard, false);
                helper.setText(R.id.tvLiving, "直播中");
                helper.setBackgroundResource(R.id.tvLiving, R.drawable.bg_live_liker);
                helper.setImageResource(R.id.ivHeadBoard, R.mipmap.ic_living_img_board);
            } else {
                helper.setGone(R.id.tvLiving, true);
                helper.setGone(R.id.ivHeadBoard, true);
            }
        }
        // The real-person badge shows only for non-official accounts that are not live. isParting
        // is not checked, so a user at a party who is not live still gets it.
        if (data.getUserBase() != null && data.getUserBase().getOfficialAccount() != 1 && !data.isLiving()) {
            helper.setGone(R.id.iv_real_person, false);
        } else {
            helper.setGone(R.id.iv_real_person, true);
        }
        if (data.getUserBase().isMyLike()) {
            helper.setVisible(R.id.tvFollow, false);
        } else {
            helper.setVisible(R.id.tvFollow, true);
        }
        ExpandableTextView expandableTextView = (ExpandableTextView) helper.getView(R.id.tvMsg);
        // The expanded state is stored on the moment, so a recycled row reopens expanded. onOpen
        // records it, and onClose leaves it set. The expanded branch skips the width and suffix
        // setup.
        if (data.isOpenState()) {
            expandableTextView.setMaxLines(50);//最大行数设置
            expandableTextView.setOriginalText(data.getDescription());
        } else {
            // Available width is the screen width minus 90dp. For example, a 1080px screen at
            // density 3 gives 1080 - 270 = 810px.
            expandableTextView.initWidth(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(90));
            expandableTextView.setHasAnimation(false);
            expandableTextView.setMaxLines(4);//最大行数设置
            expandableTextView.setCloseSuffix("");
            expandableTextView.setOpenSuffix("展开");
            expandableTextView.setOpenSuffixColor(Color.parseColor("#A5A5A5"));
            expandableTextView.setOriginalText(data.getDescription());
            expandableTextView.setOpenAndCloseCallback(new ExpandableTextView.OpenAndCloseCallback() {
                @Override
                public void onOpen() {
                    data.setOpenState(true);
                }

                @Override
                public void onClose() {
                }
            });
        }
        expandableTextView.setMaxOpenLines(50);//能展示的最大行数
        expandableTextView.setClickExpandable(true);//设置点击整个布局可以展开/折叠
        // Forwards taps on the description to the adapter's item click listener, using this row's
        // position.
        expandableTextView.setOnClickListener(v -> {
            notifyItemClick(data, v);
        });

        helper.setGone(R.id.tvMsg, StringUtils.isEmpty(data.getDescription()));

        String city = data.getCity();
        String distanceKm = data.getDistanceKm();
        // Built as the time interval, then " · distance" when a distance exists, otherwise " ·
        // city", otherwise nothing. For example, interval "1h" with distance "2.5km" gives
        // "1h·2.5km".
        StringBuffer address = new StringBuffer();
        address.append(data.getTimeInterval());
        if (!TextUtils.isEmpty(distanceKm)) {
            address.append("·"+distanceKm);
        } else if (!TextUtils.isEmpty(city)) {
            address.append("·"+city);
        } else {
            address.append("");
        }
        helper.setText(R.id.tvTime, address.toString());
        helper.setText(R.id.tvLikeNum, data.getLikeCntStr());
        helper.setText(R.id.tvCommentNum, data.getCommentCntStr());

        // With no first message, the label follows the current user's gender but is then forced to
        // the like label whenever the moment's author is female.
        if (data.getFirstSendMsg() == 1) {
            helper.getView(R.id.llWomenHi).setSelected(true);
            helper.getView(R.id.iv_like).setSelected(true);
            helper.getView(R.id.tv_lke).setSelected(true);
            helper.setText(R.id.tv_lke, "聊聊");
        } else {
            helper.getView(R.id.llWomenHi).setSelected(false);
            helper.getView(R.id.iv_like).setSelected(false);
            helper.getView(R.id.tv_lke).setSelected(false);
            helper.setText(R.id.tv_lke, UserInfo.getInstance().isMan() ? "喜欢" : "搭讪");
            if (!data.getUserBase().isMan()) {
                helper.setText(R.id.tv_lke, "喜欢");
            }
        }
        // Only GONE is set here, and no branch makes the greet button visible again.
        if (hiMode == 1) {
            helper.getView(R.id.llWomenHi).setVisibility(View.GONE);
        }
        List<TopicBean> imageBeans = data.getTopics();
        LabelsView talkLabelsView = helper.getView(R.id.talkLabelsView);
        // The labels view is hidden when the topic list is null or empty.
        if (imageBeans != null && imageBeans.size() > 0) {
            talkLabelsView.setVisibility(View.VISIBLE);
            talkLabelsView.setLabels(data.getTopics(), new LabelsView.LabelTextProvider<TopicBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, TopicBean data) {
                    // A null topic shows an empty label instead of failing.
                    return data == null ? "" : data.getTitle();
                }

                @Override
                public int getLabelBackground(TextView label, int position, TopicBean data) {
                    return R.drawable.ic_find_head_tag_gray;
                }

                @Override
                public int getLabelSelectedBackground(TextView label, int position, TopicBean data) {
                    return R.drawable.select_man_perfect;
                }

                @Override
                public int getLabelStyle(TextView label, int position, TopicBean data) {
                    return 3;
                }

                @Override
                public int getLabelPadding(TextView label, int position, TopicBean data) {
                    return AutoSizeUtils.dp2px(getContext(), 2);
                }

                @Override
                public int getLabelTextColor(TextView label, int position, TopicBean data) {
                    return Color.parseColor("#474747");
                }
            });
        } else {
            talkLabelsView.setVisibility(View.GONE);
        }
        // Set even when the labels view is hidden. The clicked item is passed through to
        // onTopicClick.
        talkLabelsView.setOnLabelClickListener((label, data2, position) -> {
            onTopicClick(label, data2, position);
        });

        //内容部分
        convertContent(helper, data);

        // Rewritten after convertContent, so these counters end up showing the values from the
        // moment even if the subclass wrote to the same views.
        helper.setText(R.id.tvCommentNum, data.getCommentCntStr());
        helper.setText(R.id.tvLikeNum, data.getLikeCntStr());
        helper.setText(R.id.tvGift, data.getGiftCnt() == 0 ? "礼物" : data.getGiftCntStr());
    }

    private void onTopicClick(TextView label, Object data, int position) {
        // The label data must be a TopicBean, because it is cast before opening the topic details
        // screen.
        TopicDetailsActivity.start(getContext(), (TopicBean) data);
    }

    /**
     * Called only at the end of a full bind and never on a payload refresh, so content views are
     * not updated by a like or unlike.
     */
    public abstract void convertContent(BaseViewHolder helper, MomentData data);

    public abstract int getContentLayoutId();

    @Override
    public int getLayoutId() {
        // The subclass layout must contain every header and footer view id this class looks up.
        return getContentLayoutId();
    }

    public abstract int getItemType();

    @Override
    public int getItemViewType() {
        return getItemType();
    }

    //触发item的点击事件
    private void notifyItemClick(MomentData data, View v) {
        // Does nothing if no adapter or listener is attached. The position is looked up from the
        // moment itself, not taken from the holder.
        if (getAdapter() != null && getAdapter().getOnItemClickListener() != null) {
            getAdapter().getOnItemClickListener().onItemClick(getAdapter(), v, getAdapter().getItemPosition(data));
        }
    }
}
