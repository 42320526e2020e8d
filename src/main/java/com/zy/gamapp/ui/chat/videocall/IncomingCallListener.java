package com.zy.gamapp.ui.chat.videocall;

import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.ITRTCAVCall;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.zy.gamapp.App;

import java.util.List;
import java.util.Map;

/**
 * Opens the call screen for an incoming call; the call screens register their own listener
 * for everything that happens once they are open.
 */
public class IncomingCallListener implements TRTCAVCallListener {
    @Override
    public void onInvited(int roomId, String sponsor, List<String> userList, boolean isFromGroup, int callType, boolean isFirstCall) {
        UserModel userModel = new UserModel();
        userModel.userId = sponsor;
        userModel.roomId = roomId;
        if (callType == ITRTCAVCall.TYPE_AUDIO_CALL) {
            TCAudioCallActivity.startBeingCall(App.getContext(), userModel, null);
        } else {
            TCVideoCallActivity.startBeingCall(App.getContext(), userModel, null);
        }
    }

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
