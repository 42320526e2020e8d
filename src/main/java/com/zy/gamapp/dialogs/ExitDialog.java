/*
 * Centered popup telling the user about new messages from one contact, with one button that opens
 * the chat and one that exits. Callers set the avatar URL, nickname, unread count, target id,
 * group flag and exit callback before creation, because onCreate reads them once to fill the views
 * and build the click handlers. Both buttons close the popup after acting.
 */
package com.zy.gamapp.dialogs;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.utils.GlideImageLoader;

public class ExitDialog extends CenterPopupView {
    public TextView nameText;
    public TextView tipText;
    public TextView gotoButton;
    public TextView exitButton;
    public ImageView headImage;
    public TextView unreadText;

    public String headUrl;
    public String nickName;
    public int unreadCount;
    public String targetUserId;
    public boolean isGroup = false;
    public ExitCallback callback;

    public final void bindViews() {
        headImage = findViewById(R.id.head_iv);
        nameText = findViewById(R.id.name_tv);
        tipText = findViewById(R.id.tip_tv);
        gotoButton = findViewById(R.id.goto_btn);
        exitButton = findViewById(R.id.exit_btn);
        unreadText = findViewById(R.id.unread_tv);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Views must be bound before they are filled below.
        bindViews();
        GlideImageLoader.loadCircleSmall(getContext(), headUrl, headImage);
        nameText.setText(nickName);
        // Appending an empty string turns the count into text, so 3 becomes "3".
        unreadText.setText(unreadCount + "");
        // The tip text depends on the signed-in user's gender as reported by UserInfo.
        if (UserInfo.getInstance().isMan()) {
            tipText.setText("小姐姐发来新消息，不去看看嘛？");
        } else {
            tipText.setText("小哥哥发来新消息，不去看看嘛？");
        }
        gotoButton.setOnClickListener(v -> {
            // 1 为单聊，2 为群聊
            int type = 1;
            if (isGroup) {
                type = 2;
            }
            // No chat is opened without a target id; a null or empty id shows a toast and only
            // closes the popup.
            if (TextUtils.isEmpty(targetUserId)) {
                ToastUtil.toastShortMessage("用户不存在");
                dismiss();
                return;
            }
            // The cast needs the popup to have been built with an Activity context.
            ChatActivity.startChatSimple((Activity) getContext(), type, targetUserId, nickName);
            dismiss();
        });
        exitButton.setOnClickListener(v -> {
            // The exit callback runs only from this button, not from the chat button or any other
            // close.
            if (callback != null) {
                callback.onExit();
            }
            dismiss();
        });
    }

    public ExitDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_exit;
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public void setHeadUrl(String url) {
        this.headUrl = url;
    }

    public void setNickName(String name) {
        this.nickName = name;
    }

    public void setUnreadCount(int count) {
        this.unreadCount = count;
    }

    public void setCallback(ExitCallback callback) {
        this.callback = callback;
    }

    public interface ExitCallback {
        void onExit();
    }
}
