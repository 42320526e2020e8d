package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * The tip that a lover relationship began.
 */
public class MessageLoverOpenHolder extends MessageTipsHolder {

    public MessageLoverOpenHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected boolean isClickable() {
        return false;
    }
}
