/*
 * Forwards timer events to one ChatFragment. When a timer ends, its key is passed to
 * ChatFragment.handleTimerEnd along with the fragment, while onExecution only runs the interface's
 * default method.
 */
package com.zy.gamapp.ui.chat.chat;

import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;

public final class ChatTimerListener implements TimerDispatchHelper.OnTimerDispatchListener {
    public final ChatFragment chatFragment;

    public ChatTimerListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override // com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper.OnTimerDispatchListener
    public void onExecution(String str, int i) {
        // No per-fragment work happens here; only the end of a timer reaches the fragment.
        TimerDispatchHelper.OnTimerDispatchListener.super.onExecution(str, i);
    }

    @Override // com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper.OnTimerDispatchListener
    public final void onTimeEnd(String str) {
        ChatFragment.handleTimerEnd(this.chatFragment, str);
    }
}
