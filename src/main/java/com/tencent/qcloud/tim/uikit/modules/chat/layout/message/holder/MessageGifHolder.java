/*
 * Draws a GIF sticker row by stripping the card it inherits down to one image. The bubble
 * background and the title, content and description views are hidden, and the icon view shows the
 * animation loaded from the tip's URL.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.text.TextUtils;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;

/**
 * A GIF sticker sent from the sticker search: the animated picture alone, without a bubble.
 */
public class MessageGifHolder extends MessageCustomHolder {

    public MessageGifHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        msgContentFrame.setBackground(null);
        tvTitle.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        tvDescribe.setVisibility(View.GONE);
        TipCustomMessage tip = tipOf(msg);
        String url = tip == null ? null : tip.getUrl();
        // A message without a tip and a tip with a null or empty URL both get the default head
        // drawable, not the picture this recycled view showed before.
        if (TextUtils.isEmpty(url)) {
            ivIcon.setImageResource(R.drawable.default_head);
        } else {
            // Loads the GIF into the icon view with a size of 120 by 120.
            GlideEngine.loadGif(ivIcon.getContext(), 120, 120, ivIcon, url);
        }
        // Made visible on every bind because the icon is the only content left once the text views
        // are hidden.
        ivIcon.setVisibility(View.VISIBLE);
    }
}
