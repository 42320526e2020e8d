package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A tip that leads to a page of the app: a tap opens it.
 */
public class MessageAppPagerViewHolder extends MessageTipsHolder {

    public MessageAppPagerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected boolean isClickable() {
        return true;
    }
}
