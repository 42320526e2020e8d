/*
 * Binds a text message. It resets the text colour and passes the message extra, as a string, to
 * FaceManager, which puts the text with its emoji into the view.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * A text message: its text with the emoji drawn in, in the bubble of its side.
 */
public class MessageTextHolder extends MessageContentHolder {

    /**
     * The text view inside the bubble, found once in initVariableViews.
     */
    private TextView msgBodyText;

    public MessageTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text;
    }

    @Override
    public void initVariableViews() {
        msgBodyText = rootView.findViewById(R.id.msg_body_tv);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // The colour is set on every bind so a recycled view does not keep a colour given to it
        // elsewhere.
        msgBodyText.setTextColor(color181818);
        // A null extra is shown as an empty text rather than the string "null".
        FaceManager.handlerEmojiText(msgBodyText, msg.getExtra() == null ? "" : msg.getExtra().toString(), false);
    }
}
