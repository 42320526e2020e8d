package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.ChatConfigProvider;
import com.tencent.qcloud.tim.uikit.modules.bean.ConversationTopMsgBean;
import com.tencent.qcloud.tim.uikit.modules.bean.DraftInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.holder.ConversationCommonHolder;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the rows of the conversation list: loads them from the IM SDK, follows its changes,
 * filters and sorts them, counts the unread messages and deletes or marks conversations.
 */
public class ConversationManagerKit {

    private static final String TAG = ConversationManagerKit.class.getSimpleName();
    /** Conversations loaded per page from the IM SDK. */
    private static final int PAGE_SIZE = 100;
    /** Conversations whose last message is older than this are kept out of the list. */
    private static final long LONG_TIME_SECONDS = 365L * 24 * 3600;
    /** Mark: this user reads the conversation without leaving read receipts. */
    public static final long MARK_READ_INVISIBLE = 8589934592L;

    private static final ConversationManagerKit instance = new ConversationManagerKit();

    /** Whether the list shows the family entry row (the user can join a family). */
    public boolean enableFamilyEntry;
    /** The group id of the user's family, "" when the user has none. */
    public String currentGroupId = "";

    private final List<ConversationInfo> uiShowConversationList = new ArrayList<>();
    private final Set<String> longTimeConversationList = new HashSet<>();
    private final List<MessageUnreadWatcher> unreadWatchers = new CopyOnWriteArrayList<>();
    private final List<ConversationListListener> listListeners = new CopyOnWriteArrayList<>();
    private int allUnReadNumber;
    private int sortBy = 1;
    private boolean listening;

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            onConversationsChanged(conversationList);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            onConversationsChanged(conversationList);
        }

        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            setAllUnReadNumber((int) totalUnreadCount);
        }
    };

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    /** Told when conversations of the list changed. */
    public interface ConversationListListener {
        void onConversationListChanged(List<ConversationInfo> list);
    }

    /** Told the number of unread messages. */
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    public interface DeleteConversationCallBack {
        void success();

        default void fail(int error) {
            TUIKitLog.e(TAG, "delete conversation failed: " + error);
        }
    }

    public interface ConversationListCallback {
        void onConversationList(List<ConversationInfo> list);
    }

    public interface FirstUnreadMessageCallback {
        void onFirstUnreadMessage(MessageInfo info);
    }

    public List<ConversationInfo> getUiShowConversationList() {
        return uiShowConversationList;
    }

    public void addConversationListListener(ConversationListListener listener) {
        if (!listListeners.contains(listener)) {
            listListeners.add(listener);
        }
    }

    public void removeConversationListListener(ConversationListListener listener) {
        listListeners.remove(listener);
    }

    /**
     * After login: starts following the IM SDK's conversation changes and loads the list.
     */
    public void createConversationGroup() {
        if (!listening) {
            V2TIMManager.getConversationManager().addConversationListener(conversationListener);
            listening = true;
        }
        loadConversation(null);
    }

    /**
     * Loads every conversation of the user from the IM SDK into the shown list, pinned and newest
     * first; conversations idle for a year stay out of it.
     */
    public void loadConversation(final IUIKitCallBack callBack) {
        if (!listening) {
            V2TIMManager.getConversationManager().addConversationListener(conversationListener);
            listening = true;
        }
        loadPage(0, new ArrayList<>(), callBack);
    }

    private void loadPage(long nextSeq, List<V2TIMConversation> loaded, IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                loaded.addAll(result.getConversationList());
                if (!result.isFinished()) {
                    loadPage(result.getNextSeq(), loaded, callBack);
                    return;
                }
                List<ConversationInfo> infos = new ArrayList<>();
                long now = V2TIMManager.getInstance().getServerTime();
                int unread = 0;
                for (ConversationInfo info : ConversationUtils.convertV2TIMConversationList(loaded)) {
                    applyMarks(info);
                    unread += info.getUnRead();
                    if (!info.isGroup() && info.getLastMessageTime() > 0 && now - info.getLastMessageTime() > LONG_TIME_SECONDS) {
                        longTimeConversationList.add(info.getId());
                        continue;
                    }
                    infos.add(info);
                }
                List<ConversationInfo> mustShow = getMustShowConversationList();
                uiShowConversationList.clear();
                uiShowConversationList.addAll(infos);
                for (ConversationInfo info : mustShow) {
                    // a kept row that the IM SDK has answered again is not added twice
                    if (indexOf(info.getConversationId()) < 0) {
                        uiShowConversationList.add(info);
                    }
                }
                Collections.sort(uiShowConversationList);
                setAllUnReadNumber(unread);
                notifyListChanged();
                if (callBack != null) {
                    callBack.onSuccess(uiShowConversationList);
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "load conversations failed: " + code + " " + desc);
                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                }
            }
        });
    }

    private void onConversationsChanged(List<V2TIMConversation> conversationList) {
        for (ConversationInfo changed : ConversationUtils.convertV2TIMConversationList(conversationList)) {
            applyMarks(changed);
            longTimeConversationList.remove(changed.getId());
            int index = indexOf(changed.getConversationId());
            if (index >= 0) {
                uiShowConversationList.set(index, changed);
            } else {
                uiShowConversationList.add(changed);
            }
        }
        Collections.sort(uiShowConversationList);
        updateUnreadMsgCount();
        notifyListChanged();
    }

    private void notifyListChanged() {
        for (ConversationListListener listener : listListeners) {
            listener.onConversationListChanged(uiShowConversationList);
        }
    }

    private int indexOf(String conversationId) {
        for (int i = 0; i < uiShowConversationList.size(); i++) {
            if (TextUtils.equals(conversationId, uiShowConversationList.get(i).getConversationId())) {
                return i;
            }
        }
        return -1;
    }

    private ConversationInfo find(String conversationId) {
        int index = indexOf(conversationId);
        return index >= 0 ? uiShowConversationList.get(index) : null;
    }

    public void clearUiData() {
        uiShowConversationList.clear();
        notifyListChanged();
    }

    /** The list view is gone: stop following the IM SDK and drop the rows. */
    public void destroyConversation() {
        if (listening) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            listening = false;
        }
        listListeners.clear();
        uiShowConversationList.clear();
    }

    /**
     * The user has a family but its conversation is missing from the list.
     */
    public boolean familyErrorCase(String familyConversationId) {
        return !TextUtils.isEmpty(currentGroupId) && find(familyConversationId) == null;
    }

    public void clearFamilyEntry() {
        for (int i = uiShowConversationList.size() - 1; i >= 0; i--) {
            if (uiShowConversationList.get(i).isFamilyEntryItem()) {
                uiShowConversationList.remove(i);
            }
        }
        notifyListChanged();
    }

    /**
     * The rows shown whatever the filter: the family entry, the chat square and the app's own entries (system
     * messages, visitors, online, unread...), whose ids are negative.
     */
    public List<ConversationInfo> getMustShowConversationList() {
        List<ConversationInfo> list = new ArrayList<>();
        for (ConversationInfo info : uiShowConversationList) {
            if (info.isFamilyEntryItem() || info.getType() == 7 || (info.getId() != null && info.getId().startsWith("-"))) {
                list.add(info);
            }
        }
        if (enableFamilyEntry && !containsFamilyEntry(list)) {
            ConversationInfo entry = new ConversationInfo();
            entry.setId("family_entry");
            entry.setConversationId("family_entry");
            entry.setType(5);
            entry.setTitle("家族广场");
            entry.setFamilyEntryItem(true);
            list.add(entry);
        }
        boolean hasSquare = false;
        for (ConversationInfo info : list) {
            hasSquare |= info.getType() == 7;
        }
        if (!hasSquare) {
            ConversationInfo square = new ConversationInfo();
            square.setId("chat_square");
            square.setConversationId("chat_square");
            square.setType(7);
            square.setTitle("聊天广场");
            list.add(square);
        }
        return list;
    }

    private boolean containsFamilyEntry(List<ConversationInfo> list) {
        for (ConversationInfo info : list) {
            if (info.isFamilyEntryItem()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first [count] conversations of the IM SDK, as rows.
     */
    public void getRoomConversationList(int count, ConversationListCallback callback) {
        V2TIMManager.getConversationManager().getConversationList(0, count, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                callback.onConversationList(ConversationUtils.convertV2TIMConversationList(result.getConversationList()));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onConversationList(new ArrayList<>());
            }
        });
    }

    public void getOneConversation(String conversationId, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMManager.getConversationManager().getConversation(conversationId, callback);
    }

    /**
     * Deletes the conversation in the IM SDK and drops its row; with clearMarks its local marks go
     * too.
     */
    public void deleteMarkConversation(ConversationInfo info, boolean clearMarks, DeleteConversationCallBack callBack) {
        String conversationId = !TextUtils.isEmpty(info.getConversationId()) ? info.getConversationId()
                : (info.isGroup() ? "group_" : "c2c_") + info.getId();
        V2TIMManager.getConversationManager().deleteConversation(conversationId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                int index = indexOf(conversationId);
                if (index >= 0) {
                    uiShowConversationList.remove(index);
                }
                if (clearMarks) {
                    getMarkStore().remove(markKey(conversationId));
                }
                updateUnreadMsgCount();
                if (callBack != null) {
                    callBack.success();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.fail(code);
                }
            }
        });
    }

    /**
     * Deletes the conversation's messages from the IM SDK; the row stays until the list drops it.
     */
    public void deleteConversationReverseMessageHistory(String conversationId, V2TIMValueCallback callback) {
        V2TIMManager.getConversationManager().deleteConversation(conversationId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(conversationId);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /**
     * Deletes the one-to-one conversations with these users, one after the other.
     */
    public void deleteConversationList(List<String> userIds, DeleteConversationCallBack callBack) {
        deleteNext(new ArrayList<>(userIds), 0, callBack);
    }

    private void deleteNext(List<String> userIds, int index, DeleteConversationCallBack callBack) {
        if (index >= userIds.size()) {
            updateUnreadMsgCount();
            callBack.success();
            return;
        }
        String conversationId = "c2c_" + userIds.get(index);
        V2TIMManager.getConversationManager().deleteConversation(conversationId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                int i = indexOf(conversationId);
                if (i >= 0) {
                    uiShowConversationList.remove(i);
                }
                deleteNext(userIds, index + 1, callBack);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.fail(code);
            }
        });
    }

    public void setDraft(String conversationId, String text) {
        V2TIMManager.getConversationManager().setConversationDraft(conversationId, text, null);
        ConversationInfo info = find(conversationId);
        if (info != null) {
            if (TextUtils.isEmpty(text)) {
                info.setDraft(null);
            } else {
                DraftInfo draft = new DraftInfo();
                draft.setDraftText(text);
                info.setDraft(draft);
            }
        }
    }

    /** A message is sent to this user: the conversation shows again even if it was idle. */
    public void removerLongTimeConversationList(String userId) {
        longTimeConversationList.remove(userId);
    }

    public int getAllUnReadNumber() {
        return allUnReadNumber;
    }

    /** Asks the IM SDK for the unread total and tells it to the watcher. */
    public void getAllUnreadNum(MessageUnreadWatcher watcher) {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                setAllUnReadNumber(count.intValue());
                watcher.updateUnread(allUnReadNumber);
            }

            @Override
            public void onError(int code, String desc) {
                watcher.updateUnread(allUnReadNumber);
            }
        });
    }

    /**
     * The unread messages of real chats: the app's own entries and filtered rows don't count.
     */
    public void getUnreadMessageCountByFilter(MessageUnreadWatcher watcher) {
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                int count = 0;
                for (ConversationInfo info : ConversationUtils.convertV2TIMConversationList(result.getConversationList())) {
                    if (!ChatConfigProvider.isFilterMessage(info)) {
                        count += info.getUnRead();
                    }
                }
                watcher.updateUnread(count);
            }

            @Override
            public void onError(int code, String desc) {
                watcher.updateUnread(0);
            }
        });
    }

    /**
     * The oldest unread message of the one-to-one chat with this user, or null when all are read.
     */
    public void getFirstUnreadMessage(String userId, FirstUnreadMessageCallback callback) {
        getOneConversation("c2c_" + userId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                int unread = conversation.getUnreadCount();
                if (unread <= 0) {
                    callback.onFirstUnreadMessage(null);
                    return;
                }
                V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, unread, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        V2TIMMessage oldest = null;
                        for (V2TIMMessage message : messages) {
                            if (oldest == null || message.getTimestamp() < oldest.getTimestamp()) {
                                oldest = message;
                            }
                        }
                        callback.onFirstUnreadMessage(oldest == null ? null : MessageInfoUtil.createMessageInfo(oldest));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onFirstUnreadMessage(null);
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                callback.onFirstUnreadMessage(null);
            }
        });
    }

    private SPUtils getMarkStore() {
        return SPUtils.getInstance("conversation_mark_" + V2TIMManager.getInstance().getLoginUser());
    }

    private static String markKey(String conversationId) {
        return conversationId;
    }

    /** Sets a mark on the conversation (kept on this device for the user). */
    public void markConversation(String conversationId, long markType) {
        long marks = getMarkStore().getLong(markKey(conversationId), 0L) | markType;
        getMarkStore().put(markKey(conversationId), marks);
        ConversationInfo info = find(conversationId);
        if (info != null) {
            applyMarks(info);
        }
    }

    public void cancelMarkConversation(String conversationId, long markType) {
        long marks = getMarkStore().getLong(markKey(conversationId), 0L) & ~markType;
        getMarkStore().put(markKey(conversationId), marks);
        ConversationInfo info = find(conversationId);
        if (info != null) {
            applyMarks(info);
        }
    }

    private void applyMarks(ConversationInfo info) {
        long marks = getMarkStore().getLong(markKey(info.getConversationId()), 0L);
        info.setReadInvisible((marks & MARK_READ_INVISIBLE) != 0);
    }

    /**
     * Refreshes the names and avatars of these users' rows from their IM profiles.
     */
    public void loadConversationUserStatus(List<String> userIds, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIds == null || userIds.isEmpty()) {
            return;
        }
        V2TIMManager.getInstance().getUsersInfo(userIds, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                for (V2TIMUserFullInfo user : infos) {
                    ConversationInfo info = find("c2c_" + user.getUserID());
                    if (info == null) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(user.getNickName())) {
                        info.setTitle(user.getNickName());
                    }
                    if (!TextUtils.isEmpty(user.getFaceUrl())) {
                        List<Object> icons = new ArrayList<>();
                        icons.add(user.getFaceUrl());
                        info.setIconUrlList(icons);
                    }
                }
                notifyListChanged();
                if (callback != null) {
                    callback.onSuccess(infos);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /**
     * The users to chat with at once above the list: the pinned one-to-one conversations.
     */
    public void getFilterTopMsg(IConversationCallback callback) {
        List<ConversationTopMsgBean> list = new ArrayList<>();
        for (ConversationInfo info : uiShowConversationList) {
            if (info.isTop() && !info.isGroup() && !ChatConfigProvider.isFilterMessage(info)
                    && !ConversationCommonHolder.userInvisible.contains(info.getId())) {
                ConversationTopMsgBean bean = new ConversationTopMsgBean();
                bean.setType(1);
                bean.setMsgUserId(info.getId());
                bean.setMsgUserName(info.getTitle());
                if (info.getIconUrlList() != null && !info.getIconUrlList().isEmpty()) {
                    bean.setUserAvatar(String.valueOf(info.getIconUrlList().get(0)));
                }
                list.add(bean);
            }
        }
        callback.onTopMsgCallback(list);
    }

    /** After all messages were marked read: reload the rows and the unread count. */
    public void updateMarkUnreadMessageCount() {
        loadConversation(null);
    }

    /**
     * The rows for a filter or sort of the conversation page: 1 by time, 3 peers waiting for this
     * user's reply with unread messages, 4 peers waiting for this user's reply, 5 online users
     * first, 6 peers this user waits for; 2 keeps the list as it is. Null for an unknown type.
     */
    public List<ConversationInfo> getFilterList(int type, List<ConversationInfo> source) {
        List<ConversationInfo> list = new ArrayList<>();
        switch (type) {
            case 1:
            case 2:
                list.addAll(source);
                break;
            case 3:
            case 4:
            case 6:
                for (ConversationInfo info : source) {
                    MessageInfo last = info.getLastMessage();
                    if (info.isGroup() || ChatConfigProvider.isFilterMessage(info) || last == null) {
                        continue;
                    }
                    boolean waitingForMe = !last.isSelf();
                    if ((type == 6 && !waitingForMe) || (type == 4 && waitingForMe) || (type == 3 && waitingForMe && info.getUnRead() > 0)) {
                        list.add(info);
                    }
                }
                break;
            case 5:
                list.addAll(source);
                Collections.sort(list, (a, b) -> Integer.compare(b.getStatusType(), a.getStatusType()));
                return list;
            default:
                return null;
        }
        return list;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
        ConversationInfo.SHOW_SORT = sortBy;
    }

    public int getSortBy() {
        return sortBy;
    }

    /** Asks the IM SDK for the unread total, then tells the watchers. */
    public void updateUnreadMsgCount() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                setAllUnReadNumber(count.intValue());
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "unread count failed: " + code + " " + desc);
            }
        });
    }

    private void setAllUnReadNumber(int count) {
        allUnReadNumber = count;
        for (MessageUnreadWatcher watcher : unreadWatchers) {
            watcher.updateUnread(count);
        }
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
            watcher.updateUnread(allUnReadNumber);
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    public void markConversationAsRead(String conversationId, V2TIMCallback callback) {
        V2TIMCallback done = new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ConversationInfo info = find(conversationId);
                if (info != null) {
                    info.setUnRead(0);
                }
                updateUnreadMsgCount();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        };
        if (conversationId.startsWith("group_")) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(conversationId.substring("group_".length()), done);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(conversationId.replace("c2c_", ""), done);
        }
    }
}
