/*
 * Holds the open chat for one kit: its info and the ChatProvider list the screen shows.
 * setCurrentChatInfo opens a chat and loads its latest page, loadChatMessages puts older pages on
 * top, and sendMessage adds outgoing messages and updates them when the SDK answers. While
 * listening, the SDK's message listener appends incoming messages of the open chat and marks it
 * read. Loads and sends return early until a chat is open, and destroyChat clears both the chat
 * and the listener. Asynchronous answers capture the provider current when they were issued, so a
 * reply that arrives after the chat has changed does not land in the new chat's list.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the chat page that is open: it holds its messages (the provider), loads the history,
 * sends, and adds the messages that arrive for it. One kit for one-to-one chats, one for groups.
 */
public abstract class ChatManagerKit {

    private static final String TAG = "ChatManagerKit";
    /**
     * Number of messages asked for in each history request.
     */
    protected static final int PAGE_SIZE = 20;

    protected ChatInfo mCurrentChatInfo;
    /**
     * Replaced with a new, empty provider each time a different chat is opened, and set to null by
     * destroyChat.
     */
    public ChatProvider mCurrentProvider;
    /**
     * Guards registration, so the listener is added to the SDK at most once and removed only if it
     * was added.
     */
    private boolean listening;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            onReceiveMessage(msg);
        }
    };

    /**
     * The kit for the chat: the group kit for a group, else the one-to-one kit.
     */
    public static ChatManagerKit getInstanceByChatInfo(ChatInfo chatInfo) {
        // A null chat info gets the one-to-one kit.
        if (chatInfo != null && chatInfo.isGroup()) {
            return GroupChatManagerKit.getInstance();
        }
        return C2CChatManagerKit.getInstance();
    }

    protected abstract boolean isGroup();

    /**
     * Whether a received message belongs to the open chat.
     */
    protected abstract boolean isCurrentChat(V2TIMMessage msg);

    /**
     * Opens the chat: a new, empty message list, then its latest messages. The chat already open
     * keeps its list (the screen names its chat again before each send).
     */
    public void setCurrentChatInfo(ChatInfo chatInfo) {
        // The chat counts as open when a provider exists and the ids match. For example, with "A"
        // open, passing a new object for "A" swaps the info and keeps the list with no reload,
        // while "B" gets a new provider and its latest page. Passing null makes a new provider,
        // but the load returns at once because there is no chat, so the list stays empty.
        boolean open = mCurrentProvider != null && mCurrentChatInfo != null && chatInfo != null
                && java.util.Objects.equals(mCurrentChatInfo.getId(), chatInfo.getId());
        mCurrentChatInfo = chatInfo;
        if (open) {
            return;
        }
        mCurrentProvider = new ChatProvider();
        loadChatMessages(null, null);
    }

    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    public ChatProvider getCurrentProvider() {
        return mCurrentProvider;
    }

    /**
     * Starts hearing the messages that arrive; those of the open chat join its list.
     */
    public void addMsgListener() {
        if (!listening) {
            listening = true;
            V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        }
    }

    public void destroyChat() {
        mCurrentChatInfo = null;
        mCurrentProvider = null;
        if (listening) {
            listening = false;
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        }
    }

    protected void onReceiveMessage(V2TIMMessage msg) {
        // A message is dropped when no chat is open or when it belongs to another chat. A message
        // that MessageInfoUtil cannot convert is skipped too.
        if (mCurrentChatInfo == null || mCurrentProvider == null || !isCurrentChat(msg)) {
            return;
        }
        MessageInfo info = MessageInfoUtil.createMessageInfo(msg);
        if (info != null) {
            mCurrentProvider.addMessageInfo(info);
            // Each received message of the open chat marks the whole chat read on the server.
            markRead();
        }
    }

    private void markRead() {
        V2TIMCallback callback = new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                // A failure is only logged; nothing is retried or reported to the screen.
                TUIKitLog.w(TAG, "mark read failed, code = " + code + ", desc = " + desc);
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(mCurrentChatInfo.getId(), callback);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(mCurrentChatInfo.getId(), callback);
        }
    }

    /**
     * Loads a page of history before the message (the latest page for null) on top of the list;
     * the callback gets the messages, oldest first.
     */
    public void loadChatMessages(MessageInfo lastMessage, final IUIKitCallBack callBack) {
        if (mCurrentChatInfo == null) {
            return;
        }
        // The provider is captured at request time, so the answer can tell whether this chat is
        // still the open one.
        final ChatProvider provider = mCurrentProvider;
        V2TIMMessage last = lastMessage == null ? null : lastMessage.getTimMessage();
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<MessageInfo> infos = new ArrayList<>();
                for (V2TIMMessage msg : messages) {
                    MessageInfo info = MessageInfoUtil.createMessageInfo(msg);
                    if (info != null) {
                        infos.add(info);
                    }
                }
                // the SDK gives the newest first
                Collections.reverse(infos);
                // the latest page is taken once, by whichever load answers first
                if (provider != null && provider == mCurrentProvider && (lastMessage != null || provider.getDataSource().isEmpty())) {
                    provider.addMessageList(infos, true);
                }
                if (callBack != null) {
                    callBack.onSuccess(infos);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                }
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(mCurrentChatInfo.getId(), PAGE_SIZE, last, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(mCurrentChatInfo.getId(), PAGE_SIZE, last, callback);
        }
        // The read mark is sent right when a latest-page request is issued, without waiting for
        // the answer.
        if (lastMessage == null) {
            markRead();
        }
    }

    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        sendMessage(message, retry, true, callBack);
    }

    /**
     * Sends the message to the open chat. With addToList it shows at the bottom of the list at
     * once, in the sending state, and turns sent or failed when the SDK answers; a retry sends a
     * failed message again in its place.
     */
    public void sendMessage(final MessageInfo message, boolean retry, boolean addToList, final IUIKitCallBack callBack) {
        // Returns without calling the callback when no chat is open or the message has no SDK
        // message, so callers waiting on it hear nothing.
        if (mCurrentChatInfo == null || message == null || message.getTimMessage() == null) {
            return;
        }
        final ChatProvider provider = mCurrentProvider;
        message.setGroup(isGroup());
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        // A retry first removes the failed entry, so it reappears at the bottom. For example, a
        // failed message in the middle of the list moves to the end in the sending state.
        if (retry && provider != null) {
            provider.deleteMessageInfo(message);
        }
        if (addToList && provider != null) {
            provider.addMessageInfo(message);
        }
        // Exactly one of the two ids is set: the user id for one-to-one chats, the group id for
        // groups.
        String userId = isGroup() ? null : mCurrentChatInfo.getId();
        String groupId = isGroup() ? mCurrentChatInfo.getId() : null;
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), userId, groupId,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        // The SDK's sent message supplies the id and server time. That id is what
                        // deleteMessage later matches list entries against.
                        message.setTimMessage(sent);
                        message.setId(sent.getMsgID());
                        message.setMsgTime(sent.getTimestamp());
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        if (provider != null) {
                            // The update goes to the provider captured at send time, even if
                            // another chat has since been opened.
                            provider.updateMessageInfo(message);
                        }
                        if (callBack != null) {
                            callBack.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.w(TAG, "send failed, code = " + code + ", desc = " + desc);
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        if (provider != null) {
                            provider.updateMessageInfo(message);
                        }
                        if (callBack != null) {
                            callBack.onError(TAG, code, desc);
                        }
                    }
                });
    }

    /**
     * A message that stays on this device: shown in the chat with the id, not sent.
     */
    public void sendLocalMessage(MessageInfo message, boolean notifyList, String chatId) {
        // The message is shown only when chatId names the chat that is open; otherwise nothing
        // happens.
        if (message == null || mCurrentProvider == null || mCurrentChatInfo == null
                || chatId == null || !chatId.equals(mCurrentChatInfo.getId())) {
            return;
        }
        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        if (notifyList) {
            mCurrentProvider.addMessageInfo(message);
        } else {
            // Appended straight to the data source, bypassing the provider's addMessageInfo.
            mCurrentProvider.getDataSource().add(message);
        }
    }

    /**
     * Looks the message up by id; the callback gets its MessageInfo.
     */
    public void findMessages(String msgId, final IUIKitCallBack callBack) {
        List<String> ids = new ArrayList<>();
        ids.add(msgId);
        V2TIMManager.getMessageManager().findMessages(ids, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                if (messages == null || messages.isEmpty()) {
                    // The callback is called without a null check, so it must not be null. No
                    // match is reported as error -1, and only the first message found is
                    // converted.
                    callBack.onError(TAG, -1, "message not found");
                    return;
                }
                callBack.onSuccess(MessageInfoUtil.createMessageInfo(messages.get(0)));
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
            }
        });
    }

    /**
     * Deletes the message from this user's stored chat, then takes it off the open chat's list.
     */
    public void deleteMessage(V2TIMMessage message) {
        if (message == null) {
            return;
        }
        V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(message), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The open provider is read when the delete answers, not when it was asked for.
                if (mCurrentProvider == null) {
                    return;
                }
                // Iterating a copy lets entries be deleted during the loop. Every entry with the
                // same id is removed, and a message with a null id removes none.
                for (MessageInfo info : new ArrayList<>(mCurrentProvider.getDataSource())) {
                    if (message.getMsgID() != null && message.getMsgID().equals(info.getId())) {
                        mCurrentProvider.deleteMessageInfo(info);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.w(TAG, "delete failed, code = " + code + ", desc = " + desc);
            }
        });
    }

    public MessageInfo getLastMessageInfo() {
        if (mCurrentProvider == null || mCurrentProvider.getDataSource().isEmpty()) {
            return null;
        }
        List<MessageInfo> list = mCurrentProvider.getDataSource();
        // The last entry is the newest, since history pages are put on top oldest first and new
        // messages go to the bottom.
        return list.get(list.size() - 1);
    }

    /**
     * Marks every conversation read, page by page from nextSeq; count is the page size (0 for
     * the default). The callback hears once all pages are done, or the first failure.
     */
    public void markAllMessageAsRead(String conversationId, final int nextSeq, final int count, final V2TIMCallback callback) {
        // A count of 0 or less asks for pages of 100 conversations.
        V2TIMManager.getConversationManager().getConversationList(nextSeq, count > 0 ? count : 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                // The counter starts at 1 as a guard for the loop itself, and the call after the
                // loop releases it. For example, three unread conversations raise it to 4, and
                // only the call that brings it to 0 moves on. With none unread, the final call
                // drops it straight to 0.
                final AtomicInteger pending = new AtomicInteger(1);
                final AtomicBoolean failed = new AtomicBoolean(false);
                V2TIMCallback markCallback = new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        if (pending.decrementAndGet() > 0 || failed.get()) {
                            return;
                        }
                        // Once the counter reaches 0, the callback hears success on the last page;
                        // any earlier page fetches the next page from the server's next sequence.
                        if (result.isFinished()) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } else {
                            markAllMessageAsRead(conversationId, (int) result.getNextSeq(), count, callback);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Only the first failure reaches the callback. After that, a count
                        // reaching 0 stops without success and without fetching more pages.
                        if (failed.compareAndSet(false, true) && callback != null) {
                            callback.onError(code, desc);
                        }
                    }
                };
                for (V2TIMConversation conversation : result.getConversationList()) {
                    if (conversation.getUnreadCount() <= 0) {
                        continue;
                    }
                    pending.incrementAndGet();
                    if (conversation.getType() == V2TIMConversation.V2TIM_GROUP) {
                        V2TIMManager.getMessageManager().markGroupMessageAsRead(conversation.getGroupID(), markCallback);
                    } else {
                        V2TIMManager.getMessageManager().markC2CMessageAsRead(conversation.getUserID(), markCallback);
                    }
                }
                // Releases the guard. Without it the counter could never reach 0 and the walk
                // would never finish.
                markCallback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
