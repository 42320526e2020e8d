/*
 * Renders a gift custom message as a card on either the sender's or the receiver's side of the
 * chat. The custom element's bytes are read as a string, stripped of square brackets and parsed by
 * Gson into a GiftBean. The bean's icon, description and count then fill both the right-side and
 * left-side views. Whether the message is the user's own decides which side is shown, and the
 * bean's nullable interact-reply flag picks one of three styles for that side. Unread gifts from
 * the other party are handed to the SVGACallBack, so setSvgaCallBack must be called before binding
 * for that playback to happen.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.gift.GiftBean;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public class MessageGiftHolder extends MessageContentHolder {
    private FrameLayout messageLayout;
    private RelativeLayout rightLayout;
    private ImageView giftIcon;
    private TextView giftDescription;
    private RadiusTextView giftValue;
    private RelativeLayout leftLayout;
    private ImageView leftGiftIcon;
    private TextView leftGiftDescription;
    private RadiusTextView leftGiftValue;
    private ImageView tvLeftInteractionTag;
    private ImageView tvRightInteractionTag;
    private TextView tvSendTextLeft;
    private TextView tvSendTextRight;
    /**
     * Optional hook for playing a received gift's animation; while it is null, layoutVariableViews
     * skips playback.
     */
    private SVGACallBack svgaCallBack;

    public MessageGiftHolder(View itemView) {
        super(itemView);
    }

    /**
     * Implemented by the host to play an animation for a GiftBean; layoutVariableViews calls it
     * only for unread messages not sent by the current user.
     */
    public interface SVGACallBack {
        void playSvga(GiftBean leftGiftBean);
    }

    public SVGACallBack getSvgaCallBack() {
        return svgaCallBack;
    }

    public void setSvgaCallBack(SVGACallBack svgaCallBack) {
        this.svgaCallBack = svgaCallBack;
    }

    /**
     * Both sides' views are looked up once here; layoutVariableViews then toggles which side is
     * visible instead of using separate layouts.
     */
    @Override
    public void initVariableViews() {
        messageLayout = rootView.findViewById(R.id.gift_message_layout);
        rightLayout = rootView.findViewById(R.id.right_layout);
        giftIcon = rootView.findViewById(R.id.left_gift_icon);
        giftDescription = rootView.findViewById(R.id.right_gift_description_tv);
        giftValue = rootView.findViewById(R.id.right_gift_value_tv);
        leftLayout = rootView.findViewById(R.id.left_layout);
        leftGiftIcon = rootView.findViewById(R.id.right_gift_icon);
        leftGiftDescription = rootView.findViewById(R.id.left_gift_description_tv);
        leftGiftValue = rootView.findViewById(R.id.left_gift_value_tv);
        tvLeftInteractionTag = rootView.findViewById(R.id.tv_left_interaction_tag);
        tvRightInteractionTag = rootView.findViewById(R.id.tv_right_interaction_tag);
        tvSendTextLeft = rootView.findViewById(R.id.tv_send_text_left);
        tvSendTextRight = rootView.findViewById(R.id.tv_send_text_right);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Clears the shared content frame's bubble background and padding so the gift card's own
        // backgrounds show without an extra frame.
        msgContentFrame.setBackgroundResource(0);
        msgContentFrame.setPadding(0,0,0,0);
        // Both tags are reset because holders are recycled, and the branches below set only the
        // side being shown.
        tvLeftInteractionTag.setImageResource(0);
        tvRightInteractionTag.setImageResource(0);
        // A tap on the card body reports a plain message click, while the buttons at the end
        // report a send-gift click instead.
        messageLayout.setOnClickListener(v -> onItemClickListener.onMessageClick(v, position, msg));
        V2TIMMessage message = msg.getTimMessage();
        V2TIMCustomElem v2TIMCustomElem = message.getCustomElem();
        Gson gson = new Gson();
        //消息内容处理
        LogUtils.e("customElem", v2TIMCustomElem.toString());
        String str = new String(v2TIMCustomElem.getData());
        // Removing every '[' and ']' lets a payload sent as a one-element JSON array parse as the
        // single object Gson expects for GiftBean.
        str = str.replace("[", "").replace("]", "");
        LogUtils.e("customElem", str);
        GiftBean leftGiftBean = gson.fromJson(str, GiftBean.class);
        GlideEngine.loadImage(giftIcon, leftGiftBean.getGiftIconPath());
        // Both sides get the same text, the gift description followed by " ×" and the count, e.g.
        // a count of 3 gives "<desc> ×3".
        giftDescription.setText(leftGiftBean.getDesc() + " ×" + leftGiftBean.getGiftNumber());
        // The right-side button and the left-side button carry different fixed labels, one for
        // sending again and one for returning a gift.
        giftValue.setText("继续送礼");
        GlideEngine.loadImage(leftGiftIcon, leftGiftBean.getGiftIconPath());
        leftGiftDescription.setText(leftGiftBean.getDesc() + " ×" + leftGiftBean.getGiftNumber());
        leftGiftValue.setText("回赠礼物");
        // Only incoming messages that the SDK still reports as unread trigger the animation;
        // messages the user sent never do.
        if (!msg.getTimMessage().isRead() && !msg.isSelf()) {
            if (null != svgaCallBack) {
                svgaCallBack.playSvga(leftGiftBean);
            }
        }

        // Own messages show the right-side card and hide the left side's layout and button, so a
        // recycled holder does not keep the other side's views.
        if(msg.isSelf()) {
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
            leftGiftValue.setVisibility(View.GONE);
            giftValue.setVisibility(View.VISIBLE);
            // getInteractReply has three states. Null is an ordinary gift, with the plain
            // background, the colored button and the send text visible. True and false are
            // interactive gifts that share the interactive background and white button text and
            // differ only in tag image.
            if (leftGiftBean.getInteractReply() == null) {
                tvRightInteractionTag.setImageResource(0);
                rightLayout.setBackgroundResource(R.drawable.bg_gift_msg);
                giftValue.setTextColor(Color.parseColor("#A177FE"));
                giftValue.setBackgroundColor(Color.parseColor("#F2ECFF"));
                tvSendTextRight.setVisibility(View.VISIBLE);
            } else if (leftGiftBean.getInteractReply()) {
                tvRightInteractionTag.setImageResource(R.drawable.send_status3);
                rightLayout.setBackgroundResource(R.drawable.shape_interact_gift_bg_right);
                giftValue.setTextColor(Color.WHITE);
                giftValue.setBackgroundResource(R.drawable.shape_interact_gift_button_bg);
                tvSendTextRight.setVisibility(View.GONE);
            } else {
                // On the own side the false case shows send_status1, while on the received side it
                // shows send_status2; true shows send_status3 on both sides.
                tvRightInteractionTag.setImageResource(R.drawable.send_status1);
                rightLayout.setBackgroundResource(R.drawable.shape_interact_gift_bg_right);
                giftValue.setTextColor(Color.WHITE);
                giftValue.setBackgroundResource(R.drawable.shape_interact_gift_button_bg);
                tvSendTextRight.setVisibility(View.GONE);
            }
        } else {
            rightLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            leftGiftValue.setVisibility(View.VISIBLE);
            giftValue.setVisibility(View.GONE);
            if (leftGiftBean.getInteractReply() == null) {
                tvLeftInteractionTag.setImageResource(0);
                leftLayout.setBackgroundResource(R.drawable.bg_gift_msg);
                leftGiftValue.setTextColor(Color.parseColor("#A177FE"));
                leftGiftValue.setBackgroundColor(Color.parseColor("#F2ECFF"));
                tvSendTextLeft.setVisibility(View.VISIBLE);
            } else if (leftGiftBean.getInteractReply()) {
                tvLeftInteractionTag.setImageResource(R.drawable.send_status3);
                leftLayout.setBackgroundResource(R.drawable.shape_interact_gift_bg_left);
                leftGiftValue.setTextColor(Color.WHITE);
                leftGiftValue.setBackgroundResource(R.drawable.shape_interact_gift_button_bg);
                tvSendTextLeft.setVisibility(View.GONE);
            } else {
                tvLeftInteractionTag.setImageResource(R.drawable.send_status2);
                leftLayout.setBackgroundResource(R.drawable.shape_interact_gift_bg_left);
                leftGiftValue.setTextColor(Color.WHITE);
                leftGiftValue.setBackgroundResource(R.drawable.shape_interact_gift_button_bg);
                tvSendTextLeft.setVisibility(View.GONE);
            }
        }
        // Both buttons report the same send-gift click with this position and message; only the
        // one on the visible side can be tapped, since the other is GONE.
        leftGiftValue.setOnClickListener(v -> {
            onItemClickListener.onMessageSendGiftClick(v, position, msg);
        });
        giftValue.setOnClickListener(v -> {
            onItemClickListener.onMessageSendGiftClick(v, position, msg);
        });
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_gift_layout;
    }

}
