package com.tencent.qcloud.tim.uikit.config;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatSquareMemoryCache;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * The fixed accounts whose conversations are notices, not chats, by user id:
 * "-0" fate greetings, "-1" system messages, "-2" who saw me, "-3" online notices, "-4" unread
 * reminders, "-5" moment notices, "-6" free-message notices, "-7" finished tasks. Their
 * conversations open their own pages, and they are left out where only real chats count.
 */
public class ChatConfigProvider {

    public static final String FATE_ID = "-0";
    public static final String SYSTEM_ID = "-1";
    public static final String WHO_SEE_ID = "-2";
    public static final String ONLINE_ID = "-3";
    public static final String UNREAD_ID = "-4";
    public static final String DYNAMIC_TIP_ID = "-5";
    public static final String NOT_MONEY_ID = "-6";
    public static final String TASK_FINISH_ID = "-7";

    public static boolean isFateMessage(String userId) {
        return FATE_ID.equals(userId);
    }

    public static boolean isSystemMessage(String userId) {
        return SYSTEM_ID.equals(userId);
    }

    public static boolean isWhoSeeMessage(String userId) {
        return WHO_SEE_ID.equals(userId);
    }

    public static boolean isOnlineMessage(String userId) {
        return ONLINE_ID.equals(userId);
    }

    public static boolean isUnReadMessage(String userId) {
        return UNREAD_ID.equals(userId);
    }

    public static boolean isDynamicTipMessage(String userId) {
        return DYNAMIC_TIP_ID.equals(userId);
    }

    public static boolean isNotMoneyMessage(String userId) {
        return NOT_MONEY_ID.equals(userId);
    }

    public static boolean isTaskFinishMessage(String userId) {
        return TASK_FINISH_ID.equals(userId);
    }

    /**
     * A group of the chat square (a region or world group), not a family.
     */
    public static boolean isChatSquare(String groupId) {
        return ChatSquareMemoryCache.INSTANCE.isNegativeTgsId(groupId);
    }

    /**
     * Whether the conversation is left out where only real chats count: the fixed accounts and
     * the chat square groups.
     */
    public static boolean isFilterMessage(ConversationInfo info) {
        String id = info.getId();
        return isFateMessage(id) || isSystemMessage(id) || isWhoSeeMessage(id) || isOnlineMessage(id)
                || isUnReadMessage(id) || isDynamicTipMessage(id) || isNotMoneyMessage(id)
                || isTaskFinishMessage(id) || (info.isGroup() && isChatSquare(id));
    }
}
