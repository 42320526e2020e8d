package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A family CP (couple) tip: a tap opens the CP card.
 */
public class FamilyCpHolder extends MessageTipsHolder {

    public FamilyCpHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected boolean isClickable() {
        return true;
    }
}
