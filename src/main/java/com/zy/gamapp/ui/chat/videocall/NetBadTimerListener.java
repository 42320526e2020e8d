/*
 * Hides the call screen's network warning banner when the timer named "net_bad" ends, reaching the
 * view through the listener's public activity field; per-tick callbacks do nothing.
 */
package com.zy.gamapp.ui.chat.videocall;

import android.view.View;

import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;

public class NetBadTimerListener implements TimerDispatchHelper.OnTimerDispatchListener {
    private final CallEventListener callListener;

    public NetBadTimerListener(CallEventListener callListener) {
        this.callListener = callListener;
    }

    @Override
    public void onExecution(String s, int i) {

    }

    @Override
    public void onTimeEnd(String s) {
        if (s.equals("net_bad")){
            TCVideoCallActivity.getBinding(callListener.callActivity).tvNetwork.setVisibility(View.GONE);
        }
    }
}
