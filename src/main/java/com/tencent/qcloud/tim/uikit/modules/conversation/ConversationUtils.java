/*
 * Turns IM SDK conversations into ConversationInfo rows. It copies identity, title, avatar, unread
 * count, pin and notification state, the last message and any draft.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.bean.DraftInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the IM SDK's conversations into the rows of the conversation list.
 */
public class ConversationUtils {

    /**
     * A null input gives an empty list, and null entries are skipped, so the result holds at most
     * as many rows as the input.
     */
    public static List<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> conversationList) {
        List<ConversationInfo> infos = new ArrayList<>();
        if (conversationList == null) {
            return infos;
        }
        for (V2TIMConversation conversation : conversationList) {
            ConversationInfo info = convertV2TIMConversation(conversation);
            if (info != null) {
                infos.add(info);
            }
        }
        return infos;
    }

    public static ConversationInfo convertV2TIMConversation(V2TIMConversation conversation) {
        if (conversation == null) {
            return null;
        }
        ConversationInfo info = new ConversationInfo();
        // Any type other than group, including one-to-one chats, is treated as a user
        // conversation.
        boolean isGroup = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setConversationId(conversation.getConversationID());
        info.setGroup(isGroup);
        // Type 2 marks a group and 1 a user conversation.
        info.setType(isGroup ? 2 : 1);
        info.setId(isGroup ? conversation.getGroupID() : conversation.getUserID());
        // Group rows get an empty user id rather than the group id.
        info.setUserId(isGroup ? "" : conversation.getUserID());
        // A null or empty show name falls back to the group or user id.
        info.setTitle(TextUtils.isEmpty(conversation.getShowName()) ? info.getId() : conversation.getShowName());
        // Holds at most one entry, the face URL; without a face URL the list stays empty.
        List<Object> icons = new ArrayList<>();
        if (!TextUtils.isEmpty(conversation.getFaceUrl())) {
            icons.add(conversation.getFaceUrl());
        }
        info.setIconUrlList(icons);
        info.setUnRead(conversation.getUnreadCount());
        info.setTop(conversation.isPinned());
        // Any receive option other than 0 shows the do-not-disturb icon.
        info.setShowDisturbIcon(conversation.getRecvOpt() != 0);
        if (conversation.getLastMessage() != null) {
            // The SDK message is converted to MessageInfo so the row can show its preview, and its
            // timestamp becomes the row's time.
            MessageInfo last = MessageInfoUtil.createMessageInfo(conversation.getLastMessage());
            info.setLastMessage(last);
            info.setLastMessageTime(conversation.getLastMessage().getTimestamp());
        }
        if (!TextUtils.isEmpty(conversation.getDraftText())) {
            DraftInfo draft = new DraftInfo();
            draft.setDraftText(conversation.getDraftText());
            info.setDraft(draft);
            // A draft moves the row's time forward but never back: last message time 1000 and
            // draft time 1200 give 1200, while a draft at 900 keeps 1000.
            info.setLastMessageTime(Math.max(info.getLastMessageTime(), conversation.getDraftTimestamp()));
        }
        return info;
    }
}
