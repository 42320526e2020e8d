/*
 * The superclass constructor inflates message_adapter_card_template and calls initVariableViews to
 * fill the template card's views. layoutViews keeps the superclass time header and reads the tip
 * with tipOf. It wires only the button to the list's click listener, passing the bound position
 * and message.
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
 * A template card from the operators: a picture, a description and a button that leads on (its
 * tap goes to the list's click listener).
 */
public class MessageCardTemplateHolder extends MessageEmptyHolder {

    private ImageView ivActivity;
    private TextView tvDescribe;
    private TextView jumpToBtn;

    public MessageCardTemplateHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_card_template;
    }

    @Override
    public void initVariableViews() {
        ivActivity = rootView.findViewById(R.id.ivActivity);
        tvDescribe = rootView.findViewById(R.id.tvDescribe);
        jumpToBtn = rootView.findViewById(R.id.jumpToBtn);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        if (msg == null) {
            return;
        }
        TipCustomMessage tip = tipOf(msg);
        if (tip == null) {
            return;
        }
        tvDescribe.setText(tip.getContent());
        // The tip's describe doubles as the button label. An empty one falls back to the fixed
        // text "去看看".
        jumpToBtn.setText(TextUtils.isEmpty(tip.getDescribe()) ? "去看看" : tip.getDescribe());
        // The picture is loaded only when the tip has a non-empty url.
        if (!TextUtils.isEmpty(tip.getUrl())) {
            GlideEngine.loadImage(ivActivity, tip.getUrl());
        }
        // Only the button reacts to taps; taps elsewhere on the card do nothing in this holder.
        jumpToBtn.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageClick(v, position, msg);
            }
        });
    }
}
