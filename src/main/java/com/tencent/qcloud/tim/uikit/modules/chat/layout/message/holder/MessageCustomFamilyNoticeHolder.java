/*
 * Shows a fixed, styled welcome notice for a new family leader in msg_body_tv, with two clickable
 * spans inside the text. The message payload is decoded into a TipCustomMessage only as a gate:
 * when the custom element, its data, the JSON text or the parsed object is missing, layoutViews
 * returns before the text is built. The "邀请好友" span forwards to the item click listener.
 * addMessageItemView and hideAll let a caller swap in a replacement child view while every
 * existing child is hidden.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;

import java.util.List;

/**
 * 自定义消息
 */
public class MessageCustomFamilyNoticeHolder extends MessageBaseHolder implements ICustomMessageViewGroup {
    /**
     * Record the message and position from the last bind; in this class they are only ever
     * written.
     */
    private MessageInfo mMessageInfo;
    private int mPosition;
    private TextView msgBodyText;

    public MessageCustomFamilyNoticeHolder(View itemView) {
        super(itemView);
        // The body text view is found once in the constructor rather than in a separate
        // view-initialisation step.
        msgBodyText = (TextView) itemView.findViewById(R.id.msg_body_tv);
    }


    /**
     * rootView is cast to RelativeLayout, so the item layout's root must be a RelativeLayout or a
     * ClassCastException is thrown.
     */
    private void hideAll() {
        //隐藏所有子view
        for (int i = 0; i < ((RelativeLayout) rootView).getChildCount(); i++) {
            View view = ((RelativeLayout) rootView).getChildAt(i);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void addMessageContentView(View contentView) {
        // 不支持默认的添加内容部分的view
    }

    @Override
    public void addMessageItemView(View view) {
        // Every existing child is hidden first so only the supplied view is visible; removing it
        // before adding means a view already inside rootView is moved to the end instead of
        // triggering the framework's already-has-a-parent error.
        hideAll();
        if (view != null) {
            ((RelativeLayout) rootView).removeView(view);
            ((RelativeLayout) rootView).addView(view);
        }
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        mMessageInfo = msg;
        mPosition = position;

        // Visibility is restored before any early return, because hideAll may have set every
        // child, this one included, to GONE.
        msgBodyText.setVisibility(View.VISIBLE);
        V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
        if (customElem == null) {
            return;
        }
        if (customElem.getData() != null) {

            String jsonMessage = new String(customElem.getData());
            if (TextUtils.isEmpty(jsonMessage)) {
                return;
            }
            TipCustomMessage tipCustomMessage = GsonUtils.fromJson(jsonMessage, TipCustomMessage.class);
            if (tipCustomMessage == null) {
                return;
            }
            View.OnClickListener onNameClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be unset, so the click is dropped rather than forwarded to
                    // null.
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageClick(v, position, msg);
                    }
                }
            };
            // The "管理中心" span posts MessageEvent.FAMILY_MANAGER_CENTER on the event bus and does
            // not use the item listener.
            View.OnClickListener onTipClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.FAMILY_MANAGER_CENTER));
                }
            };
            // SpanUtils.create() below writes its own text into this view, replacing this content.
            msgBodyText.setText(tipCustomMessage.getContent());

            // Each setFontSize, setForegroundColor or setClickSpan styles the piece appended just
            // before it; true in setFontSize means the size is in sp, and each click span is drawn
            // in #FF3A76 with an underline.
            SpanUtils.with(msgBodyText)
                    .append("恭喜您成为该家族的家族长啦！\n")
                    .setFontSize(16, true)
                    .setForegroundColor(Color.BLACK)
                    .append("这些是家族快速壮大的秘诀：\n1.完善资料 (封面、名称、宣言) ，提高家族吸引力\n2.")
                    .setFontSize(14, true)
                    .setForegroundColor(Color.parseColor("#888888"))
                    .append("邀请好友").setFontSize(14, true).setClickSpan(Color.parseColor("#FF3A76"), true, onNameClick)
                    .append("，进家族一起畅玩；\n3.管理家族成员，维护家族秩序 (")
                    .setFontSize(14, true)
                    .setForegroundColor(Color.parseColor("#888888"))
                    .append("管理中心").setFontSize(14, true).setClickSpan(Color.parseColor("#FF3A76"), true, onTipClick)
                    .append("可以查看家族的概况哦~) 。\n快邀请您的亲朋好友加入吧~")
                    .setFontSize(14, true)
                    .setForegroundColor(Color.parseColor("#888888"))
                    .create();

        }
    }

    /**
     * The partial-update bind only refreshes the stored message and position and leaves the notice
     * text as it is.
     */
    @Override
    public void layoutViews(MessageInfo msg, int position, List payloads) {
        mMessageInfo = msg;
        mPosition = position;
    }
}
