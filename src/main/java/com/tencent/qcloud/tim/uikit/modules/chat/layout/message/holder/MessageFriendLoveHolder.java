/*
 * Renders a love or guard invitation card. The JSON payload of the message's custom element is
 * parsed into a TipCustomMessage for its title and tip text. The card's height, background and
 * confirm button follow the logged-in user's isMan flag. The two avatars come from cloud custom
 * data. The button's text and enabled state depend on the message's local custom data and on the
 * cloud lovers flag. Every view property is set in both branches because the holder is recycled
 * across messages.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MessageFriendLoveHolder extends MessageEmptyHolder {
    private TextView tvLoveTitle;
    private TextView tvInviteTip;
    private TextView tvSure;
    private ConstraintLayout clLove;
    private AvatarPanel avatar_left;
    private AvatarPanel avatar_right;

    public MessageFriendLoveHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_friend_love;
    }

    @Override
    public void initVariableViews() {
        tvLoveTitle = rootView.findViewById(R.id.tvLoveTitle);
        tvInviteTip = rootView.findViewById(R.id.tvInviteTip);
        tvSure = rootView.findViewById(R.id.tvSure);
        avatar_left = rootView.findViewById(R.id.avatar_left);
        avatar_right = rootView.findViewById(R.id.avatar_right);
        clLove = rootView.findViewById(R.id.clLove);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        // Only msg is null-checked; the message it wraps is used directly below.
        if (msg == null) {
            return;
        }
        V2TIMMessage v2TIMMessage = msg.getTimMessage();
        String localCustomData = v2TIMMessage.getLocalCustomData();
        CloudCustomDataBean cloudCustomDataBean = MessageInfoUtil.getCloudCustomData(v2TIMMessage);
        V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
        if (customElem == null) {
            return;
        }
        // The raw bytes are decoded with the platform default charset before Gson parses them.
        // Gson returns null for an empty payload, which is caught just after.
        String data = new String(customElem.getData());
        Gson gson = new Gson();
        TipCustomMessage tipCustomMessage = gson.fromJson(data, TipCustomMessage.class);
        if (tipCustomMessage == null) {
            return;
        }
        boolean isMan = UserInfo.getInstance().isMan();
        // When isMan is false, the card gets the shorter 147 dp height and background and the
        // confirm button is hidden. When it is true, the card uses 199 dp and shows the button.
        if (!isMan) {
            ViewGroup.LayoutParams layoutParams = clLove.getLayoutParams();
            layoutParams.height = AutoSizeUtils.dp2px(clLove.getContext(), 147.0F);
            clLove.setLayoutParams(layoutParams);
            clLove.setBackgroundResource(R.drawable.bg_message_loves_invite_short);
            tvSure.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = clLove.getLayoutParams();
            layoutParams.height = AutoSizeUtils.dp2px(clLove.getContext(), 199.0F);
            clLove.setLayoutParams(layoutParams);
            clLove.setBackgroundResource(R.drawable.bg_message_loves_invite_high);
            tvSure.setVisibility(View.VISIBLE);
        }
        String leftHeadUrl = null;
        String rightHeadUrl = null;
        // Both avatars are shown only when both URLs exist. Otherwise both become INVISIBLE, which
        // keeps their layout space so the card does not change shape.
        if (cloudCustomDataBean != null && cloudCustomDataBean.getLeftHeadUrl() != null && cloudCustomDataBean.getRightHeadUrl() != null) {
            leftHeadUrl = cloudCustomDataBean.getLeftHeadUrl();
            rightHeadUrl = cloudCustomDataBean.getRightHeadUrl();
            avatar_left.loadAvatar(leftHeadUrl);
            avatar_right.loadAvatar(rightHeadUrl);
            avatar_left.setVisibility(View.VISIBLE);
            avatar_right.setVisibility(View.VISIBLE);
        } else {
            avatar_left.setVisibility(View.INVISIBLE);
            avatar_right.setVisibility(View.INVISIBLE);
        }
        // A missing cloud bean counts as not lovers, which selects the plain confirm text.
        boolean lovers = cloudCustomDataBean != null && cloudCustomDataBean.isLovers();
        // Non-empty local custom data means the invitation was already accepted, so the button is
        // disabled with accepted text.
        if (!TextUtils.isEmpty(localCustomData)) {
            tvSure.setText("已接受");
            tvSure.setEnabled(false);
        } else {
            // The button is enabled again here because a recycled holder may still be disabled
            // from an accepted message. Lovers see the renewal text instead of the first-time
            // text.
            tvSure.setEnabled(true);
            if (lovers) {
                tvSure.setText("确认续费守护");
            } else {
                tvSure.setText("确认守护");
            }
        }
        tvLoveTitle.setText(tipCustomMessage.getContent() + "");
        tvInviteTip.setText(tipCustomMessage.getDescribe() + "");
        // The click goes to the shared listener with this position and message. The listener is
        // not null-checked.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onMessageClick(view, position, msg);
            }
        });
    }
}
