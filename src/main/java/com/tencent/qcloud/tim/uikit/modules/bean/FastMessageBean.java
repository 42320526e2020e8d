package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;

/**
 * One quick message: a greeting text, voice or picture the user saved (id, content, voice length
 * and review status as the server sends them), or one of the fixed buttons of the quick bar
 * (name, type and icon).
 */
public class FastMessageBean implements Serializable {

    private String id;
    /** Review state of a saved message; for a bar button, whether it is enabled (1) or not (0). */
    private int status;
    private String messageName;
    /** The text, or the address of the voice or picture. */
    private String messageContent;
    /** The row type of the quick bar. */
    private int messageType;
    private String voiceDuration;
    private int drawable;
    private boolean check;
    private boolean play;

    public FastMessageBean() {
    }

    public FastMessageBean(int status, String messageName, int messageType) {
        this.status = status;
        this.messageName = messageName;
        this.messageType = messageType;
    }

    public FastMessageBean(int status, String messageName, int messageType, int drawable) {
        this(status, messageName, messageType);
        this.drawable = drawable;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessageName() {
        return messageName;
    }

    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(String voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public int getDrawable() {
        return drawable;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
