/*
 * Plays a video full screen in a looping player and shows the author's moment around it, acting as
 * the view that VideoDetailsPresenter calls back into. It has two launch modes. With only a URL
 * and a cover, the author, like and greeting views are hidden and the URL plays. With a serialized
 * MomentData, the local copy is bound at once and the presenter is asked for fresh details, which
 * rebind the views in showVideoDetails. Taps on like and greeting pass a real-name check and the
 * blacklist flag before reaching the presenter, whose success callbacks edit momentData's like
 * count and the button state in place.
 */
package com.zy.gamapp.ui.dynamic.dynamic;

import android.graphics.Color;
import app.dynamic.mvp.VideoDetailsPresenter;
import app.dynamic.mvp.VideoDetailsView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.config.ImageUrlConfig;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.VideoDetailsViewBing;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.model.responseBean.VideoDetailsResponse;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.mine.recharge.RechargeActivity;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamlib.base.ktx.AppUtils2;

public class VideoDetailsActivity extends BaseActivity<VideoDetailsViewBing, VideoDetailsPresenter> implements VideoDetailsView {

    /**
     * Intent keys read in onCreate; startVideoDetails fills only the URL and cover keys, so an
     * activity started that way takes the no-moment branch.
     */
    public static String EXTRA_VIDEO_URL = "video_url";
    public static String EXTRA_VIDEO_BEAN = "video_bean";
    public static String EXTRA_VIDEO_COVER = "video_cover";
    public static String EXTRA_GET_DETAILS = "get_details";

    /**
     * Shared state for every handler: set from the intent extra in onCreate, replaced by
     * showVideoDetails, and mutated by the like and unlike callbacks; null in URL-only mode.
     */
    public MomentData momentData;

    public boolean isGetDetails;

    /**
     * Taken from the details response and cleared by showLoading3; while true, like and greeting
     * taps open the remove-from-blacklist dialog instead of acting.
     */
    public boolean isBlackList;

    private void handleStateChange(int state) {
        // hide the loading view once the player reports state 2004
        if (state == 2004) {
            binding.loading.setVisibility(View.GONE);
        }
        LogUtils.e("当前状态==" + state);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_details;
    }

    /**
     * 跳转动态详情
     */
    public static void startVideoDetails(Context context, String url, String cover) {
        // Playback is refused with a toast while a live stream or voice room is active, so no
        // intent is built in either case.
        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播，暂无法播放");
            return;
        }
        if(Router.INSTANCE.isInTalkLiveRoom()){
            ToastUtil.toastShortMessage("语音聊天中，无法使用此功能~");
            return;
        }
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra(EXTRA_VIDEO_URL, url);
        intent.putExtra(EXTRA_VIDEO_COVER, cover);
        context.startActivity(intent);
    }

    @Override
    public void showVideoDetails(VideoDetailsResponse response) {
        // The server copy replaces the one passed in the intent, so later taps use the fresh user
        // id, like flag and counts.
        momentData = response.getMomentObject();
        isBlackList = response.isBlackList();
        bindMomentData();
        // Runs after bindMomentData, so this label overwrites the description it just set:
        // firstSendMsg 1 gives "私信" with the icon selected, any other value gives "喜欢" unselected.
        binding.include.tvLke.setText(momentData.getFirstSendMsg() == 1 ? "私信" : "喜欢");
        binding.include.ivLike.setSelected(momentData.getFirstSendMsg() == 1);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtil.toastShortMessage(message);
    }

    public final void bindMomentData() {
        binding.include.tvLke.setText(momentData.getDescription());
        binding.tvCity.setText(momentData.getLocation());

        // The like button's selected state doubles as the liked flag that onClick reads to choose
        // like or unlike.
        if (momentData.getLikeFlag() == 1) {
            binding.ivGiveLike.setSelected(true);
        } else {
            binding.ivGiveLike.setSelected(false);
        }
        binding.tvLikeNum.setText(momentData.getLikeCnt() + "");

        // An empty location hides the city row; a non-empty one is written again, and the row's
        // visibility is otherwise left as it was.
        if(StringUtils.isEmpty(momentData.getLocation())){
            binding.tvCity.setVisibility(View.GONE);
        }else {
            binding.tvCity.setText(momentData.getLocation());
        }

        if (momentData.getUserBase() != null) {
            binding.tvName.setText(momentData.getUserBase().getNickName());
            GlideImageLoader.loadCircleSmall(this, AppUtils2.imageUrlDp60(momentData.getUserBase().getHeadImgUrl()), binding.ivHead);

            // The author id is concatenated with "" so the check compares strings. The greeting
            // row is hidden on the viewer's own moment and for viewers who are not men; otherwise
            // its visibility is untouched.
            if (UserInfo.getInstance().getUserId().equals(momentData.getUserBase().getUserId() + "")) {
                binding.include.llWomenHi.setVisibility(View.GONE);
            } else if (!UserInfo.getInstance().isMan()) {//女生进来的话
                binding.include.llWomenHi.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initPresenter() {
        // Creates and attaches the presenter only once, so a repeat call keeps the existing
        // instance.
        if (presenter == null) {
            presenter = new VideoDetailsPresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public void likeDynamicSuccess() {
        // Updates the count locally from the last known value, e.g. 7 becomes 8, without
        // refetching details.
        binding.ivGiveLike.setSelected(true);
        momentData.setLikeCnt(momentData.getLikeCnt() + 1);
        binding.tvLikeNum.setText(momentData.getLikeCnt() + "");
    }

    @Override
    public void moneyNotEnough() {
        // The dialog can only be closed by its buttons, since outside touches and back presses are
        // disabled; confirm opens the recharge screen and cancel does nothing extra here.
        BaseXpopup baseXpopup = new BaseXpopup(this);
        baseXpopup.setContent("当前余额不足，充值才能继续打招呼哦~<br>是否去充值");
        baseXpopup.setTitle("");
        baseXpopup.setCancelText("取消");
        baseXpopup.setConfirmText("确认");
        baseXpopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void confirm() {
                startActivity(RechargeActivity.newIntent(VideoDetailsActivity.this));
            }

            @Override
            public void cancel() {

            }
        });
        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(baseXpopup)
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ivGiveLike:
                // A failed real-name or certification check returns from onClick before any
                // presenter call.
                if (!TimeFormatUtils.checkRealNameOrCertified(this)) return;

                if (this.momentData != null) {
                    if (! isBlackList) {
                        // A selected button means already liked, so the tap unlikes; otherwise the
                        // whole moment goes to likeDynamic.
                        if (binding.ivGiveLike.isSelected()) {
                            presenter.unLikeDynamic(momentData.getMomentId(), momentData.getUserId());
                        } else {
                            presenter.likeDynamic(this, momentData);
                        }
                    } else {
                        presenter.showRemoveBlackListDialog(this, TimeFormatUtils.parseLong(momentData.getUserId()));
                    }
                }
                break;
            case R.id.iv_head:
                if (this.momentData != null) {
                    // Long.parseLong is used here, unlike the blacklist calls, which go through
                    // TimeFormatUtils.parseLong.
                    NewUserDetailActivity.launchFromOther(this, Long.parseLong(momentData.getUserId()));
                }
                break;
            case R.id.llWomenHi:
                if (!TimeFormatUtils.checkRealNameOrCertified(this)) return;

                // The blacklist flag is checked before any chat or greeting, so a blocked author
                // only ever gets the removal dialog.
                if (isBlackList) {
                    presenter.showRemoveBlackListDialog(this, TimeFormatUtils.parseLong(momentData.getUserId()));
                    return;
                }
                // Male viewers always open a chat directly; other viewers open one only when
                // firstSendMsg is 1 and otherwise send a greeting through the presenter.
                if (UserInfo.getInstance().isMan()) {
                    ChatActivity.startChatSimple(VideoDetailsActivity.this, 1, momentData.getUserId() + "",
                            authorNickName());
                } else if (momentData.getFirstSendMsg() == 1) {
                    ChatActivity.startChatSimple(VideoDetailsActivity.this, 1, momentData.getUserId(),
                            authorNickName());
                } else if (!UserInfo.getInstance().isMan()) {
                    // Here the current user is not a man, so the flag is 2 when the author is not
                    // a man and 1 when the author is or is not known.
                    presenter.sayHello(VideoDetailsActivity.this, momentData.getUserId(), UserInfo.getInstance().isMan() || (momentData.getUserBase() != null && !momentData.getUserBase().isMan()) ? 2 : 1);
                }else {
                    ChatActivity.startChatSimple(VideoDetailsActivity.this, 1, momentData.getUserId() + "",
                            authorNickName());
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).fitsSystemWindows(false)
                .transparentStatusBar().statusBarDarkFont(false).init();
        // Both extras are read up front, but the URL and cover are used only when no moment is
        // passed.
        String url = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        String coverUrl = getIntent().getStringExtra(EXTRA_VIDEO_COVER);
        momentData = (MomentData) getIntent().getSerializableExtra(EXTRA_VIDEO_BEAN);
        String playUrl;
        if (momentData == null) {
            hideViews();
            playUrl = url;
            binding.videoPlayer.loadCoverImage(coverUrl, R.mipmap.ic_loading);
        } else {
            isGetDetails = getIntent().getBooleanExtra(EXTRA_GET_DETAILS, false);
            presenter.getVideoDetails(this, momentData.getMomentId(), momentData.getUserId());
            // The first entry of the moment's URL list is played, so that list must hold at least
            // one element or get(0) throws.
            playUrl = momentData.getUrl().get(0);
            // The cover URL gets ImageUrlConfig.endFindDynamicUrl appended before loading, with
            // ic_loading as the placeholder.
            binding.videoPlayer.loadCoverImage(momentData.getVideoCoverUrl() + ImageUrlConfig.endFindDynamicUrl, R.mipmap.ic_loading);
            bindMomentData();
        }
        binding.videoPlayer.setIfCurrentIsFullscreen(false);

        // Progress values from the listener are passed straight to this bar, so a value of 50
        // fills half of it.
        binding.progressbar.setMax(100);
        binding.videoPlayer.setLooping(true);

        //设置播放进度监听器
        binding.videoPlayer.setTXVideoProgressListener((progress) -> {
            updateProgress(progress);
        });

        //播放状态监听器
        binding.videoPlayer.setTXStateUiListener((state) -> {
            handleStateChange(state);
        });

        // The player is muted when CallConfig.isSmallCalling is set, so its sound does not mix
        // with a call.
        if (CallConfig.isSmallCalling) {
            binding.videoPlayer.setMute(true);
        }

        // Sets the greeting label from the local moment so it shows before the details request
        // returns; showVideoDetails repeats this with server data.
        if (momentData != null) {
            if (momentData.getFirstSendMsg() == 1) {
                binding.include.tvLke.setText("私信");
                binding.include.ivLike.setSelected(true);
            } else {
                binding.include.tvLke.setText("喜欢");
                binding.include.ivLike.setSelected(false);
            }
        }
        binding.videoPlayer.startPlay(playUrl);
        // Each listed view id is sent to onClick, which dispatches on it.
        setOnClickListeners(new int[]{R.id.iv_back, R.id.iv_head, R.id.ivGiveLike, R.id.llWomenHi});
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is released only when the activity is finishing; a pause for another screen
        // keeps it, and onResume adds nothing.
        if (isFinishing()) {
            binding.videoPlayer.stop();
            binding.videoPlayer.release();
        }
    }

    @Override
    public void unLikeDynamicSuccess() {
        binding.ivGiveLike.setSelected(false);
        // Mirrors likeDynamicSuccess, decrementing the local count, e.g. 8 becomes 7, and clearing
        // the liked state.
        momentData.setLikeCnt(momentData.getLikeCnt() - 1);
        binding.tvLikeNum.setText(momentData.getLikeCnt() + "");
    }

    private void updateProgress(int progress) {
        binding.progressbar.setProgress(progress);
    }

    private String authorNickName() {
        // Falls back to an empty nickname when the moment has no user base, so the chat calls
        // never receive null from here.
        return momentData.getUserBase() == null ? "" : momentData.getUserBase().getNickName();
    }

    @Override
    public void showLoading3() {
        // With the flag cleared, the next like or greeting tap goes to the presenter instead of
        // the blacklist dialog.
        isBlackList = false;
    }

    @Override
    public void hideLoading3() {
        // Closes the screen when the presenter calls this.
        finish();
    }

    /**
     * Used in URL-only mode, where no moment backs these views; tvLke is made INVISIBLE rather
     * than GONE, so it keeps its layout space.
     */
    public final void hideViews() {
        binding.ivHead.setVisibility(View.GONE);
        binding.tvName.setVisibility(View.GONE);
        binding.tvCity.setVisibility(View.GONE);
        binding.ivGiveLike.setVisibility(View.GONE);
        binding.tvLikeNum.setVisibility(View.GONE);
        binding.include.llWomenHi.setVisibility(View.GONE);
        binding.include.tvLke.setVisibility(View.INVISIBLE);
        binding.progressbar.setVisibility(View.GONE);
    }

    @Override
    public void updateLikeCount(int sex) {
        // Any value except 6 re-enables clicks on the like button; no value disables it here.
        if (sex != 6) {
            binding.ivGiveLike.setClickable(true);
        }
    }
}
