package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * The welcome note of a family chat with the family's links (rules, tasks).
 */
public class FamilyMessageLinksTipsHolder extends MessageTipsHolder {

    public FamilyMessageLinksTipsHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected boolean isClickable() {
        return true;
    }
}
