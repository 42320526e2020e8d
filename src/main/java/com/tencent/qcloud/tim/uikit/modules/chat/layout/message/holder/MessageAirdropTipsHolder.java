package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A family airdrop tip (who opened the lucky bag, what is left): a tap shows the airdrop.
 */
public class MessageAirdropTipsHolder extends MessageTipsHolder {

    public MessageAirdropTipsHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected boolean isClickable() {
        return true;
    }
}
