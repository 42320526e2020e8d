/*
 * Turns the call engine's callbacks for one video call into effects on the owning
 * TCVideoCallActivity: toasts, tip popups, EventBus hangup events, view updates, call messages and
 * closing the screen. It keeps no state of its own beyond the activity reference, and every
 * callback reads or changes the call through the activity's static accessors. Some work is posted
 * with runOnUiThread, such as camera sync, accept, enter and video-availability messages. Toasts,
 * finishActivity, the network banner and tip dialog setup run on whichever thread delivers the
 * callback. A bad-network banner is shown here and hidden again by NetBadTimerListener when its
 * timer ends.
 */
package com.zy.gamapp.ui.chat.videocall;

import android.graphics.Color;
import android.view.View;

import calltip.HangupTipCallback;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.helper.CallHelper;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.requestBean.EvaluationBean;

import java.util.List;
import java.util.Map;

public class CallEventListener implements TRTCAVCallListener {
    /**
     * Public and final so that NetBadTimerListener can reach the activity's binding through this
     * listener after construction.
     */
    public final TCVideoCallActivity callActivity;

    public CallEventListener(TCVideoCallActivity activity) {
        this.callActivity = activity;
    }

    /**
     * Static entry that closes the call screen through finishCall; a null listener throws a
     * NullPointerException.
     */
    public static void closeCall(CallEventListener listener) {
        listener.finishCall();
    }

    @Override
    public void onCallEnd() {
        TUIKitLog.i(TCVideoCallActivity.getTag(), "onCallEnd===通话结束");
        // Finishes only when the activity is not already marked finished, so an end event arriving
        // after another path closed the screen does not finish it twice.
        if (!TCVideoCallActivity.isCallFinished(callActivity)) {
            TCVideoCallActivity.finishActivity(callActivity);
        }
    }

    @Override
    public void onCallingCancel() {
        // The log and the evaluation event both need call info. The HANGUP_CALL evaluation event,
        // carrying room id, duration and peer id, is posted only when UserInfo reports a male
        // user. The toast and finish run even when call info is null.
        if (TCVideoCallActivity.getCallInfo(callActivity) != null) {
            TUIKitLog.i(TCVideoCallActivity.getTag(), TCVideoCallActivity.getCallInfo(callActivity).userName + callActivity.getString(R.string.cancle_calling));
            if (UserInfo.getInstance().isMan()) {
                EvaluationBean evaluationBean = new EvaluationBean(TCVideoCallActivity.getRoomId(callActivity), TCVideoCallActivity.getCallDuration(callActivity), TCVideoCallActivity.getPeerId(callActivity), "", "");
                EventBus.getDefault().post(new MessageEvent(MessageEvent.HANGUP_CALL, evaluationBean));
            }
        }
        ToastUtil.toastShortMessage("对方已取消了通话");
        TCVideoCallActivity.finishActivity(callActivity);
    }

    @Override
    public void onCallingTimeout() {
        if (TCVideoCallActivity.getCallInfo(callActivity) != null) {
            TUIKitLog.i(TCVideoCallActivity.getTag(), TCVideoCallActivity.getCallInfo(callActivity).userName + callActivity.getString(R.string.call_time_out));
        }
        // The timeout toast needs call type 1. The extra EventBus event needs call type 1, a
        // non-male user and call status 2, all together. The activity is finished in every case.
        if (TCVideoCallActivity.getCallType(callActivity) == 1) {
            ToastUtil.toastShortMessage("长时间未接听，通话取消");
        }
        if (TCVideoCallActivity.getCallType(callActivity) == 1 && !UserInfo.getInstance().isMan() && TCVideoCallActivity.getCallStatus(callActivity) == 2) {
            EventBus.getDefault().post(new MessageEvent(65));
        }
        TCVideoCallActivity.finishActivity(callActivity);
    }

    @Override
    public void onError(int i, String s) {
        LogUtils.e(TCVideoCallActivity.getTag(), "关闭==============发送错误[" + i + "]:" + s);
        // Called for every error before the code is examined, so codes matching no branch below
        // still reach showPopup.
        TCVideoCallActivity.showPopup(callActivity, new BaseXpopup(callActivity));
        // Records whether a listed code matched. Unlisted codes only log and call showPopup.
        boolean isShow = false;
        // The room-entry codes each toast and finish the activity; only -3318 also hangs up the
        // call engine first, skipping that when no call object exists. The device codes after
        // -3308 only set the tip dialog text and leave the call running.
        if (i == -3318) {
            isShow = true;
            if (TCVideoCallActivity.getTrtcCall(callActivity) != null) {
                TCVideoCallActivity.getTrtcCall(callActivity).hangup();
            }
            ToastUtils.showShort("对方已退出房间");
            TCVideoCallActivity.finishActivity(callActivity);
        } else if (i == -3301) {
            isShow = true;
            ToastUtils.showShort("进入房间失败");
            TCVideoCallActivity.finishActivity(callActivity);
        } else if (i == -3317) {
            isShow = true;
            ToastUtils.showShort("进房参数 sdkAppId 错误");
            TCVideoCallActivity.finishActivity(callActivity);
        } else if (i == -3319) {
            isShow = true;
            ToastUtils.showShort("进房参数 userID 不正确");
            TCVideoCallActivity.finishActivity(callActivity);
        } else if (i == -3320) {
            isShow = true;
            ToastUtils.showShort("进房参数 userSig 不正确");
            TCVideoCallActivity.finishActivity(callActivity);
        } else if (i == -3308) {
            isShow = true;
            ToastUtils.showShort("进房参数 userSig 不正确");
            TCVideoCallActivity.finishActivity(callActivity);
        } else if (i == -1302 || i == -1319 || i == -1317) {
            isShow = true;
            TCVideoCallActivity.getTipDialog(callActivity).setContent("请检查您的麦克风是否被占用，如音频未恢复正常可尝试重启手机解决");
        } else if (i == -1301 || i == -1303 || i == -1314 || i == -1316) {
            isShow = true;
            TCVideoCallActivity.getTipDialog(callActivity).setContent("请检查您的摄像头是否被占用，如画面未恢复正常可尝试重启手机解决");
        } else if (i == -1321) {
            isShow = true;
            TCVideoCallActivity.getTipDialog(callActivity).setContent("请检查您的扬声器是否被占用，可尝试重启设备解决");
        }
        // The activity's shared tip dialog gets its title and button text set on each use, then
        // shows as a bottom-sliding popup that neither an outside touch nor the back key can
        // dismiss.
        if (isShow) {
            TCVideoCallActivity.getTipDialog(callActivity).setTitle("温馨提示");
            TCVideoCallActivity.getTipDialog(callActivity).setConfirmText("确定");
            new XPopup.Builder(callActivity).navigationBarColor(Color.BLACK)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(TCVideoCallActivity.getTipDialog(callActivity))
                    .show();
        }
    }

    @Override
    public void onGroupCallInviteeListUpdate(List<String> list) {
    }

    @Override
    public void onInvited(int roomID, String sender, List<String> list, boolean isFromGroup, int callType, boolean isFirstCall) {
        LogUtils.e(TCVideoCallActivity.getTag(), "roomId==============" + roomID);
    }

    @Override
    public void onLineBusy(String s) {
        ToastUtil.toastShortMessage("对方忙碌中,请稍后再试");
    }

    @Override
    public void onNetWorkCalBack(boolean value, int netLevel) {
        // Only netLevel 6 shows the banner; value picks the message, with true naming the local
        // side and false the peer. The "net_bad" timer is then registered with a count of 5, and
        // NetBadTimerListener hides the banner when that timer ends.
        if (netLevel == 6) {
            if (value) {
                TCVideoCallActivity.getBinding(callActivity).tvNetwork.setText("您当前网络不佳");
            } else {
                TCVideoCallActivity.getBinding(callActivity).tvNetwork.setText("对方当前网络不佳");
            }
            TCVideoCallActivity.getBinding(callActivity).tvNetwork.setVisibility(View.VISIBLE);
            TimerDispatchHelper.getInstance().addTimer("net_bad", 5, new NetBadTimerListener(this));
        }
    }

    @Override
    public void onNoResp(String s) {
        // Only toasts, for call type 2; the activity stays open.
        if (TCVideoCallActivity.getCallType(callActivity) == 2) {
            ToastUtil.toastShortMessage("呼叫超时，对方可能不在手机旁边");
        }
    }

    @Override
    public void onRecvCustomCmdMsg(int cmdID, TipCustomMessage messageInfo) {
        // messageInfo is dereferenced in this log line, so a null message throws before any
        // command is handled.
        LogUtils.e("==============cmdID==" + cmdID + "==customType==" + messageInfo.getCustomType());
        // Only custom types 0 and 1 are applied; other values are ignored. For example, customType
        // 1 gives showCamera true, and applyCustomState then calls showLocalVideo on the UI
        // thread.
        if (cmdID == 1) { // 同步摄像头状态
            int customType = messageInfo.getCustomType();
            if (customType == 0 || customType == 1) {
                boolean showCamera = customType == 1;
                callActivity.runOnUiThread(() -> applyCustomState(showCamera));
            }
        } else if (cmdID == 4) { //提示
            TCVideoCallActivity.getTipTask(callActivity).handleCustomMsg(callActivity, messageInfo);
        } else if (cmdID == 3) { // 主动挂断
            // The hangup flag is set before hangup, and the evaluation event is posted without the
            // male-user check used in onCallingCancel. The hangup tip dialog below is shown even
            // when no call object exists.
            if (TCVideoCallActivity.getTrtcCall(callActivity) != null) {
                TCVideoCallActivity.setHangupFlag(callActivity, true);
                //评价
                EvaluationBean evaluationBean = new EvaluationBean(TCVideoCallActivity.getRoomId(callActivity), TCVideoCallActivity.getCallDuration(callActivity), TCVideoCallActivity.getPeerId(callActivity), "", "");
                EventBus.getDefault().post(new MessageEvent(MessageEvent.HANGUP_CALL, evaluationBean));
                TCVideoCallActivity.getTrtcCall(callActivity).hangup();
            }
            DialogHelper.getInstance().showHangupTip(callActivity, messageInfo.getContent(), new HangupTipCallback(this));
        }
    }

    /**
     * Sends the "custom" call message with the new camera state first, then changes local video
     * only if a video controller exists. true calls showLocalVideo and false calls
     * setLocalVideo(false).
     */
    private void applyCustomState(boolean showCamera) {
        TCVideoCallActivity.sendCallMessage(callActivity, TCVideoCallActivity.getPeerId(callActivity), showCamera, "custom");
        if (TCVideoCallActivity.getVideoController(callActivity) != null) {
            if (showCamera) {
                TCVideoCallActivity.getVideoController(callActivity).showLocalVideo();
            } else {
                TCVideoCallActivity.getVideoController(callActivity).setLocalVideo(false);
            }
        }
    }

    @Override
    public void onReject(String s) {
        ToastUtil.toastShortMessage("对方拒绝通话");
        TCVideoCallActivity.finishActivity(callActivity);

    }

    @Override
    public void onSelfEnter() {
        if (!TCVideoCallActivity.isCameraOn(callActivity)) {
            // When the local camera is off, sends custom command 1 with camera state 0. That is
            // the same pair onRecvCustomCmdMsg maps to camera off on the receiving side. The send
            // result is only logged.
            LogUtils.e("同步状态===" + TCVideoCallActivity.getTrtcManager().sendCustomCmdMsg(1, MessageInfoUtil.getCameraStateMessage(0), true, true));
        }
    }

    @Override
    public void onUserAccept(boolean value, String id) {
        LogUtils.e(TCVideoCallActivity.getTag(), "onUserAccept===" + value + "==" + id);
        // Acceptance is forwarded as an "accept" call message only for call type 2; other call
        // types only log.
        if (TCVideoCallActivity.getCallType(callActivity) == 2) {
            callActivity.runOnUiThread(() -> handleUserAccept(value));
        }
    }

    @Override
    public void onUserAudioAvailable(String id, boolean value) {
        LogUtils.e(TCVideoCallActivity.getTag(), "onUserAudioAvailable===" + id + "===" + value);
    }

    @Override
    public void onUserEnter(String id) {
        LogUtils.e(TCVideoCallActivity.getTag(), "onUserEnter===" + id);

        // Connection setup runs in this order: reset call state, tell CallHelper the call
        // connected, and start tips for the peer. After that come the global CallConfig flags and
        // the posted view switch.
        TCVideoCallActivity.resetCallState(callActivity);

        CallHelper.getInstance(callActivity).onCallConnected();

        TCVideoCallActivity.getTipTask(callActivity).startTip(callActivity, TCVideoCallActivity.getPeerId(callActivity));
        // These flags are static and global, so they affect any other code that reads CallConfig.
        CallConfig.isCalling = true;
        CallConfig.isToAnswer = false;
        callActivity.runOnUiThread(() -> handleUserEnter(id));
        ToastUtil.toastShortMessage("通话已接通");
        // getTrtcCall must be non-null from here on, since both the camera close and the room tip
        // dereference it without a check.
        if (!TCVideoCallActivity.isCameraOn(callActivity)) {
            TCVideoCallActivity.getTrtcCall(callActivity).closeCamera();
        }

        // Prefers the engine's current room id and falls back to the activity's stored id when it
        // is 0. For example, getCurRoomID 0 and stored id 1234 give the string "1234".
        TCVideoCallActivity.getTipTask(callActivity).showRoomTip(callActivity, TCVideoCallActivity.getTrtcCall(callActivity).getCurRoomID() != 0 ?
                TCVideoCallActivity.getTrtcCall(callActivity).getCurRoomID() + "" : TCVideoCallActivity.getRoomId(callActivity) + "");
    }

    @Override
    public void onUserLeave(String id) {
        LogUtils.e(TCVideoCallActivity.getTag(), "onUserLeave===" + id);
    }

    @Override
    public void onUserVideoAvailable(String id, boolean value) {
        LogUtils.e(TCVideoCallActivity.getTag(), "onUserVideoAvailable===" + id + "==视频==" + value);
        // Forwards every video availability change for any user as a "trtc" call message on the UI
        // thread.
        callActivity.runOnUiThread(() -> updateUserVideo(id, value));

    }

    @Override
    public void onUserVoiceVolume(Map<String, Integer> map) {
    }

    @Override
    public void onWarning(int code, String msg) {
        // Mirrors onError: showPopup runs for every warning, only listed codes fill the tip
        // dialog, and no warning finishes the call.
        TCVideoCallActivity.showPopup(callActivity, new BaseXpopup(callActivity));
        boolean isShow = false;
        if (code == 1203) {
            isShow = true;
            TCVideoCallActivity.getTipDialog(callActivity).setContent("检测到未授权当前应用使用麦克风，请开启应用麦克风权限");
        } else if (code == 2109 || code == 2110) {
            isShow = true;
            TCVideoCallActivity.getTipDialog(callActivity).setContent("检测到视频画面异常，可尝试重启设备解决");
        } else if (code == 1207) {
            isShow = true;
            TCVideoCallActivity.getTipDialog(callActivity).setContent("检测到蓝牙设备连接失败，请检查其他应用通过设置通话音量占用音频通道");
        } else if (code == 1205) {
            isShow = true;
            TCVideoCallActivity.getTipDialog(callActivity).setContent("检测到音频播放设备不可用，请检查后台程序是否占用音频播放设备");
        } else if (code == 1202) {
            isShow = true;
            TCVideoCallActivity.getTipDialog(callActivity).setContent("检测到没有可用的扬声器设备，可尝试重启设备解决");
        } else if (code == 1112) {
            isShow = true;
            TCVideoCallActivity.getTipDialog(callActivity).setContent("检测到未授权当前应用使用摄像头，请开启应用摄像头权限");
        } else if (code == 1111) {
            isShow = true;
            TCVideoCallActivity.getTipDialog(callActivity).setContent("检测到没有可用的摄像头设备");
        }
        // Same non-dismissable bottom popup setup as in onError, reusing the activity's tip
        // dialog.
        if (isShow) {
            TCVideoCallActivity.getTipDialog(callActivity).setTitle("温馨提示");
            TCVideoCallActivity.getTipDialog(callActivity).setConfirmText("确定");
            new XPopup.Builder(callActivity).navigationBarColor(Color.BLACK)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(TCVideoCallActivity.getTipDialog(callActivity))
                    .show();
        }
    }

    /**
     * 关闭通话页面
     */
    private void finishCall() {
        TCVideoCallActivity.finishActivity(callActivity);
    }

    /**
     * 用户接受电话回调
     */
    private void handleUserAccept(boolean value) {
        TCVideoCallActivity.sendCallMessage(callActivity, TCVideoCallActivity.getPeerId(callActivity), value, "accept");
    }

    /**
     * 用户进入视频房间
     *
     * @param id 用户id
     */
    private void handleUserEnter(String id) {
        // The calling view is shown for any entering user, but the "enter" message is sent only
        // while isInRoom holds.
        callActivity.showCallingView();
        if (TCVideoCallActivity.isInRoom(callActivity)) {
            TCVideoCallActivity.sendCallMessage(callActivity, id, true, "enter");
        }
    }

    /**
     * 用户开关视频
     *
     * @param id    用户id
     * @param value 视频状态
     */
    private void updateUserVideo(String id, boolean value) {
        TCVideoCallActivity.sendCallMessage(callActivity, id, value, "trtc");
    }
}
