/*
 * Runs one call at a time over two channels: IM custom messages carry the call signals between the
 * sides, and the TRTC engine carries the media. Incoming messages pass through signalListener to
 * onSignal, which updates the shared call state and tells the listeners. That state is peerId,
 * curRoomId, curCallType, isCaller and the set of remote users. The public methods change the same
 * state from this side and send signals with sendSignal. init must run before invitations can
 * arrive, and a caller's unanswered call ends when the delayed timeout task fires.
 */
package com.tencent.liteav.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.UserInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import imconfig.ImConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one-to-one call engine. The server sends the invitation when the caller dials (im 10) and
 * the end of the call when a side reports it (im 70); the two sides tell each other the answer,
 * the refusal and the hang-up with IM custom messages ("action" in the JSON). The media room is
 * the TRTC engine's.
 */
public class TRTCAVCallImpl implements ITRTCAVCall {
    /**
     * Every outgoing signal carries this value as businessID; incoming signals are not checked for
     * it.
     */
    private static final String BUSINESS_ID = "av_call";
    /** The caller gives up after this long without an answer. */
    private static final long TIME_OUT_MS = 60_000;

    /**
     * There is one engine per process, so the TRTC cloud, the call state and the message listener
     * are shared by every screen.
     */
    private static TRTCAVCallImpl instance;

    /** Set by the call screens when they are released, cleared again on a new call screen. */
    public static boolean isCallViewDestory;

    public interface OnGetServerRoomIdCallBack {
        void getRoomId(OnGetServerRoomIdCallBackState state);
    }

    public interface OnGetServerRoomIdCallBackState {
        void onSuccess(int roomId, int sdkAppId, String userSig, String privateMapKey);

        void onFail(String msg);
    }

    private final Context context;
    private final TRTCCloud trtcCloud;
    /**
     * The timeout is posted to the main looper, so onTimeout runs on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * A copy-on-write list lets a listener add or remove itself from inside a callback while a
     * loop is running over the list.
     */
    private final CopyOnWriteArrayList<TRTCAVCallListener> listeners = new CopyOnWriteArrayList<>();
    /** The app-wide listener (AVCallManager): it opens the call screen for an invitation. */
    private TRTCAVCallListener inviteListener;
    private OnGetServerRoomIdCallBack roomIdCallBack;
    private boolean initialized;
    /**
     * This flag is only stored and returned here; nothing in this class acts on it.
     */
    private boolean waitingLastActivityFinished;

    /** The peer of the current call, null when there is none. */
    private String peerId;
    private int curRoomId;
    private int curCallType;
    private boolean isCaller;
    private boolean inRoom;
    /**
     * Holds the peer once the peer has answered or, on the callee side, once this side has
     * accepted. An empty set means the call is unanswered. That decides cancel versus hangup,
     * whether the timeout ends the call, and what a peer's hangup or end is reported as.
     */
    private final Set<String> curRoomRemoteUserSet = new HashSet<>();
    /**
     * Uses a single Runnable instance, so removeCallbacks finds the same task that postDelayed
     * queued.
     */
    private final Runnable timeoutTask = this::onTimeout;

    /** The message of the last invitation (CallNotifyDialog reads it). */
    public V2TIMMessage inviteMessage;

    private final V2TIMAdvancedMsgListener signalListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Ignores group messages, non-custom messages and custom messages without data.
            if (msg.getGroupID() != null || msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM || msg.getCustomElem().getData() == null) {
                return;
            }
            try {
                // The payload is decoded as UTF-8. Anything that is not a JSON object lands in the
                // catch below and is skipped.
                JSONObject json = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                if ("invite".equals(json.optString("action"))) {
                    inviteMessage = msg;
                }
                // Every parsed message reaches onSignal, even one without an action. An unknown or
                // empty action falls through to the default case and does nothing.
                onSignal(msg.getSender(), json);
            } catch (JSONException e) {
                // not a call signal
            }
        }
    };

    private TRTCAVCallImpl(Context context) {
        // The engine holds the application context, which lives as long as the process, so the
        // singleton does not keep a screen alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.trtcCloud = TRTCCloud.sharedInstance(this.context);
    }

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCAVCallImpl(context);
        }
        return instance;
    }

    /** Starts listening for call signals (once). */
    public void init() {
        // The flag keeps a second init from adding the message listener again, which would deliver
        // each signal twice.
        if (!initialized) {
            initialized = true;
            V2TIMManager.getMessageManager().addAdvancedMsgListener(signalListener);
        }
    }

    public void setInviteListener(TRTCAVCallListener listener) {
        this.inviteListener = listener;
    }

    @Override
    public void addListener(TRTCAVCallListener listener) {
        // Null and duplicates are ignored, so each registered listener hears each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(TRTCAVCallListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setOnGetServerRoomIdCallBack(OnGetServerRoomIdCallBack callBack) {
        this.roomIdCallBack = callBack;
    }

    public boolean isWaitingLastActivityFinished() {
        return waitingLastActivityFinished;
    }

    public void setWaitingLastActivityFinished(boolean waiting) {
        this.waitingLastActivityFinished = waiting;
    }

    public void clearCurRoomRemoteUserSet() {
        curRoomRemoteUserSet.clear();
    }

    /** Drops the current call without telling the peer (the screen is gone). */
    public void stopCall() {
        // Cancelling the timeout first keeps an old timeout from firing into the next call.
        main.removeCallbacks(timeoutTask);
        if (inRoom) {
            // exitRoom runs only if enterRoom was called, which inRoom tracks.
            trtcCloud.exitRoom();
        }
        inRoom = false;
        peerId = null;
        curRoomId = 0;
        curRoomRemoteUserSet.clear();
    }

    @Override
    public void call(String userId, int type, boolean startAudio, int roomId, String privateMapKey) {
        // Calling init here ensures the callee's answer signals are heard even if AVCallManager
        // never ran.
        init();
        isCallViewDestory = false;
        // peerId is set before the room id is fetched. The async reply compares it with userId, so
        // a reply for a call that has ended or been replaced does not enter a room.
        peerId = userId;
        curCallType = type;
        isCaller = true;
        if (roomId == 0 && roomIdCallBack != null) {
            roomIdCallBack.getRoomId(new OnGetServerRoomIdCallBackState() {
                @Override
                public void onSuccess(int serverRoomId, int sdkAppId, String userSig, String key) {
                    if (userId.equals(peerId)) {
                        enterRoom(serverRoomId, sdkAppId, userSig, key, startAudio);
                    }
                }

                @Override
                public void onFail(String msg) {
                    // A failed room lookup reports -3301 to the listeners. peerId and the timeout
                    // stay in place until the timeout, a hangup or stopCall clears them.
                    for (TRTCAVCallListener l : listeners) {
                        l.onError(-3301, msg);
                    }
                }
            });
        } else {
            // A given room id is entered at once, using the app's SDK id and the stored userSig.
            enterRoom(roomId, ImConfig.getSdkAppId(), UserInfo.getInstance().getUserSig(), privateMapKey, startAudio);
        }
        main.removeCallbacks(timeoutTask);
        // Removing the task and then posting it restarts the 60 000 ms window on each dial.
        main.postDelayed(timeoutTask, TIME_OUT_MS);
    }

    @Override
    public void accept(String privateMapKey, int roomId, boolean startAudio, int sdkAppId, String userSig) {
        // Accepting with no pending invitation does nothing; peerId is set by an incoming invite.
        if (peerId == null) {
            return;
        }
        isCaller = false;
        enterRoom(roomId, sdkAppId, userSig, privateMapKey, startAudio);
        // enterRoom is started before the accept signal goes out to the caller.
        sendSignal(peerId, "accept");
        // The caller is already in the room.
        String caller = peerId;
        // The caller is put in the set, so a later hangup or end from the caller is treated as the
        // end of an answered call.
        curRoomRemoteUserSet.add(caller);
        for (TRTCAVCallListener l : listeners) {
            l.onUserEnter(caller);
            l.onUserAudioAvailable(caller, true);
            if (curCallType == TYPE_VIDEO_CALL) {
                l.onUserVideoAvailable(caller, true);
            }
        }
    }

    @Override
    public void reject() {
        if (peerId != null) {
            sendSignal(peerId, "reject");
        }
        endLocally();
    }

    @Override
    public void hangup() {
        if (peerId != null) {
            // Before the answer the caller cancels; afterwards either side hangs up.
            sendSignal(peerId, isCaller && curRoomRemoteUserSet.isEmpty() ? "cancel" : "hangup");
        }
        endLocally();
    }

    /** This side ended the call: it leaves the room, and its screens hear the end of a call that was on, as from the peer. */
    private void endLocally() {
        // This is read before stopCall clears peerId. A second reject or hangup finds peerId null
        // and notifies no one.
        boolean wasOn = peerId != null;
        stopCall();
        if (!wasOn) {
            return;
        }
        for (TRTCAVCallListener l : new ArrayList<>(listeners)) {
            l.onCallEnd();
        }
    }

    @Override
    public int getCurRoomID() {
        return curRoomId;
    }

    @Override
    public void setMicMute(boolean isMute) {
        trtcCloud.muteLocalAudio(isMute);
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
        trtcCloud.setAudioRoute(isHandsFree ? TRTCCloud.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloud.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView) {
        trtcCloud.startLocalPreview(isFrontCamera, txCloudVideoView);
    }

    @Override
    public void closeCamera() {
        trtcCloud.stopLocalPreview();
    }

    @Override
    public TRTCCloud getTRTCCloud() {
        return trtcCloud;
    }

    private void enterRoom(int roomId, int sdkAppId, String userSig, String privateMapKey, boolean startAudio) {
        // The room id is stored first, so getCurRoomID and later signals carry this room.
        curRoomId = roomId;
        trtcCloud.enterRoom(sdkAppId, UserInfo.getInstance().getUserId(), userSig, roomId, privateMapKey,
                curCallType == TYPE_VIDEO_CALL ? TRTCCloud.TRTC_APP_SCENE_VIDEOCALL : TRTCCloud.TRTC_APP_SCENE_AUDIOCALL);
        if (startAudio) {
            trtcCloud.startLocalAudio();
        }
        // inRoom is set as soon as enterRoom has been called, not when the engine confirms the
        // entry.
        inRoom = true;
        for (TRTCAVCallListener l : listeners) {
            l.onSelfEnter();
        }
    }

    private void onTimeout() {
        // Skips a call that has already ended or been answered. The accept signal also removes
        // this task.
        if (peerId == null || !curRoomRemoteUserSet.isEmpty()) {
            return;
        }
        String callee = peerId;
        // The timeout signal is sent before stopCall resets curRoomId to 0, so it still carries
        // the call's room.
        sendSignal(callee, "timeout");
        stopCall();
        for (TRTCAVCallListener l : listeners) {
            l.onNoResp(callee);
            l.onCallingTimeout();
        }
    }

    private void sendSignal(String userId, String action) {
        JSONObject json = new JSONObject();
        try {
            json.put("businessID", BUSINESS_ID);
            json.put("action", action);
            // roomId and callType come from the current state, so signals must be sent before
            // stopCall clears it.
            json.put("roomId", curRoomId);
            json.put("callType", curCallType);
        } catch (JSONException e) {
            return;
        }
        V2TIMManager.getInstance().sendC2CCustomMessage(json.toString().getBytes(StandardCharsets.UTF_8), userId,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        for (TRTCAVCallListener l : listeners) {
                            l.onWarning(code, desc);
                        }
                    }
                });
    }

    /**
     * "invite" (server, with the dial: callType 0 voice, 1 video), "end" (server, when the other
     * side reported the end), and the peers' "accept", "reject", "cancel", "hangup", "timeout",
     * "busy".
     */
    private void onSignal(String sender, JSONObject json) {
        String action = json.optString("action");
        if ("invite".equals(action)) {
            // The room id arrives as a string; a missing or non-numeric value becomes room 0
            // through parseInt.
            int roomId = parseInt(json.optString("roomId"));
            // Any callType other than 1 is treated as audio. For example, 0 and a missing field
            // both give TYPE_AUDIO_CALL.
            int type = json.optInt("callType") == 1 ? TYPE_VIDEO_CALL : TYPE_AUDIO_CALL;
            // A repeated invite from the current peer is not treated as busy; it falls through and
            // resets the call state to the new room.
            if (peerId != null && !sender.equals(peerId)) {
                // Already in another call.
                int current = curRoomId;
                // The room id is swapped in only for the busy signal, so the reply names the
                // inviter's room while the current call keeps its own.
                curRoomId = roomId;
                sendSignal(sender, "busy");
                curRoomId = current;
                return;
            }
            peerId = sender;
            curRoomId = roomId;
            curCallType = type;
            isCaller = false;
            curRoomRemoteUserSet.clear();
            List<String> users = new ArrayList<>(Collections.singletonList(sender));
            if (inviteListener != null) {
                // The app-wide listener hears the invitation in addition to the registered
                // listeners, so it is notified even when no call screen has added one.
                inviteListener.onInvited(roomId, sender, users, false, type, true);
            }
            for (TRTCAVCallListener l : listeners) {
                l.onInvited(roomId, sender, users, false, type, true);
            }
            return;
        }
        // Signals from anyone but the current peer are dropped, and when no call is on, every
        // signal except invite is dropped.
        if (!sender.equals(peerId)) {
            return;
        }
        switch (action) {
            case "accept":
                // The answer stops the caller's timeout.
                main.removeCallbacks(timeoutTask);
                curRoomRemoteUserSet.add(sender);
                for (TRTCAVCallListener l : listeners) {
                    l.onUserAccept(true, sender);
                    l.onUserEnter(sender);
                    l.onUserAudioAvailable(sender, true);
                    if (curCallType == TYPE_VIDEO_CALL) {
                        l.onUserVideoAvailable(sender, true);
                    }
                }
                break;
            case "reject":
                stopCall();
                // The only invitee refused: the call is over.
                for (TRTCAVCallListener l : listeners) {
                    l.onReject(sender);
                    l.onCallEnd();
                }
                break;
            case "busy":
                stopCall();
                for (TRTCAVCallListener l : listeners) {
                    l.onLineBusy(sender);
                    l.onCallEnd();
                }
                break;
            case "cancel":
                stopCall();
                for (TRTCAVCallListener l : listeners) {
                    l.onCallingCancel();
                }
                break;
            case "timeout":
                stopCall();
                for (TRTCAVCallListener l : listeners) {
                    l.onCallingTimeout();
                }
                break;
            case "hangup":
            case "end":
                // This is read before stopCall empties the set. For example, if the caller gets
                // "end" before any accept, the set is empty and isCaller is true, so listeners get
                // onReject and onCallEnd. A callee in the same state gets onCallingCancel.
                boolean answered = !curRoomRemoteUserSet.isEmpty();
                stopCall();
                for (TRTCAVCallListener l : listeners) {
                    if (answered) {
                        l.onUserLeave(sender);
                        l.onCallEnd();
                    } else if (isCaller) {
                        l.onReject(sender);
                        l.onCallEnd();
                    } else {
                        l.onCallingCancel();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            // A malformed number gives 0.
            return 0;
        }
    }
}
