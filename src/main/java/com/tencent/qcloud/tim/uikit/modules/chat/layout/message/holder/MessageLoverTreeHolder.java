package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A love tree tip (watered, grown): a tap opens the tree.
 */
public class MessageLoverTreeHolder extends MessageTipsHolder {

    public MessageLoverTreeHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected boolean isClickable() {
        return true;
    }
}
