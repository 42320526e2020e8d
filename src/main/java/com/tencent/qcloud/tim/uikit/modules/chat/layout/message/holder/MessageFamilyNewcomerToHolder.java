package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import com.tencent.qcloud.tim.uikit.R;

/**
 * The newcomer card as the newcomer sees it (the card about themself).
 */
public class MessageFamilyNewcomerToHolder extends MessageFamilyNewcomerHolder {

    public MessageFamilyNewcomerToHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_newcomer_card_to;
    }
}
