package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * The tip that the other user posted a moment: a tap opens their moments.
 */
public class MessagePushDynamicHolder extends MessageTipsHolder {

    public MessagePushDynamicHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected boolean isClickable() {
        return true;
    }
}
