package com.zy.gamapp.dialogs;

import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;

/**
 * Forwards timer callbacks from TimerDispatchHelper to one DynamicSendGiftDialog.
 */
public final class GiftTimerListener implements TimerDispatchHelper.OnTimerDispatchListener {
    public final DynamicSendGiftDialog dialog;

    public GiftTimerListener(DynamicSendGiftDialog dynamicSendGiftDialog) {
        this.dialog = dynamicSendGiftDialog;
    }

    @Override
    public void onExecution(String str, int i) {
        TimerDispatchHelper.OnTimerDispatchListener.super.onExecution(str, i);
    }

    @Override
    public final void onTimeEnd(String str) {
        // When a timer ends, its tag goes to the owning dialog, which closes on its own tag.
        this.dialog.onTimerTag(str);
    }
}
