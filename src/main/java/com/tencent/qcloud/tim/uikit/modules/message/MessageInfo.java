package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/**
 * One chat message as the chat shows it: the IM message it wraps and what was read out of it
 * (its row type, sender, time, preview text and parsed custom data).
 */
public class MessageInfo implements Serializable {

    /** Row types: the IM element types, and above them the custom rows (customType). */
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_AUDIO = 48;
    public static final int MSG_TYPE_VIDEO = 64;
    public static final int MSG_TYPE_FILE = 80;
    public static final int MSG_TYPE_LOCATION = 96;
    public static final int MSG_TYPE_CUSTOM_FACE = 112;
    public static final int MSG_TYPE_CUSTOM = 128;
    public static final int MSG_TYPE_CALL = 146;
    public static final int MSG_TYPE_PUSH_DYNAMIC = 153;
    public static final int MSG_TYPE_TIPS = 256;
    public static final int MSG_TYPE_GUESS_THE_BOX = 519;
    public static final int MSG_TYPE_SIEVE = 520;
    public static final int MSG_TYPE_GIF = 529;

    /** Send states, as the IM SDK gives them. */
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private V2TIMMessage timMessage;
    private String id;
    private int msgType;
    private int status = MSG_STATUS_SENDING;
    private boolean self;
    private boolean group;
    private String groupId;
    private String groupNameCard;
    private String fromUser;
    private String headUrl;
    /** Seconds since 1970. */
    private long msgTime;
    /** The preview text of the message (what a conversation list shows). */
    private Object extra;
    /** 1 audio call, 2 video call, 0 not a call row. */
    private int callType;
    private boolean peerRead;
    private boolean fate;
    private boolean free;
    private boolean addLabel;
    private boolean animationStarted;

    /** The parsed custom data of the row, kept so a rebind needs no second parse. */
    public transient Object body;
    /** The parsed cloud custom data (CloudCustomDataBean). */
    public transient Object cloudCustomData;
    /** The sender's dress data made from the cloud custom data. */
    public transient Object cloudCustomDataProp;

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupNameCard() {
        return groupNameCard;
    }

    public void setGroupNameCard(String groupNameCard) {
        this.groupNameCard = groupNameCard;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public void setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
    }

    public boolean isFate() {
        return fate;
    }

    public void setFate(boolean fate) {
        this.fate = fate;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isAddLabel() {
        return addLabel;
    }

    public void setAddLabel(boolean addLabel) {
        this.addLabel = addLabel;
    }

    public boolean isAnimationStarted() {
        return animationStarted;
    }

    public void setAnimationStarted(boolean animationStarted) {
        this.animationStarted = animationStarted;
    }
}
