/*
 * Runs one video call from its start to its teardown. The static starters put the direction, peer
 * and fate flag into the intent. onCreate and initData read them, register CallEventListener on
 * the shared engine and show either the inviting or the answering layout. Answering goes through
 * the certification check, permissions and presenter.startCallRequest, and onAnswerAccepted then
 * accepts with the server's room and key. Once connected, showCallingView starts a one-second
 * counter on a background HandlerThread. releaseCall undoes everything exactly once, whichever
 * comes first: onPause while finishing, or onDestroy.
 */
package com.zy.gamapp.ui.chat.videocall;

import recharge.RechargeConfig;

import voicecall.LoverTipTask;
import voicecall.PermissionHelper;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.ActivityUtils;
import com.faceunity.nama.data.BeautyData;
import com.faceunity.nama.dialog.BeautyDialog;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.ITRTCAVCall;
import com.tencent.liteav.model.IntentParams;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.trtc.TRTCCloud;
import com.cy.yuetian.R;
import com.zy.gamapp.App;
import com.zy.gamapp.TRTCVideoCallDataBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.helper.CallStateHelper;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.requestBean.EvaluationBean;
import com.zy.gamapp.model.responseBean.AnswerResponse;
import com.zy.gamapp.model.responseBean.CallDetailsResponse;
import com.zy.gamapp.service.FloatVideoWindowService;
import com.zy.gamapp.ui.chat.chat.BackpackFragment;
import com.zy.gamapp.ui.chat.chat.GiftFragment;
import com.zy.gamapp.utils.CommonUtils;
import com.zy.gamapp.utils.PermissionUtils2;

import java.util.List;
import java.util.Map;

/**
 * One-to-one video call screen for both directions ("type" 1 = incoming, 2 = outgoing). The call
 * engine's events arrive in CallEventListener, which reaches this screen's state through the
 * static accessors below.
 */
public class TCVideoCallActivity extends BaseActivity<TRTCVideoCallDataBinding, LoverTipTask> implements PermissionHelper {
    public static final String TAG = TCVideoCallActivity.class.getName();

    /** Outgoing call waiting for the answer. */
    public static final int STATUS_INVITING = 1;
    /** Incoming call ringing. */
    public static final int STATUS_BEING_CALLED = 2;
    /** Both sides in the call. */
    public static final int STATUS_CALLING = 3;

    /**
     * The shared TRTCAVCallImpl instance, set in initData. It stays null when onCreate finishes
     * early, which is why the reject and hangup handlers and releaseCall check it.
     */
    public ITRTCAVCall call;
    public int callType;
    /**
     * Holds one of the STATUS_ constants. It becomes STATUS_CALLING only in showCallingView, and
     * onHangupClick checks for that value before posting the evaluation event.
     */
    public int callStatus;
    public UserModel callInfo;
    /**
     * Room taken from the caller's UserModel; getRoomId uses it only when the engine reports no
     * current room.
     */
    public int roomId;
    public String userId;
    public String selfId;
    public boolean fateCall;
    /**
     * Incoming calls keep the default true; outgoing calls take callInfo.faceOpen. onCameraClick
     * flips it, and openLocalCamera does nothing while it is false.
     */
    public boolean cameraOn = true;
    public boolean inRoom;
    /**
     * Written only through setHangupFlag; when true, releaseCall skips its own hangup.
     */
    public boolean hangupFlag;
    /**
     * Set first thing in releaseCall, so teardown runs once and later reject or hangup taps return
     * at once.
     */
    public boolean callFinished;
    /**
     * Counted up on the timer thread and read on the UI thread for the label, the evaluation event
     * and the floating window.
     */
    public int callDuration;
    public String diamondPrice;
    public boolean isPayUser;
    public String riskTip = "";
    public BaseXpopup tipDialog;
    public final calltip.LoverTipTask tipTask = new calltip.LoverTipTask();
    public CallEventListener callEventListener;
    /**
     * The timer thread, its handler and the ticking runnable. All three are created or started
     * only after initData, and are stopped and cleared by releaseCall.
     */
    public HandlerThread timeCountThread;
    public Handler handler;
    public Runnable timeRunnable;
    /** The beauty values of this call's panel (ll_beauty), kept while the call lasts. */
    public final BeautyData beautyData = new BeautyData();
    public BeautyDialog beautyDialog;
    /**
     * Empty until onCallDetailsLoaded fills it; onSmallWindowClick copies it to CallConfig for the
     * floating window.
     */
    public String callHeadUrl = "";
    /** The result of bindService in onSmallWindowClick; onResume and releaseCall unbind once. */
    public boolean isServiceBound;
    /**
     * Both callbacks are empty; the object serves only to pair bindService with unbindService.
     */
    public final ServiceConnection floatConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Clears the engine's waiting flag so that onCreate of the new screen does not finish at once.
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context, such as the application
     * context used by IncomingCallListener.
     */
    public static void startBeingCall(Context context, UserModel beingCallUser, List<UserModel> userList) {
        TUIKitLog.i(TAG, "startBeingCall");
        TRTCAVCallImpl.sharedInstance(context).setWaitingLastActivityFinished(false);
        Intent intent = new Intent(context, TCVideoCallActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("beingcall_user_model", beingCallUser);
        intent.putExtra("other_inviting_user_model", new IntentParams(userList));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Only the first model of the list is used by initData; an empty or null list makes the screen
     * finish.
     */
    public static void startCallSomeone(Context context, List<UserModel> callUserModelList) {
        TUIKitLog.i(TAG, "startCallSomeone");
        TRTCAVCallImpl.sharedInstance(context).setWaitingLastActivityFinished(false);
        Intent intent = new Intent(context, TCVideoCallActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("user_model", new IntentParams(callUserModelList));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A fate match: the match already is the consent, so the invitation is answered at once.
     */
    public static void startFateCall(Context context, UserModel userModel) {
        // Unlike startBeingCall, no list of other invitees is added; initData reads only the
        // "beingcall_user_model" extra for incoming calls.
        TRTCAVCallImpl.sharedInstance(context).setWaitingLastActivityFinished(false);
        Intent intent = new Intent(context, TCVideoCallActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("fate", true);
        intent.putExtra("beingcall_user_model", userModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //<editor-fold desc="state read by CallEventListener and NetBadTimerListener">
    public static String getTag() {
        return TAG;
    }

    public static boolean isCallFinished(TCVideoCallActivity activity) {
        return activity.callFinished;
    }

    public static void finishActivity(TCVideoCallActivity activity) {
        activity.finishActivity();
    }

    public static UserModel getCallInfo(TCVideoCallActivity activity) {
        return activity.callInfo;
    }

    public static int getRoomId(TCVideoCallActivity activity) {
        // Prefers the engine's current room when there is one. Example: the intent gave 100; the
        // engine reporting 0 gives 100, and the engine reporting 200 gives 200.
        return activity.call != null && activity.call.getCurRoomID() != 0 ? activity.call.getCurRoomID() : activity.roomId;
    }

    /** Seconds the call has been connected. */
    public static int getCallDuration(TCVideoCallActivity activity) {
        return activity.callDuration;
    }

    public static String getPeerId(TCVideoCallActivity activity) {
        return activity.userId;
    }

    public static int getCallType(TCVideoCallActivity activity) {
        return activity.callType;
    }

    public static int getCallStatus(TCVideoCallActivity activity) {
        return activity.callStatus;
    }

    public static void showPopup(TCVideoCallActivity activity, BaseXpopup popup) {
        // Only stores the popup for getTipDialog; displaying it is left to the caller.
        activity.tipDialog = popup;
    }

    public static BaseXpopup getTipDialog(TCVideoCallActivity activity) {
        return activity.tipDialog;
    }

    public static ITRTCAVCall getTrtcCall(TCVideoCallActivity activity) {
        return activity.call;
    }

    public static TRTCCloud getTrtcManager() {
        return TRTCAVCallImpl.sharedInstance(App.getContext()).getTRTCCloud();
    }

    public static TRTCVideoCallDataBinding getBinding(TCVideoCallActivity activity) {
        return activity.binding;
    }

    public static calltip.LoverTipTask getTipTask(TCVideoCallActivity activity) {
        return activity.tipTask;
    }

    public static void setHangupFlag(TCVideoCallActivity activity, boolean flag) {
        activity.hangupFlag = flag;
    }

    public static TRTCVideoLayoutManager getVideoController(TCVideoCallActivity activity) {
        // Null before the binding exists, so callers must handle a missing layout manager.
        return activity.binding == null ? null : activity.binding.trtcLayoutManager;
    }

    public static boolean isCameraOn(TCVideoCallActivity activity) {
        return activity.cameraOn;
    }

    public static boolean isInRoom(TCVideoCallActivity activity) {
        return activity.inRoom;
    }

    public static void resetCallState(TCVideoCallActivity activity) {
        // Resets the process-wide CallStateHelper, as reject and releaseCall also do.
        CallStateHelper.getInstance().reset();
    }

    /**
     * A change of userId's picture (reason: "enter", "accept", "trtc" from the engine, "custom"
     * from the peer's camera command): shows or hides that user's frame.
     */
    public static void sendCallMessage(TCVideoCallActivity activity, String userId, boolean videoOn, String reason) {
        TUIKitLog.i(TAG, "video " + reason + " " + userId + "=" + videoOn);
        activity.runOnUiThread(() -> {
            // The work runs later on the UI thread, so the binding is checked there. The user's
            // own frame is never changed here; openLocalCamera and onCameraClick handle the local
            // view.
            if (activity.binding == null || userId == null) return;
            TRTCVideoLayoutManager layout = activity.binding.trtcLayoutManager;
            if (!userId.equals(activity.selfId)) {
                // The frame is allocated before its visibility is set, so a user seen for the
                // first time also gets a view.
                layout.allocCloudVideoView(userId);
                layout.setVideoVisible(userId, videoOn);
            }
        });
    }
    //</editor-fold>

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A missing "type" is treated as an incoming call.
        callType = getIntent().getIntExtra("type", 1);
        fateCall = getIntent().getBooleanExtra("fate", false);
        // Only incoming calls check the engine's waiting flag. super.onCreate must still run
        // before finishing, because Android requires every onCreate to call it.
        if (callType == 1 && TRTCAVCallImpl.sharedInstance(this).isWaitingLastActivityFinished()) {
            super.onCreate(savedInstanceState);
            finishActivity();
            return;
        }
        super.onCreate(savedInstanceState);
        // Keeps the screen on during the call; FLAG_SECURE keeps the window out of screenshots and
        // screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Even when initData finishes the screen early, the listener and EventBus registration
        // below still run; releaseCall later unregisters.
        initData();
        binding.llBeauty.setOnClickListener(this::onBeautyClick);
        EventBus.getDefault().register(this);
    }

    private void onBeautyClick(View view) {
        // The same beautyData is handed to every dialog, so values set earlier in the call are
        // shown again.
        beautyDialog = BeautyDialog.show2(this, beautyData);
    }

    /** As the voice call's small window: the call goes to the background under the floating window. */
    private void onSmallWindowClick(View view) {
        // Without overlay permission, the settings page for this package opens and nothing else
        // happens; the user has to tap again after granting it.
        if (!Settings.canDrawOverlays(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            return;
        }
        // The call moves to the background first; then the duration and avatar are copied into
        // CallConfig for the floating window before the window service is bound.
        moveTaskToBack(true);
        CallConfig.callTime = callDuration;
        CallConfig.callHeadUrl = callHeadUrl;
        CallConfig.callType = 1;
        Intent intent = new Intent(this, FloatVideoWindowService.class);
        intent.putExtra("userId", userId);
        // The bind result is kept; false means neither onResume nor releaseCall will try to
        // unbind.
        isServiceBound = bindService(intent, floatConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (beautyDialog != null) {
            beautyDialog.onResume();
        }
        // Back from the floating window.
        if (isServiceBound) {
            // Cleared before unbinding, so a second onResume does not unbind again.
            isServiceBound = false;
            unbindService(floatConnection);
            stopService(new Intent(this, FloatVideoWindowService.class));
        }
    }

    public final void initData() {
        CallConfig.callType = 1;
        callEventListener = new CallEventListener(this);
        call = TRTCAVCallImpl.sharedInstance(this);
        // The listener added here is removed in releaseCall; without that, the shared engine would
        // keep calling into a finished screen.
        call.addListener(callEventListener);
        // When the engine asks for a server room id, the presenter is called with the userId field
        // as it is at that moment, not at registration.
        call.setOnGetServerRoomIdCallBack(state -> presenter.requestRoomId(this, userId, 1, state));
        // The timer thread starts here so a handler exists before showCallingView; showTimeCount
        // does nothing without one.
        timeCountThread = new HandlerThread("time-count-thread");
        timeCountThread.start();
        handler = new Handler(timeCountThread.getLooper());
        // The local user's id, used for the local camera view and to skip the local user's own
        // frame in sendCallMessage.
        selfId = ProfileManager.getInstance().getUserModel().userId;
        binding.trtcLayoutManager.setMySelfUserId(selfId);
        Intent intent = getIntent();
        if (callType == 1) {
            callInfo = (UserModel) intent.getSerializableExtra("beingcall_user_model");
            // A missing caller model shows a toast, finishes, and skips the rest of the setup.
            if (callInfo == null) {
                ToastUtil.toastShortMessage("对方已挂断");
                finishActivity();
                return;
            }
            roomId = callInfo.roomId;
            userId = callInfo.userId;
            callStatus = STATUS_BEING_CALLED;
            CallConfig.isToAnswer = true;
            CallStateHelper.getInstance().setIncoming(true);
            showWaitingResponseView();
            presenter.requestCall(this, userId, false, 1, roomId);
            // A fate call goes straight to permissions, skipping the answer tap and its
            // certification and double-click checks.
            if (fateCall) {
                requestPermissionsAndAnswer();
            }
        } else {
            IntentParams params = (IntentParams) intent.getSerializableExtra("user_model");
            // Any missing piece of the outgoing extra finishes the screen before any engine call
            // is made.
            if (params == null || params.mUserModels == null || params.mUserModels.isEmpty() || params.mUserModels.get(0) == null) {
                finishActivity();
                return;
            }
            callInfo = params.mUserModels.get(0);
            roomId = callInfo.roomId;
            userId = callInfo.userId;
            // The camera choice follows callInfo.faceOpen; it is opened before dialing so the
            // local preview shows while inviting.
            cameraOn = callInfo.faceOpen;
            callStatus = STATUS_INVITING;
            CallConfig.isToAnswer = true;
            CallStateHelper.getInstance().setIncoming(false);
            showInvitingView();
            openLocalCamera();
            // Places the video call with the intent's room and private map key, then marks the
            // screen as in the room.
            call.call(userId, ITRTCAVCall.TYPE_VIDEO_CALL, true, roomId, callInfo.privateMapKey);
            inRoom = true;
            presenter.requestCall(this, userId, true, 1, roomId);
        }
    }

    private void openLocalCamera() {
        if (cameraOn) {
            // Allocates the local user's frame and renders the camera into it; nothing happens
            // while cameraOn is false.
            call.openCamera(true, binding.trtcLayoutManager.allocCloudVideoView(selfId));
        }
    }

    private void onCameraClick(View view) {
        cameraOn = !cameraOn;
        if (cameraOn) {
            openLocalCamera();
            binding.trtcLayoutManager.showLocalVideo();
        } else {
            call.closeCamera();
            binding.trtcLayoutManager.setLocalVideo(false);
        }
        // The off icon is activated while the camera is off.
        binding.imgVideoOff.setActivated(!cameraOn);
        // Command 1 tells the peer the camera state (1 on, 0 off); its CallEventListener reads it.
        getTrtcManager().sendCustomCmdMsg(1, MessageInfoUtil.getCameraStateMessage(cameraOn ? 1 : 0), true, true);
    }

    private void onAnswerClick(View view) {
        // The certification check runs first; the fast-double-click guard then drops repeated
        // taps.
        if (!CommonUtils.checkCertificationDialog(this)) return;
        if (!DoubleClickUtils.isFastDoubleClick()) {
            requestPermissionsAndAnswer();
        }
    }

    public final void requestPermissionsAndAnswer() {
        PermissionUtils2.requestPermissions(this, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onExplainResult(List<String> permissionsToExplain) {
            }

            @Override
            public void onForwardToSettings(List<String> deniedPermissions) {
                // Builds the names of the denied permissions. Example: camera and microphone both
                // denied gives " 相机 麦克风", trimmed to "相机 麦克风"; camera alone gives "相机".
                String str = " ";
                for (String permission : deniedPermissions) {
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        str += "相机 ";
                    }
                    if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                        str += "麦克风";
                    }
                }
                DialogHelper.getInstance().showPermissionDialog(TCVideoCallActivity.this, str.trim());
            }

            @Override
            public void onRequestSuccess() {
                // After permissions are granted, only the answer request is sent here; the
                // engine's accept happens in onAnswerAccepted.
                presenter.startCallRequest(TCVideoCallActivity.this, userId, roomId, 1);
            }

            @Override
            public void onRequestFail() {
            }
        }, PermissionUtils2.cameraAndAudioPermissions);
    }

    private void onRejectClick(View view) {
        // Ignored after teardown or when initData never set the engine.
        if (callFinished || call == null) return;
        CallStateHelper.getInstance().reset();
        call.reject();
        // Ends the call on the server for the room returned by getRoomId, then closes the screen.
        presenter.notifyCallEnd(this, getRoomId(this) + "", userId, 1, 1);
        finishActivity();
    }

    private void onHangupClick(View view) {
        if (callFinished || call == null) return;
        if (callStatus == STATUS_CALLING) {
            // The evaluation event is posted only for a connected call, carrying the seconds
            // counted so far.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.HANGUP_CALL, new EvaluationBean(getRoomId(this), callDuration, userId, "", "")));
        }
        call.hangup();
        presenter.notifyCallEnd(this, getRoomId(this) + "", userId, 1, 0);
        finishActivity();
    }

    private void onGiftClick(View view) {
        // Ignored while a gift animation is playing or on a fast repeated tap.
        if (binding.svgaPlayer.isAnimating() || DoubleClickUtils.isFastDoubleClick()) return;
        GiftAndBackpackDialog giftDialog = new GiftAndBackpackDialog(this);
        giftDialog.setNightMode(true);
        giftDialog.putFragmentFlag(GiftFragment.class.getSimpleName(), "热门礼物");
        giftDialog.putFragmentFlag(BackpackFragment.class.getSimpleName(), "我的背包");
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(userId);
        chatInfo.setChatName("");
        giftDialog.setChatInfo(chatInfo);
        giftDialog.setSvgaView(binding.svgaPlayer);
        giftDialog.setAnimView(binding.animView);
        giftDialog.show(getSupportFragmentManager(), "gift");
    }

    /**
     * The red button here cancels with onHangupClick; there is no answer button.
     */
    public void showInvitingView() {
        binding.groupSponsor.setVisibility(View.VISIBLE);
        binding.tvSponsorVideoTag.setText("等待对方接受邀请...");
        binding.llHangup.setVisibility(View.VISIBLE);
        binding.llHangup.setOnClickListener(this::onHangupClick);
        binding.llDialing.setVisibility(View.GONE);
        binding.llGiftFace.setVisibility(View.GONE);
        binding.groupInviting.setVisibility(View.GONE);
        binding.clCallFree.setVisibility(View.GONE);
        binding.tvTime.setVisibility(View.INVISIBLE);
        binding.llVideoOff.setOnClickListener(this::onCameraClick);
    }

    /**
     * The same llHangup button rejects here instead, and llDialing answers.
     */
    public void showWaitingResponseView() {
        binding.groupSponsor.setVisibility(View.VISIBLE);
        binding.tvSponsorVideoTag.setText("邀请你视频通话...");
        binding.llHangup.setVisibility(View.VISIBLE);
        binding.llHangup.setOnClickListener(this::onRejectClick);
        binding.llDialing.setVisibility(View.VISIBLE);
        binding.llDialing.setOnClickListener(this::onAnswerClick);
        binding.llGiftFace.setVisibility(View.GONE);
        binding.groupInviting.setVisibility(View.GONE);
        binding.clCallFree.setVisibility(View.GONE);
        binding.tvTime.setVisibility(View.INVISIBLE);
        binding.llVideoOff.setOnClickListener(this::onCameraClick);
    }

    /** Both sides are in the call (CallEventListener.onUserEnter). */
    public void showCallingView() {
        // Status and inRoom are set before the views change, so the hangup path sees a connected
        // call.
        callStatus = STATUS_CALLING;
        inRoom = true;
        binding.groupSponsor.setVisibility(View.GONE);
        binding.llDialing.setVisibility(View.GONE);
        binding.llHangup.setVisibility(View.VISIBLE);
        binding.llHangup.setOnClickListener(this::onHangupClick);
        binding.llGiftFace.setVisibility(View.VISIBLE);
        binding.llGiftFace.setOnClickListener(this::onGiftClick);
        binding.groupInviting.setVisibility(View.VISIBLE);
        binding.llMoney.setVisibility(View.GONE);
        binding.tvTime.setVisibility(View.VISIBLE);
        binding.ivVideoSmall.setOnClickListener(this::onSmallWindowClick);
        showTimeCount();
    }

    public final void showTimeCount() {
        // A second call does not start a second counter; without a handler (initData not run)
        // nothing starts.
        if (timeRunnable != null || handler == null) {
            return;
        }
        // The label shows 00:00 first; the runnable then adds one second per tick and reposts
        // itself every 1000 ms on the timer thread, updating the text on the UI thread.
        callDuration = 0;
        binding.tvTime.setText(getShowTime(callDuration));
        timeRunnable = () -> {
            callDuration++;
            runOnUiThread(() -> binding.tvTime.setText(getShowTime(callDuration)));
            handler.postDelayed(timeRunnable, 1000);
        };
        handler.postDelayed(timeRunnable, 1000);
    }

    public final String getShowTime(int durationS) {
        // Example: 125 seconds gives "通话时长 02:05"; minutes do not wrap, so 3600 seconds gives
        // 60:00.
        return String.format("通话时长 %02d:%02d", durationS / 60, durationS % 60);
    }

    public final void finishActivity() {
        // Also removes the task, since the starters open this screen in a new task.
        finishAndRemoveTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (beautyDialog != null) {
            beautyDialog.onPause();
        }
        // Releasing while finishing leaves the engine before the next screen can start; only this
        // path passes closeSign true.
        if (isFinishing()) {
            releaseCall(true);
        }
    }

    @Override
    public void onDestroy() {
        // After onPause has already released, this returns at once through the callFinished guard.
        releaseCall(false);
        super.onDestroy();
    }

    /** Runs once: stops the timer, leaves the engine and resets the shared call flags. */
    public final void releaseCall(boolean closeSign) {
        if (callFinished) return;
        callFinished = true;
        // A static flag on the engine class, set on every teardown.
        TRTCAVCallImpl.isCallViewDestory = true;
        // The thread is quit and the runnable removed, then both are cleared so no tick can run
        // after release.
        if (timeCountThread != null) {
            timeCountThread.quit();
        }
        if (handler != null && timeRunnable != null) {
            handler.removeCallbacks(timeRunnable);
        }
        timeCountThread = null;
        timeRunnable = null;
        if (isServiceBound) {
            isServiceBound = false;
            unbindService(floatConnection);
        }
        TRTCAVCallImpl impl = TRTCAVCallImpl.sharedInstance(this);
        // Set true here and back to false by each static starter; while it is true, an incoming
        // screen finishes during onCreate.
        impl.setWaitingLastActivityFinished(true);
        CallStateHelper.getInstance().reset();
        if (call != null) {
            // Hangs up only when CallConfig says a call is up and the listener has not already
            // flagged a hangup; the camera and the listener are released either way.
            if (CallConfig.isCalling && !hangupFlag) {
                call.hangup();
            }
            call.closeCamera();
            call.removeListener(callEventListener);
        }
        impl.clearCurRoomRemoteUserSet();
        // stopCall runs only on the onPause path and only when the call was not cancelled, so
        // isCancelCall has to be read before reSet below clears CallConfig.
        if (closeSign && !CallConfig.isCancelCall) {
            impl.stopCall();
        }
        CallConfig.reSet();
        // The screen is not registered when onCreate finished early, so registration is checked
        // first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back does not end the call: only the buttons do.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Consumes the back key, so the system's default back handling never runs.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Event type 25 closes the screen without hanging up here; releaseCall then applies its
        // own rules.
        if (event.getType() == 25) {
            finishActivity();
        } else if (event.getType() == MessageEvent.TCAudioCallActivity_HANGUP_CALL) {
            // Treated like a hangup of a connected call: the evaluation event is posted, the
            // engine hangs up, and a toast shows before closing.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.HANGUP_CALL, new EvaluationBean(getRoomId(this), callDuration, userId, "", "")));
            call.hangup();
            ToastUtil.toastShortMessage("通话已结束");
            finishActivity();
        }
    }

    //<editor-fold desc="PermissionHelper">
    @Override
    public void onExitCall() {
        // Hangs up only when the engine was set, then always closes the screen.
        if (call != null) {
            call.hangup();
        }
        finishActivity();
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

    @Override
    public ITRTCAVCall getCallManager() {
        return call;
    }

    @Override
    public CallDetailsResponse.CallCheckConfig getCallCheckConfig() {
        // No check config or rules are supplied by this screen.
        return null;
    }

    @Override
    public List<CallDetailsResponse.CallCheckRule> getCallCheckRules() {
        return null;
    }

    @Override
    public void onAnswerAccepted(AnswerResponse response) {
        CallStateHelper.getInstance().reset();
        // An empty room string from the server falls back to the intent's room. Example: "" gives
        // roomId, and "345" gives 345.
        int room = StringUtils.isEmpty(response.getRoomId()) ? roomId : Integer.parseInt(response.getRoomId());
        // The camera opens before accept, so the local frame exists when the call connects.
        openLocalCamera();
        call.accept(response.getPrivateMapKey(), room, true, response.getSdkAppId(), response.getSinVal());
    }

    @Override
    public void onRoomInfo(String roomInfo, String roomInfoSn) {
    }

    @Override
    public void moneyNotEnough() {
        ToastUtil.toastShortMessage("绵币不足");
        // Shows a toast, then opens the recharge dialog with the current recharge option.
        DialogHelper.getInstance().showRechargeDialog(this, "CHAT", RechargeConfig.INSTANCE.getRechargeOption());
    }

    @Override
    public Map<String, String> filterParams(Map<String, String> paramsMap) {
        // Request parameters are passed through unchanged.
        return paramsMap;
    }

    @Override
    public void onStatusChanged(String status, String remark) {
    }

    @Override
    public void onCallDetailsLoaded(CallDetailsResponse response) {
        isPayUser = response.isPayUser();
        diamondPrice = response.getDiamond();
        riskTip = response.getRiskTip();
        // Kept in callHeadUrl for the floating window and shown as the round sponsor avatar.
        String head = response.getTargetUserBase().getHeadImgUrl();
        callHeadUrl = head;
        GlideEngine.loadCircleImage(binding.imgSponsorAvatar, head);
        binding.tvSponsorUserName.setText(response.getTargetUserBase().getNickName());
        String age = response.getTargetUserBase().getAge();
        String city = response.getTargetUserBase().getLastCity();
        // An age that is empty or "0" is hidden. Example: age "23" with no city gives "23岁 ".
        binding.tvSponsorCity.setText(((StringUtils.isEmpty(age) || "0".equals(age)) ? "" : age + "岁 ")
                + (StringUtils.isEmpty(city) ? "" : city));
        binding.includeTip.tvTip.setText(riskTip);
        binding.llMoney.setVisibility(View.VISIBLE);
        // A price above zero shows the per-minute cost, worded for whichever side pays. Example:
        // "5" for a paying user gives "视频通话 5绵币/分钟". An empty or zero price shows the free-chat
        // text.
        if (!StringUtils.isEmpty(diamondPrice) && CommonUtils.parseDouble(diamondPrice) > 0) {
            binding.callCostTv.setText(isPayUser
                    ? String.format("视频通话 %s绵币/分钟", diamondPrice)
                    : String.format("对方视频通话 %s绵币/分钟", diamondPrice));
        } else {
            binding.callCostTv.setText("接通后无消耗，免费畅聊");
        }
    }

    @Override
    public int getCallMode() {
        return 1;
    }

    @Override
    public int getRechargeType() {
        return 0;
    }
    //</editor-fold>

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_video;
    }

    @Override
    public void initPresenter() {
        // The presenter is created once and reattached on every call.
        if (presenter == null) {
            presenter = new LoverTipTask();
        }
        presenter.onAttach(this);
    }
}
