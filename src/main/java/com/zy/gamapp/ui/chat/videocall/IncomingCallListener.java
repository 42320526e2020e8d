/*
 * Handles only the invitation among the call engine's callbacks. It builds a UserModel holding the
 * sponsor and room. It then either shows CallNotifyDialog over the top activity or starts the
 * audio or video call screen, depending on callType. Every other callback here has an empty body.
 */
package com.zy.gamapp.ui.chat.videocall;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.ITRTCAVCall;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.zy.gamapp.App;
import com.zy.gamapp.dialogs.CallNotifyDialog;

import java.util.List;
import java.util.Map;

import state.ActivityStateChecker;

/**
 * Opens the call screen for an incoming call (in a live room, the in-app banner CallNotifyDialog);
 * the call screens register their own listener for everything that happens once they are open.
 */
public class IncomingCallListener implements TRTCAVCallListener {
    @Override
    public void onInvited(int roomId, String sponsor, List<String> userList, boolean isFromGroup, int callType, boolean isFirstCall) {
        // Only userId and roomId are filled in; the video screen reads this model back from its
        // "beingcall_user_model" extra.
        UserModel userModel = new UserModel();
        userModel.userId = sponsor;
        userModel.roomId = roomId;
        // In a live room (or opening one) other screens are kept out: the banner offers the call.
        Activity top = ActivityUtils.getTopActivity();
        // The invitation message kept by the shared engine instance; the banner needs it to show
        // the call.
        V2TIMMessage invite = TRTCAVCallImpl.sharedInstance(App.getContext()).inviteMessage;
        // All three must hold for the banner. If the app is busy but there is no top activity or
        // no stored invite message, control falls through and the full call screen opens instead.
        if (ActivityStateChecker.isBusy() && top != null && invite != null) {
            new XPopup.Builder(top).popupWidth(ScreenUtils.getScreenWidth()).asCustom(new CallNotifyDialog(top, invite)).show();
            return;
        }
        // Any call type other than TYPE_AUDIO_CALL, including unknown values, opens the video
        // screen.
        if (callType == ITRTCAVCall.TYPE_AUDIO_CALL) {
            // Started with the application context and no list of other invitees; the video
            // starter adds FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
            // activity from a non-activity context.
            TCAudioCallActivity.startBeingCall(App.getContext(), userModel, null);
        } else {
            TCVideoCallActivity.startBeingCall(App.getContext(), userModel, null);
        }
    }

    /**
     * Errors, warnings and all later call events need no action from this listener, so their
     * bodies are empty.
     */
    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onWarning(int code, String msg) {
    }

    @Override
    public void onSelfEnter() {
    }

    @Override
    public void onUserEnter(String userId) {
    }

    @Override
    public void onUserAccept(boolean isAccept, String userId) {
    }

    @Override
    public void onReject(String userId) {
    }

    @Override
    public void onNoResp(String userId) {
    }

    @Override
    public void onLineBusy(String userId) {
    }

    @Override
    public void onCallingCancel() {
    }

    @Override
    public void onCallingTimeout() {
    }

    @Override
    public void onCallEnd() {
    }

    @Override
    public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
    }

    @Override
    public void onUserLeave(String userId) {
    }

    @Override
    public void onGroupCallInviteeListUpdate(List<String> userIdList) {
    }

    @Override
    public void onNetWorkCalBack(boolean isUp, int quality) {
    }

    @Override
    public void onRecvCustomCmdMsg(int cmd, TipCustomMessage message) {
    }
}
