/*
 * Runs the one-to-one audio call screen for both incoming and outgoing calls, from ringing through
 * the connected call to teardown. The static starters put "type" 1 (incoming) or 2 (outgoing) into
 * the Intent. onCreate reads it, and initData attaches callListener to the shared TRTCAVCallImpl
 * and asks the presenter to request the call. Overrides such as onCallDetailsLoaded and
 * onAnswerAccepted take server responses and fill in the peer's profile and price, or accept the
 * call; onUserEnter switches the view to the connected layout and starts a one-second timer on its
 * own HandlerThread. Shared static flags in CallConfig and CallStateHelper are set during the call
 * and read before being reset in releaseCall, which runs only once because of isCallEnded. Gifts
 * arrive as IM custom messages and play on the same animation views the gift dialog uses.
 */
package com.zy.gamapp.ui.chat.videocall;

import app.adapter.PhotoAdapter;

import recharge.RechargeConfig;

import voicecall.LoverTipTask;
import voicecall.PermissionHelper;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.core.content.ContextCompat;

import indicator.BannerIndicatorStyle;

import state.ActivityStateChecker;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zy.gamlib.base.utils.SvgaUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.ITRTCAVCall;
import com.tencent.liteav.model.IntentParams;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.TRTCVoiceCallDataBinding;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.ChargeExitDialog;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.helper.AnimCacheHelper;
import com.zy.gamapp.helper.CallHelper;
import com.zy.gamapp.helper.CallStateHelper;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.model.requestBean.EvaluationBean;
import com.zy.gamapp.model.responseBean.AnswerResponse;
import com.zy.gamapp.model.responseBean.CallDetailsResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.ResourceBean;
import com.zy.gamapp.service.FloatVideoWindowService;
import com.zy.gamapp.ui.chat.chat.BackpackFragment;
import com.zy.gamapp.ui.chat.chat.GiftFragment;
import com.zy.gamapp.ui.chat.chat.VipKnapsackFragment;
import com.zy.gamapp.ui.daily.DailyTaskActivity;
import com.zy.gamapp.ui.dynamic.PhotoInfo;
import com.zy.gamapp.ui.mine.setting.XXBeautySettingActivity;
import com.zy.gamapp.ui.mine.web.GameWebActivity;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.CommonUtils;
import com.zy.gamapp.utils.LogUtils2;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.utils.ThreadUtils;

import java.util.ArrayList;
import android.widget.ImageView;
import com.widget.banner.listener.OnBannerListener;
import com.zy.gamapp.dialogs.CustomImageViewerPopup;
import com.zy.gamapp.helper.ImageViewerLoader;
import com.zy.gamapp.widgets.MyImageViewerPopupView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The binding type supplies every binding.* view used here, and LoverTipTask is the presenter held
 * in presenter, created in initPresenter.
 */
public class TCAudioCallActivity extends BaseActivity<TRTCVoiceCallDataBinding, LoverTipTask> implements PermissionHelper, OnBannerListener<PhotoInfo> {
    public static final String       TAG                     = TCAudioCallActivity.class.getName();
    /**
     * Filled only on the outgoing path from the "user_model" extra; only index 0 is ever called.
     */
    public List<UserModel> invitingUsers         = new ArrayList<>();
    /**
     * Keyed by userId, so a duplicate userId in invitingUsers keeps only the last model.
     */
    public Map<String, UserModel> invitingUserMap = new HashMap<>();
    /**
     * The shared TRTCAVCallImpl instance, assigned in initData and null before that, which is why
     * the hang-up handlers check it.
     */
    public ITRTCAVCall call;
    /**
     * 1 comes from startBeingCall and 2 from startCallSomeone; onCreate falls back to 1 when the
     * extra is missing.
     */
    public int        callType;                    // 呼叫类型：被呼叫，主动呼叫
    /**
     * Counted in seconds by onTimerTick on the timer thread and set back to 0 by showTimeCount and
     * stopTimeCount; it is copied into CallConfig.callTime whenever the screen leaves for a float
     * view.
     */
    public int        callDuration;                    // 已经通话的时间
    /**
     * Free minutes taken from the call details and used by updateCostInfo to pick the free-time
     * text.
     */
    public int  videoTime;
    /**
     * The per-minute price as a string. It stays null until updateCostInfo runs, and
     * showExitConfirm parses it to choose the warning text.
     */
    public String diamondPrice;
    public boolean isPayUser;
    /**
     * Set only on the incoming path; requestMicPermission's success callback starts the answer
     * request only when this is non-null.
     */
    public UserModel beingCallUser;                               // 接受邀请的用户模型
    /**
     * Used as the fallback room id whenever call.getCurRoomID() returns 0.
     */
    public int roomId = 0;                          // 通话房间号
    public String     userId;                              // 当前聊天的用户
    public String     layoutParam;                              // 布局类型
    /**
     * Bound to timeCountThread's looper, so timer ticks run off the main thread.
     */
    public Handler  handler;
    /**
     * Non-null while the call timer is running; showTimeCount uses that to avoid starting a second
     * chain.
     */
    public Runnable timeRunnable;
    public UserModel selfUserModel;
    public HandlerThread timeCountThread;
    /**
     * Empty until onCallDetailsLoaded sets the peer's avatar URL; it is copied into CallConfig for
     * the float views.
     */
    public String        callHeadUrl  = "";
    /**
     * Once true, releaseCall returns at once and every hang-up or reject handler does nothing;
     * nothing in this activity sets it back to false.
     */
    public boolean       isCallEnded  = false;
    public boolean       isHandsFree  = false;
    public boolean       isMuted      = false;
    /**
     * True only after bindService succeeds for the float service; onResume and releaseCall clear
     * it before unbinding, so the unbind happens once.
     */
    public boolean       isServiceBound;
    /**
     * Holds the latest pending hide-tip task so it can be cancelled before a new one is scheduled
     * or when the call is released.
     */
    public       ThreadUtils.BackgroundTask<Object> hideTipTask;
    public GiftAndBackpackDialog    giftDialog;
    /**
     * Registered on call in initData and removed in releaseCall; several callbacks end the screen
     * through finishActivity.
     */
    public TRTCAVCallListener       callListener          = new TRTCAVCallListener() {
        @Override
        public void onWarning(int errCode, String errMsg) {
        }

        @Override
        public void onError(int errCode, String errMsg) {
            // Every branch, including codes outside the list that show no toast, ends in
            // finishActivity.
            LogUtils.e(TAG, "关闭==============发送错误[" + errCode + "]:" + errMsg);
            if (errCode == -3318) {
                ToastUtils.showShort("对方已退出房间");
            } else if (errCode == -3301) {
                //进入房间失败
                ToastUtils.showShort("进入房间失败");
            } else if (errCode == -3317) {
                // -3317:sdkAppId 错误
                ToastUtils.showShort("进房参数 sdkAppId 错误");
            } else if (errCode == -3319) {
                // -3319--userId 不正确
                ToastUtils.showShort("进房参数 userID 不正确");
            } else if (errCode == -3320) {
                // -3320--userSig 不正确
                ToastUtils.showShort("进房参数 userSig 不正确");
            } else if (errCode == -3308) {
                ToastUtils.showShort("进房参数 userSig 不正确");
            } else if (errCode == -1302 ||
                    errCode == -1317 ||
                    errCode == -1319) {
                // Only the codes whose toast points at the microphone, and the one that points at
                // the speaker, hang up before finishing; the other codes finish without a hang-up.
                if (call != null) {
                    call.hangup();
                }
                ToastUtil.toastLongMessage("请检查您的麦克风是否被占用，麦克风权限是否开启");
            } else if (errCode == -1321) {
                if (call != null) {
                    call.hangup();
                }
                ToastUtil.toastLongMessage("请检查您的扬声器是否被占用，可尝试重启设备解决");
            }
            finishActivity();
        }

        @Override
        public void onSelfEnter() {
        }

        @Override
        public void onUserEnter(String userId) {
            // Marks the call as connected. CallConfig.isCalling true and isToAnswer false decide
            // which branch releaseCall takes later, and runOnUiThread keeps the view switch on the
            // main thread whichever thread delivers this callback.
            resetCallState();
            CallHelper.getInstance(TCAudioCallActivity.this).onCallConnected();
            CallConfig.isCalling = true;
            CallConfig.isToAnswer = false;
            runOnUiThread(() -> showCallingViewUi());
            ToastUtil.toastShortMessage("通话已接通");
        }

        @Override
        public void onUserAccept(boolean isAccept, String userId) {

        }

        @Override
        public void onReject(String userId) {
            ToastUtil.toastShortMessage("对方拒绝通话");
        }

        @Override
        public void onNoResp(String userId) {
            // The timeout toast shows only for outgoing calls.
            if (callType == 2) {
                ToastUtil.toastShortMessage("呼叫超时，对方可能不在手机旁边");
            }
        }

        @Override
        public void onLineBusy(String userId) {
            ToastUtil.toastShortMessage("对方忙碌中,请稍后再试");
        }

        @Override
        public void onCallingCancel() {
            // beingCallUser is null on the outgoing path, so the cancel is logged only for
            // incoming calls.
            if (beingCallUser == null) {
            } else {
                TUIKitLog.i(TAG, beingCallUser.userName + getString(R.string.cancle_calling));
            }
            ToastUtil.toastShortMessage("对方已取消了通话");
            finishActivity();
        }

        @Override
        public void onCallingTimeout() {
            if (beingCallUser == null) {
            } else {
                TUIKitLog.i(TAG, beingCallUser.userName + getString(R.string.call_time_out));
            }
            // This toast is shown only to the called side; both sides still finish.
            if (callType == 1) {
                ToastUtil.toastShortMessage("长时间未接听，通话取消");
            }
            finishActivity();
        }

        @Override
        public void onCallEnd() {
            // Posts the same MessageEvent(162, 3) that the exit-confirm cancel path posts before
            // finishing.
            EventBus.getDefault().post(new MessageEvent(162, 3));
            finishActivity();
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {
        }

        @Override
        public void onUserLeave(String userId) {
        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {
        }

        @Override
        public void onInvited(int action, String sponsor, List<String> userList, boolean isFromGroup, int callType, boolean isFirstCall) {
        }

        @Override
        public void onNetWorkCalBack(boolean isUP, int type) {
            // Only types 5 and 6 show the warning. isUP picks between the "your network" and the
            // "peer's network" text, and the "net_bad" timer of 5 hides the label when it ends.
            if(type == 5 || type == 6){
                if(isUP){
                    binding.tvNetwork.setText("您当前网络不佳");
                }else {
                    binding.tvNetwork.setText("对方当前网络不佳");
                }
                binding.tvNetwork.setVisibility(View.VISIBLE);
                TimerDispatchHelper.getInstance().addTimer("net_bad", 5, new TimerDispatchHelper.OnTimerDispatchListener() {
                    @Override
                    public void onExecution(String key, int onExecution) {

                    }

                    @Override
                    public void onTimeEnd(String key) {
                        if(key.equals("net_bad")){
                            binding.tvNetwork.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }

        @Override
        public void onRecvCustomCmdMsg(int userAction, TipCustomMessage message) {
            // Command id 2 is the id onMuteClick sends with sendCustomCmdMsg; a custom type of 1
            // shows the peer's closed-mic icon and any other value hides it.
            if (userAction == 2) {
                if (message.getCustomType() == 1) {
                    binding.ivCloseMute.setVisibility(View.VISIBLE);
                } else {
                    binding.ivCloseMute.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Created in registerCustomMessageListener; releaseCall removes it from V2TIMManager and nulls
     * it.
     */
    public V2TIMSimpleMsgListener customMsgListener;

    /**
     * 被叫
     *
     * @param context
     * @param beingCallUser 接听的用户
     * @param userList      正在通话的用户
     */
    public static void startBeingCall(Context context, UserModel beingCallUser, List<UserModel> userList) {
        // Clearing the waiting flag matters because onCreate drops an incoming launch while the
        // flag is true, and releaseCall sets it true when the previous call screen is torn down.
        ActivityUtils.finishActivity(XXBeautySettingActivity.class);
        TUIKitLog.i(TAG, "startBeingCall");
        TRTCAVCallImpl.sharedInstance(context).setWaitingLastActivityFinished(false);
        Intent intent = new Intent(context, TCAudioCallActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("beingcall_user_model", beingCallUser);                                 // 被邀请的用户
        intent.putExtra("other_inviting_user_model", new IntentParams(userList));               // 正在通话的用户
        // "param_layout_top" makes onResume show the compact top layout, and makes showCallingView
        // move straight to the in-app float once the call connects.
        if (ActivityUtils.getTopActivity() instanceof GameWebActivity) {//WEB跳转到通话界面后恢复WEB界面只显示状态头布局
            intent.putExtra("param_layout", "param_layout_top");
        }
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 主呼
     *
     * @param context
     * @param callUserModelList
     */
    public static void startCallSomeone(Context context, List<UserModel> callUserModelList) {
        TUIKitLog.i(TAG, "startCallSomeone");
        // Type 2 sends initData down the outgoing branch; the flag reset has the same purpose as
        // in startBeingCall.
        TRTCAVCallImpl.sharedInstance(context).setWaitingLastActivityFinished(false);
        Intent intent = new Intent(context, TCAudioCallActivity.class);
        intent.putExtra("type", 2);
        // Only the first model is invited, by startInviting, and it supplies the roomId and userId
        // used for every later request.
        intent.putExtra("user_model", new IntentParams(callUserModelList));                     // 被通话的成员
        if (ActivityUtils.getTopActivity() instanceof GameWebActivity) {//WEB跳转到通话界面后恢复WEB界面只显示状态头布局
            intent.putExtra("param_layout", "param_layout_top");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void onMicClick(View view) {
        if (!CommonUtils.checkCertificationDialog(this)) return;
        if (DoubleClickUtils.isFastDoubleClick()) {
        } else {
            requestMicPermission();
        }
    }

    /**
     * Wired to llHangup while an incoming call rings. The room id sent is the SDK's current room
     * when non-zero, otherwise the intent's: a current id of 0 with roomId 1234 sends "1234". The
     * last argument is 1 here and 0 in the hang-up handlers.
     */
    private void onRejectClick(View view) {
        if (isCallEnded || call == null) return;
        resetCallState();
        call.reject();
        presenter.notifyCallEnd(this, call.getCurRoomID() != 0 ? call.getCurRoomID() + "" : roomId + "", userId, 0, 1);
    }

    private void onMuteClick(View view) {
        // Toggles the local mic and updates the icon and label, then sends the new state to the
        // peer as command 2, where the peer's onRecvCustomCmdMsg shows or hides its closed-mic
        // icon.
        isMuted = !isMuted;
        call.setMicMute(isMuted);
        binding.imgMute.setActivated(isMuted);
        binding.imgMute.setImageResource(isMuted
                ? R.mipmap.ic_close_microphone_pre
                : R.mipmap.ic_video_microphone);
        binding.tvMute.setText(isMuted ? "闭麦" : "开麦");
        call.getTRTCCloud().sendCustomCmdMsg(2, MessageInfoUtil.getMuteStateMessage(isMuted
                        ? 1
                        : 0),
                true,
                true);
    }

    private void onInvitingHangupClick(View view) {
        // Wired to llHangup while an outgoing call waits for an answer; it hangs up and reports
        // the end with the same room-id fallback as onRejectClick.
        if (isCallEnded || call == null) return;
        call.hangup();
        presenter.notifyCallEnd(this, call.getCurRoomID() != 0 ? call.getCurRoomID() + "" : roomId + "", userId, 0, 0);
    }

    /**
     * Runs on timeCountThread. It moves the text update to the main thread and re-posts itself
     * 1000 ms later; the chain stops only when stopTimeCount removes the callback and quits the
     * looper.
     */
    private void onTimerTick() {
        callDuration++;
        if (binding.tvTime != null) {
            runOnUiThread(() -> updateTimeText());
        }
        handler.postDelayed(timeRunnable, 1000);
    }

    private void onGiftFaceClick(View view) {
        // Taps are ignored while an SVGA gift animation is still playing, as well as on fast
        // double taps.
        if (binding.svgaPlayer.isAnimating() || DoubleClickUtils.isFastDoubleClick()) return;
        showGiftDialog();
    }

    /**
     * Wired to llDialing on the incoming ringing view. The answer path passes the certification
     * check and the double-click guard, then asks for the mic; the answer request starts only
     * after the permission is granted.
     */
    private void onCallTipClick(View view) {
        if (!CommonUtils.checkCertificationDialog(this)) return;
        if (DoubleClickUtils.isFastDoubleClick()) {
        } else {
            requestMicPermission();
        }
    }

    private void onIvHangupClick(View view) {
        if (isCallEnded || call == null) return;
        call.hangup();
        presenter.notifyCallEnd(this, call.getCurRoomID() != 0 ? call.getCurRoomID() + "" : roomId + "", userId, 0, 0);
    }

    private void onSpeakerClick(View view) {
        // Flips the speakerphone state and applies it to the SDK; the toast, the activated state
        // and the icon all follow the new value.
        isHandsFree = !isHandsFree;
        ToastUtil.toastShortMessage(isHandsFree
                ? "扬声器已开"
                : "扬声器已关");
        call.setHandsFree(isHandsFree);
        binding.imgSpeaker.setActivated(isHandsFree);
        binding.imgSpeaker.setImageResource(isHandsFree
                ? R.mipmap.ic_open_speaker
                : R.mipmap.ic_open_speaker_pre);
    }

    /**
     * Wired to ivHangup on the incoming ringing view, with the same reject flow as onRejectClick.
     */
    private void onRejectIconClick(View view) {
        if (isCallEnded || call == null) return;
        resetCallState();
        call.reject();
        presenter.notifyCallEnd(this, call.getCurRoomID() != 0 ? call.getCurRoomID() + "" : roomId + "", userId, 0, 1);
    }

    /**
     * Moves the task to the background and copies duration and avatar into CallConfig, then binds
     * FloatVideoWindowService with the peer's userId; onResume unbinds and stops it when the
     * screen returns.
     */
    public final void enterFloatWindow() {
        LogUtils2.log("fkTestFloat", "smallWindow");
        moveTaskToBack(true);
        CallConfig.callTime = callDuration;
        CallConfig.callHeadUrl = callHeadUrl;
        CallConfig.callType = 0;
        Intent intent = new Intent(this, FloatVideoWindowService.class);
        intent.putExtra("userId", userId);
        isServiceBound = bindService(intent, floatConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onExitCall() {
        AppLogger.logWarn("isCalling===========");
        if (call != null) {
            call.hangup();
        }
        finishActivity();
    }

    /**
     * Used only by the top layout: an incoming call shows the answer button, and an outgoing call
     * hides it.
     */
    public final void updateCallTips() {
        if (callType == 1) {
            binding.tvCallTips.setText("对方正在呼叫你...");
            binding.ivAnswer.setVisibility(View.VISIBLE);
        } else {
            binding.tvCallTips.setText("等待对方接受邀请...");
            binding.ivAnswer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The type is read before super.onCreate so a stale incoming launch can be detected.
        // super.onCreate must still run before finishing, because Android requires it for every
        // onCreate.
        callType = getIntent().getIntExtra("type", 1);
        layoutParam = getIntent().getStringExtra("param_layout");
        TUIKitLog.i(TAG, "mCallType: " + callType);
        ActivityStateChecker.checkActivityState();
        // The flag is true after any releaseCall and false again only after one of the static
        // starters runs, so an incoming launch that bypassed them after a call ended is ignored.
        if (callType == 1 &&
                TRTCAVCallImpl.sharedInstance(this).isWaitingLastActivityFinished()) {
            TUIKitLog.w(TAG, "ignore activity launch");
            super.onCreate(savedInstanceState);
            finishActivity();
            return;
        }
        super.onCreate(savedInstanceState);
        // initListener needs call, which initData assigns before any early return. EventBus is
        // registered last and unregistered in releaseCall.
        initView();
        initData();
        initListener();
        registerCustomMessageListener();
        loadAnimations();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("========", "onNewIntent");
        // Only the layout mode is updated here; Android calls onResume after onNewIntent, and
        // onResume applies the new mode.
        layoutParam = intent.getStringExtra("param_layout");
        LogUtils2.log("fkTestFloat", "onNewIntent layoutType=" + layoutParam);
    }

    /**
     * Before Android M the overlay permission is granted at install, so the float window opens
     * directly. Without the permission, the top or recover-full layouts fall back to the in-app
     * float, and any other layout sends the user to the system overlay settings page.
     */
    public final void checkOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                if ("param_layout_top".equals(layoutParam)
                        || "param_layout_recover_full".equals(layoutParam)) {
                    showInAppFloat();
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
            } else {
                enterFloatWindow();
            }
        } else {
            enterFloatWindow();
        }
    }

    /**
     * Like enterFloatWindow, it backgrounds the task and copies state into CallConfig, but it
     * posts MessageEvent(162, 1) instead of binding the float service.
     */
    public final void showInAppFloat() {
        LogUtils2.log("fkTestFloat", "showInAppFloat");
        moveTaskToBack(true);
        CallConfig.callTime = callDuration;
        CallConfig.callHeadUrl = callHeadUrl;
        CallConfig.callType = 0;
        EventBus.getDefault().post(new MessageEvent(162, 1));
    }

    /**
     * Builds a fresh dialog with three tabs on every open. The preview callback multiplies the
     * unit price by the count: 1314 × 4 = 5256 reaches 5200, so it shows the spend-caution tip and
     * restarts the 30 s hide timer, while 520 × 9 = 4680 does not. A count above 1 also shows the
     * combo banner with the user's own avatar.
     */
    public final void showGiftDialog() {
        giftDialog = new GiftAndBackpackDialog(this);
        giftDialog.setNightMode(true);
        giftDialog.putFragmentFlag(GiftFragment.class.getSimpleName(), "热门礼物");
        giftDialog.putFragmentFlag(VipKnapsackFragment.class.getSimpleName(), "特权");
        giftDialog.putFragmentFlag(BackpackFragment.class.getSimpleName(), "我的背包");
        giftDialog.setGiftSendListener(new GiftAndBackpackDialog.GiftSendListener() {
            @Override
            public void onGiftPreview(GiftListBean giftListBean, int number) {
                if (giftListBean.getDiamond() * number >= 5200) {
                    binding.includeTip.llTip.setVisibility(View.VISIBLE);
                    SpannableStringBuilder textContent1 = ColorTextUtils.setSignalSpanClick("您当前有赠送大额礼物，官方提醒您理性消费，谨慎交友",
                            R.color.read_dot_bg, null, "理性消费", "谨慎交友");
                    binding.includeTip.tvTip.setText(textContent1);
                    startHideTipTimer();
                }
                if (number > 1) {
                    showGiftNumber("你",
                            UserInfo.getInstance().getAvatar(),
                            true,
                            giftListBean.getTitle(),
                            giftListBean.getStaticImgUrl(),
                            number);
                }
            }

            @Override
            public void onGiftSent(GiftListBean gift, int position) {
            }

            @Override
            public void onGiftConfirm(GiftListBean data, int number) {
            }
        });
        // The dialog gets the same SVGA and MP4 views that play received gifts, plus a chat info
        // addressed to the peer.
        giftDialog.setChatInfo(buildChatInfo());
        giftDialog.setSvgaView(binding.svgaPlayer);
        giftDialog.setAnimView(binding.animView);
        DialogFragment dialog = giftDialog;
        if (dialog == null) return;
        dialog.show(getSupportFragmentManager(), "gift");
    }

    /**
     * Whole minutes and leftover seconds, zero-padded: 125 gives "通话时长 02:05". Minutes are not
     * wrapped into hours, so 3725 gives "62:05".
     */
    public final String getShowTime(int durationS) {
        int minutes = durationS / 60; // 计算分钟
        int seconds = durationS % 60; // 计算秒

        // 使用String.format来格式化输出
        return String.format("通话时长 %02d:%02d", minutes, seconds);
    }

    public final void resetMicState() {

    }

    public final void resetCallState() {
        CallStateHelper.getInstance().reset();
    }

    /**
     * Listens for one-to-one custom IM messages and handles only those from the current peer. The
     * body must be JSON with giftGifPath, name, md5Key and giftIconPath; if any is missing,
     * getString throws and the catch drops the message. giftNumber is optional and defaults to 0.
     */
    public final void registerCustomMessageListener() {
        customMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                if (sender.getUserID().equals(userId)) {
                    // new String(byte[]) decodes with the platform default charset, which is UTF-8
                    // on Android.
                    String s = new String(customData);
                    AppLogger.logInfo("收到自定义消息===:" + s);
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            JSONObject json = new JSONObject(s);
                            String url = json.getString("giftGifPath");
                            String giftName = json.getString("name");
                            String md5Key = json.getString("md5Key");
                            String giftIconPath = json.getString("giftIconPath");
                            int num = 0;
                            if (json.has("giftNumber")) {
                                num = json.getInt("giftNumber");
                            }
                            AppLogger.logWarn(json.toString());

                            // The file extension picks the player: ".mp4" goes to AnimCacheHelper
                            // with the md5Key, ".svga" goes to the SVGA view, and any other
                            // extension plays nothing.
                            if (url.endsWith(".mp4")) { //mp4动画
                                AnimCacheHelper.getInstance().playAnimation(binding.animView, md5Key, url);
                            }
                            if (url.endsWith(".svga")) { //SVGA
                                SvgaUtils.playSvgaFromUrl(url, binding.svgaPlayer);
                            }

                            // The combo banner shows only for counts above 1, with the sender's
                            // nickname and avatar and isMine false.
                            if (num > 1) {
                                showGiftNumber(sender.getNickName(), sender.getFaceUrl(), false, giftName, giftIconPath, num);
                            }
                        } catch (JSONException e) {

                        }
                    }
                }
            }
        };
        V2TIMManager.getInstance().addSimpleMsgListener(customMsgListener);
    }

    private void onSmallWindowClick(View view) {
        checkOverlayPermission();
    }

    private void onHangupClick(View view) {
        // During a connected call, hanging up goes through a confirmation dialog instead of ending
        // the call at once.
        showExitConfirm();
    }

    private void onAnswerClick(View view) {
        if (!CommonUtils.checkCertificationDialog(this)) return;
        if (DoubleClickUtils.isFastDoubleClick()) {
        } else {
            requestMicPermission();
        }
    }

    /**
     * Shows the explanation dialog, then requests AUDIO_PERMISSIONS. On success, only an incoming
     * call, where beingCallUser is set, starts the answer request with userId and roomId and posts
     * MessageEvent(97); an outgoing call does nothing more here.
     */
    public final void requestMicPermission() {
        DialogHelper.getInstance().showPermissionDesDialog(this, "麦克风权限说明",
                "需要开启麦克风权限，以保证您能正常使用语音通话功能。", PermissionUtils2.AUDIO_PERMISSIONS
        );
        PermissionUtils2.requestPermissions(TCAudioCallActivity.this, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onExplainResult(List<String> permissionsToExplain) {

            }

            @Override
            public void onForwardToSettings(List<String> deniedPermissions) {
                // The list starts with a space and adds "麦克风" once for each RECORD_AUDIO entry:
                // [RECORD_AUDIO] gives " 麦克风". Other denied permissions add nothing.
                String str = " ";
                for (String permission : deniedPermissions) {
                    if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                        str += "麦克风";
                    }
                }
                DialogHelper.getInstance().showPermissionDialog(TCAudioCallActivity.this, str);
            }

            @Override
            public void onRequestSuccess() {
                if (beingCallUser != null) {
                    resetMicState();
                    presenter.startCallRequest(TCAudioCallActivity.this, userId, roomId, 0);
                    EventBus.getDefault().post(new MessageEvent(97));
                }
            }

            @Override
            public void onRequestFail() {

            }
        }, PermissionUtils2.AUDIO_PERMISSIONS
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        TUIKitLog.i(TAG, "onResume");
        LogUtils2.log("fkTestFloat", "onResume layoutType=" + layoutParam);

        if ("param_layout_top".equals(layoutParam)) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
            binding.clFullCall.setVisibility(View.GONE);
            binding.clTopCall.setVisibility(View.VISIBLE);
            updateCallTips();
        } else {
            ImmersionBar.with(this).fitsSystemWindows(false)
                    .transparentStatusBar()
                    .statusBarDarkFont(true).init();
            binding.clFullCall.setVisibility(View.VISIBLE);
            binding.clTopCall.setVisibility(View.GONE);
        }

        // Coming back from the system float window: unbind first, then stop the service, and clear
        // the flag so releaseCall will not unbind again.
        if (isServiceBound) {
            isServiceBound = false;
            unbindService(floatConnection);
            stopService(new Intent(App.getContext(), FloatVideoWindowService.class));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isFinishing()) {
            TimerDispatchHelper.getInstance().removeTimer("giftRemoveCall");
            TimerDispatchHelper.getInstance().removeTimer("call_not_money");
            releaseCall(true);
        }
    }

    @Override
    public void onDestroy() {
        TUIKitLog.i(TAG, "onDestroy");
        // Reached with isCallEnded still false only when onPause did not release, so stopCall is
        // skipped on this path.
        releaseCall(false);
        super.onDestroy();
    }

    /**
     * The order matters. The timer stops and isCallEnded is set before the SDK teardown. The
     * waiting flag goes true so incoming launches are ignored until a starter clears it. The
     * CallConfig flags are read to choose the teardown before CallConfig.reSet clears them.
     */
    public final void releaseCall(boolean closeSign) {
        if (isCallEnded) return;
        if(binding!=null){
            binding.banner.stopLoop();
        }
        TRTCAVCallImpl.isCallViewDestory = true;
        stopTimeCount();
        isCallEnded = true;
        ThreadUtils.cancel(hideTipTask);
        TRTCAVCallImpl.sharedInstance(this).setWaitingLastActivityFinished(true);
        resetCallState();
        // An outgoing call that is still ringing stops local audio and leaves the room directly; a
        // connected call hangs up; otherwise no SDK call is made here.
        if (CallConfig.isToAnswer && callType == 2 && call != null) {
            LogUtils.e("未接听结束进程，语音主动挂断");
            // 主呼双方都没接听，主动挂断
            call.getTRTCCloud().stopLocalAudio();
            call.getTRTCCloud().exitRoom();
        } else if (CallConfig.isCalling && call != null) {
            LogUtils.e("通话中结束进程，语音主动挂断");
            call.hangup();
        }
        TRTCAVCallImpl.sharedInstance(this).clearCurRoomRemoteUserSet();
        EventBus.getDefault().unregister(this);
        TRTCAVCallImpl trtcavCall = TRTCAVCallImpl.sharedInstance(App.getContext());
        // stopCall runs only on the onPause path and only when CallConfig.isCancelCall is false.
        if (closeSign && !CallConfig.isCancelCall) {
            trtcavCall.stopCall();
        }
        CallConfig.reSet();
        if (isServiceBound) {
            isServiceBound = false;
            unbindService(floatConnection);
        }
        // The listener is removed last, so callbacks that arrive during the teardown above can
        // still reach this activity.
        if (call != null) {
            call.removeListener(callListener);
        }
        V2TIMManager.getInstance().removeSimpleMsgListener(customMsgListener);
        customMsgListener = null;
    }

    /**
     * Sets up the SDK link and the timer thread before branching on callType. The room-id callback
     * defers to presenter.requestRoomId with the current userId and roomId.
     */
    public final void initData() {
        CallConfig.callType = 0;
        call = TRTCAVCallImpl.sharedInstance(this);
        call.addListener(callListener);
        call.setOnGetServerRoomIdCallBack(new TRTCAVCallImpl.OnGetServerRoomIdCallBack() {
            @Override
            public void getRoomId(TRTCAVCallImpl.OnGetServerRoomIdCallBackState onGetServerRoomIdCall) {
                presenter.requestRoomId(TCAudioCallActivity.this, userId, roomId, onGetServerRoomIdCall);
            }
        });
        timeCountThread = new HandlerThread("time-count-thread");
        timeCountThread.start();
        handler = new Handler(timeCountThread.getLooper());
        Intent intent = getIntent();
        selfUserModel = ProfileManager.getInstance().getUserModel();
        // An incoming call needs the "beingcall_user_model" extra. Without it the screen closes
        // with a toast; with it, roomId and userId come from the model and requestCall is sent
        // with false.
        if (callType == 1) {
            beingCallUser = (UserModel) intent.getSerializableExtra("beingcall_user_model");
            if (beingCallUser == null) {
                finishActivity();
                ToastUtils.showShort("对方已挂断");
                return;
            } else {
                roomId = beingCallUser.roomId;
                userId = beingCallUser.userId;
            }
            CallConfig.isToAnswer = true;
            showWaitingResponseView();
            CallStateHelper.getInstance().setIncoming(true);
            presenter.requestCall(TCAudioCallActivity.this, beingCallUser.userId, false, 0, roomId);
        } else { // 主动呼叫
            // An outgoing call needs a non-empty list whose first entry is not null. The SDK
            // invite starts before the inviting view is shown, and requestCall is sent with true.
            IntentParams intentParams = (IntentParams) intent.getSerializableExtra("user_model");
            if (intentParams != null) {
                invitingUsers = intentParams.mUserModels;
                if (invitingUsers == null || invitingUsers.isEmpty() || invitingUsers.get(0) == null) {
                    finishActivity();
                    return;
                } else {
                    CallConfig.isToAnswer = true;
                    roomId = invitingUsers.get(0).roomId;
                    userId = invitingUsers.get(0).userId;
                }
                for (UserModel userModel : invitingUsers) {
                    invitingUserMap.put(userModel.userId, userModel);
                }
                startInviting();
                showInvitingView();
                CallStateHelper.getInstance().setIncoming(false);
                presenter.requestCall(TCAudioCallActivity.this, invitingUsers.get(0).userId, true, 0, roomId);
            }
        }
    }

    /**
     * Pushes the initial speaker state to the SDK and syncs the two icons' activated states; it
     * relies on call from initData.
     */
    public final void initListener() {
        binding.llGiftFace.setOnClickListener(v -> onGiftFaceClick(v));
        binding.llMute.setOnClickListener(v -> onMuteClick(v));
        call.setHandsFree(isHandsFree);
        binding.imgSpeaker.setOnClickListener(v -> onSpeakerClick(v));
        binding.imgMute.setActivated(isMuted);
        binding.imgSpeaker.setActivated(isHandsFree);
    }

    /**
     * Clears this app's notifications. The window keeps the screen on while the call is shown, and
     * FLAG_SECURE blocks screenshots and screen recording of it.
     */
    public final void initView() {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Both callbacks are empty; the binding only keeps the float service running until onResume or
     * releaseCall unbinds it.
     */
    public ServiceConnection floatConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every Back key event, down and up, is swallowed, so the screen can be left only through
        // its buttons or the events that finish it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * With callDuration 20, isPayUser false and diamondPrice "10", the under-30-seconds reward
     * warning is shown; at 30 seconds, for a paying user, or at a price of 0, the default text is
     * shown. The dialog cannot be dismissed by an outside touch or by Back.
     */
    public final void showExitConfirm() {
        BaseXpopup baseXpopup = new BaseXpopup(this);
        String s = "相遇不易，确认不继续聊一下吗？";
        baseXpopup.setContent(s);
        if (callDuration < 30 && !isPayUser && CommonUtils.parseDouble(diamondPrice) > 0) {
            baseXpopup.setContent("通话时长不足30秒，挂断后可能无法获得奖励，您确认要终止通话吗？");
        } else {
            baseXpopup.setContent("相遇不易，确认不继续聊一下吗？");
        }
        baseXpopup.setTitle("");
        baseXpopup.setCancelText("残忍拒绝");
        baseXpopup.setConfirmText("再聊一会");
        baseXpopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void cancel() {
                // The cancel button ends the call, with a 500 ms guard against double taps. The
                // HANGUP_CALL event captures callDuration before finishing, because releaseCall
                // sets it back to 0.
                if (!DoubleClickUtils.isFastDoubleClickL(500)) {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.HANGUP_CALL,
                            new EvaluationBean(roomId, callDuration, userId, "", "")));
                    call.hangup();

                    ToastUtil.toastShortMessage("通话已结束");
                    EventBus.getDefault().post(new MessageEvent(162, 3));
                    finishActivity();
                }
            }

            @Override
            public void confirm() {

            }
        });
        XPopup.Builder builder = new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .popupAnimation(PopupAnimation.TranslateFromBottom);
        builder.dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(baseXpopup).show();
    }

    /**
     * Cancels any pending hide, then schedules a task that does no work and whose onSuccess hides
     * the tip 30 seconds later.
     */
    public final void startHideTipTimer() {
        ThreadUtils.cancel(hideTipTask);
        ThreadUtils.executeByCpuWithDelay(hideTipTask = new ThreadUtils.BackgroundTask<Object>() {
            @Override
            public Object doInBackground() {
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                binding.includeTip.llTip.setVisibility(View.GONE);
            }
        }, 30, TimeUnit.SECONDS);
    }

    private void updateTimeText() {
        binding.tvTime.setText(getShowTime(callDuration));
    }

    /**
     * Invites only the first user as an audio call, passing that model's room id and
     * privateMapKey.
     */
    public final void startInviting() {
        UserModel user = invitingUsers.get(0);
        call.call(user.userId,
                ITRTCAVCall.TYPE_AUDIO_CALL,
                true,
                user.roomId,
                user.privateMapKey);
    }

    /**
     * Outgoing ringing layout: both hang-up controls cancel the invite. tvTime is INVISIBLE rather
     * than GONE, so it keeps its space in the layout.
     */
    public void showInvitingView() {
        binding.groupSponsor.setVisibility(View.VISIBLE);
        binding.tvSponsorVoiceTag.setText("等待对方接受邀请...");
        binding.llHangup.setVisibility(View.VISIBLE);
        binding.llHangup.setOnClickListener(v -> onInvitingHangupClick(v));
        binding.ivHangup.setOnClickListener(v -> onInvitingIconHangupClick(v));
        binding.llGiftFace.setVisibility(View.GONE);
        binding.llDialing.setVisibility(View.GONE);
        binding.llMute.setVisibility(View.GONE);
        binding.groupInviting.setVisibility(View.GONE);
        binding.imgSpeaker.setVisibility(View.VISIBLE);
        binding.clCallFree.setVisibility(View.GONE);
        binding.ivVideoSmall.setVisibility(View.GONE);
        binding.tvTime.setVisibility(View.INVISIBLE);
    }

    /**
     * Addressed to the peer's userId with type 1 and an empty name; used by the gift dialog.
     */
    public ChatInfo buildChatInfo() {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(userId);
        chatInfo.setChatName("");
        return chatInfo;
    }

    public TranslateAnimation giftInAnim;//送礼显示动画
    public TranslateAnimation giftOutAnim;//送礼结束动画

    /**
     * The casts require both anim resources to be translate animations. showGiftNumber needs both
     * fields to be set before the first gift arrives.
     */
    public final void loadAnimations() {
        giftInAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.gift_in);
        giftOutAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.gift_out);
    }

    /**
     * Slides the banner in, and when the "giftRemoveCall" timer of 3 ends, starts the slide-out,
     * whose end hides the view. Each call replaces the out-animation listener and re-adds the
     * timer under the same key.
     */
    public final void showGiftNumber(String nickName, String headUrl, boolean isMine, String giftName, String giftUrl, int giftNum) {
        binding.giftNumberView.bindGift(isMine, nickName, headUrl, giftName, giftUrl, giftNum);
        binding.giftNumberView.setVisibility(View.VISIBLE);
        binding.giftNumberView.startAnimation(giftInAnim);
        giftOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtils.e("=================onAnimationEnd");
                binding.giftNumberView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        TimerDispatchHelper.getInstance().addTimer("giftRemoveCall", 3, new TimerDispatchHelper.OnTimerDispatchListener() {
            @Override
            public void onExecution(String key, int secondsPassed) {

            }

            @Override
            public void onTimeEnd(String key) {
                if (key.equals("giftRemoveCall"))
                    binding.giftNumberView.startAnimation(giftOutAnim);
            }
        });
    }

    private void showCallingViewUi() {
        showCallingView();
    }

    /**
     * Reached from both onUserEnter and onAnswerAccepted. showTimeCount's early return keeps the
     * second call from restarting the timer, and in the top layout the screen moves straight into
     * the in-app float.
     */
    public void showCallingView() {
        binding.groupSponsor.setVisibility(View.GONE);
        binding.freeTagIv.setVisibility(View.GONE);
        binding.llHangup.setVisibility(View.VISIBLE);
        binding.llDialing.setVisibility(View.GONE);
        binding.llMute.setVisibility(View.VISIBLE);
        binding.ivVideoSmall.setVisibility(View.VISIBLE);
        binding.llGiftFace.setVisibility(View.VISIBLE);
        binding.imgSpeaker.setVisibility(View.VISIBLE);
        binding.includeTip.llTip.setVisibility(View.VISIBLE);
        binding.includeTip.tvTip.setSelected(true);
        binding.tvTime.setVisibility(View.VISIBLE);
        // The cast assumes llTip's parent is a ConstraintLayout. Setting the top margin to the
        // status bar height keeps the tip below the bar in this full-screen layout.
        ViewGroup.MarginLayoutParams rl_tip = (ConstraintLayout.LayoutParams) binding.includeTip.llTip.getLayoutParams();
        rl_tip.topMargin = BarUtils.getStatusBarHeight();
        binding.includeTip.llTip.setLayoutParams(rl_tip);

        binding.groupInviting.setVisibility(View.VISIBLE);
        binding.clCallFree.setVisibility(View.VISIBLE);
        binding.tvCharging.setVisibility(View.GONE);
        binding.llMoney.setVisibility(View.GONE);
        // Once connected, hanging up goes through showExitConfirm instead of the ringing-state
        // handlers.
        binding.llHangup.setOnClickListener(v -> onHangupClick(v));
        binding.ivVideoSmall.setOnClickListener(v -> onSmallWindowClick(v));
        startHideTipTimer();
        showTimeCount();
        if ("param_layout_top".equals(layoutParam)) {
            showInAppFloat();
        }
    }

    /**
     * Quits the timer looper, drops the pending tick, and zeroes the duration; releaseCall calls
     * this before its other teardown.
     */
    public final void stopTimeCount() {
        if (timeCountThread != null) {
            timeCountThread.quit();
        }
        if (handler != null) {
            handler.removeCallbacks(timeRunnable);
        }
        timeCountThread = null;
        timeRunnable = null;
        callDuration = 0;
    }

    /**
     * Incoming ringing layout: both hang-up controls reject, and both llDialing and ivAnswer start
     * the answer path.
     */
    public void showWaitingResponseView() {
        binding.groupSponsor.setVisibility(View.VISIBLE);
        binding.llHangup.setVisibility(View.VISIBLE);
        binding.llDialing.setVisibility(View.VISIBLE);
        binding.groupInviting.setVisibility(View.GONE);
        binding.clCallFree.setVisibility(View.GONE);

        binding.imgSpeaker.setVisibility(View.GONE);
        binding.ivVideoSmall.setVisibility(View.GONE);
        binding.tvTime.setVisibility(View.INVISIBLE);
        binding.llHangup.setOnClickListener(v -> onRejectClick(v));
        binding.ivHangup.setOnClickListener(v -> onRejectIconClick(v));
        binding.llDialing.setOnClickListener(v -> onCallTipClick(v));
        binding.ivAnswer.setOnClickListener(v -> onAnswerClick(v));
    }

    /**
     * Returns early while a timer is already running; otherwise it shows "00:00" and schedules the
     * first tick 1000 ms later.
     */
    public final void showTimeCount() {
        if (timeRunnable != null) {
            return;
        }
        callDuration = 0;
        binding.tvTime.setText(getShowTime(callDuration));
        if (timeRunnable == null) {
            timeRunnable = () -> {
                onTimerTick();
            };
        }
        handler.postDelayed(timeRunnable, 1000);
    }

    @Override
    public void onCallRejected() {
        finishActivity();
    }

    @Override
    public void onCallDetailsFailed(CallDetailsResponse callDetailsResponse) {
    }

    @Override
    public void onCallStart() {
    }


    /**
     * finishAndRemoveTask also drops the task from Recents, which matters because the starters
     * launch this screen with NEW_TASK.
     */
    public final void finishActivity() {
        finishAndRemoveTask();
    }

    @Override
    public ITRTCAVCall getCallManager() {
        return null;
    }

    @Override
    public CallDetailsResponse.CallCheckConfig getCallCheckConfig() {
        return null;
    }

    @Override
    public List<CallDetailsResponse.CallCheckRule> getCallCheckRules() {
        return null;
    }

    /**
     * An empty roomId in the response keeps the intent's roomId; otherwise it is parsed, so "5678"
     * gives 5678, and a non-numeric value throws NumberFormatException.
     */
    @Override
    public void onAnswerAccepted(AnswerResponse response) {

        resetCallState();
        if (StringUtils.isEmpty(response.getRoomId())) {
            call.accept(response.getPrivateMapKey(), roomId, true, response.getSdkAppId(),
                    response.getSinVal()
            );
        } else {
            call.accept(response.getPrivateMapKey(),
                    Integer.parseInt(response.getRoomId()), true,
                    response.getSdkAppId(), response.getSinVal()
            );
        }
        showCallingView();
    }

    @Override
    public void onRoomInfo(String roomInfo, String roomInfoSn) {

    }

    /**
     * Channel group F gets the dialog offering recharge or daily tasks; any other channel gets a
     * toast and the recharge dialog.
     */
    @Override
    public void moneyNotEnough() {
        if (ChannelHelper.isChannelGroupF()) {
            showChargeExitDialog();
        } else {
            ToastUtil.toastShortMessage("绵币不足");
            DialogHelper.getInstance().showRechargeDialog(TCAudioCallActivity.this, "CHAT", RechargeConfig.INSTANCE.getRechargeOption());
        }
    }

    @Override
    public Map<String, String> filterParams(Map<String, String> paramsMap) {
        return null;
    }

    @Override
    public void onStatusChanged(String status, String remark) {

    }

    @Override
    public void onCallDetailsLoaded(CallDetailsResponse response) {
        // Fills the peer profile, photo banner, info line, risk tip and free-coupon tag, then
        // hands the pricing to updateCostInfo.
        videoTime = response.getVideoTime();
        isPayUser = response.isPayUser();
        List<ResourceBean> resourceBeanList = response.getAlbumList();
        String userCity = response.getTargetUserBase().getLastCity();
        String userJob = response.getTargetUserBase().getJob();
        callHeadUrl = response.getTargetUserBase().getHeadImgUrl();
        GlideEngine.loadCircleImage(binding.imgSponsorAvatar, callHeadUrl);
        GlideEngine.loadCornerImage(binding.ivTopHead, callHeadUrl, null, 8);
        binding.tvSponsorUserName.setText(response.getTargetUserBase().getNickName());
        binding.tvName.setText(response.getTargetUserBase().getNickName());
        if (response.getTargetUserBase() != null && response.getTargetUserBase().getOfficialAccount() == 1) {
            binding.ivOfficial.setVisibility(View.VISIBLE);
        } else {
            binding.ivOfficial.setVisibility(View.GONE);
        }
        List<PhotoInfo> photoInfoList = new ArrayList<>();
        // The album photos feed the banner. With no album, the avatar alone is shown unless it is
        // the default male image path, in which case the banner is hidden.
        if (resourceBeanList != null && resourceBeanList.size() > 0) {
            for (ResourceBean v : resourceBeanList) {
                PhotoInfo photoInfo = new PhotoInfo(v.getResourceUrl());
                photoInfoList.add(photoInfo);
            }
            binding.banner.setAdapter(new PhotoAdapter(photoInfoList));
        } else {
            if(!callHeadUrl.equals("/default_head_img_male.png")){
                photoInfoList.add(new PhotoInfo(callHeadUrl));
                binding.banner.setAdapter(new PhotoAdapter(photoInfoList));
            }else {
                binding.banner.setVisibility(View.GONE);
            }
        }
        binding.banner.setIndicatorStyle(new BannerIndicatorStyle());
        binding.banner.getViewPager2().setOffscreenPageLimit(5);
        binding.banner.setIndicator(binding.guideIndicator, false);
        binding.banner.setIndicatorNormalColor(Color.parseColor("#66FFFFFF"));
        binding.banner.setIndicatorSelectedColor(Color.parseColor("#FFFFFFFF"));
        binding.banner.setOnBannerListener(this);

        String age = response.getTargetUserBase().getAge();
        String cityAgeJob = "";

        // Each part adds a trailing space, and the spaces are counted later. An age that is empty
        // or "0" is left out.
        cityAgeJob += (StringUtils.isEmpty(age) || "0".equals(age)) ? "" : age + "岁 ";
        cityAgeJob += StringUtils.isEmpty(userCity) ? "" : userCity + " ";

        if (!TextUtils.isEmpty(userJob)) {
            // Only the second element produced by splitting on "-" is shown: "IT-Engineer" gives
            // "Engineer". A job with one part adds nothing.
            String[] job = CommonUtils.splitString(userJob, "-");
            if (job != null && job.length > 1) {
                cityAgeJob = cityAgeJob + job[1] + " ";
            }
        }
        cityAgeJob += StringUtils.isEmpty(response.getTargetUserBase().getHighly()) ? "" : response.getTargetUserBase().getHighly() + " ";
        // Weight, purpose and emotional status are each added only while there are fewer than 4
        // spaces. Age "25", a city, job "IT-Engineer" and height "175" already make 4 spaces, so
        // all three are skipped.
        if (countSpaces(cityAgeJob) < 4) {
            cityAgeJob += StringUtils.isEmpty(response.getTargetUserBase().getWeight()) ? "" : response.getTargetUserBase().getWeight() + " ";
        }
        if(countSpaces(cityAgeJob) < 4) {
            cityAgeJob += StringUtils.isEmpty(response.getTargetUserBase().getPurpose()) ? "" : response.getTargetUserBase().getPurpose() + " ";
        }
        if(countSpaces(cityAgeJob) < 4) {
            cityAgeJob += StringUtils.isEmpty(response.getTargetUserBase().getEmotionalStatus()) ? "" : response.getTargetUserBase().getEmotionalStatus() + " ";
        }
        // The gender icon is shown only when the age was included. setCompoundDrawables needs
        // explicit bounds, and here they are enlarged by 2 dp.
        if (cityAgeJob.contains("岁")) {
            Drawable sexDrawable;
            if (response.getTargetUserBase().getGender() == 1) {
                sexDrawable = ContextCompat.getDrawable(TCAudioCallActivity.this, R.mipmap.ic_detail_man);
            } else {
                sexDrawable = ContextCompat.getDrawable(TCAudioCallActivity.this, R.mipmap.ic_detail_women);
            }
            int DP = 2;
            int padding = ConvertUtils.dp2px(DP);
            sexDrawable.setBounds(0, 0, sexDrawable.getMinimumWidth() + padding,
                    sexDrawable.getMinimumHeight() + padding
            );
            binding.tvSponsorCity.setCompoundDrawables(sexDrawable, null, null, null);
            binding.tvSponsorCity.setCompoundDrawablePadding(ConvertUtils.dp2px(1));
        }
        binding.tvSponsorCity.setVisibility(View.VISIBLE);
        binding.tvSponsorCity.setText(cityAgeJob);

        binding.includeTip.tvTip.setText(response.getRiskTip());

        // 免费券
        if (response.getVideoCouponNum() > 0
                && binding.llDialing.getVisibility() == View.VISIBLE
                && response.isPayUser()
                && !StringUtils.isEmpty(response.getDiamond())
                && Double.parseDouble(response.getDiamond()) > 0) {
            binding.freeTagIv.setVisibility(View.VISIBLE);
        }
        updateCostInfo(response);
    }

    /**
     * Counts ASCII spaces only, including any inside a value: "a b  c" gives 3.
     */
    public int countSpaces(String str) {
        Pattern pattern = Pattern.compile(" "); // 创建正则表达式模式，这里是一个空格字符
        Matcher matcher = pattern.matcher(str);
        int count = 0;
        while (matcher.find()) { // 查找整个字符串中所有的空格
            count++;
        }
        return count;
    }

    /**
     * Also sets diamondPrice for showExitConfirm. With videoTime 3 and price "20", a paying user
     * sees "可免费畅聊3分钟" and "后续将按20绵币/分钟计费", while a non-paying user sees the peer's 3-minute card
     * and either the fixed source-2 rate or their own price.
     */
    public void updateCostInfo(CallDetailsResponse response) {
        binding.llMoney.setVisibility(View.VISIBLE);
        diamondPrice = response.getDiamond();
        // Double.parseDouble throws NumberFormatException on a non-numeric price; an empty price
        // skips the parse and takes the no-free-time branch.
        if (videoTime > 0 && !StringUtils.isEmpty(diamondPrice) && Double.parseDouble(diamondPrice) > 0) {
            if (response.isPayUser()) {
                binding.callCostTv.setText(String.format("可免费畅聊%s分钟", videoTime));
                binding.ivCostCard.setImageResource(R.mipmap.voice_card);
                binding.tvCardNum.setText("" + response.getVideoCouponNum());
                binding.tvCharging.setVisibility(View.VISIBLE);
                binding.tvCharging.setText(String.format("后续将按%s绵币/分钟计费", diamondPrice));

                binding.tvCardNumShow.setText("" + response.getVideoCouponNum());
                SpannableStringBuilder freeSpan = ColorTextUtils.setSignalSpanClick("可免费" + videoTime + "分钟",
                        videoTime + "分钟", R.color.call_money_tip, null
                );
                binding.tvFreeTime.setText(freeSpan);
                binding.tvFreeTimeDes.setText(String.format("后续将按%s绵币/分钟计费", diamondPrice));
            } else {
                binding.callCostTv.setText(response.getSource()==2?
                        "缘分配对，将以30绵币/分钟计算":String.format("您当前设置语音%s绵币/分钟", diamondPrice));
                binding.ivCard.setVisibility(View.GONE);
                binding.tvCardNumShow.setVisibility(View.GONE);
                binding.ivCostCard.setVisibility(View.GONE);

                SpannableStringBuilder freeSpan = ColorTextUtils.setSignalSpanClick("对方有" + videoTime + "分钟语音卡",
                        videoTime + "分钟", R.color.call_money_tip, null
                );
                binding.tvFreeTime.setText(freeSpan);
                binding.tvFreeTimeDes.setText(response.getSource()==2?"缘分配对，将以30绵币/分钟计算":String.format("您设置语音%s绵币/分钟", diamondPrice));

                if (videoTime > 0 && !StringUtils.isEmpty(diamondPrice) && Double.parseDouble(diamondPrice) > 0) {
                    binding.tvCharging.setVisibility(View.VISIBLE);
                    binding.tvCharging.setText("对方拥有" + videoTime + "分钟语音卡");
                } else {
                    binding.tvCharging.setVisibility(View.GONE);
                }
            }
        } else {
            // Without free time: a paying user at price 0 sees the free-chat text, a paying user
            // at a positive price sees the per-minute price, then source 2 gets the fixed text,
            // and everyone else sees their own price.
            if (response.isPayUser() && !StringUtils.isEmpty(diamondPrice) && Double.parseDouble(diamondPrice) == 0) {
                binding.callCostTv.setText("接通后无消耗，免费畅聊");
                binding.tvFreeTimeDes.setVisibility(View.GONE);
            } else if (response.isPayUser() && !StringUtils.isEmpty(diamondPrice) &&
                    Double.parseDouble(diamondPrice) > 0) {
                binding.callCostTv.setText(String.format("语音通话 %s绵币/分钟", diamondPrice));
            } else if (response.getSource() == 2) {
                binding.callCostTv.setText("缘分配对，将以30绵币/分钟计算");
            } else {
                binding.callCostTv.setText(String.format("您当前设置语音%s绵币/分钟", diamondPrice));
            }
            binding.tvCharging.setVisibility(View.GONE);
            binding.ivCostCard.setVisibility(View.GONE);
            binding.ivCard.setVisibility(View.GONE);
            binding.tvCardNumShow.setVisibility(View.GONE);
            binding.tvFreeTime.setVisibility(View.GONE);
            if (response.isPayUser()) {
                binding.tvFreeTimeDes.setText(String.format("语音通话 %s绵币/分钟", diamondPrice));
            } else {
                binding.tvFreeTimeDes.setText(String.format("您当前设置语音%s绵币/分钟", diamondPrice));
            }
        }
    }

    @Override
    public int getCallMode() {
        return 0;
    }

    @Override
    public int getRechargeType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_voice;
    }

    /**
     * Creates the presenter only when none exists, then attaches it to this screen.
     */
    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new LoverTipTask();
        }
        presenter.onAttach(this);
    }

    /**
     * The task button opens the daily tasks and dismisses the dialog; the recharge button opens
     * the recharge dialog and leaves this one open; dragging is disabled.
     */
    public void showChargeExitDialog() {
        ChargeExitDialog dialog = new ChargeExitDialog(this);
        dialog.setTitle("温馨提示");
        dialog.setContent("免费试用次数已用尽，可通过充值或完成任务继续使用");
        dialog.setOnCloseListener(new ChargeExitDialog.ChargeExitListener() {
            @Override
            public void close() {

            }

            @Override
            public void onTask() {
                DailyTaskActivity.start(TCAudioCallActivity.this);
                dialog.dismiss();
            }

            @Override
            public void onRecharge() {
                DialogHelper.getInstance().showRechargeDialog(TCAudioCallActivity.this, "CHAT", RechargeConfig.INSTANCE.getRechargeOption());
            }
        });
        new XPopup.Builder(this).enableDrag(false).navigationBarColor(Color.BLACK).asCustom(dialog).show();
    }

    /**
     * Wired to ivHangup on the outgoing ringing view, with the same flow as onInvitingHangupClick.
     */
    private void onInvitingIconHangupClick(View view) {
        if (isCallEnded || call == null) return;
        call.hangup();
        presenter.notifyCallEnd(this, call.getCurRoomID() != 0 ? call.getCurRoomID() + "" : roomId + "", userId, 0, 0);
    }

    /**
     * Delivered on the main thread, and with priority 2 before default-priority subscribers in the
     * same thread mode. Type 25 closes the screen; type 48 starts the low-balance countdown; type
     * 1 clears it and records payment.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 25) {
            finishActivity();
        } else if (event.getType() == 48) {
            binding.includeMoney.clMoneyTip.setVisibility(View.VISIBLE);
            binding.includeMoney.tvRecharge.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View view) {
                    DialogHelper.getInstance().showRechargeDialog(TCAudioCallActivity.this, "CHAT", RechargeConfig.INSTANCE.getRechargeOption());
                }
            });
            // Counts down to the next whole minute of the call: callDuration 125 leaves 5 seconds
            // into the minute, so i is 55; at exactly 120, i is 60. i is fixed when the event
            // arrives.
            int i = 60 - (callDuration % 60);
            TimerDispatchHelper.getInstance().addTimer("call_not_money", i, new TimerDispatchHelper.OnTimerDispatchListener() {
                @Override
                public void onExecution(String key, int secondsPassed) {
                    // While i minus the seconds passed is below 15, the text switches from the
                    // countdown to "通话即将中断".
                    if ("call_not_money".equals(key) && i - secondsPassed < 15) {
                        binding.includeMoney.tvTime.setText("通话即将中断");
                    } else if ("call_not_money".equals(key)) {
                        SpannableStringBuilder freeSpan = ColorTextUtils.setSignalSpanClick("通话将在 " + (i - secondsPassed) + "秒 后断开", (i - secondsPassed) + "秒",
                                R.color.call_money_tip, null
                        );
                        binding.includeMoney.tvTime.setText(freeSpan);
                    }
                }

                @Override
                public void onTimeEnd(String key) {

                }
            });
        } else if (event.getType() == 1) {
            TimerDispatchHelper.getInstance().removeTimer("call_not_money");
            binding.includeMoney.clMoneyTip.setVisibility(View.GONE);
            // The payment flag is stored in the SPUtils file named by the current user's id.
            SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_pay", true);
        } else if (event.getType() == MessageEvent.TCAudioCallActivity_HANGUP_CALL) {
            // Ends the call the same way as the exit-confirm cancel button, posting the evaluation
            // data before finishing resets callDuration.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.HANGUP_CALL,
                    new EvaluationBean(roomId, callDuration, userId, "", "")));
            call.hangup();
            ToastUtil.toastShortMessage("通话已结束");
            finishActivity();
        }
    }

    /** A tap on one of the peer's photos opens it large. */
    @Override
    public void onBannerClick(PhotoInfo data, int position, View itemView) {
        MyImageViewerPopupView viewer = new CustomImageViewerPopup(this);
        // The tapped view is passed as the viewer's source only when it is an ImageView, otherwise
        // null; the save button is hidden.
        viewer.setSingleSrcView(itemView instanceof ImageView ? (ImageView) itemView : null, data.getUrl());
        viewer.setImageLoader(new ImageViewerLoader());
        viewer.isShowSaveButton(false);
        new XPopup.Builder(this).asCustom(viewer).show();
    }
}
