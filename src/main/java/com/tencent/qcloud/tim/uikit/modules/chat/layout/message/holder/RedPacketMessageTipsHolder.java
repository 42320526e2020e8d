package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import com.tencent.qcloud.tim.uikit.R;

/**
 * The red packet tip ("X opened your red packet"): a tap goes to the list's click listener.
 */
public class RedPacketMessageTipsHolder extends MessageTipsHolder {

    public RedPacketMessageTipsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_item_redpacket_tips;
    }

    @Override
    protected boolean isClickable() {
        return true;
    }
}
