package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * An invitation to join a family. Shown as a custom message card titled "家族邀请".
 */
public class MessageInviteJoinHolder extends MessageCustomHolder {

    public MessageInviteJoinHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected String getCardTitle() {
        return "家族邀请";
    }
}
