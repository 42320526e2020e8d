package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A red packet: a tap opens it. Shown as a custom message card titled "红包".
 */
public class MessageRedPackageHolder extends MessageCustomHolder {

    public MessageRedPackageHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected String getCardTitle() {
        return "红包";
    }
}
