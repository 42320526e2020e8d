package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A new user's greeting card. Shown as a custom message card titled "新人报到".
 */
public class MessageNewManUserHolder extends MessageCustomHolder {

    public MessageNewManUserHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected String getCardTitle() {
        return "新人报到";
    }
}
