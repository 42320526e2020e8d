/*
 * Renders a gift message as a card on the right when the viewer sent it and on the left otherwise,
 * showing the gift icon, the gift name with its count, an optional label, the recipient's avatar
 * and nickname, and a send-gift button. The gift data comes from msg.body when it is already a
 * FamilyGiftModel; otherwise it is parsed from the "content" field of the custom element's JSON
 * and cached back into msg.body. A toHideMyself flag from the cloud custom data swaps the
 * recipient for a mystery avatar and name. The tri-state interact-reply value picks the card
 * background, the button colours and a status badge. Every click is forwarded to
 * onItemClickListener.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.view.DebouncedClickListener;

import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamlib.base.ktx.AppUtils2;

/**
 * 礼物消息
 */
public class MessageFamilyGiftHolder extends MessageContentHolder {

    /**
     * The whole card; a click on it is forwarded as a plain message click.
     */
    private FrameLayout messageLayout;

    // 左右布局
    private RelativeLayout rightLayout, leftLayout;

    /**
     * Status badges for interactive gifts; both are cleared at the start of each bind so a
     * recycled holder keeps no stale badge.
     */
    private ImageView tvRightInteractionTag, tvLeftInteractionTag;

    // 礼物图标
    private ImageView rightGiftIcon, leftGiftIcon;

    // 赠送礼物描述
    private TextView rightGiftDescription, leftGiftDescription;

    // 礼物名字
    private TextView rightGiftValue, leftGiftValue;

    // 头像
    private ImageView rightHeadIv, leftHeadIv;

    // 按钮
    private TextView rightSendTv, leftSendTv;

    /**
     * Label tags, shown only when the gift carries a non-empty extLabel.
     */
    private RadiusTextView tvLeftTag, tvRightTag;

    public MessageFamilyGiftHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        // All views come from message_family_gift_layout, which holds both the left and the right
        // card, and only one is made visible per bind.
        messageLayout = rootView.findViewById(R.id.gift_message_layout);

        rightLayout = rootView.findViewById(R.id.right_layout);
        tvRightInteractionTag = rootView.findViewById(R.id.tv_right_interaction_tag);
        rightGiftIcon = rootView.findViewById(R.id.right_gift_icon);
        rightGiftDescription = rootView.findViewById(R.id.right_gift_description_tv);
        rightGiftValue = rootView.findViewById(R.id.right_gift_value_tv);
        rightHeadIv = rootView.findViewById(R.id.right_head_iv);
        rightSendTv = rootView.findViewById(R.id.right_send_tv);

        leftLayout = rootView.findViewById(R.id.left_layout);
        tvLeftInteractionTag = rootView.findViewById(R.id.tv_left_interaction_tag);
        leftGiftIcon = rootView.findViewById(R.id.left_gift_icon);
        leftGiftDescription = rootView.findViewById(R.id.left_gift_description_tv);
        leftGiftValue = rootView.findViewById(R.id.left_gift_value_tv);
        leftHeadIv = rootView.findViewById(R.id.left_head_iv);
        leftSendTv = rootView.findViewById(R.id.left_send_tv);
        tvLeftTag = rootView.findViewById(R.id.tvLeftTag);
        tvRightTag = rootView.findViewById(R.id.tvRightTag);
    }

    /**
     * 布局自己的view
     *
     * @param msg
     * @param position
     */
    @SuppressLint("ResourceType")
    @Override
    public void layoutVariableViews(final MessageInfo msg, int position) {
        // The content frame's bubble background and padding are cleared so the card drawables set
        // below form the visible bubble.
        msgContentFrame.setBackgroundResource(0);
        msgContentFrame.setPadding(0, 0, 0, 0);

        //先清空标记
        tvLeftInteractionTag.setImageResource(0);
        tvRightInteractionTag.setImageResource(0);

        V2TIMMessage timMessage = msg.getTimMessage();

        CloudCustomDataBean cloudCustomData;
        // Parsed cloud custom data cached on the message is preferred; otherwise it is read from
        // the SDK message, and unlike the gift body this result is not cached back.
        if (msg.cloudCustomData instanceof CloudCustomDataBean) {
            cloudCustomData = (CloudCustomDataBean) msg.cloudCustomData;
        } else {
            cloudCustomData = MessageInfoUtil.getCloudCustomData(timMessage);
        }

        boolean toHideMyself = false;
        if (cloudCustomData != null) {
            //消息中包含 如果消息被设置为了 隐藏自己的消息
            toHideMyself = cloudCustomData.toHideMyself;
        }

        FamilyGiftModel giftModel = null;
        if (msg.body instanceof FamilyGiftModel) {
            giftModel = (FamilyGiftModel) msg.body;
        } else {
            // The "content" field holds a nested JSON object that Gson maps to FamilyGiftModel;
            // caching it in msg.body lets later binds take the instanceof branch, but a null
            // result is cached as null, so parsing is repeated on the next bind.
            V2TIMCustomElem customElem = timMessage.getCustomElem();

            String jsonMessage = new String(customElem.getData());
            String content = JsonUtils.getString(jsonMessage, "content");
            giftModel = new Gson().fromJson(content, FamilyGiftModel.class);
            msg.body = giftModel;
            LogUtils.e("layoutVariableViews FamilyGiftModel 设置cache");
        }
        // With no gift data both cards are hidden and no click listeners are attached in this
        // bind.
        if (giftModel == null) {
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.GONE);
            return;
        }
        FamilyGiftModel finalGiftModel = giftModel;

        if (msg.isSelf()) {
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
            // The sender's button always reads "继续送礼", and its visibility is not changed in this
            // branch.
            rightSendTv.setText("继续送礼");
            GlideEngine.loadImage(rightGiftIcon, AppUtils2.imageUrlDp60(finalGiftModel.getImageUrl()));
            if (giftModel.getExtInfo() != null) {
                rightGiftDescription.setVisibility(View.VISIBLE);
                if (toHideMyself) {
                    GlideEngine.loadCircleImage(rightHeadIv, R.drawable.ic_mystery);
                    // With toHideMyself the shown text is "送给 神秘人", and this right-hand call still
                    // passes the real nickname as the second argument, while the left-hand call
                    // passes an empty string.
                    rightGiftDescription.setText(ColorTextUtils.setSignalSpanClick("送给 神秘人", finalGiftModel.getExtInfo().getToUserNickName(), "#000000", null));

                } else {
                    GlideEngine.loadCircleImage(rightHeadIv, giftModel.getExtInfo().getToUserHeadImgUrl());
                    rightGiftDescription.setText(ColorTextUtils.setSignalSpanClick("送给 " + finalGiftModel.getExtInfo().getToUserNickName(), finalGiftModel.getExtInfo().getToUserNickName(), "#000000", null));
                }

            } else {
                rightGiftDescription.setVisibility(View.GONE);
            }
            // The count is joined with a literal "x", so a gift named "玫瑰" with count 3 shows
            // "玫瑰x3".
            rightGiftValue.setText(giftModel.getGiftName() + "x" + giftModel.getGiftNum());
            if (!TextUtils.isEmpty(giftModel.getExtLabel())) {
                tvRightTag.setText(giftModel.getExtLabel());
                tvRightTag.setVisibility(View.VISIBLE);
            } else {
                tvRightTag.setVisibility(View.GONE);
            }

            // getInteractReply is a nullable Boolean: null gives the plain card with pink button
            // text and no badge, true gives badge send_status3 on the interactive card, and false
            // gives badge send_status1 on the interactive card; null is tested first so the later
            // branch can unbox it.
            if (giftModel.getInteractReply() == null) {
                tvRightInteractionTag.setImageResource(0);
                rightLayout.setBackgroundResource(R.drawable.shape_normal_gift_bg_right);
                rightSendTv.setTextColor(Color.parseColor("#FB517A"));
                rightSendTv.setBackgroundResource(R.drawable.shape_normal_gift_button_bg);
            } else if (giftModel.getInteractReply()) {
                tvRightInteractionTag.setImageResource(R.drawable.send_status3);
                rightLayout.setBackgroundResource(R.drawable.shape_interact_gift_bg_right);
                rightSendTv.setTextColor(Color.WHITE);
                rightSendTv.setBackgroundResource(R.drawable.shape_interact_gift_button_bg);
            } else {
                tvRightInteractionTag.setImageResource(R.drawable.send_status1);
                rightLayout.setBackgroundResource(R.drawable.shape_interact_gift_bg_right);
                rightSendTv.setTextColor(Color.WHITE);
                rightSendTv.setBackgroundResource(R.drawable.shape_interact_gift_button_bg);
            }

        } else {
            rightLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            GlideEngine.loadImage(leftGiftIcon, AppUtils2.imageUrlDp60(finalGiftModel.getImageUrl()));


            // isFromPick is true when the gift's recipient id equals the logged-in user's id, that
            // is, when the viewer received this gift, and it is false whenever extInfo is absent.
            boolean isFromPick = giftModel.getExtInfo() != null
                    && giftModel.getExtInfo().getToUserId().equals(UserInfo.getInstance().getUserId());
            if (giftModel.getExtInfo() != null) {
                leftGiftDescription.setVisibility(View.VISIBLE);
                // On the receiver's side the send button is shown only when recipient info exists,
                // and it reads "回赠礼物" when the viewer received the gift and "赠送礼物" otherwise.
                leftSendTv.setVisibility(View.VISIBLE);
                if (toHideMyself) {
                    GlideEngine.loadCircleImage(leftHeadIv, R.drawable.ic_mystery);
                    leftGiftDescription.setText(ColorTextUtils.setSignalSpanClick("送给 神秘人", "", "#000000", null));
                } else {
                    // The left avatar URL is passed through imageUrlDp40, while the right avatar
                    // uses the raw URL.
                    GlideEngine.loadCircleImage(leftHeadIv, AppUtils2.imageUrlDp40(giftModel.getExtInfo().getToUserHeadImgUrl()));
                    leftGiftDescription.setText(ColorTextUtils.setSignalSpanClick("送给 " + finalGiftModel.getExtInfo().getToUserNickName(), finalGiftModel.getExtInfo().getToUserNickName(), "#000000", null));
                }
                if (isFromPick) {
                    leftSendTv.setText("回赠礼物");
                } else {
                    leftSendTv.setText("赠送礼物");
                }
            } else {
                leftGiftDescription.setVisibility(View.GONE);
                leftSendTv.setVisibility(View.GONE);
            }
            leftGiftValue.setText(giftModel.getGiftName() + "x" + giftModel.getGiftNum());

            if (!TextUtils.isEmpty(giftModel.getExtLabel())) {
                tvLeftTag.setText(giftModel.getExtLabel());
                tvLeftTag.setVisibility(View.VISIBLE);
            } else {
                tvLeftTag.setVisibility(View.GONE);
            }

            if (giftModel.getInteractReply() == null) {
                tvLeftInteractionTag.setImageResource(0);
                leftLayout.setBackgroundResource(R.drawable.shape_normal_gift_bg_left);
                leftSendTv.setTextColor(Color.parseColor("#FB517A"));
                leftSendTv.setBackgroundResource(R.drawable.shape_normal_gift_button_bg);
            } else if (giftModel.getInteractReply()) {
                tvLeftInteractionTag.setImageResource(R.drawable.send_status3);
                leftLayout.setBackgroundResource(R.drawable.shape_interact_gift_bg_left);
                leftSendTv.setTextColor(Color.WHITE);
                leftSendTv.setBackgroundResource(R.drawable.shape_interact_gift_button_bg);
            } else {
                // For a non-replied interactive gift the badge tells the cases apart: send_status2
                // when the viewer is the recipient, send_status1 when the gift went to someone
                // else.
                if (isFromPick) {
                    tvLeftInteractionTag.setImageResource(R.drawable.send_status2);
                } else {
                    tvLeftInteractionTag.setImageResource(R.drawable.send_status1);
                }
                leftLayout.setBackgroundResource(R.drawable.shape_interact_gift_bg_left);
                leftSendTv.setTextColor(Color.WHITE);
                leftSendTv.setBackgroundResource(R.drawable.shape_interact_gift_button_bg);
            }

        }

        // Listeners are reassigned on every bind so they capture the message and position now
        // shown; onItemClickListener is called without a null check.
        messageLayout.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                onItemClickListener.onMessageClick(v, position, msg);
            }
        });

        // Both send buttons forward to onMessageSendGiftClick, and the receiving side reads the
        // message to choose between a return gift and a new gift.
        leftSendTv.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                onItemClickListener.onMessageSendGiftClick(v, position, msg);
            }
        });

        rightSendTv.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                onItemClickListener.onMessageSendGiftClick(v, position, msg);
            }
        });

        // Avatar and description taps go through DebouncedClickListener with 500 and are forwarded
        // to onMessageContentClick with two empty strings.
        rightHeadIv.setOnClickListener(new DebouncedClickListener(500, view -> {
            onItemClickListener.onMessageContentClick(msg, "", "");
            return null;
        }));

        leftHeadIv.setOnClickListener(new DebouncedClickListener(500, view -> {
            onItemClickListener.onMessageContentClick(msg, "", "");
            return null;
        }));

        rightGiftDescription.setOnClickListener(new DebouncedClickListener(500, view -> {
            onItemClickListener.onMessageContentClick(msg, "", "");
            return null;
        }));

        leftGiftDescription.setOnClickListener(new DebouncedClickListener(500, view -> {
            onItemClickListener.onMessageContentClick(msg, "", "");
            return null;
        }));

        // Gift icon taps are debounced the same way but are forwarded as an ordinary message
        // click, the same as a tap on the card.
        leftGiftIcon.setOnClickListener(new DebouncedClickListener(500, view -> {
            onItemClickListener.onMessageClick(view, position, msg);
            return null;
        }));

        rightGiftIcon.setOnClickListener(new DebouncedClickListener(500, view -> {
            onItemClickListener.onMessageClick(view, position, msg);
            return null;
        }));
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_family_gift_layout;
    }


}
