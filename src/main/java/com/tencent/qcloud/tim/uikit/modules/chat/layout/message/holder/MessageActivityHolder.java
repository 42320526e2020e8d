/*
 * The superclass constructor inflates message_adapter_activity and calls initVariableViews to fill
 * the activity card's views. layoutViews first lets the superclass decide the time header. It then
 * reads the tip with tipOf and binds the text, the picture and a click on the whole row.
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
 * An activity card: the activity's picture, description and button text. A tap goes to the list's
 * click listener, which opens the activity's page.
 */
public class MessageActivityHolder extends MessageEmptyHolder {

    /**
     * These are assigned from initVariableViews while the superclass constructor runs. Because
     * they have no initializers, those assignments are not overwritten after it returns.
     */
    private ImageView ivActivity;
    private TextView tvDescribe;
    private TextView tvSecondDescribe;

    public MessageActivityHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_activity;
    }

    @Override
    public void initVariableViews() {
        ivActivity = rootView.findViewById(R.id.ivActivity);
        tvDescribe = rootView.findViewById(R.id.tvDescribe);
        tvSecondDescribe = rootView.findViewById(R.id.tvSecondDescribe);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        if (msg == null) {
            return;
        }
        // tipOf uses the message body when it is a tip and otherwise parses the custom element's
        // JSON. Null means there is nothing to draw.
        TipCustomMessage tip = tipOf(msg);
        if (tip == null) {
            return;
        }
        tvDescribe.setText(tip.getContent());
        // The second line collapses when the tip has no description, so no empty gap is left.
        tvSecondDescribe.setVisibility(TextUtils.isEmpty(tip.getDescribe()) ? View.GONE : View.VISIBLE);
        tvSecondDescribe.setText(tip.getDescribe());
        if (!TextUtils.isEmpty(tip.getUrl())) {
            GlideEngine.loadImage(ivActivity, tip.getUrl());
        } else {
            // Clearing the picture keeps a recycled row from showing the previous card's image
            // when this tip has no url.
            ivActivity.setImageDrawable(null);
        }
        // The lambda captures the position at bind time and hands it to the listener with the
        // message.
        rootView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageClick(v, position, msg);
            }
        });
    }
}
