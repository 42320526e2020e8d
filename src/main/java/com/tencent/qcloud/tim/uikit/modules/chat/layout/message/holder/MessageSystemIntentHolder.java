package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A system notice that leads to a page of the app. Shown as a custom message card titled "系统通知".
 */
public class MessageSystemIntentHolder extends MessageCustomHolder {

    public MessageSystemIntentHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected String getCardTitle() {
        return "系统通知";
    }
}
