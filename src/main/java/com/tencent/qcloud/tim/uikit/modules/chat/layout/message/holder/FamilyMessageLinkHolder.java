package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A link card in the family chat. Shown as a custom message card titled "家族链接".
 */
public class FamilyMessageLinkHolder extends MessageCustomHolder {

    public FamilyMessageLinkHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected String getCardTitle() {
        return "家族链接";
    }
}
