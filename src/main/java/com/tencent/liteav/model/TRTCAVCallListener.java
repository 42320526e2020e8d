package com.tencent.liteav.model;

import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;

import java.util.List;
import java.util.Map;

/**
 * Callbacks of the call engine (ITRTCAVCall): the invitation, the peers entering, answering or
 * leaving, their audio/video state, and the end of the call.
 */
public interface TRTCAVCallListener {
    void onError(int code, String msg);

    void onWarning(int code, String msg);

    void onInvited(int roomId, String sponsor, List<String> userIdList, boolean isFromGroup, int callType, boolean isFirstCall);

    void onGroupCallInviteeListUpdate(List<String> userIdList);

    void onSelfEnter();

    void onUserEnter(String userId);

    void onUserAccept(boolean isAccept, String userId);

    void onUserLeave(String userId);

    void onReject(String userId);

    void onNoResp(String userId);

    void onLineBusy(String userId);

    void onCallingCancel();

    void onCallingTimeout();

    void onCallEnd();

    void onUserVideoAvailable(String userId, boolean isVideoAvailable);

    void onUserAudioAvailable(String userId, boolean isAudioAvailable);

    void onUserVoiceVolume(Map<String, Integer> volumeMap);

    /** Network quality of the call: whether it is the local side, and the quality level. */
    void onNetWorkCalBack(boolean isUp, int quality);

    void onRecvCustomCmdMsg(int cmd, TipCustomMessage message);
}
