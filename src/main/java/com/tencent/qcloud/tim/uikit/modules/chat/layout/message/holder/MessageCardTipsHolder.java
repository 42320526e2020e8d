/*
 * Shows a card tip as one line of text under the superclass time header. The line is the tip's
 * content, or the message's extra when no tip can be read.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;

/**
 * A card tip (a privilege card was used in this chat).
 */
public class MessageCardTipsHolder extends MessageEmptyHolder {

    private TextView tvCardTip;

    public MessageCardTipsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_card_tips;
    }

    @Override
    public void initVariableViews() {
        tvCardTip = rootView.findViewById(R.id.tvCardTip);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        if (msg == null) {
            return;
        }
        TipCustomMessage tip = tipOf(msg);
        // String.valueOf accepts any extra, null included, without throwing. So a message with
        // neither a tip nor an extra still binds.
        tvCardTip.setText(tip == null ? String.valueOf(msg.getExtra()) : tip.getContent());
    }
}
