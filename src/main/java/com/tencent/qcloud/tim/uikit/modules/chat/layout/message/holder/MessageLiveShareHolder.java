package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A shared live room: a tap goes to the room of its anchor (a shared voice party is MessageVoiceShareHolder, 576). Shown as a custom message card titled "直播分享".
 */
public class MessageLiveShareHolder extends MessageCustomHolder {

    public MessageLiveShareHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected String getCardTitle() {
        return "直播分享";
    }
}
