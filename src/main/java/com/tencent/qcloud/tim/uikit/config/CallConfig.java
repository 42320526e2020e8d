package com.tencent.qcloud.tim.uikit.config;

import com.tencent.liteav.login.UserModel;

/**
 * The state of the audio/video call of this app, shared by the call screens, the chat and the
 * pages that must not start a second call.
 */
public class CallConfig {

    /** A call is going on. */
    public static boolean isCalling = false;
    /** The call goes on in the small floating window. */
    public static boolean isSmallCalling = false;
    /** The call came from fate matching. */
    public static boolean isFate = false;
    /** An incoming call waits to be answered. */
    public static boolean isToAnswer = false;
    /** The caller cancelled before the call was taken. */
    public static boolean isCancelCall = false;
    /** 1 video, 0 audio. */
    public static int callType = 0;
    /** Seconds the call has lasted, for the floating window's clock. */
    public static int callTime = 0;
    /** The other side's avatar, for the floating window. */
    public static String callHeadUrl = "";
    /** The caller of a call that arrived while a chat page was in front. */
    public static UserModel userModel;
    /** The user whose chat page is open. */
    public static String isChatNowUser = "";

    /**
     * The call is over: clears its state.
     */
    public static void reSet() {
        isCalling = false;
        isSmallCalling = false;
        isFate = false;
        isToAnswer = false;
        isCancelCall = false;
        callTime = 0;
        callHeadUrl = "";
    }
}
