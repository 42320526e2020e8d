/*
 * Renders a chat card in which one side asks the other for a gift. The holder gets a
 * TipCustomMessage from the already-parsed body, or else by parsing the custom element's bytes as
 * JSON, then fills the title, gift name and image. Messages sent by the local user show only the
 * request. Received ones also show price, closeness gain and a send label, and keep the card
 * clickable until the message's cloud custom data marks it as given. Because RecyclerView reuses
 * holders, bind paths reset click listeners before deciding them again.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;

/**
 * 询问送礼物消息
 */
public class MessageAskRewardGiftHolder extends MessageContentHolder {

    private TextView titleView;
    private ImageView giftView;
    private TextView giftNameView;
    private TextView priceView;
    private TextView closeNumView;
    private TextView sendView;
    /**
     * The whole gift card; it, not the send label, takes taps for received requests that are not
     * yet given.
     */
    private View cardView;

    public MessageAskRewardGiftHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_ask_reward_gift;
    }

    @Override
    public void initVariableViews() {
        titleView = itemView.findViewById(R.id.tv_title);
        giftView = itemView.findViewById(R.id.iv_gift);
        giftNameView = itemView.findViewById(R.id.tv_gift);
        priceView = itemView.findViewById(R.id.tv_price);
        closeNumView = itemView.findViewById(R.id.tv_close_num);
        sendView = itemView.findViewById(R.id.tv_send);
        cardView = itemView.findViewById(R.id.ask_reward_gift_card);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        TipCustomMessage message = getCustomMessage(msg);
        // Blanks the texts and disables the card so a recycled view shows no content from a
        // previous bind.
        if (message == null) {
            titleView.setText("");
            giftNameView.setText("");
            priceView.setText("");
            closeNumView.setText("");
            sendView.setText("");
            cardView.setOnClickListener(null);
            cardView.setClickable(false);
            return;
        }
        // An empty or missing extra falls back to the built-in request sentence.
        titleView.setText(TextUtils.isEmpty(message.getExtra()) ?
                "亲爱的，我很喜欢这个礼物，你愿意送给我吗" : message.getExtra());
        giftNameView.setText(message.getDescribe());
        GlideEngine.loadImage(giftView, message.getContent());

        boolean isSelf = msg.isSelf();
        priceView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        closeNumView.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        sendView.setVisibility(isSelf ? View.GONE : View.VISIBLE);

        //点击送礼物按钮
        sendView.setOnClickListener(null);
        // The send label is display-only; with it and the content frame cleared, the card is the
        // only tap target set below.
        sendView.setClickable(false);
        sendView.setFocusable(false);
        msgContentFrame.setOnClickListener(null);

        // Runs on each bind because a recycled view may still hold the other branch's constraints.
        updateGiftNamePosition(isSelf);
        if (isSelf) {
            cardView.setOnClickListener(null);
            cardView.setClickable(false);
            return;
        }
        TipCustomMessage.ExtraJson extraJson = message.getExtraJson();

        //设置价格信息
        String price = extraJson == null ? "" : extraJson.getDiamond() + "绵币";
        priceView.setText(price);

        String close = "";
        // Through formatNumber, a closeness of 12.0 becomes "+12" plus the suffix, and 2.5 stays
        // "+2.5".
        if (extraJson != null && extraJson.getCloseNum() != null) {
            close = "+" +
                    formatNumber(extraJson.getCloseNum().doubleValue()) + "心动值";
        }
        closeNumView.setText(close);

        //消息状态
        CloudCustomDataBean customData = MessageInfoUtil.getCloudCustomData(msg.getTimMessage());
        // State 1 matches the already-given label; any other value, or no custom data, leaves the
        // request open.
        if (customData != null && customData.getMsgState() == 1){
            //已赠送
            sendView.setText("已赠送");
            cardView.setOnClickListener(null);
            cardView.setClickable(false);
        }else {
            //未赠送
            sendView.setText("送给Ta");
            // The debounced listener passes the card view, position and message to the item click
            // callback, if one is set.
            cardView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onMessageClick(cardView, position, msg);
                    }
                }
            });
        }
    }

    /**
     * Drops the fraction only for whole values: 5.0 gives "5" and 5.5 gives "5.5".
     */
    private String formatNumber(double num){
        return num == (long) num ?
                String.valueOf((long) num) :
                String.valueOf(num);
    }

    /**
     * Returns null for a missing element, missing data or any parse error; the bytes are decoded
     * with the platform default charset.
     */
    private TipCustomMessage getCustomMessage(MessageInfo msgInfo){
        if (msgInfo.body instanceof TipCustomMessage){
            return (TipCustomMessage) msgInfo.body;
        }
        V2TIMCustomElem customElem = msgInfo.getTimMessage().getCustomElem();
        if (customElem == null || customElem.getData() == null){
            return null;
        }
        try{
            String data = new String(customElem.getData());
            Gson gson = new Gson();
            return gson.fromJson(data, TipCustomMessage.class);
        }catch (Throwable ignore){}
        return null;
    }

    /**
     * Uses ConstraintLayout's parent id (0) and unset (-1). Own messages pin the name to both the
     * parent's top and bottom with no margin. Received ones anchor only the top, 12 dp down.
     */
    private void updateGiftNamePosition(boolean isSelf){
        ConstraintLayout.LayoutParams lp =
                (ConstraintLayout.LayoutParams) giftNameView.getLayoutParams();
        lp.topToTop = 0;
        lp.bottomToBottom = isSelf ? 0 : -1;
        lp.topMargin = isSelf ? 0 : ConvertUtils.dp2px(12);
        giftNameView.setLayoutParams(lp);
    }
}
