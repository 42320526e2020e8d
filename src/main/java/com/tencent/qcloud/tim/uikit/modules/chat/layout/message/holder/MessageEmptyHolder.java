package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

/**
 * A message row: the time above it when it is the first message or came a while after the one
 * before, and the content, which each subclass inflates (getVariableLayout) into msgContentFrame
 * and looks up (initVariableViews). The reward, quote and gift views belong to the content rows
 * (message_adapter_item_content) and are null in the others.
 */
public abstract class MessageEmptyHolder extends MessageBaseHolder {

    /** Messages this far apart (seconds) get a time above the later one. */
    private static final long TIME_GAP_SECONDS = 5 * 60;

    public TextView chatTimeText;
    public FrameLayout msgContentFrame;
    public LinearLayout llReward;
    public TextView tvReward;
    public ImageView ivReward;
    public LinearLayout llQuote;
    public ImageView ivQuote;
    public TextView tvQuote;
    public TextView tvQuoteAudio;
    public RelativeLayout rlGift;
    public ImageView ivGift;
    public TextView tvGiftName;
    public TextView tvGiftTimeOut;

    public MessageEmptyHolder(View itemView) {
        super(itemView);
        chatTimeText = itemView.findViewById(R.id.chat_time_tv);
        msgContentFrame = itemView.findViewById(R.id.msg_content_fl);
        llReward = itemView.findViewById(R.id.llReward);
        tvReward = itemView.findViewById(R.id.tvReward);
        ivReward = itemView.findViewById(R.id.ivReward);
        llQuote = itemView.findViewById(R.id.llQuote);
        ivQuote = itemView.findViewById(R.id.ivQuote);
        tvQuote = itemView.findViewById(R.id.tvQuote);
        tvQuoteAudio = itemView.findViewById(R.id.tvQuoteAudio);
        rlGift = itemView.findViewById(R.id.rlGift);
        ivGift = itemView.findViewById(R.id.ivGift);
        tvGiftName = itemView.findViewById(R.id.tvGiftName);
        tvGiftTimeOut = itemView.findViewById(R.id.tvGiftTimeOut);
        if (msgContentFrame != null && getVariableLayout() != 0 && msgContentFrame.getChildCount() == 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
        }
        initVariableViews();
    }

    /** The layout of the content, inflated into msgContentFrame. */
    public abstract int getVariableLayout();

    /** Looks up the views of the content. */
    public abstract void initVariableViews();

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        if (chatTimeText == null || msg == null) {
            return;
        }
        MessageInfo previous = mAdapter == null ? null : mAdapter.getItem(position - 1);
        if (previous == null || msg.getMsgTime() - previous.getMsgTime() >= TIME_GAP_SECONDS) {
            chatTimeText.setVisibility(View.VISIBLE);
            chatTimeText.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMsgTime() * 1000)));
        } else {
            chatTimeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void layoutViews(MessageInfo msg, int position, List payloads) {
        layoutViews(msg, position);
    }

    /** Whether the row has a message with its IM message to show. */
    public boolean validateMessage(MessageInfo msg) {
        return msg != null && msg.getTimMessage() != null;
    }

    /** The row's tip: the message's parsed body when it is one, else its custom data parsed. */
    public TipCustomMessage tipOf(MessageInfo msg) {
        return msg.body instanceof TipCustomMessage ? (TipCustomMessage) msg.body : parseCustomMessage(msg);
    }

    /** The tip of a custom message (its data as JSON), or null when it has none. */
    public TipCustomMessage parseCustomMessage(MessageInfo msg) {
        if (msg == null || msg.getTimMessage() == null) {
            return null;
        }
        V2TIMCustomElem elem = msg.getTimMessage().getCustomElem();
        if (elem == null || elem.getData() == null) {
            return null;
        }
        return GsonUtils.fromJson(new String(elem.getData(), StandardCharsets.UTF_8), TipCustomMessage.class);
    }
}
