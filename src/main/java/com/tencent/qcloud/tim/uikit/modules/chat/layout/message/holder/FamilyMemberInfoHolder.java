package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A family member's info tip (title, level): a tap shows the member.
 */
public class FamilyMemberInfoHolder extends MessageTipsHolder {

    public FamilyMemberInfoHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected boolean isClickable() {
        return true;
    }
}
