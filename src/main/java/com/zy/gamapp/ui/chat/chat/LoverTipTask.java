package com.zy.gamapp.ui.chat.chat;

import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.zy.gamapp.dialogs.LoverTipDialog;

/**
 * Ends the lover-diary tip that the chat shows over the family task bar: when its timer
 * ("new_cp_notify") runs out, the popup is dismissed.
 */
public final class LoverTipTask implements TimerDispatchHelper.OnTimerDispatchListener {
    public final LoverTipDialog popup;

    public LoverTipTask(LoverTipDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onTimeEnd(String key) {
        if (popup.isShow()) {
            popup.dismiss();
        }
    }
}
