package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A dice throw. Shown as a custom message card titled "掷骰子".
 */
public class MessageSieveHolder extends MessageCustomHolder {

    public MessageSieveHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected String getCardTitle() {
        return "掷骰子";
    }
}
