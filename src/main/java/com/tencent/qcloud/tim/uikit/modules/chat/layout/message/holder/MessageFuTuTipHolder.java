package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A lucky picture tip (517 and 518). Shown as a custom message card titled "福图".
 */
public class MessageFuTuTipHolder extends MessageCustomHolder {

    public MessageFuTuTipHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected String getCardTitle() {
        return "福图";
    }
}
