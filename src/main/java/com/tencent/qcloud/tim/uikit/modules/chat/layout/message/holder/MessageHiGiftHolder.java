/*
 * Shows a greeting gift message: the custom element is parsed into a TipCustomMessage whose url,
 * content and describe fields fill the gift image, gift text and gift name.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.zy.gamlib.base.ktx.AppUtils2;

public class MessageHiGiftHolder extends MessageContentHolder {

    private TextView tvGift;

    public MessageHiGiftHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        ivGift = itemView.findViewById(R.id.ivGift);
        tvGift = itemView.findViewById(R.id.tvGift);
        tvGiftName = itemView.findViewById(R.id.tvGiftName);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        V2TIMMessage message = msg.getTimMessage();
        V2TIMCustomElem v2TIMCustomElem = message.getCustomElem();
        // If there is no custom element, or parsing yields null, the views keep whatever an
        // earlier bind put in them.
        if (null == v2TIMCustomElem) {
            return;
        }
        //消息内容处理
        Gson gson = new Gson();
        String str = new String(v2TIMCustomElem.getData());
        TipCustomMessage customMessage = gson.fromJson(str, TipCustomMessage.class);
        if (null == customMessage) return;
        // The url is passed through AppUtils2.imageUrlDp60 before loading, rather than used as it
        // is.
        GlideEngine.loadNoLoadImage(ivGift, AppUtils2.imageUrlDp60(customMessage.getUrl()));
        tvGift.setText(customMessage.getContent());
        tvGiftName.setText(customMessage.getDescribe());
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_hi_gift;
    }
}
