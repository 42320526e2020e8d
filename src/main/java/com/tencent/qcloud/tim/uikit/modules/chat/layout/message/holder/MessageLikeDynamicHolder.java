package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * Someone liked a moment: the liked moment, which a tap opens. Shown as a custom message card titled "动态点赞".
 */
public class MessageLikeDynamicHolder extends MessageCustomHolder {

    public MessageLikeDynamicHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected String getCardTitle() {
        return "动态点赞";
    }
}
