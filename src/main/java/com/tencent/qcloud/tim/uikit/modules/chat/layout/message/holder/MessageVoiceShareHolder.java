/*
 * Renders a voice-party share card inside the standard message content frame, with the bubble
 * background and padding removed. layoutVariableViews decodes the custom element's JSON into
 * TipCustomMessage, then its expand string into VoicePartyShareBean. It fills the title, room
 * type, avatar, on-mic count badge and a row of on-mic head images from the bean. Join taps are
 * debounced and forwarded as message clicks.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.view.DebouncedClickListener;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.bean.VoicePartyShareBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tuicore.view.MarginRightImageListView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MessageVoiceShareHolder extends MessageContentHolder {
    private RadiusTextView          btnJoin;
    private MarginRightImageListView imgListView;
    private ImageView               ivVoiceHead;
    private RadiusTextView          tvHoldMicNumber;
    private TextView                tvRoomType;
    private TextView                tvVoiceName;

    public MessageVoiceShareHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        ivVoiceHead = rootView.findViewById(R.id.ivVoiceHead);
        tvVoiceName = rootView.findViewById(R.id.tvVoiceName);
        tvRoomType = rootView.findViewById(R.id.tvRoomType);
        tvHoldMicNumber = rootView.findViewById(R.id.tvHoldMicNumber);
        btnJoin = rootView.findViewById(R.id.btnJoin);
        imgListView = rootView.findViewById(R.id.imgListView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Clearing the frame background and padding lets the card layout draw edge to edge instead
        // of inside a chat bubble.
        msgContentFrame.setBackground(null);
        setContentFramePadding(0, 0, 0, 0);

        // There is no null check here, so every message bound to this holder must carry a custom
        // element.
        V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
        String data = new String(customElem.getData());
        TipCustomMessage tipCustomMessage = new Gson().fromJson(new String(customElem.getData()), TipCustomMessage.class);
        if (tipCustomMessage == null) {
            return;
        }
        VoicePartyShareBean bean = GsonUtils.fromJson(tipCustomMessage.getExpand(), VoicePartyShareBean.class);
        if (bean == null) {
            return;
        }
        tvVoiceName.setText(bean.getPartyTitle());
        // partyVisible 0 selects the plain party label; any other value selects the family party
        // label.
        tvRoomType.setText(bean.getPartyVisible() == 0 ? "语聊派对" : "家族语聊派对");
        // Above five on-mic users, the count badge appears and at most four heads are shown beside
        // it. For example, 7 gives badge "7" with four heads, while 5 hides the badge and allows
        // five heads.
        if (bean.getOnMicCount() > 5) {
            tvHoldMicNumber.setText("" + bean.getOnMicCount());
            tvHoldMicNumber.setVisibility(View.VISIBLE);
            imgListView.setMaxItem(4);
        } else {
            tvHoldMicNumber.setVisibility(View.GONE);
            imgListView.setMaxItem(5);
        }
        // 22dp items with an 11dp corner radius draw as circles, spaced by a 5.5dp margin.
        imgListView.setCornerRadius(AutoSizeUtils.dp2px(imgListView.getContext(), 11));
        imgListView.setItemWidth(AutoSizeUtils.dp2px(imgListView.getContext(), 22));
        imgListView.setMargin(AutoSizeUtils.dp2px(imgListView.getContext(), 5.5f));

        // A null or empty URL list hides the head row entirely instead of showing an empty one.
        if (bean.getOnMicUserHeadImgUrls() == null || bean.getOnMicUserHeadImgUrls().isEmpty()) {
            imgListView.setVisibility(View.GONE);
        } else {
            imgListView.setData(bean.getOnMicUserHeadImgUrls());
            imgListView.setVisibility(View.VISIBLE);
        }
        GlideEngine.loadCircleImage(ivVoiceHead, bean.getPartyAvatar());

        // Taps within 500 ms of each other are debounced. The position and message from this bind
        // are captured, and the click is forwarded only when a listener is set.
        btnJoin.setOnClickListener(new DebouncedClickListener(500, (view) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageClick(view, position, msg);
            }
            return null;
        }));
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_voice_share;
    }
}
