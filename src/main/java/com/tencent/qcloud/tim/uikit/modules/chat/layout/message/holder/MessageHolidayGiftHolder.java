/*
 * Renders a holiday gift card from a custom message and drives its action button. TipCustomMessage
 * fields fill the title (extra), gift name (describe), description (extraTip) and image (content,
 * used as the image address). The button's label and clickability depend on the message's cloud
 * custom data. A msgState of 1 means the action is done and the button is inert. A tipMessage of
 * "1" picks the request-gift wording over the give-gift wording.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;

public class MessageHolidayGiftHolder extends MessageEmptyHolder {

    private TextView tv_title;
    private ImageView iv_gift;
    private TextView tv_gift;
    private TextView tv_des;
    private TextView tv_send;

    public MessageHolidayGiftHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        tv_title = itemView.findViewById(R.id.tv_title);
        iv_gift = itemView.findViewById(R.id.iv_gift);
        tv_gift = itemView.findViewById(R.id.tv_gift);
        tv_des = itemView.findViewById(R.id.tv_des);
        tv_send = itemView.findViewById(R.id.tv_send);
    }

    @Override
    public void layoutViews(MessageInfo msg, final int position) {
        // The parent's common layout runs first, before the card's own fields are filled.
        super.layoutViews(msg,position);
        V2TIMMessage timMessage = msg.getTimMessage();
        V2TIMCustomElem v2TIMCustomElem = timMessage.getCustomElem();
        if (null == v2TIMCustomElem) {
            return;
        }
        //消息内容处理
        Gson gson = new Gson();
        String str = new String(v2TIMCustomElem.getData());
        TipCustomMessage customMessage = gson.fromJson(str, TipCustomMessage.class);
        if (null == customMessage) return;
        tv_title.setText(customMessage.getExtra());
        tv_gift.setText(customMessage.getDescribe());
        tv_des.setText(customMessage.getExtraTip());
        GlideEngine.loadImage(iv_gift, customMessage.getContent());

        CloudCustomDataBean bean = MessageInfoUtil.getCloudCustomData(timMessage);
        // Without cloud custom data the button keeps its previous label and listener.
        if (null == bean) return;

        int msgState = bean.getMsgState();
        String tipMessage = customMessage.getTipMessage();

        // For example, msgState 1 with tipMessage "1" gives the already-requested label and no
        // listener, while msgState 0 with any other tipMessage gives the give label and a live
        // listener.
        if(msgState == 1) {
            tv_send.setText("1".equals(tipMessage) ? "已求赠" : "已赠送");
            // The listener is cleared so a recycled holder does not keep a click handler from an
            // earlier message that was not yet done.
            tv_send.setOnClickListener(null);
        } else {
            tv_send.setText("1".equals(tipMessage) ? "求赠送" : "赠送");
            // The ClickUtils debouncing listener turns rapid repeat taps into a single message
            // click, reported with tv_send as the clicked view.
            tv_send.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    onItemClickListener.onMessageClick(MessageHolidayGiftHolder.this.tv_send, position, msg);
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_holiday_gift;
    }
}
