package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.text.TextUtils;
import android.widget.TextView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;

/**
 * A tip line in the middle of the chat (group tips, system notes and any custom type from 256 on
 * that has no row of its own): the tip's text. Rows that act on taps pass them to the list's click
 * listener.
 */
public class MessageTipsHolder extends MessageEmptyHolder {

    protected TextView chatTipsText;

    public MessageTipsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_family_tips;
    }

    @Override
    public void initVariableViews() {
        chatTipsText = rootView.findViewById(R.id.chat_tips_tv);
    }

    /** Whether a tap on the tip goes to the list's click listener. */
    protected boolean isClickable() {
        return false;
    }

    /** The text of the tip. */
    protected CharSequence getTipText(MessageInfo msg, TipCustomMessage tip) {
        if (tip != null) {
            if (!TextUtils.isEmpty(tip.getTipMessage())) {
                return tip.getTipMessage();
            }
            if (!TextUtils.isEmpty(tip.getContent())) {
                return tip.getContent();
            }
        }
        return msg.getExtra() == null ? "" : msg.getExtra().toString();
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        if (msg == null) {
            return;
        }
        TipCustomMessage tip = tipOf(msg);
        chatTipsText.setText(getTipText(msg, tip));
        if (isClickable()) {
            chatTipsText.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageClick(v, position, msg);
                }
            });
        } else {
            chatTipsText.setOnClickListener(null);
            chatTipsText.setClickable(false);
        }
    }
}
