/*
 * Binds the chatterbox invitation inside the content area. It overrides layoutVariableViews rather
 * than layoutViews and reads the tip with tipOf. The accept button passes the bound position and
 * message to the list's click listener.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.text.TextUtils;
import android.widget.TextView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;

/**
 * A chatterbox (话匣子) invitation: its topic and, on received ones, an accept button. Taps reach
 * the list's click listener, which opens the chat room.
 */
public class MessageChatterboxesHolder extends MessageContentHolder {

    private TextView textView;
    private TextView textView3;
    private TextView tvAccept;

    public MessageChatterboxesHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_chatterboxes;
    }

    @Override
    public void initVariableViews() {
        textView = rootView.findViewById(R.id.textView);
        textView3 = rootView.findViewById(R.id.textView3);
        tvAccept = rootView.findViewById(R.id.tvAccept);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // msg must be non-null here, since tipOf reads msg.body directly.
        TipCustomMessage tip = tipOf(msg);
        // The title falls back to "话匣子" when there is no tip or its content is empty.
        textView.setText(tip == null || TextUtils.isEmpty(tip.getContent()) ? "话匣子" : tip.getContent());
        textView3.setText(tip == null ? "" : tip.getDescribe());
        // Only received invitations show the accept button. A GONE view takes no taps, so the
        // listener below acts only on received rows.
        tvAccept.setVisibility(msg.isSelf() ? View.GONE : View.VISIBLE);
        tvAccept.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageClick(v, position, msg);
            }
        });
    }
}
