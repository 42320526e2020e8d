package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;

/**
 * The message a reply quotes, as sent along in the reply's custom data.
 */
public class ReplyPreviewBean implements Serializable {

    private String messageSender;
    /** The quoted text, or what its type shows as. */
    private String messageAbstract;
    /** The quoted message's row type (MessageInfo.MSG_TYPE_*). */
    private int messageType;
    /** 1 once the quoted message was withdrawn. */
    private int revokeState;
    private int version;
    /** A reply (true) rather than a quote. */
    private boolean replyMessage;

    public String getMessageSender() {
        return messageSender;
    }

    public void setMessageSender(String messageSender) {
        this.messageSender = messageSender;
    }

    public String getMessageAbstract() {
        return messageAbstract;
    }

    public void setMessageAbstract(String messageAbstract) {
        this.messageAbstract = messageAbstract;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getRevokeState() {
        return revokeState;
    }

    public void setRevokeState(int revokeState) {
        this.revokeState = revokeState;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isReplyMessage() {
        return replyMessage;
    }

    public void setReplyMessage(boolean replyMessage) {
        this.replyMessage = replyMessage;
    }
}
