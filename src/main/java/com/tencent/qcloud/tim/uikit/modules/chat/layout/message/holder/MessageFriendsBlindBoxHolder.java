package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A friends blind box invitation: a tap answers it. Shown as a custom message card titled "交友盲盒".
 */
public class MessageFriendsBlindBoxHolder extends MessageCustomHolder {

    public MessageFriendsBlindBoxHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected String getCardTitle() {
        return "交友盲盒";
    }
}
