package com.zy.gamapp.ui.chat.chat;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

/**
 * Shows the total unread count that ConversationManagerKit looked up on the chat fragment's title
 * bar (ChatFragment asks for it when it has no unread count from a message).
 */
public final class UnreadCountCallback implements ConversationManagerKit.MessageUnreadWatcher {
    public final ChatFragment chatFragment;

    public UnreadCountCallback(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void updateUnread(int count) {
        if (chatFragment.chatLayout != null) {
            chatFragment.chatLayout.getChatTitleBarView().setVisibleUnreadNum(count);
        }
    }
}
