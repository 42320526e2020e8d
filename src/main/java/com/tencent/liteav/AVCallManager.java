package com.tencent.liteav;

import android.content.Context;

import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.model.TRTCAVCallListener;

/**
 * Starts the call engine after the IM login and hands it the app-wide listener that opens the
 * call screen for an incoming invitation.
 */
public class AVCallManager {
    private static AVCallManager instance;

    private TRTCAVCallListener listener;

    public static synchronized AVCallManager getInstance() {
        if (instance == null) {
            instance = new AVCallManager();
        }
        return instance;
    }

    public AVCallManager setTRTCAVCallListener(TRTCAVCallListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Starts listening for call signals; the listener set before replaces the previous app-wide
     * one, so init may run after every login.
     */
    public void init(Context context) {
        TRTCAVCallImpl call = TRTCAVCallImpl.sharedInstance(context);
        call.init();
        call.setInviteListener(listener);
    }
}
