package com.zy.gamapp.ui.chat.chat;

import android.view.View;

import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;

/**
 * Ends the large-gift risk tip that showRiskTip puts over the chat: when its timer
 * ("chat_send_gift_tip") runs out, the tip is hidden again.
 */
public final class GiftTipTimerListener implements TimerDispatchHelper.OnTimerDispatchListener {
    public final ChatFragment chatFragment;

    public GiftTipTimerListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onTimeEnd(String key) {
        if (ChatFragment.getChatLayout(chatFragment) != null) {
            ChatFragment.getChatLayout(chatFragment).setRiskTipVisible(View.GONE);
        }
    }
}
