/*
 * Shows another user's profile page and lets the viewer follow, block, add a remark, greet,
 * message, call or report that user, acting as the RelationView half of a ProfilePresenter pair.
 * initData reads the target id, list type, audio-room flag and an optional cached UserBasesBean
 * from the Intent, and a cached bean is drawn at once through updateUserDetail. loadUserData then
 * sends three tagged requests (detail, next user, moments) whose replies come back through the
 * RelationView callbacks such as updateUserDetail, showUserName and showDynamics. Every load takes
 * a fresh id from the shared requestSequence counter and cancels the older tags, and
 * checkBlacklist reports whether a reply's user id and request id still match a live page.
 * onNewIntent reuses the same instance for another user by calling resetState first, and onResume
 * reloads unless skipNextResume was just set.
 */
package com.zy.gamapp.ui.home.details;

import app.adapter.PhotoInfoAdapter;

import recharge.RechargeConfig;

import app.user.relation.ProfilePresenter;
import app.user.relation.RelationView;
import app.user.relation.PhotoBannerAdapter;


import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.widget.banner.listener.IndicatorListener;

import detailview.FragmentManagerAware;

import indicator.BannerIndicatorStyle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.config.YouMengtEventProvider;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.yalantis.ucrop.UCrop;
import com.zy.gamapp.App;
import com.zy.gamapp.UserDetailDataBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.BaseBottomPopup;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.CustomImageViewerPopup;
import com.zy.gamapp.dialogs.RemarkNameDialog;
import com.zy.gamapp.helper.RemarkHelper;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.CallHelper2;
import com.zy.gamapp.helper.ImageViewerLoader;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.manager.YDWatchManManager;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.ResourceBean;
import com.zy.gamapp.model.responseBean.UserBasesBean;
import com.zy.gamapp.model.responseBean.UserCoverVideo;
import com.zy.gamapp.model.responseBean.UserDetailResponse;
import com.zy.gamapp.service.FloatVideoWindowService;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.videocall.TCAudioCallActivity;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;
import com.zy.gamapp.ui.details.UserDynamicActivity;
import com.zy.gamapp.ui.dynamic.PhotoInfo;
import com.zy.gamapp.ui.home.editprofile.MyPhotoAlbumActivity;
import com.zy.gamapp.ui.home.guard.GuardApplyDialog;
import com.zy.gamapp.ui.mine.minefragment.UploadHeadDialogFragment;
import com.zy.gamapp.ui.mine.report.ReportActivity;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.ImageCompressUtils;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamlib.base.ktx.ViewExtKt;
import com.zy.gamlib.base.utils.CollectionUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import com.zy.gamapp.network.AppConfig2;

public class NewUserDetailActivity
        extends BaseActivity<UserDetailDataBinding, ProfilePresenter>
        implements RelationView {

    /**
     * Static, so ids increase across every instance of this class in the process. loadUserData and
     * onDestroy each take the next value, which means an id is never handed out twice and an older
     * id can never match a newer requestId.
     */
    public static final AtomicLong requestSequence = new AtomicLong();

    /**
     * Bound to the main looper, so its branches may touch views. RemarkHelper is handed this
     * handler (directly or through handlerRef), and each branch below casts msg.obj to String, so
     * senders must put a String there.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Codes are grouped by effect: the first group only toasts, the second applies a
            // remark name, and the rest go on to further remark calls.
            switch (msg.what) {
                case 4097:
                case 4098:
                case 4100:
                case 4102:
                    // Shows the message text as given. A non-String obj would throw
                    // ClassCastException at this cast.
                    ToastUtil.toastShortMessage((String) msg.obj);
                    break;

                case 4099:
                case 4101:
                    // The remark becomes the displayed name, and a type 31 event is posted. This
                    // activity also subscribes to type 31 in onMessageEvent, so a successful
                    // remark leads to a full loadUserData reload of the same profile.
                    String remarkName = (String) msg.obj;
                    binding.userDetailInfoView.setUserName(remarkName);
                    EventBus.getDefault().post(new MessageEvent(31, remarkName));
                    ToastUtil.toastShortMessage("备注成功");
                    break;

                case 4103:
                    // Asks the presenter to set an empty remark for the current target, which is
                    // how a remark gets removed on the server side.
                    presenter.editRemark(NewUserDetailActivity.this, targetUserId + "", "");
                    break;

                case 4104:
                    String remark = (String) msg.obj;
                    // The text is trimmed only for the emptiness test. A blank remark clears the
                    // stored one, while anything else updates it with the original untrimmed text,
                    // and this handler is passed on so any reply arrives here again.
                    if (!remark.trim().isEmpty()) {
                        RemarkHelper.updateRemark(targetUserId + "", remark, this);
                    }else {
                        RemarkHelper.clearRemark(targetUserId + "", this);
                    }
                    break;
                case 4105:
                    remark = (String) msg.obj;
                    // Blank text is ignored here instead of clearing, unlike the branch above.
                    if (!remark.trim().isEmpty()) {
                        RemarkHelper.saveRemark(targetUserId + "", remark, this);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Read from the "targetUserId" extra, with -1 when the extra is absent. It is rewritten in
     * onNewIntent when the page is reused for another user.
     */
    public long targetUserId; // 目标用户id
    public String nickName;   // 用户昵称
    public String voiceSignUrl; // 录音url
    /**
     * Shown in the UI with a closing quote mark and passed to playVoiceSignture, and it is only
     * set when the signature passes the checks in setupVoiceSignature.
     */
    public long voiceDuration;
    /**
     * Chooses between play and stop when play_rl is tapped. It is set true right after playback
     * starts and false by the completion callback, stopVoicePlayback and resetState.
     */
    public boolean isVoicePlaying = false;
    /**
     * A value of 1 means the viewer liked the voice signature. onClick flips it locally together
     * with voiceSignLikeCount before the server answers, and updateUserDetail overwrites both from
     * the response.
     */
    public int voiceSignLikeFlag;
    public int voiceSignLikeCount;

    /**
     * A value of 0 means there is no next user, and the next-page button then only toasts. It is
     * filled by showUserName, and onError sets it to the current target so the button reopens the
     * same profile.
     */
    public long nextUserId;  // 下个用户的id
    /**
     * A value of 1 shows the call button with a video icon and 2 with a voice icon, while any
     * other value hides it. onClick passes 1 for operation 1 and 0 for anything else to
     * startCallWithoutKnapsack.
     */
    public int operation;    // 语音视频的开关
    public String callCost;  // 视频每分钟价格

    public boolean isFollowed;   // 是否关注
    public boolean isBlacklisted; // 是否拉黑
    public int listType;
    public boolean isSameGender;
    public boolean isLovers;  // 是否是CP
    public String loversId;   // CPid
    /**
     * Used in the greeting gate: a viewer who is not a man needs a value of at least 40, otherwise
     * a complete-profile dialog opens instead.
     */
    public double dataDegree; // 个人资料完整度，不要低于40%
    /**
     * Two gates read this value. Any value above 0 adds the remark entry to the more-menu, and a
     * value of 5.20 or higher lets a male viewer see the couple entries.
     */
    public double closeNum = 0.0; // 密切值
    public String headImageUrl;

    public UserDetailResponse.Guardian guardian; // 守护团成员
    public UserBasesBean userBasesBean;

    public List<Fragment> fragments = new ArrayList<>();
    public String[] tabTitles = new String[]{"个人信息"};

    // 动画相关
    public TranslateAnimation giftInAnimation;
    public TranslateAnimation giftOutAnimation;

    /**
     * Set in onCreate when the stored "sp_user_today_time" timestamp does not fall on today.
     */
    public boolean isFirstVisitToday;//是否是当天第一次访问此人
    public List<String> menuItems = new ArrayList<>();
    public BaseBottomPopup moreMenuPopup;

    public PhotoInfoAdapter indicatorAdapter;
    public PhotoBannerAdapter photoBanner;
    public boolean isFromAudioRoom;

    /**
     * The three tags belong to the latest loadUserData call. cancelRequests cancels them and sets
     * them back to null, so a null tag means nothing is in flight for that slot.
     */
    public String baseRequestTag;
    public String nextRequestTag;
    public String dynamicRequestTag;

    /**
     * Id of the newest load. checkBlacklist compares reply ids against it, and onDestroy moves it
     * to a fresh value so any reply still pending no longer matches.
     */
    public long requestId;
    public com.zy.gamapp.ui.mine.editInfo.EditUserInfoViewModel editInfoViewModel;

    public long previousUserId;
    /**
     * Set by onNewIntent, which has already started a load, so the onResume that follows does not
     * send a second one. onPause clears it again.
     */
    public boolean skipNextResume;

    public String pendingRequestTag;
    /**
     * Weak reference to uiHandler, created in onCreate and cleared in onDestroy, so get() returns
     * null after destroy. Callers such as showBlackListTip and setupVoiceSignature pass on
     * whatever get() returns.
     */
    public WeakReference<Handler> handlerRef;
    public ThreadUtils.BackgroundTask<Object> countdownTask;

    /**
     * Shared tracking payload holding the current target id. onCreate and resetState refresh it,
     * and it is reused by the follow, unfollow and message click events.
     */
    public ArrayMap<String, Integer> trackParams = new ArrayMap<>();

    /**
     * Opens the V2 screen instead when AppConfig2 enables the new UI. The audio-room flag travels
     * under the "isGratia" key, and FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start it.
     */
    public static void start(Context context, long targetUserId, boolean isFromAudioRoom) {
        Intent intent = AppConfig2.getUseNewUi() ? new Intent(context, NewUserDetailActivityV2.class) :
                new Intent(context, NewUserDetailActivity.class);
        intent.putExtra("targetUserId", targetUserId);
        intent.putExtra("isGratia", isFromAudioRoom);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns the literal text "null" when the response or its base info is missing.
     * updateUserDetail uses that text as the marker for a response it should drop.
     */
    public static String getUserIdString(UserDetailResponse userDetailResponse) {
        if (userDetailResponse != null && userDetailResponse.getUserBaseInfo() != null) {
            return "" + userDetailResponse.getUserBaseInfo().getUserId();
        }
        return "null";
    }

    @Override
    public void initPresenter() {
        // Keeps a presenter that already exists and attaches this view to it either way.
        if (presenter == null) {
            presenter = new ProfilePresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public boolean checkBlacklist(long i, long lastRequestId) {
        boolean currentUserId = i == targetUserId;
        boolean currentRequestId = lastRequestId == requestId;
        boolean effectivePage = !isFinishing() && !isDestroyed();
        return currentUserId && currentRequestId && effectivePage;
    }

    public final void initData() {
        // -1 when the extra is missing; listType defaults to 0 and the audio-room flag to false.
        targetUserId = getIntent().getLongExtra("targetUserId", -1);
        listType = getIntent().getIntExtra("listType", 0);
        isFromAudioRoom = getIntent().getBooleanExtra("isGratia", false);
        userBasesBean = (UserBasesBean) getIntent().getSerializableExtra("userbasesbean");
        // Draws the cached bean at once with show set to true. That skips the banned dialog,
        // signature auto-play and indicator layout changes until the network reply arrives.
        loadFromBaseBean();
    }

    public final void initView() {
        if (isFromAudioRoom){
            binding.ivGratiaTag.setVisibility(View.VISIBLE);
        }
        // Fades the title bar in as the page scrolls. Up to 310dp of scroll, the white background
        // alpha is scrollY divided by 350dp, so 175dp gives 0.5 and 310dp gives about 0.89. Beyond
        // 310dp the bar turns fully opaque and switches to dark icons, the title and the small
        // head image.
        binding.nestScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Abs guards against negative offsets, for example during an overscroll, so the
                // alpha fraction never goes below 0.
                scrollY = Math.abs(scrollY);
                if (scrollY <= AutoSizeUtils.dp2px(NewUserDetailActivity.this,310)) {
                    binding.llTitle.setBackgroundColor(presenter.calcAlphaColor(getResources().getColor(R.color.white), Math.abs(1.0f * scrollY) / AutoSizeUtils.dp2px(App.getContext(), 350f)));
                    binding.ivBack.setImageResource(R.mipmap.back_white);
                    binding.ivMore.setImageResource(R.drawable.ic_more_white);
                    binding.tvTitle.setAlpha(0);
                    binding.flHead.setVisibility(View.GONE);
                    binding.llFollow.setBackgroundResource(R.drawable.bg_user_bottom_btn_follow);
                    binding.llFlowText.setTextColor(Color.BLACK);

                } else if (scrollY > AutoSizeUtils.dp2px(NewUserDetailActivity.this,310)) {
                    binding.llTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    binding.ivBack.setImageResource(R.mipmap.ic_back_dark);
                    binding.ivMore.setImageResource(R.drawable.ic_more_dark);
                    binding.tvTitle.setVisibility(View.VISIBLE);
                    binding.flHead.setVisibility(View.VISIBLE);
                    binding.tvTitle.setAlpha(1);
                    binding.ivBack.setImageAlpha(255);
                    binding.ivMore.setImageAlpha(255);
                    binding.llFollow.setBackgroundResource(R.drawable.bg_user_bottom_btn_follow_p);
                    binding.llFlowText.setTextColor(Color.WHITE);
                }

            }
        });
        // Registers the same listener on each of these ids. Every id listed here has a matching
        // case in onClick's switch.
        setOnClickListeners(R.id.play_rl,
                R.id.llDynamic,
                R.id.iv_back,
                R.id.iv_more,
                R.id.signature_like_tv,
                R.id.llCopy,
                R.id.nextPage,
                R.id.llSayHi,
                R.id.llFollow,
                R.id.llMessage,
                R.id.llVideo,
                R.id.couple_rl,
                R.id.be_couple_iv);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.play_rl:
                // One button toggles playback, using isVoicePlaying as the current state.
                if (isVoicePlaying) {
                    stopVoicePlayback();
                } else {
                    playVoiceSignture(voiceSignUrl, voiceDuration);
                }
                break;

            case R.id.llDynamic:
                UserDynamicActivity.start(this, targetUserId+"", nickName, operation, callCost);
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_more:
                if (moreMenuPopup != null) {
                    new XPopup.Builder(this).enableDrag(false).navigationBarColor(Color.BLACK).asCustom(moreMenuPopup).show();
                }
                break;

            case R.id.signature_like_tv:
                // Stops at once if the certification check fails, before any blacklist or like
                // handling.
                if (!com.zy.gamapp.utils.TimeFormatUtils.checkCertificationDialog(this)) {
                    return;
                }
                if (isBlacklisted) {
                    presenter.showRemoveBlackListDialog(this, targetUserId);
                } else {
                    // Updates the icon and count on screen before the presenter reports back.
                    // Unliking floors the count at 0, so a count of 0 with the flag set still
                    // shows 0 and not -1.
                    if (voiceSignLikeFlag == 0) {
                        presenter.followUser(this, targetUserId);
                        binding.signatureLikeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.ic_voice_signature_like_en);
                        voiceSignLikeFlag = 1;
                        voiceSignLikeCount++;

                    } else {
                        presenter.unfollowUser(this, targetUserId);
                        binding.signatureLikeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.ic_voice_signature_like_nor);
                        voiceSignLikeFlag = 0;
                        voiceSignLikeCount--;
                        if (voiceSignLikeCount < 0) {
                            voiceSignLikeCount = 0;
                        }
                    }
                    binding.signatureLikeTv.setText(voiceSignLikeCount + "");

                }
                break;

            case R.id.llCopy:
                ClipboardUtils.copyText(targetUserId + "");
                ToastUtil.toastShortMessage("复制成功");
                break;

            case R.id.nextPage:
                ArrayMap<String, Integer> trackParams2 = new ArrayMap<>();
                trackParams2.put("toUserId", (int) nextUserId);
                PointReporter.INSTANCE.recordEventDup("profile_next_click", trackParams2);
                // Viewers who still have the default avatar get an upload prompt at most once
                // every 24 hours. The timestamp is saved before the dialog is shown, and the
                // return means this tap does not go on to the next profile.
                if (com.zy.gamapp.utils.TimeFormatUtils.hasDefaultAvatar() && DateTimeUtil.isOver24Hours(SPUtils.getInstance(UserInfo.getInstance().getUserId()).getLong("sp_upload_head_time2", 0L))) {
                    SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_upload_head_time2", System.currentTimeMillis());
                    uploadHeadDialog = UploadHeadDialogFragment.Companion.newInstance();
                    uploadHeadDialog.show(getSupportFragmentManager(), "UploadHeadDialogFragment");
                    return;
                }
                // Taps within 1000 ms of the previous one are rejected with a toast.
                if (DoubleClickUtils.isFastDoubleClick(1000)) {
                    ToastUtil.toastShortMessage("点太快了哦~");
                    return;
                }

                // nextUserId of 0 means showUserName found no next user. Otherwise this page
                // finishes and a new one opens, each with its own slide transition pair.
                if (nextUserId == 0) {
                    ToastUtil.toastShortMessage("已经没有了哦！");
                } else {
                    finish();
                    overridePendingTransition(R.anim.slide_from_bottom,
                            R.anim.slide_to_top);
                    NewUserDetailActivity.launchFromOther(this, nextUserId);
                    overridePendingTransition(R.anim.slide_from_top,
                            R.anim.slide_to_bottom);
                }
                break;

            case R.id.llMessage:
                // Real-name or certification comes first, then a blacklisted target is offered the
                // unblock dialog instead of the chat.
                if (!TimeFormatUtils.checkRealNameOrCertified(this)) {
                    return;
                } else if (isBlacklisted) {
                    presenter.showRemoveBlackListDialog(this, targetUserId);
                } else {
                    PointReporter.INSTANCE.recordEventDup("profile_msg_click", trackParams);
                    ChatActivity.startChatSimple(this, 1, String.valueOf(targetUserId), nickName);
                    ChannelHelper.getInstance().onLoginCancel(this, YouMengtEventProvider.OTHER_PROFILE_PAGE, UserInfo.getInstance().getUserId(), targetUserId + "", "click_message");
                }
                break;

            case R.id.llVideo:
                if (!com.zy.gamapp.utils.TimeFormatUtils.checkCertificationDialog(this)) {
                    return;
                }
                // From an audio room the call goes straight to dialCall with call type 3 and skips
                // the blacklist check. The normal path checks the blacklist and picks the call
                // mode from operation.
                if(isFromAudioRoom){
                    int offerCallType = 3;
                    CallHelper2.getInstance().dialCall(this, targetUserId+"", 1, false, offerCallType);

                    PointReporter.INSTANCE.recordEvent("profile_page_click");

                }else {
                    PointReporter.INSTANCE.recordEvent("detail_video_calls_click");

                    if (isBlacklisted) {
                        presenter.showRemoveBlackListDialog(this, targetUserId);
                    } else {
                        if (operation == 1) {
                            CallHelper2.getInstance().startCallWithoutKnapsack(this, targetUserId+"", 1);
                        } else {
                            CallHelper2.getInstance().startCallWithoutKnapsack(this, targetUserId+"", 0);
                        }
                    }

                }

                break;

            case R.id.llFollow:
                if (!TimeFormatUtils.isRealNameVerified()) {
                    showNotRealNameDialog();
                }else {
                    if (TimeFormatUtils.isRestricted()) {
                        showRestrictedDialog();
                        return;
                    }
                    // The follow button stays unclickable until setSayHelloState switches it back
                    // on. isFollowed decides whether this tap unfollows or follows.
                    binding.llFollow.setClickable(false);
                    if (isFollowed) {
                        presenter.likeUserToast(this, targetUserId);
                        PointReporter.INSTANCE.recordEventDup("profile_unfollow_click", trackParams);
                    } else {
                        presenter.addLike(this, targetUserId);
                        PointReporter.INSTANCE.recordEventDup("profile_follow_click", trackParams);
                    }
                }
                break;

            case R.id.be_couple_iv:
            case R.id.couple_rl:
                if (isBlacklisted) {
                    presenter.showRemoveBlackListDialog(this, targetUserId);
                } else {
                    showGuardApplyDialog();
                }
                break;

            case R.id.llSayHi:
                // Tags the greeting button for the watch manager before any of the gates, so the
                // tag is set even when a gate stops the tap.
                YDWatchManManager.bindViewTag(binding.llSayHi, YDWatchManManager.sceneTagUser);
               if (!TimeFormatUtils.checkRealNameOrCertified(this)) {
                    break;
                }
                if (isBlacklisted) {
                    presenter.showRemoveBlackListDialog(this, targetUserId);
                    break;
                }
                // Men are always let through. Other viewers need a dataDegree of at least 40, so a
                // value of 35 opens the complete-profile dialog and no greeting is sent.
                if (!(UserInfo.getInstance().isMan() || dataDegree >= 40)) {
                     DialogHelper.getInstance().showCompleteProfileDialog(this);
                    break;
                }

                // The greeting request goes out only after all three gates pass. The result comes
                // back through onSayHelloSuccess or onSayHelloSent.
                presenter.sendHello(this, this, targetUserId + "");

                break;

            default:
                break;
        }
    }

    public final void playVoiceSignture(String voiceSignUrl, long duration) {
        // Plays only while the top activity's simple name contains this class's simple name, so
        // subclasses or names such as NewUserDetailActivityV2 also pass. When there is no top
        // activity at all, playback goes ahead.
        if (ActivityUtils.getTopActivity()  != null && !ActivityUtils.getTopActivity().getClass().getSimpleName().contains(NewUserDetailActivity.class.getSimpleName())) {
          return;
        }

        // No playback while a live stream is being watched.
        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播中，暂无法播放");
            return;
        }
        binding.playSvag.startAnimation();

        // The completion callback puts the play icon back and pauses the animation. isVoicePlaying
        // is set to true after startPlay returns, so the callback's false is only final if it
        // fires later than that.
        AudioPlayer.getInstance().startPlay(voiceSignUrl, new AudioPlayer.Callback() {
            @Override
            public void onCompletion(Boolean success) {
                isVoicePlaying = false;
                binding.playIv.setImageResource(R.mipmap.ic_profile_voice_play);
                binding.playSvag.pauseAnimation();
            }
        });

        binding.playIv.setImageResource(R.mipmap.ic_profile_voice_stop);

        isVoicePlaying = true;
    }

    @Override
    public void onSayHelloSuccess() {
        // Shows the message button and hides the greeting one as INVISIBLE, which keeps its
        // measured width. The message button then grows over 400 ms to the combined width of both
        // buttons.
        binding.userDetailInfoView.clearState();
        binding.llMessage.setVisibility(View.VISIBLE);
        binding.llSayHi.setVisibility(View.INVISIBLE);
        int distance = binding.llSayHi.getWidth() + binding.llMessage.getWidth();
        ViewExtKt.animateWidth(binding.llMessage, distance, 400L, null, null);
    }

    @Override
    public void showBlackListTip(String tip, String response) {
        // An empty tip means a remark was removed. The name is then read from the response JSON's
        // "nickName" field, shown, and posted as a type 31 event, and a JSON parse error is only
        // printed. A non-empty tip is sent on through RemarkHelper along with handlerRef's
        // handler.
        if (tip.trim().isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("nickName")) {
                    String nickName = jsonObject.get("nickName").toString();
                    binding.userDetailInfoView.setUserName(nickName);
                    EventBus.getDefault().post(new MessageEvent(31, nickName));
                    ToastUtil.toastShortMessage("已取消备注");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            RemarkHelper.sendRemark(targetUserId + "", tip, handlerRef.get());
        }
    }


    @Override
    public void showUserInfo(UserDetailResponse userDetailResponse) {
        // Only stores the guardian. All other fields are filled in through updateUserDetail.
        guardian = userDetailResponse.getGuardian();
    }

    @Override
    public void showUserName(String next) {
        // Strings of two characters or fewer, such as "{}", are skipped and keep the previous
        // nextUserId. A missing "nextUserId" key gives 0, which the next-page button treats as no
        // next user.
        if (!StringUtils.isEmpty(next) && next.length() > 2)
            nextUserId = JsonUtils.getLong(next, "nextUserId", 0);
    }

    public void showGuardApplyDialog() {
        GuardApplyDialog guardApplyDialog = new GuardApplyDialog(this);
        guardApplyDialog.setTargetUserId(targetUserId + "");
        guardApplyDialog.setLovers(isLovers);
        guardApplyDialog.setLoversId(loversId);
        guardApplyDialog.setToUserName(nickName);
        // A successful guard request shows the returned text and reloads the profile so the couple
        // and guardian state is refreshed.
        guardApplyDialog.setCallback(this::showToastAndReload);
        new XPopup.Builder(this).navigationBarColor(Color.BLACK).asCustom(guardApplyDialog).show();
    }

    private void showToastAndReload(String s) {
        ToastUtil.toastShortMessage(s);
        loadUserData(true);
    }


    public final void loadGiftAnimations() {
        // The cast requires both animation resources to be translate animations. onDestroy cancels
        // them without a null check, so this must run in onCreate.
        giftInAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(NewUserDetailActivity.this, R.anim.gift_in);
        giftOutAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(NewUserDetailActivity.this, R.anim.gift_out);
    }

    // 显示用户信息

    @Override
    public void updateUserDetail(UserDetailResponse response, boolean show) {
        // Drops responses for a different user. A response without base info yields "null" and is
        // dropped as well.
        if ("null".equals(getUserIdString(response)) ||
                !(targetUserId + "").equals(getUserIdString(response))) {
            // Leaves all state and views unchanged, so late replies for a user the page has moved
            // away from cannot overwrite the current one.
            return;
        }
        int gender = response.getUserBaseInfo().getGender();
        // The viewer's gender is mapped to 1 for a man and 2 otherwise, and compared with the
        // server's gender to get isSameGender.
        int myGender = UserInfo.getInstance().isMan() ? 1 : 2;
        isBlacklisted = response.isBlackList();
        loversId = response.getLoversId();
        isLovers = response.isLovers();
        nickName = response.getUserBaseInfo().getNickName();
        headImageUrl = response.getUserBaseInfo().getHeadImgUrl();
        guardian = response.getGuardian();
        dataDegree = response.getDataDegree();
        isFollowed = response.isIsMyLike();
        closeNum = response.getCloseNum();
        isSameGender = gender == myGender;
        // Runs after isFollowed and closeNum are set above, because the menu labels depend on
        // both.
        refreshMenu(isBlacklisted);

        // The message button is shown in both cases, and the greeting button only when no greeting
        // has been sent yet.
        if (response.isSayHello()) {
            binding.llSayHi.setVisibility(View.GONE);
            binding.llMessage.setVisibility(View.VISIBLE);
        } else {
            binding.llSayHi.setVisibility(View.VISIBLE);
            binding.llMessage.setVisibility(View.VISIBLE);
        }

        GlideImageLoader.loadCircleSmall(NewUserDetailActivity.this, response.getUserBaseInfo().getHeadImgUrl(), binding.ivHead);
        if (response.isOnline()) {
            binding.onlineStateTv.setVisibility(View.VISIBLE);
            binding.ivOnline.setVisibility(View.VISIBLE);
        } else {
            binding.onlineStateTv.setVisibility(View.GONE);
            binding.ivOnline.setVisibility(View.GONE);
        }

        operation = response.getUserBaseInfo().getOperation();

        callCost = response.getUserBaseInfo().getCost();
        // The call button mirrors operation: 1 shows a video icon, 2 a voice icon, and anything
        // else hides it.
        if (response.getUserBaseInfo().getOperation() == 1) {
            binding.llVideo.setVisibility(View.VISIBLE);
            binding.tvCall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_video_dialog, 0, 0,0);
        } else if (response.getUserBaseInfo().getOperation() == 2) {
            binding.llVideo.setVisibility(View.VISIBLE);
            binding.tvCall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_voice_dialog, 0, 0,0);
        } else {
            binding.llVideo.setVisibility(View.GONE);
        }

        binding.userDetailInfoView.showUserDetailFragment(getSupportFragmentManager(), response);
        binding.userDetailInfoView.setData(response);
        binding.userDetailInfoView.setGratia(isFromAudioRoom);

        // The banned dialog appears only when show is false and the response has a record with
        // getBannedPop equal to 1, so the cached-bean render never shows it.
        if (response.getBannedRecord() != null && response.getBannedPop() == 1 && !show) {
            presenter.showBannedDialog(NewUserDetailActivity.this, response.getBannedRecord(), response.isMyLike());
        }

        response.getUserInfo();

        if(isFromAudioRoom){
            binding.tvVideoCost.setText(String.format("接通后%s绵币/分钟",response.getOfferVideoCost()));
        }

        //赋值图片列表
        setupPhotoBanner(response, show);
        setupVoiceSignature(response, show);
        binding.tvTitle.setText(nickName);

        // Like state and count are taken from the server here, replacing any optimistic change
        // made in onClick.
        voiceSignLikeFlag = response.getUserVoiceSignLikeFlag();
        voiceSignLikeCount = response.getUserBaseInfo().getVoiceSignLikeCnt();

        if (response.getUserVoiceSignLikeFlag() == 1){
            binding.signatureLikeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.ic_voice_signature_like_en);
        }else {
            binding.signatureLikeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.ic_voice_signature_like_nor);
        }
        binding.signatureLikeTv.setText(response.getUserBaseInfo().getVoiceSignLikeCnt()+"");


        // Once the viewer follows this user the follow button is hidden. doLike and onLikeSuccess
        // flip it later without waiting for a reload.
        if (response.isIsMyLike()) {
            binding.llFollow.setVisibility(View.GONE);
        } else {
            binding.llFollow.setVisibility(View.VISIBLE);
        }


        // Same gender hides both couple entries. Otherwise both require closeNum of at least 5.20
        // and a male viewer: not lovers shows the apply icon and lovers shows the couple row.
        // Example: closeNum 6.0, male viewer, not lovers shows be_couple_iv. Any other combination
        // leaves both visibilities as they were.
        if(isSameGender){//同性不显示
            binding.userDetailInfoView.setBeCoupleIvVisible(View.GONE);
            binding.userDetailInfoView.setCoupleRlVisible(View.GONE);
        } else if (closeNum >= 5.20 && response.isLovers() == false && UserInfo.getInstance().isMan()) {
            binding.userDetailInfoView.setBeCoupleIvVisible(View.VISIBLE);
            binding.userDetailInfoView.setCoupleRlVisible(View.GONE);

        } else if (closeNum >= 5.20 && response.isLovers() == true && UserInfo.getInstance().isMan()) {
            binding.userDetailInfoView.setBeCoupleIvVisible(View.GONE);
            binding.userDetailInfoView.setCoupleRlVisible(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading4() {
        // Called after a block succeeds. The flag is set and the menu rebuilt so the next menu
        // shows the unblock entry.
        ToastUtil.toastShortMessage("已拉黑");
        isBlacklisted = true;
        refreshMenu(true);
    }

    @Override
    public void onLikeSuccess() {
        // Marks the target as not followed, shows the follow button again, and posts a type 54
        // event carrying the target id with like set to false.
        isFollowed = false;
        binding.llFollow.setVisibility(View.VISIBLE);
        refreshMenu(isBlacklisted);
        Map<String,Object>map =new HashMap();
        map.put("targetId",targetUserId+"");
        map.put("like",false);
        EventBus.getDefault().post(new MessageEvent(54, map));
    }

    @Override
    public void doLike() {
        // Mirror of onLikeSuccess: marks the target as followed, hides the follow button, and
        // posts the same type 54 event with like set to true.
        isFollowed = true;
        binding.llFollow.setVisibility(View.GONE);
        refreshMenu(isBlacklisted);
        Map<String,Object>map =new HashMap();
        map.put("targetId",targetUserId+"");
        map.put("like",true);
         EventBus.getDefault().post(new MessageEvent(54, map));
    }

    @Override
    public void moneyNotEnough() {
        ToastUtil.toastShortMessage("绵币不足");
        // Opens the recharge dialog with the "CHAT" scene and RechargeConfig's default channel
        // after the balance toast.
        DialogHelper.getInstance().showRechargeDialog(this, "CHAT", RechargeConfig.INSTANCE.getDefaultChannel());
    }

    public UploadHeadDialogFragment uploadHeadDialog;

    @Override
    public void onBlockResult(String msg) {
        DialogHelper.getInstance().showCommonCenterDialog(this, msg);
    }

    @Override
    public void showNoFreeDialog(String msg) {
        DialogHelper.getInstance().showCommonCenterDialog(this, msg);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.toastShortMessage(msg);
        // After an error the next-page button reopens the current target instead of reporting that
        // no users are left.
        nextUserId = targetUserId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop with data is used: the cropped file is compressed, a loading
        // state is shown, and the result is uploaded. The upload prompt opened by the next-page
        // path is then dismissed and released.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            Uri resultUri = UCrop.getOutput(data);
            File file = UriUtils.uri2File(resultUri);
            File compressImg = ImageCompressUtils.compressImage(NewUserDetailActivity.this, file);
            showLoading("头像上传中");
                presenter.uploadImage(compressImg);
            if (uploadHeadDialog != null) {
                uploadHeadDialog.dismiss();
                uploadHeadDialog = null;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            com.blankj.utilcode.util.LogUtils.e("裁切失败");
            ToastUtil.toastShortMessage("裁切失败，您可以换一张图片试试");
        }
    }

    @Override
    public void onSayHelloSent(String singleContent) {
        // Hides the loading state and, when the content is non-empty, saves it under "headImgUrl"
        // through the edit-info ViewModel created in onCreate.
        hideLoading();
        if (!TextUtils.isEmpty(singleContent)){
            ArrayMap<String, Object> arrayMap = new ArrayMap<>();
            arrayMap.put("headImgUrl", singleContent);
            editInfoViewModel.saveUserInfo(arrayMap);

        }
    }

    @Override
    public void setSayHelloState(boolean success) {

        // Only a success clears the blacklist flag and rebuilds the menu, but the follow button is
        // made clickable again in every case, which ends the lock set in onClick.
        if (success) {
            isBlacklisted = false;
            refreshMenu(false);
        }
        binding.llFollow.setClickable(true);
    }


    @Override
    public void showFailure(int errorCode, String msg) {
        // Only error code 1001 closes the page after showing the message. Every other code is
        // ignored here.
        if (errorCode == 1001) {
            ToastUtil.toastShortMessage(msg);
            finish();
        }
    }

    @Override
    public void showDynamics(CheckDynamicResponse response) {
        binding.userDetailInfoView.setAdapterData(response);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any load so type 21, 31 and 62 events can trigger reloads. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        editInfoViewModel =  new ViewModelProvider(this).get(com.zy.gamapp.ui.mine.editInfo.EditUserInfoViewModel.class);
        com.gyf.immersionbar.ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(false).init();
        // initData may render a cached bean with show set to true, which never touches handlerRef.
        // handlerRef is only created further down, so that render must not reach the auto-play
        // path.
        initData();
        initView();

        loadGiftAnimations();
        handlerRef = new WeakReference<>(uiHandler);
        // For a male viewer, the tips preference file for that viewer is cleared once its stored
        // "sp_day_time" differs from today's date in yyyy-MM-dd form.
        if (UserInfo.getInstance().isMan()) {
            String currentTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
            String lastTime = SPUtils.getInstance(UserInfo.getInstance().getUserId() + "_tips").getString("sp_day_time");
            if (!currentTime.equals(lastTime)) {
                SPUtils.getInstance(UserInfo.getInstance().getUserId() + "_tips").clear();
            }
        }
        // A missing timestamp reads as 0, which is not today, so a viewer with no record counts as
        // a first visit.
        long visitVipTime = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getLong("sp_user_today_time");
        if (!TimeUtils.isToday(visitVipTime)) {//当天第一次访问此人
            isFirstVisitToday = true;
        }


        // Records the profile view with the target id. The same map is reused later for follow and
        // message events.
        trackParams.put("toUserId", (int) targetUserId);
        PointReporter.INSTANCE.recordEvent("theirprofile", trackParams);
    }





    @Override
    public void onDestroy() {
        // Moves requestId to a fresh value before cancelling, so any reply that still gets through
        // fails checkBlacklist.
        requestId = requestSequence.incrementAndGet();
        cancelRequests();
        EventBus.getDefault().unregister(this);
        if (moreMenuPopup != null) {
            moreMenuPopup = null;
        }

        // Drops the pending auto-play and all queued remark messages before the handler reference
        // is released. After this, handlerRef.get() and uiHandler both give null.
        uiHandler.removeCallbacks(playSignatureTask);
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler = null;

        if (handlerRef != null) {
            handlerRef.clear();
        }
        handlerRef = null;

        // Releases the banner's player, stops any countdown task and background work, and
        // dismisses the upload prompt so nothing outlives the activity.
        if (photoBanner != null) {
            photoBanner.releasePlayer();
        }

        giftOutAnimation.cancel();
        giftInAnimation.cancel();

        if (countdownTask != null) {
            countdownTask.cancel();
        }
        ThreadUtils.cancelAll();
        if (uploadHeadDialog != null) {
            uploadHeadDialog.dismiss();
            uploadHeadDialog = null;
        }

        // Both animation players are stopped before super.onDestroy, while binding is still
        // usable.
        binding.svgaPlayer.stopAnimation(true);
        binding.playSvag.stopAnimation(true);
        super.onDestroy();
    }

    /**
     * Runs on the main thread with priority 1. Types 21 and 31 always reload, while 62 reloads
     * only when the event's string equals the current target id.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 21) {
            AppLogger.logWarn("==========onMessageEvent");
            loadUserData(true);
        } else if (event.getType() == 31) {
            loadUserData(true);
        } else if (event.getType() == 62) {
            String userId = event.getStringValue();
            // The comparison is called on the event value, so a type 62 event must carry a
            // non-null string.
            if (userId.equals(targetUserId + "")) {
                loadUserData(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // One resume after onNewIntent is skipped because that path has already called
        // loadUserData. Every other resume reloads the profile.
        if (skipNextResume) {
            skipNextResume = false;
        } else {
            loadUserData(true);
        }

        if (photoBanner != null) {
            photoBanner.resumePlayer();
        }

        // Because && binds tighter than ||, this reads as (not a small call, the float window
        // service not running, and a call in progress) or a call waiting to be answered. The
        // matching call screen is then reopened: callType 1 for video and 0 for voice.
        if (!CallConfig.isSmallCalling && !ServiceUtils.isServiceRunning(FloatVideoWindowService.class) && CallConfig.isCalling || CallConfig.isToAnswer) {
            if (CallConfig.callType == 1) {
                //视频通话
                Intent intent = new Intent(NewUserDetailActivity.this, TCVideoCallActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (CallConfig.callType == 0) {
                //语音通话
                Intent intent = new Intent(NewUserDetailActivity.this, TCAudioCallActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * Builds two lists in step. photoInfoList holds an optional cover video, then the head image,
     * then album items. photoUrlList holds the head image and album URLs only, so it lacks the
     * video entry, and onPhotoClick corrects the index for that.
     */
    public final void setupPhotoBanner(UserDetailResponse userDetailResponse, boolean show) {
        List<PhotoInfo> photoInfoList = new ArrayList<>();
        List<String> photoUrlList = new ArrayList<>();
        UserCoverVideo cover = userDetailResponse.getUserBaseInfo().getUserCoverVideo();
        // A cover with an empty cover URL borrows the head image. After this, hasCoverVideo is
        // true for any non-null cover unless the head image URL is empty too.
        if (cover != null && TextUtils.isEmpty(cover.getCoverUrl())) {
            cover.setCoverUrl(userDetailResponse.getUserBaseInfo().getHeadImgUrl());
        }
        if (hasCoverVideo(cover)) {
            photoInfoList.add(new PhotoInfo(cover.getVideoUrl(), cover.getCoverUrl(), show));
        }
        photoInfoList.add(new PhotoInfo(userDetailResponse.getUserBaseInfo().getHeadImgUrl(), show));

        photoUrlList.add(userDetailResponse.getUserBaseInfo().getHeadImgUrl());
        if (userDetailResponse.getAlbumList() != null) {
            for (ResourceBean resourceBean : userDetailResponse.getAlbumList()) {
                photoInfoList.add(new PhotoInfo(resourceBean.getResourceUrl(), show));
                photoUrlList.add(resourceBean.getResourceUrl());
            }
        }
        indicatorAdapter = new PhotoInfoAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.indicatorRcv.setLayoutManager(linearLayoutManager);
        binding.indicatorRcv.setAdapter(indicatorAdapter);



        // Layout is adjusted only when show is false. A single item hides the indicator row and
        // moves the online label to 282dp from the top, while two or more show the row with the
        // label at 250dp.
        if(!show){
        if (photoInfoList.size() <= 1) {
            binding.indicatorRcv.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.onlineStateTv.getLayoutParams();
            layoutParams.topMargin = AutoSizeUtils.dp2px(this,282);
            binding.onlineStateTv.requestLayout();
        } else {
            binding.indicatorRcv.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.onlineStateTv.getLayoutParams();
            layoutParams.topMargin = AutoSizeUtils.dp2px(this,250);
            binding.onlineStateTv.requestLayout();
        }
        }


        indicatorAdapter.setList(photoInfoList);
        // The old adapter's player is released before it is replaced, so a playing cover video
        // does not keep running.
        if (photoBanner != null) {
            photoBanner.releasePlayer();
        }

        photoBanner = new PhotoBannerAdapter(photoInfoList);
        binding.userPhotosBanner.setAdapter(photoBanner, false);
        binding.userPhotosBanner.setIndicatorStyle(new BannerIndicatorStyle());
        // Up to six pages on each side stay attached, so typical albums do not reload while
        // swiping.
        binding.userPhotosBanner.getViewPager2().setOffscreenPageLimit(6);
        // Auto-loop is off whenever a cover object exists, so a cover video is not scrolled away
        // while it plays.
        if (cover != null) {//有封面视频时不开启无限轮播
            binding.userPhotosBanner.setAutoLoop(false);
        } else {
            binding.userPhotosBanner.setAutoLoop(true);
        }
        binding.userPhotosBanner.addLifecycleObserver(this);
        binding.userPhotosBanner.addOnPageChangeListener(new IndicatorListener() {
            @Override
            public void onPageSelected(int position) {
                // Usually the indicator and the banner adapter follow the selected page. When the
                // selected item's URL equals the viewer's own user id string, the timestamp read
                // in onCreate is saved instead and looping stops.
                if (photoBanner == null || !UserInfo.getInstance().getUserId().equals(photoBanner.getData(position).getUrl())) {
                    indicatorAdapter.setPosition(position);
                    binding.indicatorRcv.scrollToPosition(position);
                    if (photoBanner != null) {
                        photoBanner.setPosition(position);
                    }

                } else {
                    SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_user_today_time", System.currentTimeMillis());
                    binding.userPhotosBanner.stopLoop();
                    binding.userPhotosBanner.setAutoLoop(false);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });


        indicatorAdapter.setOnItemClickListener((adapter, view, position) -> onIndicatorItemClick(adapter, view, position));
        binding.indicatorRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Each banner tap passes the URL list, response and cover along, so the viewer can open at
        // the matching image.
        binding.userPhotosBanner.setOnBannerListener((o, posion, view) -> onPhotoClick(photoUrlList, userDetailResponse, cover, o, posion, view));

    }

    public final boolean hasCoverVideo(UserCoverVideo cover) {
        return cover != null && !TextUtils.isEmpty(cover.getCoverUrl());
    }

    private void onPhotoClick(List photoInfoList, UserDetailResponse userDetailResponse, UserCoverVideo cover, Object photoInfo, int position, View view) {
        // An item whose URL equals the viewer's own user id string opens the viewer's album editor
        // instead of the image viewer.
        if (UserInfo.getInstance().getUserId().equals(((PhotoInfo) photoInfo).getUrl())) {
            startActivity(MyPhotoAlbumActivity.newIntent(NewUserDetailActivity.this));
            return;
        }
        if (CollectionUtils.isEmpty(photoInfoList)) {
            return;
        }
        CustomImageViewerPopup customImageViewerPopup = new CustomImageViewerPopup(this);
        customImageViewerPopup.setImageUrls(photoInfoList);
        customImageViewerPopup.setToUserid(targetUserId + "");
        customImageViewerPopup.setCallCost(userDetailResponse.getUserBaseInfo().getCost());
        customImageViewerPopup.setOperation(userDetailResponse.getUserBaseInfo().getOperation());
        // With a cover video the banner position is one ahead of photoUrlList. Example: video,
        // head and two album photos give 4 pages and 3 URLs, so tapping banner page 2 opens URL
        // index 1.
        customImageViewerPopup.setSrcView((ImageView) view.findViewById(R.id.image), hasCoverVideo(cover) ? position - 1 : position);
        customImageViewerPopup.setImageLoader(new ImageViewerLoader());
        customImageViewerPopup.isShowSaveButton(false);
        customImageViewerPopup.isShowIndicator(false);
        new XPopup.Builder(NewUserDetailActivity.this).navigationBarColor(Color.BLACK).asCustom(customImageViewerPopup).show();
    }

    private void onIndicatorItemClick(BaseQuickAdapter adapter, View view, int position) {
        binding.userPhotosBanner.setCurrentItem(position, true);
    }

    public final void setupVoiceSignature(UserDetailResponse userDetailResponse, boolean show) {//设置录音
        // The signature block is shown only for status "1" with a duration above 4: a duration of
        // 5 shows it and 4 hides it.
        if (userDetailResponse.getUserBaseInfo().getVoiceSignStatus() != null
                && userDetailResponse.getUserBaseInfo().getVoiceDuration() > 4
                && userDetailResponse.getUserBaseInfo().getVoiceSignStatus().equals("1")) {
            binding.voiceSignatureLl.setVisibility(View.VISIBLE);
            binding.playSvag.setVisibility(View.VISIBLE);
            binding.playSvag.pauseAnimation();
            voiceSignUrl = userDetailResponse.getUserBaseInfo().getVoiceSignUrl();
            voiceDuration = userDetailResponse.getUserBaseInfo().getVoiceDuration();
            // Auto-play runs when the "sp_auto_play_signature" preference is false (also the
            // default when unset), no live overlay is showing and show is false. It is posted 200
            // ms later through handlerRef so resetState and onDestroy can remove it.
            boolean voiceValue = SPUtils.getInstance().getBoolean("sp_auto_play_signature");
            if(!voiceValue&&!(LiveConstants.isShowing)&&!show){
                handlerRef.get().postDelayed(playSignatureTask,200);

            }
            binding.tvVoiceDuration.setText(voiceDuration + "“");
        } else {
            binding.voiceSignatureLl.setVisibility(View.GONE);
        }

    }

    /**
     * Kept as a field so the same instance can be removed from uiHandler in resetState and
     * onDestroy.
     */
    public Runnable playSignatureTask = new Runnable() {
        @Override
        public void run() {
            playVoiceSignture(voiceSignUrl, voiceDuration);
        }
    };

    /**
     * Rebuilds the labels from the current state. Example: closeNum 1.5, not blacklisted and
     * followed gives remark, block, unfollow, report. A new popup is created each time, and clicks
     * are matched by label instead of position, so the order can change without breaking
     * onMenuItemClick.
     */
    public final void refreshMenu(boolean isBlacklisted) {
        menuItems.clear();
        if (closeNum > 0) {
            menuItems.add("修改备注");
        }
        if (isBlacklisted) {
            menuItems.add("取消拉黑");
        } else {
            menuItems.add("拉黑");
        }

        if (isFollowed) {
            menuItems.add("取消关注");
        } else {
            menuItems.add("关注");
        }
        menuItems.add("举报");

        moreMenuPopup = new BaseBottomPopup(this);
        moreMenuPopup.setList(menuItems);
        moreMenuPopup.setClickPosition(-1);
        moreMenuPopup.setBottomPopupItemClickListener(this::onMenuItemClick);
    }

    /** Asks for real-name verification before following, reporting or blocking. */
    private void showNotRealNameDialog() {
        DialogHelper.getInstance().showRealNameDialog(this);
    }

    /** A restricted account is sent to certification first. */
    private void showRestrictedDialog() {
        DialogHelper.getInstance().showGeneralCertificationDialog(this);
    }

    /**
     * Each label gets its own handling. Report and block require real-name verification and no
     * restriction, while unblock, follow and unfollow need no such check.
     */
    private void onMenuItemClick(int position) {
        if (menuItems.get(position).equals("修改备注")) {
            showRemarkDialog(binding.userDetailInfoView.getUserName());
        } else if (menuItems.get(position).equals("举报")) {
            if (!TimeFormatUtils.isRealNameVerified()) {
                showNotRealNameDialog();
            }else {
                if (TimeFormatUtils.isRestricted()) {
                    showRestrictedDialog();
                    return;
                }
                startActivity(ReportActivity.newIntent(this, targetUserId + "", ReportActivity.REPORT_TYPE, "", ReportActivity.REPORT_SOURCE));
            }

        } else if (menuItems.get(position).equals("拉黑")) {

            if (!TimeFormatUtils.isRealNameVerified()) {
                showNotRealNameDialog();
            }else {
                if (TimeFormatUtils.isRestricted()) {
                    showRestrictedDialog();
                    return;
                }
                BaseXpopup baseXpopup = new BaseXpopup(this);
                baseXpopup.setContent("拉黑后对方将无法给你发消息\n是否确认拉黑？");
                baseXpopup.setTitle("");
                baseXpopup.setCancelText("取消");
                baseXpopup.setConfirmText("确认");
                baseXpopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
                    @Override
                    public void confirm() {
                        // Blocking runs only after confirmation. Success comes back through
                        // hideLoading4, which flips the flag and the menu.
                        presenter.addBlacklist(NewUserDetailActivity.this, targetUserId);

                    }

                    @Override
                    public void cancel() {

                    }
                });
                new XPopup.Builder(this).navigationBarColor(Color.BLACK).asCustom(baseXpopup).show();
            }


        } else if (menuItems.get(position).equals("取消拉黑")) {
            BaseXpopup baseXpopup1 = new BaseXpopup(this);
            baseXpopup1.setContent("对方已被你拉黑，无法给你发消息\n是否确认取消拉黑");
            baseXpopup1.setTitle("");
            baseXpopup1.setCancelText("取消");
            baseXpopup1.setConfirmText("确认");
            baseXpopup1.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
                @Override
                public void confirm() {
                    presenter.deleteBlacklist(NewUserDetailActivity.this, targetUserId);
                }

                @Override
                public void cancel() {
                }
            });
            // The unblock confirmation cannot be closed by tapping outside or pressing back, only
            // by its buttons.
            new XPopup.Builder(this)
                    .navigationBarColor(Color.BLACK)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(baseXpopup1).show();

        } else if (menuItems.get(position).equals("关注")) {
            presenter.addLike(this, targetUserId);
            PointReporter.INSTANCE.recordEventDup("profile_follow_click", trackParams);
        } else if (menuItems.get(position).equals("取消关注")){
            presenter.likeUserToast(this, targetUserId);
            PointReporter.INSTANCE.recordEventDup("profile_unfollow_click", trackParams);
        }
    }

    /**
     * An unchanged trimmed name does nothing. A blank one goes through RemarkHelper with an empty
     * string and the handler, while anything else goes to the presenter with the text as typed,
     * untrimmed.
     */
    public void showRemarkDialog(String userName) {
        RemarkNameDialog remarkNameDialog = new RemarkNameDialog(this);
        remarkNameDialog.setRemark(userName);
        remarkNameDialog.setOnConfirmListener(new RemarkNameDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String remark) {
                String remark1 = remark.trim();
                if (userName.equals(remark1)) return;
                if (remark1.isEmpty()) {
                    RemarkHelper.sendRemark(targetUserId + "", remark1, handlerRef.get());
                } else {
                    presenter.editRemark(NewUserDetailActivity.this, targetUserId + "", remark);
                }
            }
        });

        new XPopup.Builder(this).navigationBarColor(Color.BLACK).isDestroyOnDismiss(true).asCustom(remarkNameDialog).show();
    }

    /**
     * The new id is stored in requestId before the old tags are cancelled, and the target id is
     * read once, so all three requests share one id and one user even if fields change later.
     */
    public final void loadUserData(boolean show) {
        long requestIdValue = requestSequence.incrementAndGet();
        long targetUserIdValue = this.targetUserId;
        this.requestId = requestIdValue;
        cancelRequests();
        baseRequestTag = buildRequestTag(requestIdValue, "base");
        nextRequestTag = buildRequestTag(requestIdValue, "next");
        dynamicRequestTag = buildRequestTag(requestIdValue, "dynamic");
        presenter.getUserDetail(baseRequestTag, targetUserIdValue, show, requestIdValue);
        presenter.getUserListByType(nextRequestTag, targetUserIdValue, show, listType, requestIdValue);
        presenter.getUserMoments(dynamicRequestTag, String.valueOf(targetUserIdValue), requestIdValue);
    }

    /**
     * Joins the instance's identity hash in hex, the request id and a suffix, for example
     * "NewUserDetail:1a2b3c:42:base", so tags differ across instances, loads and request kinds.
     */
    public final String buildRequestTag(long requestIdValue, String suffix) {
        return "NewUserDetail:"
                + Integer.toHexString(System.identityHashCode(this))
                + ":"
                + requestIdValue
                + ":"
                + suffix;
    }

    /**
     * Cancels every tag and then clears the fields, so calling it twice is harmless, since null
     * tags are skipped.
     */
    public final void cancelRequests() {
        cancelRequestTag(baseRequestTag);
        cancelRequestTag(nextRequestTag);
        cancelRequestTag(dynamicRequestTag);
        baseRequestTag = null;
        nextRequestTag = null;
        dynamicRequestTag = null;
    }

    public final void cancelRequestTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            com.zy.gamapp.network.NetUtils.cancelRequest(tag);
        }
    }

    /**
     * Clears per-user fields and views before another user's data arrives, so nothing from the
     * previous profile shows in between. onNewIntent calls it after assigning the new
     * targetUserId, which is why trackParams picks up the new id here. It also stops audio and
     * removes any pending auto-play, checking uiHandler for null first.
     */
    public final void resetState() {
        nextUserId = 0;
        isFollowed = false;
        nickName = null;
        headImageUrl = null;
        guardian = null;
        isBlacklisted = false;
        isSameGender = false;
        loversId = null;
        isLovers = false;
        dataDegree = 0;
        closeNum = 0;
        voiceSignUrl = null;
        voiceDuration = 0;
        isVoicePlaying = false;
        voiceSignLikeFlag = 0;
        voiceSignLikeCount = 0;
        previousUserId = 0;
        pendingRequestTag = null;
        operation = 0;
        callCost = null;
        moreMenuPopup = null;
        if (photoBanner != null) {
            photoBanner.releasePlayer();
        }
        binding.userPhotosBanner.stopLoop();
        if (binding.userPhotosBanner.getAdapter() != null) {
            binding.userPhotosBanner.setDatas(new ArrayList<>());
        }
        photoBanner = null;
        if (indicatorAdapter != null) {
            indicatorAdapter.setList(new ArrayList<>());
        }
        binding.indicatorRcv.setVisibility(View.GONE);
        Glide.with(this).clear(binding.ivHead);
        binding.ivHead.setImageDrawable(null);
        binding.tvTitle.setText("");
        binding.flHead.setVisibility(View.GONE);
        binding.onlineStateTv.setVisibility(View.GONE);
        binding.ivOnline.setVisibility(View.GONE);
        binding.voiceSignatureLl.setVisibility(View.GONE);
        binding.playSvag.pauseAnimation();
        binding.signatureLikeTv.setText("0");
        binding.signatureLikeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.ic_voice_signature_like_nor);
        binding.llSayHi.setVisibility(View.GONE);
        binding.llMessage.setVisibility(View.GONE);
        binding.llVideo.setVisibility(View.GONE);
        binding.llFollow.setVisibility(View.GONE);
        binding.tvVideoCost.setText("");
        // The fragment manager is rebound only when the info view implements FragmentManagerAware.
        if (binding.userDetailInfoView instanceof FragmentManagerAware) {
            ((FragmentManagerAware) binding.userDetailInfoView).bindFragmentManager(getSupportFragmentManager());
        }
        trackParams.put("toUserId", (int) targetUserId);
        if (uiHandler != null) {
            uiHandler.removeCallbacks(playSignatureTask);
        }
        AudioPlayer.getInstance().stopPlay();
    }

    /**
     * Does nothing without a cached bean. Otherwise the bean is wrapped in a response and drawn
     * with show set to true.
     */
    public final void loadFromBaseBean() {
        if (userBasesBean != null) {
            updateUserDetail(new UserDetailResponse(userBasesBean), true);
        }
    }
    /**
     * Some host package names are routed to other detail activities. The fallback Intent carries
     * no "isGratia" extra, so the new page treats itself as not opened from an audio room.
     */
    public static void launchFromOther(Context context, long targetUserId) {
        String packageName = context.getPackageName();
        if (packageName.equals("com.gdwk.tangxin")||packageName.equals("com.chat.nearby")||packageName.equals("same.city.look")) {
            TXNewUserDetailActivity.launchFromOther(context, targetUserId);
        } else if (packageName.equals("com.zy.miyue")) {
            MYNewUserDetailActivity.launchFromOther(context, targetUserId);
        } else {
            Intent intent = AppConfig2.getUseNewUi() ? new Intent(context, NewUserDetailActivityV2.class) :
                    new Intent(context, NewUserDetailActivity.class);
            intent.putExtra("targetUserId", targetUserId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Same routing as launchFromOther with one more package name in the first group, and it also
     * passes listType and the cached bean, which the new page draws before its network reply.
     */
    public static void startWithBean(Context context, long targetUserId, int listType, UserBasesBean userBasesBean) {
        String packageName = context.getPackageName();
        if (packageName.equals("com.gdwk.tangxin")||packageName.equals("com.bcm.hiface")||packageName.equals("com.chat.nearby")||packageName.equals("same.city.look")) {
            TXNewUserDetailActivity.startWithBean(context, targetUserId, listType, userBasesBean);
        } else if (packageName.equals("com.zy.miyue")) {
            MYNewUserDetailActivity.startWithBean(context, targetUserId, listType, userBasesBean);
        } else {
            Intent intent =  AppConfig2.getUseNewUi() ? new Intent(context, NewUserDetailActivityV2.class) :
                    new Intent(context, NewUserDetailActivity.class);
            intent.putExtra("targetUserId", targetUserId);
            intent.putExtra("listType", listType);
            intent.putExtra("userbasesbean", userBasesBean);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Stops audio and puts the play UI back in one place, used by the play button toggle.
     */
    public void stopVoicePlayback() {
        AudioPlayer.getInstance().stopPlay();
        binding.playIv.setImageResource(R.mipmap.ic_profile_voice_play);
        binding.playSvag.pauseAnimation();
        isVoicePlaying = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change delivered here rebuilds the whole activity, which reloads it
        // from its Intent.
        recreate();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.logWarn("==========onNewIntent");
        // Keeps the old id so state is reset only when the new Intent names a different user. The
        // same user keeps its state and simply reloads.
        long previousUserIdValue = targetUserId;
        setIntent(intent);
        targetUserId = intent.getLongExtra("targetUserId", -1);
        listType = intent.getIntExtra("listType", 0);
        isFromAudioRoom = intent.getBooleanExtra("isGratia", false);
        userBasesBean = (UserBasesBean) intent.getSerializableExtra("userbasesbean");
        if (previousUserIdValue != targetUserId) {
            resetState();
        }
        binding.ivGratiaTag.setVisibility(isFromAudioRoom ? View.VISIBLE : View.GONE);
        loadFromBaseBean();
        // loadUserData has already been called here, so the flag stops the following onResume from
        // sending the same three requests again.
        skipNextResume = true;
        loadUserData(true);
    }

    @Override
    public void onPause() {
        // Clears the skip flag so a later resume reloads, and stops audio whenever the page leaves
        // the foreground. When the page is finishing, the star tip timers are also cancelled and
        // the banner player released.
        skipNextResume = false;
        AudioPlayer.getInstance().stopPlay();
        super.onPause();
        if (this.isFinishing() && photoBanner != null) {
            TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey("starTip");
            TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey("startTipSvga");

            photoBanner.releasePlayer();

        }
    }

}
