/*
 * Renders a newcomer card from a message whose body is a UserDetail. It shows the avatar, the
 * declaration (or a fixed prompt when it is empty) and a one-line summary of city, height and age.
 * It also sets up a welcome button with three states. The state depends on whether the card
 * describes the current user and on whether the message's local custom data is empty. Only the
 * not-yet-welcomed state is clickable, and a click goes to the shared item click listener. The
 * bubble and padding hooks are left empty.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.view.DebouncedClickListener;

import app.svga.glide.SvgaGlideFactory;

import kotlin.jvm.functions.Function1;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.UserDetail;
import com.zy.gamlib.base.BaseApplication;

import kotlin.Unit;

public class MessageFamilyNewcomerHolder extends MessageContentHolder {

    private AppCompatImageView avatar0;
    private AppCompatTextView content;
    private AppCompatTextView baseInfo;
    private AppCompatTextView confirmBtn;

    public MessageFamilyNewcomerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        avatar0 = itemView.findViewById(R.id.avatar0);
        content = itemView.findViewById(R.id.content);
        baseInfo = itemView.findViewById(R.id.baseInfo);
        confirmBtn = itemView.findViewById(R.id.confirmBtn);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_newcomer_card_from;
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Any other body type returns before any view is touched, so the recycled views keep
        // whatever the previous binding left in them.
        if (!(msg.body instanceof UserDetail)) {
            return;
        }
        UserDetail detail = (UserDetail) msg.body;
        // The image request is built from the application context rather than the item view's
        // context.
        SvgaGlideFactory.fromContext(BaseApplication.appContext).load(detail.getHeadImgUrl()).into(avatar0);
        if (TextUtils.isEmpty(detail.getDeclaration())) {
            content.setText("快填写你的交友宣言，认识更多新朋友吧~");
        } else {
            content.setText(detail.getDeclaration());
        }
        // The city, or a fixed placeholder when it is empty, always goes in first. This means the
        // buffer is never empty when separatorAfter reads its last character. Example: city "A",
        // height "170", age 25 gives "A | 170 | 25岁".
        StringBuffer baseInfoBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(detail.getCity())) {
            baseInfoBuffer.append(detail.getCity());
        } else {
            baseInfoBuffer.append("未知");
        }
        if (!TextUtils.isEmpty(detail.getHighly())) {
            baseInfoBuffer.append(separatorAfter(baseInfoBuffer));
            baseInfoBuffer.append(" ");
            baseInfoBuffer.append(detail.getHighly());
        }
        // An age of zero or below counts as unknown and is left out of the line.
        if (detail.getAge() > 0) {
            baseInfoBuffer.append(separatorAfter(baseInfoBuffer));
            baseInfoBuffer.append(" ");
            baseInfoBuffer.append(detail.getAge() + "岁");
        }
        baseInfo.setText(baseInfoBuffer);

        // Without the underlying message the button is never reset, so it keeps the state from the
        // previous binding.
        V2TIMMessage timMessage = msg.getTimMessage();
        if (timMessage == null) {
            return;
        }
        String localCustomData = timMessage.getLocalCustomData();
        // The id is turned into a string before it is compared with the logged-in user's id. On
        // the user's own card the button is shown gray with its listener removed.
        if (TextUtils.equals("" + detail.getUserId(), UserInfo.getInstance().getUserId())) { //自己不能欢迎自己
            confirmBtn.setBackgroundResource(R.drawable.shape_prop_text_bg_newcomer_welcome_gray);
            confirmBtn.setText("点击欢迎");
            confirmBtn.setOnClickListener(null);
        } else if (TextUtils.isEmpty(localCustomData)) { //未点击过欢迎
            confirmBtn.setBackgroundResource(R.drawable.shape_prop_text_bg_newcomer_welcome);
            confirmBtn.setText("欢迎TA");
            // The 500 ms debounce stops rapid taps from firing the welcome more than once. The
            // adapter position is passed on as a string.
            confirmBtn.setOnClickListener(new DebouncedClickListener(500, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    // The listener is read when the click happens, not at bind time, and the click
                    // does nothing if no listener is set.
                    MessageLayout.OnItemClickListener onItemClickListener = MessageFamilyNewcomerHolder.this.onItemClickListener;
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageContentClick(msg, position + "", "");
                    }
                    return null;
                }
            }));
        } else { //已点击欢迎
            // The listener is cleared so a recycled holder cannot keep a click handler from an
            // earlier, still-active binding.
            confirmBtn.setOnClickListener(null);
            confirmBtn.setBackgroundResource(R.drawable.shape_prop_text_bg_newcomer_welcome_gray);
            confirmBtn.setText("已欢迎");
        }
    }

    /**
     * Returns " |" unless the buffer already ends in '|'. The caller then appends a space and the
     * value, giving items such as "A | 170". The buffer must not be empty, or charAt(-1) throws.
     */
    private static String separatorAfter(StringBuffer baseInfoBuffer) {
        if (baseInfoBuffer.charAt(baseInfoBuffer.length() - 1) != '|') {
            return " |";
        }
        return "";
    }

    /**
     * Empty: bubble and padding requests have no effect on this card.
     */
    @Override
    public void setBubble(boolean isSelf, String url) {

    }

    @Override
    public void setResBubble(int res) {

    }

    @Override
    public void setContentFramePadding() {
    }
}
