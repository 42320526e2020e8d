package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A family manager notice. Shown as a custom message card titled "家族管理".
 */
public class MessageManagerHolder extends MessageCustomHolder {

    public MessageManagerHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected String getCardTitle() {
        return "家族管理";
    }
}
