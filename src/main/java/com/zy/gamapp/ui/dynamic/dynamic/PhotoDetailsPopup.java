/*
 * Shows a full-screen image pager for moments, with an overlay for the author, the text, the
 * topics and the like, comment, gift, message, follow and video-call actions. onCreate attaches a
 * VideoDetailsPresenter, binds the views in initView, fills them from the current moment in
 * updateView, and then asks the presenter for server details. The presenter answers through the
 * VideoDetailsView callbacks, such as showVideoDetails and likeDynamicSuccess, which change the
 * moment and redraw the overlay. When a list of moments is given, each page swipe makes the list
 * entry at the page index the current moment and redraws the overlay. The moment field is shared
 * state that the click handlers and callbacks read.
 */
package com.zy.gamapp.ui.dynamic.dynamic;

import app.dynamic.mvp.VideoDetailsPresenter;
import app.dynamic.mvp.VideoDetailsView;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.config.ImageUrlConfig;
import com.tencent.qcloud.tim.uikit.config.YouMengtEventProvider;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.helper.CallHelper2;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.ChannelHelper;
import com.blankj.utilcode.util.NetworkUtils;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.VideoDetailsResponse;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.chat.GiftFragment;
import com.zy.gamapp.ui.dynamic.DynamicDetailActivity;
import com.zy.gamapp.ui.dynamic.topic.TopicDetailsActivity;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.widgets.ExpandableTextView;
import com.zy.gamapp.widgets.LabelsView;
import com.zy.gamapp.widgets.MyImageViewerPopupView;

import java.util.LinkedHashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Acts as the presenter's view. videoLayout, videoCostTv, isProfilePage and callDisabled are not
 * declared here, so they come from the image viewer superclass.
 */
public class PhotoDetailsPopup extends MyImageViewerPopupView implements VideoDetailsView {

    public LinearLayout giftLayout;
    public LinearLayout commentLayout;
    public FrameLayout greetLayout;
    public LinearLayout likeLayout;
    public ImageView likeIcon;
    public TextView actionText;
    public TextView nameText;
    public TextView followText;
    public TextView cityText;
    public ExpandableTextView contentText;
    public LabelsView topicLabels;
    public ImageView avatarImage;
    public ImageView likeButton;
    public TextView likeCountText;
    public TextView commentCountText;
    public TextView giftCountText;
    public ImageView closeIcon;
    /**
     * The moment the overlay currently shows. A page swipe or a server response can replace it,
     * and the click handlers always act on whichever object it holds at click time.
     */
    public MomentData moment;
    /**
     * Stays null when the single-moment constructor is used, and then a page swipe never changes
     * the current moment.
     */
    public List<MomentData> moments;
    public VideoDetailsPresenter presenter;
    public final Context context;
    /**
     * The id of the last moment reported as viewed. updateView compares it with momentId so that
     * it reports each moment once when the pager moves.
     */
    public String loadedMomentId = "";
    /**
     * Empty until the first page swipe sets it. While it is empty, every updateView call sends a
     * view report, including the one made after the server response.
     */
    public String momentId = "";
    public ImageView officialIcon;
    /**
     * Set from the server response and cleared by showLoading3. While it is true, the like and
     * message clicks show the remove-from-blacklist dialog and do nothing else.
     */
    public boolean isBlackListed;
    /**
     * Defaults to true, so the last-image toast appears only after a caller passes false to
     * setSeverHasNextData.
     */
    public boolean hasNextData = true;

    public PhotoDetailsPopup(Context context, MomentData moment) {
        super(context);
        this.context = context;
        this.moment = moment;
    }

    /**
     * The moment passed here should be an entry of moments, because a page swipe looks up the new
     * moment by page index in this list.
     */
    public PhotoDetailsPopup(Context context, List<MomentData> moments, MomentData moment) {
        super(context);
        this.context = context;
        this.moments = moments;
        this.moment = moment;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_image_viewer_popup;
    }

    @Override
    public void onCreate() {
        // The presenter has to exist before updateView runs, since updateView calls
        // reportMomentView. initView has to run before updateView, because updateView writes to
        // the views that initView finds.
        super.onCreate();
        presenter = new VideoDetailsPresenter();
        presenter.onAttach(this);
        initView();
        updateView();
        // The context must be castable to LifecycleOwner, or this throws. moment must also be non-null
        // here, even though initView allows null.
        presenter.getVideoDetails((LifecycleOwner) context, moment.getMomentId(), moment.getUserId());
        ChannelHelper.getInstance().reportEvent(context, YouMengtEventProvider.MOMENT_PHOTO_DETAIL, "", "show");
    }

    /**
     * Redraws the whole overlay from the current moment. It runs on create, after each page swipe
     * and after the server response, so every view it touches is set in both branches or is
     * overwritten each time.
     */
    public final void updateView() {
        // A view is reported when the moment id has changed since the last report, or when no id
        // is known yet. For example, swiping from moment A to moment B reports B once, and swiping
        // within B's pages reports nothing more.
        if(!momentId.equals(loadedMomentId) || StringUtils.isEmpty(momentId)){
            loadedMomentId = momentId;
            presenter.reportMomentView((LifecycleOwner) context, moment);
        }
        // The text is measured against the full screen width, which the expandable text uses to
        // decide where to collapse.
        contentText.initWidth(ScreenUtils.getScreenWidth());
        contentText.setHasAnimation(true);
        //内容显示
        FaceManager.handlerEmojiText(contentText, moment.getDescription(), 16);
        //保存最初的文本内容
        contentText.setOriginalText(contentText.getText().toString());
        // Tapping the text opens the detail screen, and so does the expand action in onOpen.
        // Collapsing does nothing.
        contentText.setOnClickListener(this::onContentClick);
        contentText.setOpenAndCloseCallback(new ExpandableTextView.OpenAndCloseCallback() {
            @Override
            public void onOpen() {
                getContext().startActivity(DynamicDetailActivity.createIntent(getContext(), moment));
            }

            @Override
            public void onClose() {

            }
        });
        commentCountText.setText(moment.getCommentCnt());
        //城市
        if (StringUtils.isEmpty(moment.getLocation()))
            cityText.setVisibility(View.GONE);
        else {
            cityText.setVisibility(View.VISIBLE);
            cityText.setText(moment.getLocation());
        }

        // A likeFlag of 1 means liked, and any other value leaves the button unselected.
        likeButton.setSelected(moment.getLikeFlag() == 1);
        // Without user data, the previous name and avatar stay on screen, which can be the last
        // moment's after a swipe.
        if (moment.getUserBase() != null) {
            nameText.setText(moment.getUserBase().getNickName());
            GlideImageLoader.loadCircleSmall(getContext(), moment.getUserBase().getHeadImgUrl() + ImageUrlConfig.endHeadUrl, avatarImage);
        }
        likeCountText.setText(moment.getLikeCnt() + "");
        giftCountText.setText(moment.getGiftCnt() + "");

        // The topic row is shown only for a non-empty topic list. A null or empty list hides it.
        if (moment.getTopics() != null && moment.getTopics().size() > 0) {
            topicLabels.setVisibility(View.VISIBLE);
            topicLabels.setLabels(moment.getTopics(),
                    new LabelsView.LabelTextProvider<TopicBean>() {

                        @Override
                        public CharSequence getLabelText(TextView label, int position, TopicBean data) {
                            // A null topic entry gets an empty label instead of throwing.
                            return data == null ? "" : data.getTitle();
                        }

                        @Override
                        public int getLabelBackground(TextView label, int position, TopicBean data) {
                            return R.drawable.bg_find_dynamic_topics_r15;
                        }

                        @Override
                        public int getLabelIconRes(TextView label, int position, TopicBean data) {
                            return R.drawable.ic_find_head_tag_white;
                        }

                        @Override
                        public int getLabelTextColor(TextView label, int position, TopicBean data) {
                            return Color.parseColor("#ffffff");
                        }

                        @Override
                        public int getLabelDrawablePadding(TextView label, int position, TopicBean data) {
                            return AutoSizeUtils.dp2px(getContext(), 2);
                        }

                        @Override
                        public int getLabelIconPosition(TextView label, int position, TopicBean data) {
                            return 3;
                        }
                    });
        } else {
            topicLabels.setVisibility(View.GONE);
        }

        // The click listener is set even when the row is hidden. Each label's data is cast to
        // TopicBean to open that topic.
        topicLabels.setOnLabelClickListener(this::onTopicClick);
    }

    private void onTopicClick(TextView textView, Object object, int position) {
        TopicDetailsActivity.start(getContext(), (TopicBean) object);
    }

    private void onContentClick(View view) {
        getContext().startActivity(DynamicDetailActivity.createIntent(getContext(), moment));
    }

    /**
     * Finds every overlay view and wires each click handler once. The handlers read moment when
     * they run, not when they are set, so a later swipe changes what they act on.
     */
    public final void initView() {
        nameText = findViewById(R.id.tv_name);
        cityText = findViewById(R.id.tv_city);
        likeButton = findViewById(R.id.ivGiveLike);
        likeCountText = findViewById(R.id.tv_like_num);
        greetLayout = findViewById(R.id.llWomenHi);
        contentText = findViewById(R.id.tv_msg);
        actionText = findViewById(R.id.tv_lke);
        likeIcon = findViewById(R.id.iv_like);
        avatarImage = findViewById(R.id.iv_head);
        followText = findViewById(R.id.tvFollow);
        topicLabels = findViewById(R.id.talkLabelsView);
        giftLayout = findViewById(R.id.llGift);
        commentCountText = findViewById(R.id.tv_comment_num);
        commentLayout = findViewById(R.id.llComment);
        likeLayout = findViewById(R.id.llLike);
        giftCountText = findViewById(R.id.tv_gift_num);
        officialIcon = findViewById(R.id.iv_official);
        videoLayout = findViewById(R.id.llVideo);
        videoCostTv = findViewById(R.id.tvVideoCost);
        closeIcon = findViewById(R.id.ivClose);
        // A firstSendMsg of 1 switches the action to the message label with a selected icon. Any
        // other value shows the like label. hideLoading3 makes the same switch at runtime.
        if (moment != null) {
            if (moment.getFirstSendMsg() == 1) {
                actionText.setText("私信");
                likeIcon.setSelected(true);
            } else {
                actionText.setText("喜欢");
                likeIcon.setSelected(false);
            }
        }
        Space space = findViewById(R.id.space);
        ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
        // Pushes the overlay below the status bar with 15dp to spare. For example, a 72px status
        // bar at density 3 gives 72 + 45 = 117px.
        layoutParams.height = BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(15);
        space.setLayoutParams(layoutParams);


        // The official badge appears only when the user data is present and officialAccount equals
        // 1. showVideoDetails repeats this check after the server replaces moment.
        if (moment != null && moment.getUserBase() != null && moment.getUserBase().getOfficialAccount() == 1) {
            officialIcon.setVisibility(View.VISIBLE);
        } else {
            officialIcon.setVisibility(View.GONE);
        }

        nameText.setOnClickListener(view -> {
            if (moment != null) {
                // userId must parse as a long, or NumberFormatException is thrown from the click.
                NewUserDetailActivity.launchFromOther(getContext(), Long.parseLong(moment.getUserId()));
            }
        });

        avatarImage.setOnClickListener(view -> {
            if (moment != null) {
                NewUserDetailActivity.launchFromOther(getContext(), Long.parseLong(moment.getUserId()));
            }
        });

        likeLayout.setOnClickListener(this::onLikeClick);

        videoLayout.setOnClickListener(this::onVideoCallClick);

        greetLayout.setOnClickListener(this::onMessageClick);

        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        giftLayout.setOnClickListener(this::onGiftClick);

        followText.setOnClickListener(this::onFollowClick);

        commentLayout.setOnClickListener(this::onCommentClick);

        // 设置滑动回调
        setOnPageScrolledListener((popupView, pos, url) -> onPageScrolled(popupView, pos, url));
    }

    /**
     * Takes the moment at the page index in moments, stores its id, and redraws. It then compares
     * the page URL with the URL of the last image to decide whether the end has been reached.
     */
    private void onPageScrolled(BasePopupView popupView, int pos, String url) {
        try {
            if (moments != null) {
                moment = moments.get(pos);
                momentId = moment.getMomentId();
                updateView();
                List<Object> list = getImageUrls();
                // Every element of getImageUrls is treated as an ImageBean. An empty list or an
                // index past the end of moments throws, and the catch below only prints the
                // exception, so the overlay keeps its earlier moment.
                ImageBean lastUrl = (ImageBean) list.get(list.size() - 1);
                if (lastUrl != null && url.equals(lastUrl.getUrl())) {
                    // The toast appears only on the last image, and only once the caller has said
                    // no more data exists.
                    if (!hasNextData)
                        ToastUtil.toastShortMessage("已滑动至最后一张");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCommentClick(View view) {
        getContext().startActivity(DynamicDetailActivity.createIntent(getContext(), moment));
    }

    private void onFollowClick(View view) {
        // Stops here when the certification check returns false.
        if (!TimeFormatUtils.checkCertificationDialog(getContext())) return;

        //关注用户
        presenter.followUser(getContext(), moment.getUserId());
    }

    private void onGiftClick(View view) {
        // The dialog is bound to the current moment id, and the chat info for the author comes
        // from the presenter.
        GiftAndBackpackDialog dialog = new GiftAndBackpackDialog(getContext(), moment.getMomentId());
        dialog.putFragmentFlag(GiftFragment.class.getSimpleName(), "礼物");
        dialog.setChatInfo(presenter.getCurrentChatInfo(moment.getUserId()));
        dialog.setGiftSendListener(new GiftAndBackpackDialog.GiftSendListener() {
            @Override
            public void onGiftPreview(GiftListBean bean, int total) {
                // Adds the previewed gift count to the moment and the label at once. For example,
                // 3 gifts plus a preview total of 2 shows 5.
                int giftCnt = moment.getGiftCnt() + total;
                moment.setGiftCnt(giftCnt);
                giftCountText.setText(String.format("%d", giftCnt));
            }

            @Override
            public void onGiftSent(GiftListBean bean, int total) {

            }

            @Override
            public void onGiftConfirm(GiftListBean bean, int total) {

            }
        });
        // Needs the context to be an AppCompatActivity, or the cast throws.
        dialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "gift");
    }

    /**
     * Needs the top activity to be a FragmentActivity for both call paths. The user id has an
     * empty string appended to turn it into a string.
     */
    private void onVideoCallClick(View view) {
        if (!TimeFormatUtils.checkCertificationDialog(getContext())) return;
        // When isProfilePage is set, the video call starts at once and the audio path is
        // skipped. Otherwise the click is logged, and an audio call starts unless
        // callDisabled is set.
        if (isProfilePage) {
            CallHelper2.getInstance().dialCall((FragmentActivity) ActivityUtils.getTopActivity(), moment.getUserId()+"",  1, false, 3);
            PointReporter.INSTANCE.recordEvent("profile_page_click");
            return;
        }
        PointReporter.INSTANCE.recordEvent("detail_video_calls_click");
        if (callDisabled)
            return;
        CallHelper2.getInstance().startCallWithoutKnapsack((FragmentActivity) ActivityUtils.getTopActivity(),moment.getUserId()+"" , 1);
    }

    private void onMessageClick(View view) {
        // The order is the certification check, then the blacklist dialog, then the chat or the
        // greeting. A blacklisted author never gets a greeting.
        if (!TimeFormatUtils.checkRealNameOrCertified(context)) return;
        //已拉黑时提示移出黑名单
        if (isBlackListed) {
            presenter.showRemoveBlackListDialog(context, TimeFormatUtils.parseLong(moment.getUserId()));
            return;
        }
        if (moment != null) {
            // When a message was already sent, the chat opens at once with the author's nickname,
            // or with an empty name if there is no user data. Otherwise the presenter sends a
            // greeting.
            if (moment.getFirstSendMsg() == 1) {
                ChatActivity.startChatSimple(getContext(), 1, moment.getUserId(), moment.getUserBase() == null ? "" : moment.getUserBase().getNickName());
            } else
                presenter.sayHello(context, moment.getUserId(), 1);
        }
    }

    private void onLikeClick(View view) {
        if (!TimeFormatUtils.checkRealNameOrCertified(context)) return;
        if (moment != null) {
            //已拉黑时提示移出黑名单
            if (isBlackListed) {
                presenter.showRemoveBlackListDialog(context, TimeFormatUtils.parseLong(moment.getUserId()));
                return;
            }
            // The selected state of the button decides the direction. The success callbacks then
            // flip the button and change the count by one.
            if (likeButton.isSelected())
                presenter.unLikeDynamic(moment.getMomentId(), moment.getUserId());
            else
                presenter.likeDynamic(context, moment);
        }
    }


    /**
     * The server's moment object, when present, replaces the current one. The matching entry in moments still
     * holds the earlier object, so paging back shows the list's copy again.
     */
    @Override
    public void showVideoDetails(VideoDetailsResponse response) {
        //内容显示
        if (response.getMomentObject() != null)
            moment = response.getMomentObject();
        //获取黑名单状态
        isBlackListed = response.isBlackList();
        if (moment != null && moment.getUserBase() != null && moment.getUserBase().getOfficialAccount() == 1) {
            officialIcon.setVisibility(View.VISIBLE);
        } else {
            officialIcon.setVisibility(View.GONE);
        }

        updateView();
    }

    /**
     * Clears the blacklist flag, so the next like or message click goes ahead until a server
     * response sets the flag again.
     */
    @Override
    public void showLoading3() {
        isBlackListed = false;
    }

    @Override
    public void hideLoading3() {
        // Marks the moment as messaged and shows the message label, so the next greet click opens
        // the chat instead of sending another greeting.
        if (moment != null) {
            moment.setFirstSendMsg(1);
            likeIcon.setSelected(true);
            actionText.setText("私信");
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtil.toastShortMessage(errorMessage);
    }

    @Override
    public void moneyNotEnough() {
        DialogHelper.getInstance().moneyNotEnough(getContext());
    }

    @Override
    public void updateLikeCount(int changeBalance) {
        // Any value other than 6 marks the like button selected. A value of 6 leaves the button as
        // it was.
        if (changeBalance != 6) {
            likeButton.setSelected(true);
        }
    }

    @Override
    public void likeDynamicSuccess() {
        likeButton.setSelected(true);
        // Changes the count in place on the shared moment object. For example, 4 likes becomes 5,
        // and the same object is then posted on the default EventBus with code 76.
        moment.setLikeCnt(moment.getLikeCnt() + 1);
        likeCountText.setText(moment.getLikeCnt() + "");
        moment.setLikeFlag(1);
        EventBus.getDefault().post(new MessageEvent(76, moment));
    }

    @Override
    public void unLikeDynamicSuccess() {
        likeButton.setSelected(false);
        // Does the reverse of likeDynamicSuccess. For example, 5 likes becomes 4, likeFlag goes to
        // 0, and the moment is posted with the same event code.
        moment.setLikeCnt(moment.getLikeCnt() - 1);
        likeCountText.setText(moment.getLikeCnt() + "");
        moment.setLikeFlag(0);
        EventBus.getDefault().post(new MessageEvent(76, moment));
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isConnected();
    }

    /**
     * The loading box of the host screen, when the popup sits on one of the app's MVP screens.
     */
    @Override
    public void showLoading(String... str) {
        if (context instanceof BaseActivity) {
            ((BaseActivity<?, ?>) context).showLoading(str);
        }
    }

    /**
     * Hides the host screen's loading box only when the context is a BaseActivity. For other hosts
     * this does nothing.
     */
    @Override
    public void hideLoading() {
        if (context instanceof BaseActivity) {
            ((BaseActivity<?, ?>) context).hideLoading();
        }
    }

    @Override
    public void onError(String message) {
        // Closes any loading box before the error toast, so a failed request does not leave the
        // box on screen.
        hideLoading();
        showMessage(message);
    }


    /**
     * Tells the popup whether more moments can follow. false lets the last-image toast appear in
     * onPageScrolled.
     */
    public void setSeverHasNextData(boolean b){
        this.hasNextData = b;
    }

    /**
     * Passes the map straight on to the superclass setter.
     */
    public void setMomentImagePosMaps(LinkedHashMap<Integer, List<Integer>> momentImagePosMap){
        setMomentImagePosMap(momentImagePosMap);
    }

    public void setMomentUrlPosMaps(LinkedHashMap<String, Integer> momentUrlPosMap){
        setMomentUrlPosMap(momentUrlPosMap);
    }
}
