package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A truth-or-dare topic: a tap answers it. Shown as a custom message card titled "真心话大冒险".
 */
public class MessageTruthHolder extends MessageCustomHolder {

    public MessageTruthHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected String getCardTitle() {
        return "真心话大冒险";
    }
}
