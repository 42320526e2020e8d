package com.tencent.liteav.model;

import com.tencent.trtc.TRTCCloud;

/**
 * One-to-one call engine the call screens drive: dial, answer, refuse, hang up, and the audio
 * devices of the call. Events come back through TRTCAVCallListener.
 */
public interface ITRTCAVCall {
    int TYPE_UNKNOWN = 0;
    int TYPE_AUDIO_CALL = 1;
    int TYPE_VIDEO_CALL = 2;

    void addListener(TRTCAVCallListener listener);

    void removeListener(TRTCAVCallListener listener);

    void setOnGetServerRoomIdCallBack(TRTCAVCallImpl.OnGetServerRoomIdCallBack callBack);

    /**
     * Calls userId (the server has already sent the invitation with the dial): enters the room and
     * waits for the answer. A room id of 0 is first asked for through OnGetServerRoomIdCallBack.
     */
    void call(String userId, int type, boolean startAudio, int roomId, String privateMapKey);

    /** Answers the invitation in the given room. */
    void accept(String privateMapKey, int roomId, boolean startAudio, int sdkAppId, String userSig);

    void reject();

    void hangup();

    int getCurRoomID();

    void setMicMute(boolean isMute);

    void setHandsFree(boolean isHandsFree);

    void openCamera(boolean isFrontCamera, com.tencent.rtmp.ui.TXCloudVideoView txCloudVideoView);

    void closeCamera();

    TRTCCloud getTRTCCloud();
}
