package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.bean.DraftInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of the conversation list, made from an IM conversation.
 */
public class ConversationInfo implements Serializable, Comparable<ConversationInfo> {

    /**
     * The order or filter the list shows: 1 by time, other values the filters of the
     * conversation page.
     */
    public static int SHOW_SORT = 1;

    /** "c2c_" or "group_" followed by the id. */
    private String conversationId;
    private String id;
    /** The peer of a one-to-one conversation. */
    private String userId;
    /** 1 one-to-one, 2 group. */
    private int type;
    private boolean group;
    private String title;
    private String iconPath;
    private List<Object> iconUrlList = new ArrayList<>();
    private int unRead;
    private boolean top;
    private MessageInfo lastMessage;
    /** Seconds; the order of the list. */
    private long lastMessageTime;
    private DraftInfo draft;
    /** Online state of the peer, as the status call gives it. */
    private int statusType;
    /** When the peer was last seen, as the status call gives it. */
    private int logoutTime;
    /** The peer reads without leaving read receipts. */
    private boolean readInvisible;
    /** Notifications of the group are muted. */
    private boolean showDisturbIcon;
    /** The row that stands for the family entry, not a real conversation. */
    private boolean familyEntryItem;
    private boolean select;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    public void setIconUrlList(List<Object> iconUrlList) {
        this.iconUrlList = iconUrlList;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public int getStatusType() {
        return statusType;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public int getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(int logoutTime) {
        this.logoutTime = logoutTime;
    }

    public boolean isReadInvisible() {
        return readInvisible;
    }

    public void setReadInvisible(boolean readInvisible) {
        this.readInvisible = readInvisible;
    }

    public boolean isShowDisturbIcon() {
        return showDisturbIcon;
    }

    public void setShowDisturbIcon(boolean showDisturbIcon) {
        this.showDisturbIcon = showDisturbIcon;
    }

    public boolean isFamilyEntryItem() {
        return familyEntryItem;
    }

    public void setFamilyEntryItem(boolean familyEntryItem) {
        this.familyEntryItem = familyEntryItem;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Pinned rows first, then the newest last message.
     */
    @Override
    public int compareTo(ConversationInfo other) {
        if (top != other.top) {
            return top ? -1 : 1;
        }
        return Long.compare(other.lastMessageTime, lastMessageTime);
    }
}
