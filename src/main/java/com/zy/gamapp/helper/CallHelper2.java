/*
 * Drives outgoing one-to-one voice and video calls through a single shared instance. Each entry
 * point first stops the dial if TimeFormatUtils.checkCertificationDialog returns false, or if a
 * call, live stream, talk-live room or chat room is active. It then asks for microphone and/or
 * camera permission. After that it either posts a pre-call check handled by CallBeforeCallback or
 * CallBeforeKnapsackCallback, or goes straight to requestDialParams. requestDialParams shows the
 * shared loading dialog and posts the dial request; DialingCallback dismisses that dialog and, on
 * success, calls launchCallActivity. Global flags in CallConfig, LiveConstants and Router are read
 * at every entry, and when CallConfig.isFate is set the current TRTC call is hung up and
 * CallConfig is reset before a new dial.
 */
package com.zy.gamapp.helper;

import app.callback.EmptyCallback;
import app.dialog.LoadingDialog;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.model.responseBean.CallBeforeResponse;
import com.zy.gamapp.model.responseBean.DiallingResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.chat.videocall.TCAudioCallActivity;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamlib.base.utils.DevicePermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话流程辅助类：认证与通话状态检查、主线程调度、权限申请、通话前置请求与拨号。
 */
public class CallHelper2 {

    // 腾讯云 IM 的 SDKAppID，需替换为实际值
    private static final int SDK_APP_ID = 0;

    /**
     * Shared by every dial path. showLoadingDialog creates it lazily and dismissLoadingDialog sets
     * it back to null, so at most one instance exists at a time. That instance is tied to the
     * activity of the dial that created it.
     */
    public LoadingDialog loadingDialog;
    /**
     * Kept so showBlacklistDialog can tell whether a prompt is already on screen. Every call that
     * gets past that check replaces it with a new instance.
     */
    public DeleteDialog blacklistDialog;

    /**
     * Holds the listener passed to setCallListener.
     */
    public EmptyCallback callListener;

    /**
     * Public and static, so code can read or overwrite it directly; getInstance fills it on first
     * use.
     */
    public static CallHelper2 instance;

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists. The
     * inner test, inside the lock, stops two threads that both saw null from each creating an
     * instance.
     */
    public static CallHelper2 getInstance() {
        if (instance == null) {
            synchronized (CallHelper2.class) {
                if (instance == null) {
                    instance = new CallHelper2();
                }
            }
        }
        return instance;
    }

    /**
     * 创建聊天信息对象：封装基于个人ID的单聊会话基础信息
     * 
     * @param userId 对方用户ID
     * @return 返回初始化好的ChatInfo实例（类型为单聊，名称为空）
     */
    public ChatInfo createChatInfo(String userId) {
        // Type 1 is used as the one-to-one chat type, as the setter's own comment says.
        // DialingCallback and SendTipMessageTask use this object to point C2CChatManagerKit at the
        // callee's conversation before sending a status or tip message there.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1); // 设置为单聊类型
        chatInfo.setId(userId); // 设置用户ID
        chatInfo.setChatName(""); // 设置默认空对话名称
        return chatInfo;
    }
    

    /**
     * 请求相机权限后进行直接拨号（不使用背包物品）
     * 
     * @param context Activity上下文，用于权限申请和结果回调
     * @param userId  被拨号的用户ID
     * @param type    通话类型：0为语音通话，1为视频通话
     * @param source  业务来源标识
     * @param stealth 隐私模式：1为开启隐私模式，0为关闭
     */
    public final void requestCameraAndCall(FragmentActivity context, String userId, int type, int source,int stealth) {
        // Requests only the camera. startAudioCall reaches this method from its microphone-only
        // branch once the microphone has been granted for a video call.
        String[] permissions = PermissionUtils2.cameraPermissions;
        // The explanation dialog is shown before the system request and is called unconditionally
        // here, whether or not the permission is already held.
        DialogHelper.getInstance().showPermissionDesDialog(context, "相机权限说明", "需要开启相机权限，以保证正常的视频通话画面功能正常。",
                permissions);
        // The callback's four hooks are the only way this flow continues. Only onForwardToSettings
        // and onRequestSuccess do anything, so an explain result or a failed request ends the dial
        // with no message from this class.
        PermissionUtils2.requestPermissions(context, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onExplainResult(List<String> detailList) {

            }

            @Override
            public void onForwardToSettings(List<String> detailList) {
                // Builds a readable list of denied permissions. It starts from one space, appends
                // each recognised name followed by a space, trims the result, and then turns inner
                // spaces into the Chinese list separator. Example: a list holding only CAMERA
                // becomes " 相机 " and then "相机".
                String permissionsPrompts = " ";
                for (String permission : detailList) {
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        permissionsPrompts += "相机 ";
                    }
                }
                permissionsPrompts = permissionsPrompts.trim();
                // The separator step matters only when two or more names were added. In the
                // combined handlers, CAMERA and RECORD_AUDIO give "相机 麦克风" after the trim, and
                // then "相机、麦克风".
                if (permissionsPrompts.contains(" ")) {
                    permissionsPrompts = permissionsPrompts.replaceAll(" ", "、");
                }
                DialogHelper.getInstance().showPermissionDialog(context, permissionsPrompts);
            }

            @Override
            public void onRequestFail() {

            }

            @Override
            public void onRequestSuccess() {
                // When DoubleClickUtils.isFastDoubleClick reports a fast repeat, the grant is
                // ignored and no request is sent.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    // If CallConfig.isFate is set, the existing TRTC call is hung up and
                    // CallConfig is reset, so the new dial does not start while that state is
                    // still set.
                    if (CallConfig.isFate) {
                        TRTCAVCallImpl.sharedInstance(context).hangup();
                        CallConfig.reSet();
                    }
                    // knapsackId is passed as -1, which makes requestDialParams leave the
                    // knapsackId field out of the request.
                    requestDialParams(context,userId, type, -1, source, stealth);
                }
            }
        }, permissions);
    }

    /**
     * 检查认证与通话状态、申请相机权限后执行拨号操作
     * 
     * @param context          Activity上下文
     * @param useCallBeforeAPI 是否先调用通话前置API（true-调用，false-直接拨号）
     * @param userId           被拨号的用户ID
     * @param type             通话类型：0为语音通话，1为视频通话
     * @param knapsackId       物品背包ID：-1表示不使用背包物品
     * @param source           业务来源标识
     * @param stealth          隐私模式：1为开启隐私模式，0为关闭
     */
    private void dialAfterPermissionCheck(FragmentActivity context,
                                         boolean useCallBeforeAPI, String userId, int type, long knapsackId,
                                         int source, int stealth) {
        // The guards run in a fixed order and any failure ends the dial. First comes the
        // certification check, then an ongoing small-window or full call, then a live stream being
        // watched. The talk-live room and chat room checks come last and return without a toast.
        if (!TimeFormatUtils.checkCertificationDialog(context)) {
            return;
        }

        // 检查是否可以拨号
        if (CallConfig.isSmallCalling || CallConfig.isCalling) {
            ToastUtil.toastShortMessage("您正在通话中，请稍后再尝试");
            return;
        }
        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播中，请稍后再尝试");
            return;
        }
        if (Router.INSTANCE.isInTalkLiveRoom()) return;
        if (ChatStatusHolder.ActivityStateChecker.isInChatRoom()) return;

        // This path asks only for the camera. Its callers, postDialOnMainThread from the
        // microphone-grant handlers, reach it after the microphone has been settled.
        DialogHelper.getInstance().showPermissionDesDialog(context, "相机权限说明",
                "需要开启相机权限，以保证正常的视频通话画面功能正常。", PermissionUtils2.cameraPermissions);
        PermissionUtils2.requestPermissions(context, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onExplainResult(List<String> detailList) {

            }

            @Override
            public void onForwardToSettings(List<String> detailList) {
                String permissionsPrompts = " ";
                for (String permission : detailList) {
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        permissionsPrompts += "相机 ";
                    }
                }
                permissionsPrompts = permissionsPrompts.trim();
                if (permissionsPrompts.contains(" ")) {
                    permissionsPrompts = permissionsPrompts.replaceAll(" ", "、");
                }
                DialogHelper.getInstance().showPermissionDialog(context, permissionsPrompts);

            }

            @Override
            public void onRequestFail() {

            }

            @Override
            public void onRequestSuccess() {
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    if (CallConfig.isFate) {
                        TRTCAVCallImpl.sharedInstance(context).hangup();
                        CallConfig.reSet();
                    }
                    // useCallBeforeAPI picks the route. When true, sendCallRequest posts the
                    // pre-call check with the given knapsackId. When false, the dial goes straight
                    // to requestDialParams with knapsackId, source and stealth.
                    if (useCallBeforeAPI) {
                        sendCallRequest(context, userId, type, knapsackId);
                    } else {
                        requestDialParams(context,userId, type, knapsackId, source, stealth);
                    }

                }
            }
        }, PermissionUtils2.cameraPermissions);
    }

    /**
     * 将 dialAfterPermissionCheck 调度到主线程执行
     * 
     * @param context          Activity上下文，用于权限申请和结果回调
     * @param userId           被拨号的用户ID
     * @param type             通话类型：0为语音通话，1为视频通话
     * @param knapsackId       物品背包ID：-1表示不使用背包物品
     * @param useCallBeforeAPI 是否先调用通话前置API（true-调用，false-直接拨号）
     * @param source           业务来源标识
     * @param stealth          隐私模式：1为开启隐私模式，0为关闭
     */
    public void postDialOnMainThread(FragmentActivity context,
                                     String userId, int type, long knapsackId,
                                     boolean useCallBeforeAPI, int source, int stealth) {
        // 创建Handler绑定到主线程Looper
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // 在主线程中执行拨号流程
        mainHandler.post(() -> {
            // Posting to the main looper runs the whole check-and-request sequence, dialogs
            // included, on the UI thread. It runs after the permission callback that scheduled it
            // has returned, so the call-state guards are evaluated again at that later moment.
            dialAfterPermissionCheck(context, useCallBeforeAPI, userId, type, knapsackId, source, stealth);
        });
    }

    /**
     * 发起语音/视频通话请求（stealth 为 0）
     *
     * @param context          Activity上下文，用于权限申请和结果回调
     * @param userId           被拨号的用户ID
     * @param type             通话类型：0为语音通话，1为视频通话
     * @param useCallBeforeAPI 是否先调用通话前置API（true-调用，false-直接拨号）
     * @param source           业务来源标识
     */
    public void dialCall(FragmentActivity context,
                         String userId, int type, boolean useCallBeforeAPI, int source) {
        // stealth is fixed to 0. That later gives faceOpen true in launchCallActivity.
        dialWithMode(context, userId, type, useCallBeforeAPI, source, 0);
    }

    /**
     * 检查认证与通话状态后，调用通话前置API或直接申请权限拨号
     *
     * @param context          Activity上下文，用于权限申请和结果回调
     * @param userId           被拨号的用户ID
     * @param type             通话类型：0为语音通话，1为视频通话
     * @param useCallBeforeAPI 是否先调用通话前置API（true-调用，false-直接拨号）
     * @param source           业务来源标识
     * @param stealth          隐私模式：1为开启隐私模式，0为关闭
     */
    public void dialWithMode(FragmentActivity context,
                             String userId, int type, boolean useCallBeforeAPI, int source, int stealth) {
        // 设备和配置检测逻辑
        if (!TimeFormatUtils.checkCertificationDialog(context)) {
            return;
        }
        if (CallConfig.isSmallCalling || CallConfig.isCalling) {
            ToastUtil.toastShortMessage("您正在通话中，请稍后再尝试");
            return;
        }
        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播中，请稍后再尝试");
            return;
        }
        if (Router.INSTANCE.isInTalkLiveRoom()) return;
        if (ChatStatusHolder.ActivityStateChecker.isInChatRoom()) return;

        // This entry asks for no permission before the pre-call step, so the isFate reset happens
        // here. Permissions are requested later inside startAudioCall, reached either directly or
        // from CallBeforeCallback.
        if (CallConfig.isFate) {
            TRTCAVCallImpl.sharedInstance(context).hangup();
            CallConfig.reSet();
        }
        // Both branches pass knapsackId -1. When true, the server's pre-call response decides
        // whether a details dialog appears before startAudioCall. When false, startAudioCall is
        // entered at once with source and stealth.
        if (useCallBeforeAPI) {
            requestCallBefore(context, userId, type, -1);
        } else {
            startAudioCall(context, userId, type, -1, source, stealth);
        }
    }

    /**
     * 申请麦克风（及相机）权限后直接拨号
     *
     * @param context    Activity上下文，用于权限申请和结果回调
     * @param userId     被拨号的用户ID
     * @param type       通话类型：0为语音通话，1为视频通话
     * @param knapsackId 未使用，拨号时始终按 -1 处理
     * @param sourceType 业务来源标识
     * @param stealth    隐私模式：1为开启隐私模式，0为关闭
     */
    public final void startAudioCall(FragmentActivity context,
                               String userId, int type, long knapsackId, int sourceType, int stealth) {
        // The combined microphone-and-camera explanation is shown only when neither permission is
        // held. If either one is granted, the else branch explains and requests only the
        // microphone, and for video the camera is requested afterwards.
        if (!DevicePermissionUtils.hasMicPermission() && !DevicePermissionUtils.hasCameraPermission()) {
            DialogHelper.getInstance().showPermissionDesDialog(context,
                    "麦克风,相机权限说明",
                    "需要开启麦克风和相机权限，以保证正常的语音和视频通话等功能。",
                    PermissionUtils2.cameraAndAudioPermissions);
            PermissionUtils2.requestPermissions(context, new PermissionUtils2.PermissionCallback() {
                @Override
                public void onExplainResult(List<String> detailList) {

                }

                @Override
                public void onForwardToSettings(List<String> detailList) {
                    String permissionsPrompts = " ";
                    for (String permission : detailList) {
                        if (permission.equals(Manifest.permission.CAMERA)) {
                            permissionsPrompts += "相机 ";
                        }
                        if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                            permissionsPrompts += "麦克风 ";
                        }
                    }
                    permissionsPrompts = permissionsPrompts.trim();
                    if (permissionsPrompts.contains(" ")) {
                        permissionsPrompts = permissionsPrompts.replaceAll(" ", "、");
                    }
                    DialogHelper.getInstance().showPermissionDialog(context, permissionsPrompts);
                }

                @Override
                public void onRequestFail() {
                }

                @Override
                public void onRequestSuccess() {
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        if (CallConfig.isFate) {
                            TRTCAVCallImpl.sharedInstance(context).hangup();
                            CallConfig.reSet();
                        }
                        requestDialParams(context,userId, type, -1, sourceType, stealth);
                    }
                }
            }, type == 1 ? PermissionUtils2.cameraAndAudioPermissions : PermissionUtils2.audioPermissions);
        } else {
            DialogHelper.getInstance().showPermissionDesDialog(context,
                    "麦克风权限说明", "需要开启麦克风权限，以保证正常的通话内语音交流功能。",
                    PermissionUtils2.audioPermissions);
            PermissionUtils2.requestPermissions(context, new PermissionUtils2.PermissionCallback() {
                @Override
                public void onExplainResult(List<String> detailList) {

                }

                @Override
                public void onForwardToSettings(List<String> detailList) {
                    String permissionsPrompts = " ";
                    for (String permission : detailList) {
                        if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                            permissionsPrompts += "麦克风 ";
                        }
                    }
                    permissionsPrompts = permissionsPrompts.trim();
                    if (permissionsPrompts.contains(" ")) {
                        permissionsPrompts = permissionsPrompts.replaceAll(" ", "、");
                    }
                    DialogHelper.getInstance().showPermissionDialog(context, permissionsPrompts);
                }

                @Override
                public void onRequestFail() {
                }

                @Override
                public void onRequestSuccess() {
                    // For video, a microphone grant leads to a separate camera request in
                    // requestCameraAndCall, which then dials directly. Voice calls dial straight
                    // away after the double-click check and isFate reset.
                    if (type == 1) {
                        requestCameraAndCall(context, userId, type, sourceType, stealth);
                    } else {
                        if (!DoubleClickUtils.isFastDoubleClick()) {
                            if (CallConfig.isFate) {
                                TRTCAVCallImpl.sharedInstance(context).hangup();
                                CallConfig.reSet();
                            }
                            requestDialParams(context,userId, type, -1, sourceType, stealth);
                        }
                    }
                }
            }, PermissionUtils2.audioPermissions);
        }
    }

    /**
     * 检查认证与通话状态、申请权限后发起通话前置请求
     *
     * @param context    Activity上下文，用于权限申请和结果回调
     * @param userId     接受者的用户ID
     * @param type       通话类型，0:语音，1:视频
     * @param knapsackId 物品背包ID，-1表示不使用背包物品
     */
    public void startCallWithPermission(FragmentActivity context,
                                        String userId,
                                        int type, long knapsackId) {
        // Uses the same guard order as dialWithMode. Here the given knapsackId is kept, and every
        // successful route ends in sendCallRequest, the pre-call check that carries the item.
        if (!TimeFormatUtils.checkCertificationDialog(context)) {
            return;
        }
        if (CallConfig.isSmallCalling || CallConfig.isCalling) {
            ToastUtil.toastShortMessage("您正在通话中，请稍后再尝试");
            return;
        }
        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播中，请稍后再尝试");
            return;
        }
        if (Router.INSTANCE.isInTalkLiveRoom()) return;
        if (ChatStatusHolder.ActivityStateChecker.isInChatRoom()) return;

        // The permission split matches startAudioCall: the combined request runs only when both
        // microphone and camera are missing.
        if (!DevicePermissionUtils.hasMicPermission() && !DevicePermissionUtils.hasCameraPermission()) {
            DialogHelper.getInstance().showPermissionDesDialog(context,
                    "麦克风,相机权限说明",
                    "需要开启麦克风和相机权限，以保证正常的语音和视频通话等功能。",
                    PermissionUtils2.cameraAndAudioPermissions);
            PermissionUtils2.requestPermissions(context, new PermissionUtils2.PermissionCallback() {
                @Override
                public void onExplainResult(List<String> detailList) {

                }

                @Override
                public void onForwardToSettings(List<String> detailList) {
                    String permissionsPrompts = " ";
                    for (String permission : detailList) {
                        if (permission.equals(Manifest.permission.CAMERA)) {
                            permissionsPrompts += "相机 ";
                        }
                        if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                            permissionsPrompts += "麦克风 ";
                        }
                    }
                    permissionsPrompts = permissionsPrompts.trim();
                    if (permissionsPrompts.contains(" ")) {
                        permissionsPrompts = permissionsPrompts.replaceAll(" ", "、");
                    }
                    DialogHelper.getInstance().showPermissionDialog(context, permissionsPrompts);
                }

                @Override
                public void onRequestFail() {
                }

                @Override
                public void onRequestSuccess() {
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        if (CallConfig.isFate) {
                            TRTCAVCallImpl.sharedInstance(context).hangup();
                            CallConfig.reSet();
                        }
                        sendCallRequest(context,userId, type, knapsackId);
                    }
                }
            }, type == 1 ? PermissionUtils2.cameraAndAudioPermissions : PermissionUtils2.audioPermissions);
        } else {
            /*
              麦克风权限
             */
            DialogHelper.getInstance().showPermissionDesDialog(context,
                    "麦克风权限说明", "需要开启麦克风权限，以保证正常的视频通话内语音交流功能。",
                    PermissionUtils2.audioPermissions);
            PermissionUtils2.requestPermissions(context, new PermissionUtils2.PermissionCallback() {
                @Override
                public void onExplainResult(List<String> detailList) {

                }

                @Override
                public void onForwardToSettings(List<String> detailList) {
                    String permissionsPrompts = " ";
                    for (String permission : detailList) {
                        if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                            permissionsPrompts += "麦克风 ";
                        }
                    }
                    permissionsPrompts = permissionsPrompts.trim();
                    if (permissionsPrompts.contains(" ")) {
                        permissionsPrompts = permissionsPrompts.replaceAll(" ", "、");
                    }
                    DialogHelper.getInstance().showPermissionDialog(context, permissionsPrompts);
                }

                @Override
                public void onRequestFail() {
                }

                @Override
                public void onRequestSuccess() {
                    if (type == 1) {
                        // For video after a microphone grant, the dial is re-posted to the main
                        // thread with useCallBeforeAPI true, source -1 and stealth 0.
                        // dialAfterPermissionCheck then reruns the guards, requests the camera and
                        // calls sendCallRequest with this knapsackId.
                        postDialOnMainThread(context, userId, type, knapsackId, true, -1, 0);
                        return;
                    }
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        if (CallConfig.isFate) {
                            TRTCAVCallImpl.sharedInstance(context).hangup();
                            CallConfig.reSet();
                        }
                        sendCallRequest(context,userId, type, knapsackId);
                    }
                }
            }, PermissionUtils2.audioPermissions);
        }
    }

    /**
     * 发起通话前置请求（不使用背包物品），包含设备和配置检测逻辑
     *
     * @param context  Activity上下文
     * @param userId   被拨号的用户ID
     * @param type     通话类型：0为语音通话，1为视频通话
     */
    public void startCallDirectly(FragmentActivity context, String userId, int type) {
        // 设备和配置检测逻辑
        if (!TimeFormatUtils.checkCertificationDialog(context)) {
            return;
        }
        if (CallConfig.isSmallCalling || CallConfig.isCalling) {
            ToastUtil.toastShortMessage("您正在通话中，请稍后再尝试");
            return;
        }
        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播中，请稍后再尝试");
            return;
        }
        if (Router.INSTANCE.isInTalkLiveRoom()) return;
        if (ChatStatusHolder.ActivityStateChecker.isInChatRoom()) return;

        if (CallConfig.isFate) {
            TRTCAVCallImpl.sharedInstance(context).hangup();
            CallConfig.reSet();
        }
        // No permission is requested here. CallBeforeCallback handles the pre-call response and
        // leads into startAudioCall, which asks for permissions before dialing.
        requestCallBefore(context, userId, type, -1);
    }


    /**
     * 直接拨号：调用业务接口获取房间参数并打开通话界面
     * 
     * @param context    Activity上下文
     * @param userId     被拨号的用户ID
     * @param type       通话类型：0为语音通话，1为视频通话
     * @param knapsackId 物品背包ID：-1表示不使用背包物品
     * @param sourceType 业务来源标识
     * @param stealth    隐私模式：1为开启隐私模式，0为关闭
     */
    public final void requestDialParams(FragmentActivity context,
            String userId, int type, long knapsackId, int sourceType, int stealth) {
        // 显示加载动画
        showLoadingDialog(context);
        // Cancels any pending request under the tag "getDialParams", which is the same tag the
        // request below is posted with. This way an earlier dial still in flight is dropped before
        // the new one is sent.
        NetUtils.cancelRequest("getDialParams");
        ArrayMap<String, Object> imData = new ArrayMap<>();
        // The body carries caller and callee ids, call type, optional knapsackId, source, stealth
        // and SDK_APP_ID. The key formUserId is sent exactly as spelled.
        imData.put("formUserId", UserInfo.getInstance().getUserId());
        imData.put("toUserId", userId);
        imData.put("type", type);
        // -1 is the sentinel for no item, so the key is left out instead of being sent as -1.
        // Example: knapsackId 42 adds knapsackId=42, while knapsackId -1 adds nothing.
        if (knapsackId != -1) {
            imData.put("knapsackId", knapsackId);
        }
        imData.put("source", sourceType);
        imData.put("stealth", stealth);
        imData.put("sdkAppId", SDK_APP_ID);
        // DialingCallback keeps the activity, callee, type, stealth and source because
        // launchCallActivity, the failure handling and the source-5 reporting need them when the
        // response arrives. It is also the code that dismisses the loading dialog shown above.
        DialingCallback dialingCallback = new DialingCallback(this, context, userId, type, stealth, sourceType);
        // DiallingResponse is the expected body type, and every outcome is delivered to
        // dialingCallback.
        NetUtils.postImData("getDialParams", 10, "sendIM", imData, DiallingResponse.class, dialingCallback);
    }

    /**
     * 显示加载对话框
     * 
     * @param context 当前Activity上下文，用于创建和显示Dialog
     */
    public final void showLoadingDialog(FragmentActivity context) {
        // 如果对话框未创建则初始化
        if (loadingDialog == null) {
            // Created with the first activity that dials. It stays bound to that activity until
            // dismissLoadingDialog clears the field.
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.dismiss(); // 先隐藏可能存在的对话框
        // 检查对话框实例是否有效，避免空指针异常
        if (loadingDialog != null) {
            loadingDialog.setMessage("拨打中"); // 设置对话框提示消息
            loadingDialog.show(); // 刷新对话框显示内容
        }
    }

    /**
     * 关闭并释放加载对话框
     */
    public void dismissLoadingDialog() {
        // The field is read into a local, dismissed, then cleared. The next showLoadingDialog
        // therefore builds a new dialog for whichever activity is dialing at that time.
        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 发起视频通话请求（stealth 为 0），权限与状态检查由 startVideoCallWithPermission 完成
     * 
     * @param context          Activity上下文，用于权限申请和结果回调
     * @param userId           被拨号的用户ID
     * @param type             通话类型：0为语音通话，1为视频通话
     * @param useCallBeforeAPI 是否先调用通话前置API（true-调用，false-直接拨号）
     * @param sourceType       业务来源标识
     */
    public void startVideoCall(FragmentActivity context,
            String userId, int type, boolean useCallBeforeAPI, int sourceType) {
        // stealth is fixed to 0. Callers that need stealth call startVideoCallWithPermission
        // directly.
        startVideoCallWithPermission(context, userId, type, useCallBeforeAPI, sourceType, 0);
    }

    /**
     * 执行开始视频通话操作，先检查设备与配置状态
     * 包含设备和配置检测逻辑，以及权限验证和不同类型通话的处理
     * 
     * @param context          Activity上下文，用于权限申请和结果回调
     * @param userId           接受者的用户ID
     * @param type             通话类型：0为语音通话，1为视频通话
     * @param useCallBeforeAPI 是否先调用通话前置API
     * @param sourceType       业务来源标识
     * @param stealth          隐私模式标识（1为开启隐私模式，0为关闭）
     */
    public void startVideoCallWithPermission(FragmentActivity context,
            String userId,
            int type,
            boolean useCallBeforeAPI,
            int sourceType, int stealth) {
        // 设备和配置检测逻辑
        if (!TimeFormatUtils.checkCertificationDialog(context)) {
            return;
        }
        if (CallConfig.isSmallCalling || CallConfig.isCalling) {
            ToastUtil.toastShortMessage("您正在通话中，请稍后再尝试");
            return;
        }
        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播中，请稍后再尝试");
            return;
        }
        if (Router.INSTANCE.isInTalkLiveRoom()) return;
        if (ChatStatusHolder.ActivityStateChecker.isInChatRoom()) return;
        // Same permission split as startAudioCall: the combined request runs only when neither
        // microphone nor camera is granted, and its array depends on type.
        if (!DevicePermissionUtils.hasMicPermission() && !DevicePermissionUtils.hasCameraPermission()) {
            DialogHelper.getInstance().showPermissionDesDialog(context, "麦克风,相机权限说明",
                    "需要开启麦克风和相机权限，以保证正常的语音和视频通话等功能。", PermissionUtils2.cameraAndAudioPermissions);
            PermissionUtils2.requestPermissions(context, new PermissionUtils2.PermissionCallback() {
                @Override
                public void onExplainResult(List<String> detailList) {

                }

                @Override
                public void onForwardToSettings(List<String> detailList) {
                    String permissionsPrompts = " ";
                    for (String permission : detailList) {
                        if (permission.equals(Manifest.permission.CAMERA)) {
                            permissionsPrompts += "相机 ";
                        }
                        if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                            permissionsPrompts += "麦克风 ";
                        }
                    }
                    permissionsPrompts = permissionsPrompts.trim();
                    if (permissionsPrompts.contains(" ")) {
                        permissionsPrompts = permissionsPrompts.replaceAll(" ", "、");
                    }
                    DialogHelper.getInstance().showPermissionDialog(context, permissionsPrompts);
                }

                @Override
                public void onRequestFail() {

                }

                @Override
                public void onRequestSuccess() {
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        if (CallConfig.isFate) {
                            TRTCAVCallImpl.sharedInstance(context).hangup();
                            CallConfig.reSet();
                        }
                        // Every route here passes knapsackId -1. sendCallRequest posts a pre-call
                        // check with no item, while requestDialParams dials directly with
                        // sourceType and stealth.
                        if (useCallBeforeAPI) {
                            sendCallRequest(context,userId, type, -1);
                        } else {
                            requestDialParams(context,userId, type, -1, sourceType, stealth);
                        }

                    }
                }
            }, type == 1 ? PermissionUtils2.cameraAndAudioPermissions : PermissionUtils2.audioPermissions);
        } else {
            DialogHelper.getInstance().showPermissionDesDialog(context,
                    "麦克风权限说明", "需要开启麦克风权限，以保证正常的视频通话内语音交流功能。",
                    PermissionUtils2.audioPermissions);
            PermissionUtils2.requestPermissions(context, new PermissionUtils2.PermissionCallback() {
                @Override
                public void onExplainResult(List<String> detailList) {

                }

                @Override
                public void onForwardToSettings(List<String> detailList) {
                    String permissionsPrompts = " ";
                    for (String permission : detailList) {
                        if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                            permissionsPrompts += "麦克风 ";
                        }
                    }
                    permissionsPrompts = permissionsPrompts.trim();
                    if (permissionsPrompts.contains(" ")) {
                        permissionsPrompts = permissionsPrompts.replaceAll(" ", "、");
                    }
                    DialogHelper.getInstance().showPermissionDialog(context, permissionsPrompts);
                }

                @Override
                public void onRequestFail() {

                }

                @Override
                public void onRequestSuccess() {
                    if (type == 1) {
                        // Video after a microphone grant is re-posted so dialAfterPermissionCheck
                        // can request the camera. useCallBeforeAPI, sourceType and stealth are
                        // kept, and knapsackId stays -1.
                        postDialOnMainThread(context, userId, type, -1, useCallBeforeAPI, sourceType, stealth);
                    } else {
                        if (!DoubleClickUtils.isFastDoubleClick()) {
                            if (CallConfig.isFate) {
                                TRTCAVCallImpl.sharedInstance(context).hangup();
                                CallConfig.reSet();
                            }
                            if (useCallBeforeAPI) {
                                sendCallRequest(context,userId, type, -1);
                            } else {
                                requestDialParams(context,userId, type, -1, sourceType, stealth);
                            }
                        }
                    }

                }
            }, PermissionUtils2.audioPermissions);
        }
    }

    /**
     * 跳转到通话界面开始实际通话
     * 创建UserModel对象，设置通话参数，并传递给通话Activity
     * 
     * @param context    Activity上下文，用于启动Activity
     * @param userId     被拨号的用户ID
     * @param roomId     房间ID
     * @param strRoomId  进房使用的 privateMapKey
     * @param type       通话类型：0为语音通话，1为视频通话
     * @param stealth    隐私模式：1为开启隐私模式，0为关闭
     */
    public final void launchCallActivity(FragmentActivity context, String userId,
            int roomId, String strRoomId, int type, int stealth) {
        // 构建用户模型列表，用于通话配置
        List<UserModel> models = new ArrayList<>();
        // 创建用户模型对象，用于封装用户通话信息
        UserModel userModel = new UserModel();
        // 设置被拨号用户的ID
        userModel.userId = userId;
        // 获取用户签名
        userModel.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
        // 设置房间ID
        userModel.roomId = roomId;
        // 设置 privateMapKey
        userModel.privateMapKey = strRoomId;
        // stealth 0 gives faceOpen true; any other value, such as 1, gives false.
        userModel.faceOpen = stealth==0; // 隐私模式关闭时开启画面

        // The list always holds exactly one model, the callee, since only one-to-one calls are
        // started here.
        models.add(userModel);
        // Only types 0 and 1 open a call screen. Any other type builds the model and then launches
        // nothing.
        if (type == 0) {
            TCAudioCallActivity.startCallSomeone(context, models);
        } else if (type == 1) {
            TCVideoCallActivity.startCallSomeone(context, models);
        }
    }

    /**
     * 检查认证与通话状态、申请权限后发起通话前置请求（不使用背包物品）
     * 
     * @param context      Activity上下文，用于权限申请和结果回调
     * @param userId       被拨号的用户ID
     * @param type         通话类型：0为语音通话，1为视频通话
     */
    public void startCallWithoutKnapsack(FragmentActivity context,
            String userId,
            int type) {
        // 设备和配置检测逻辑
        if (!TimeFormatUtils.checkCertificationDialog(context)) {
            return;
        }
        if (CallConfig.isSmallCalling || CallConfig.isCalling) {
            ToastUtil.toastShortMessage("您正在通话中，请稍后再尝试");
            return;
        }
        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播中，请稍后再尝试");
            return;
        }
        if (Router.INSTANCE.isInTalkLiveRoom()) return;
        if (ChatStatusHolder.ActivityStateChecker.isInChatRoom()) return;

        // This guard checks hasCameraAccess instead of the hasCameraPermission used by the other
        // entry points. Otherwise the two-branch flow matches startCallWithPermission with
        // knapsackId fixed at -1.
        if (!DevicePermissionUtils.hasMicPermission() && !DevicePermissionUtils.hasCameraAccess()) {
            DialogHelper.getInstance().showPermissionDesDialog(context, "麦克风,相机权限说明",
                    "需要开启麦克风和相机权限，以保证正常的语音和视频通话等功能。",
                    PermissionUtils2.cameraAndAudioPermissions);
            PermissionUtils2.requestPermissions(context, new PermissionUtils2.PermissionCallback() {
                @Override
                public void onExplainResult(List<String> detailList) {

                }

                @Override
                public void onForwardToSettings(List<String> detailList) {
                    String permissionsPrompts = " ";
                    for (String permission : detailList) {
                        if (permission.equals(Manifest.permission.CAMERA)) {
                            permissionsPrompts += "相机 ";
                        }
                        if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                            permissionsPrompts += "麦克风 ";
                        }
                    }
                    permissionsPrompts = permissionsPrompts.trim();
                    if (permissionsPrompts.contains(" ")) {
                        permissionsPrompts = permissionsPrompts.replaceAll(" ", "、");
                    }
                    DialogHelper.getInstance().showPermissionDialog(context, permissionsPrompts);
                }

                @Override
                public void onRequestFail() {

                }

                @Override
                public void onRequestSuccess() {
                    // In this method no fast-double-click check runs before the isFate reset and
                    // sendCallRequest.
                    if (CallConfig.isFate) {
                        TRTCAVCallImpl.sharedInstance(context).hangup();
                        CallConfig.reSet();
                    }
                    sendCallRequest(context,userId, type, -1);
                }
            }, type == 1 ? PermissionUtils2.cameraAndAudioPermissions : PermissionUtils2.audioPermissions);
        } else {
            /*
              麦克风权限
             */
            DialogHelper.getInstance().showPermissionDesDialog(context,
                    "麦克风权限说明", "需要开启麦克风权限，以保证正常的视频通话内语音交流功能。",
                    PermissionUtils2.audioPermissions);
            PermissionUtils2.requestPermissions(context, new PermissionUtils2.PermissionCallback() {
                @Override
                public void onExplainResult(List<String> detailList) {

                }

                @Override
                public void onForwardToSettings(List<String> detailList) {
                    String permissionsPrompts = " ";
                    for (String permission : detailList) {
                        if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                            permissionsPrompts += "麦克风 ";
                        }
                    }
                    permissionsPrompts = permissionsPrompts.trim();
                    if (permissionsPrompts.contains(" ")) {
                        permissionsPrompts = permissionsPrompts.replaceAll(" ", "、");
                    }
                    DialogHelper.getInstance().showPermissionDialog(context, permissionsPrompts);
                }

                @Override
                public void onRequestFail() {

                }

                @Override
                public void onRequestSuccess() {
                    if (type == 1) {
                        // Video goes back through postDialOnMainThread with useCallBeforeAPI true,
                        // so the camera is requested and then sendCallRequest runs with knapsackId
                        // -1.
                        postDialOnMainThread(context, userId, type, -1, true, -1, 0);
                        return;
                    }
                    if (CallConfig.isFate) {
                        TRTCAVCallImpl.sharedInstance(context).hangup();
                        CallConfig.reSet();
                    }
                    sendCallRequest(context,userId, type, -1);
                }
            }, PermissionUtils2.audioPermissions);
        }
    }

    /**
     * 请求通话前置：成功后按需弹出通话详情，或直接申请权限拨号
     * 
     * @param activity   Activity上下文，用于Toast显示和权限申请
     * @param userId     被拨号的用户ID
     * @param type       通话类型：0为语音通话，1为视频通话
     * @param knapsackId 物品背包ID：-1表示不使用背包物品
     */
    public final void requestCallBefore(FragmentActivity activity, String userId, int type, long knapsackId) {
        // The body is built like the one in requestDialParams but without source and stealth. It
        // is then nested under the key "sendIM" in postData and posted with the activity and the
        // value 93.
        ArrayMap<String, Object> imData = new ArrayMap<>();
        imData.put("formUserId", UserInfo.getInstance().getUserId());
        imData.put("toUserId", userId);
        imData.put("type", type);
        if (knapsackId != -1) {
            imData.put("knapsackId", knapsackId);
        }
        imData.put("sdkAppId", SDK_APP_ID);
        ArrayMap<String, Object> postData = new ArrayMap<>();
        postData.put("sendIM", imData);
        // CallBeforeCallback keeps only userId and type, and its success route calls
        // startAudioCall with -1. Any knapsackId sent in this request is therefore not carried
        // into the later dial.
        CallBeforeCallback callback = new CallBeforeCallback(this, activity, userId, type);
        NetUtils.postImWithMap(activity, 93, postData, CallBeforeResponse.class, callback);
    }

    /**
     * 请求通话前置（可携带背包物品）：成功后按需弹出通话详情，或直接拨号
     * 
     * @param context    父Activity实例
     * @param userId     接受者的用户ID
     * @param type       通话类型，0:语音，1:视频
     * @param knapsackId 物品背包ID，-1表示不使用背包物品
     */
    public final void sendCallRequest(FragmentActivity context, String userId, int type, long knapsackId) {
        ArrayMap<String, Object> imData = new ArrayMap<>();
        imData.put("formUserId", UserInfo.getInstance().getUserId());
        imData.put("toUserId", userId);
        imData.put("type", type);
        if (knapsackId != -1) {
            imData.put("knapsackId", knapsackId);
        }
        imData.put("sdkAppId", SDK_APP_ID);

        ArrayMap<String, Object> postData = new ArrayMap<>();
        postData.put("sendIM", imData);
        // CallBeforeKnapsackCallback keeps knapsackId so its follow-up requestDialParamsDefault
        // call can send the item. That route dials without any further permission request.
        CallBeforeKnapsackCallback callback = new CallBeforeKnapsackCallback(this, context, userId, type,
                knapsackId);
        NetUtils.postImWithMap(context, 93, postData, CallBeforeResponse.class, callback);
    }

    /**
     * 显示黑名单对话框：提示对方已在黑名单中，并询问是否移出
     *
     * @param context      当前Activity上下文，用于创建和显示PopupView
     * @param targetUserId 黑名单中的目标用户ID
     */
    public void showBlacklistDialog(Context context, long targetUserId) {
        // 如果对话框已存在且正在显示，则不再重复显示
        if (blacklistDialog != null && blacklistDialog.isShow()) {
            return;
        }

        // 创建新的对话框实例
        blacklistDialog = new DeleteDialog(context);

        // 设置对话框标题
        blacklistDialog.setTitle("温馨提示");
        // 设置对话框提示内容
        blacklistDialog.setContent("您已将对方拉入黑名单，是否将对方移出黑名单");
        // 设置取消按钮文本
        blacklistDialog.setCancelTxt("否");
        // 设置确认按钮文本
        blacklistDialog.setSureTxt("是");
        // 设置回调接口，处理用户选择后的操作
        blacklistDialog.setCallBack(() -> {
            // 用户点击确定后执行操作
            removeFromBlacklist((LifecycleOwner) context,targetUserId);
        });

        // 显示对话框
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(blacklistDialog)
                .show();

        // 宿主销毁时释放对话框引用
        if (context instanceof LifecycleOwner) {
            final DeleteDialog shownDialog = blacklistDialog;
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        if (blacklistDialog == shownDialog) {
                            blacklistDialog = null;
                        }
                    }
                }
            });
        }
    }

    /**
     * Posts a userLike request with likeType 4 for the target. The local blacklist entry is
     * removed only after the server accepts it; on failure the server message is toasted and the
     * local list is left as it was.
     */
    public void removeFromBlacklist(LifecycleOwner owner,long targetUserId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("targetUserId", targetUserId);
        params.put("likeType", 4);
        NetUtils.postApiResponse(owner, 19, "userLike", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse responseBean) {
                // targetUserId is converted back to a String because the chat kit identifies users
                // by string id.
                C2CChatManagerKit.getInstance().deleteBlack(String.valueOf(targetUserId));
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /**
     * 设置拨号回调
     * 
     * @param listener 回调接口
     */
    public void setCallListener(EmptyCallback listener) {
        this.callListener = listener;
    }

    /**
     * 请求拨号参数（隐私模式固定为0）
     * 
     * @param context    当前活动上下文
     * @param userId     被叫用户ID
     * @param type       通话类型（0=语音，1=视频）
     * @param knapsackId 背包物品ID，-1表示不使用
     * @param source     业务来源标识
     */
    public final void requestDialParamsDefault(FragmentActivity context, String userId, int type, long knapsackId, int source) {
        // Used by CallBeforeKnapsackCallback. stealth 0 makes the call screen open with faceOpen
        // true.
        requestDialParams(context, userId, type, knapsackId, source, 0);
    }
}
