// Stand-in for the TRTC real-time audio/video engine: keeps the room and device state the call code sets; no media is captured or sent.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_APP_SCENE_AUDIOCALL = 2;
    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    public static final int TRTC_AUDIO_ROUTE_EARPIECE = 1;

    private static TRTCCloud instance;

    private int roomId;
    private String userId;
    private boolean localAudio;
    private boolean audioMuted;
    private int audioRoute = TRTC_AUDIO_ROUTE_EARPIECE;
    private TXCloudVideoView localPreview;
    private String otherRoom;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    /** Joins the room the params name; 0 = not in a room. */
    public void enterRoom(int sdkAppId, String userId, String userSig, int roomId, String privateMapKey, int scene) {
        this.userId = userId;
        this.roomId = roomId;
    }

    public void exitRoom() {
        stopLocalAudio();
        stopLocalPreview();
        roomId = 0;
        userId = null;
    }

    public int getRoomId() {
        return roomId;
    }

    public void startLocalAudio() {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        localPreview = view;
    }

    public void stopLocalPreview() {
        localPreview = null;
    }

    /** Joins another room's anchor to this one (an anchors' PK): keeps the JSON param {roomId, userId}; no media. */
    public void connectOtherRoom(String param) {
        otherRoom = param;
    }

    public void disconnectOtherRoom() {
        otherRoom = null;
    }

    /** Custom command to the others in the room: accepted while in a room (no data channel here). */
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        return roomId != 0 && data != null;
    }
}
