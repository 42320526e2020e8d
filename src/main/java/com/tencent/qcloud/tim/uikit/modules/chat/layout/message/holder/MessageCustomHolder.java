/*
 * Draws a generic custom message card and is also the base for titled cards. A subclass overrides
 * getCardTitle to add a heading, as FamilyMessageLinkHolder does. layoutVariableViews binds the
 * title first and then the tip read through tipOf. When no tip can be read, it falls back to the
 * message's extra as plain text. The fields are protected so that subclasses reach the same views.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;

/**
 * A custom message card: a title naming the kind of card, the message's content and description
 * and its picture. Taps reach the list's click listener, which acts on the card's type.
 */
public class MessageCustomHolder extends MessageContentHolder {

    /**
     * These are assigned by initVariableViews during the superclass constructor. Without
     * initializers, those values survive once the constructor returns.
     */
    protected TextView tvTitle;
    protected TextView tvContent;
    protected TextView tvDescribe;
    protected ImageView ivIcon;

    public MessageCustomHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_custom;
    }

    @Override
    public void initVariableViews() {
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvContent = rootView.findViewById(R.id.tvContent);
        tvDescribe = rootView.findViewById(R.id.tvDescribe);
        ivIcon = rootView.findViewById(R.id.ivIcon);
    }

    /** The title over the card, or null for none. */
    protected String getCardTitle() {
        return null;
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // A null or empty title hides the heading entirely.
        String title = getCardTitle();
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        TipCustomMessage tip = tipOf(msg);
        if (tip == null) {
            // With no tip, only the extra text is shown. Describe and icon are hidden so nothing
            // from an earlier binding of this recycled row remains.
            tvContent.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
            tvDescribe.setVisibility(View.GONE);
            ivIcon.setVisibility(View.GONE);
            return;
        }
        // The tip's content is preferred; tipMessage is used only when content is empty.
        tvContent.setText(TextUtils.isEmpty(tip.getContent()) ? tip.getTipMessage() : tip.getContent());
        tvDescribe.setVisibility(TextUtils.isEmpty(tip.getDescribe()) ? View.GONE : View.VISIBLE);
        tvDescribe.setText(tip.getDescribe());
        // The icon shows only for a non-empty url and is hidden otherwise, in both directions.
        if (TextUtils.isEmpty(tip.getUrl())) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            GlideEngine.loadImage(ivIcon, tip.getUrl());
        }
    }
}
