package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * The lover came online. Shown as a custom message card titled "恋人上线".
 */
public class MessageLoverOnlineHolder extends MessageCustomHolder {

    public MessageLoverOnlineHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected String getCardTitle() {
        return "恋人上线";
    }
}
