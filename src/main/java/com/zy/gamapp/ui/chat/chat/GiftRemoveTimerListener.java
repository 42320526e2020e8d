package com.zy.gamapp.ui.chat.chat;

import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;

/**
 * Takes the gift number banner that showGiftNumber shows away again: when its timer
 * ("giftRemove") runs out, the banner plays its exit animation, whose end hides it.
 */
public final class GiftRemoveTimerListener implements TimerDispatchHelper.OnTimerDispatchListener {
    public final ChatFragment chatFragment;

    public GiftRemoveTimerListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onTimeEnd(String key) {
        if (chatFragment.giftExitAnimation != null) {
            ChatFragment.getGiftNumberView(chatFragment).startAnimation(chatFragment.giftExitAnimation);
        }
    }
}
