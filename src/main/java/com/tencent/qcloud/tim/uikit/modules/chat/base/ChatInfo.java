package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.modules.bean.DraftInfo;

import java.io.Serializable;

/**
 * Who a chat page talks to: a user (type 1) or a group (type 2) by id, with the name, avatar and
 * draft shown, and the live room or party the peer is in when the chat was opened from there.
 */
public class ChatInfo implements Serializable {

    public static final int TYPE_C2C = 1;
    public static final int TYPE_GROUP = 2;

    private String id;
    private int type = TYPE_C2C;
    private String chatName;
    private String faceUrl;
    private boolean topChat;
    private DraftInfo draft;
    private String liveId;
    private String partyRoomId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isGroup() {
        return type == TYPE_GROUP;
    }

    public boolean isC2C() {
        return type == TYPE_C2C;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public boolean isTopChat() {
        return topChat;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getPartyRoomId() {
        return partyRoomId;
    }

    public void setPartyRoomId(String partyRoomId) {
        this.partyRoomId = partyRoomId;
    }
}
