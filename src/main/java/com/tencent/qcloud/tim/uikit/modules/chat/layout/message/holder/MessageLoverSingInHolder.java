package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * The lovers' daily sign-in. Shown as a custom message card titled "恋人签到".
 */
public class MessageLoverSingInHolder extends MessageCustomHolder {

    public MessageLoverSingInHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected String getCardTitle() {
        return "恋人签到";
    }
}
