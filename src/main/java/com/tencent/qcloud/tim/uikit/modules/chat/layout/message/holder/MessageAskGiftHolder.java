/*
 * The superclass constructor inflates message_adapter_ask_gift and calls initVariableViews to fill
 * this holder's views. layoutViews shows the time header through super and reads the tip with
 * tipOf. It then splits on msg.isSelf(): the hint and the working tap exist only on the receiver's
 * side.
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
 * A request for a gift: what is asked for and the gift's picture. The asker does not see the send
 * hint; a tap on the gift goes to the list's click listener, which offers to send it.
 */
public class MessageAskGiftHolder extends MessageEmptyHolder {

    /**
     * These are set during the superclass constructor through initVariableViews. They have no
     * initializers, so those values are kept once the constructor returns.
     */
    private View clGift;
    private TextView tv1;
    private TextView tvDescribe;
    private ImageView tvGift;
    private TextView tvManHide;

    public MessageAskGiftHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_ask_gift;
    }

    @Override
    public void initVariableViews() {
        clGift = rootView.findViewById(R.id.clGift);
        tv1 = rootView.findViewById(R.id.tv1);
        tvDescribe = rootView.findViewById(R.id.tvDescribe);
        tvGift = rootView.findViewById(R.id.tvGift);
        tvManHide = rootView.findViewById(R.id.tvManHide);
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
        tv1.setText(tip.getContent());
        tvDescribe.setText(tip.getDescribe());
        // The hint is hidden on the sender's own request and shown to the receiver.
        tvManHide.setVisibility(msg.isSelf() ? View.GONE : View.VISIBLE);
        // The gift picture is loaded only when the tip carries a non-empty url.
        if (!TextUtils.isEmpty(tip.getUrl())) {
            GlideEngine.loadImage(tvGift, tip.getUrl());
        }
        clGift.setOnClickListener(v -> {
            // The listener is attached on both sides but does nothing for the sender's own
            // request, so only the receiver reaches onMessageClick.
            if (onItemClickListener != null && !msg.isSelf()) {
                onItemClickListener.onMessageClick(v, position, msg);
            }
        });
    }
}
