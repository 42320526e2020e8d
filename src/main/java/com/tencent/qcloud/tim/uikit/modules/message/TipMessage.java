package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;

/**
 * A tip shown in the middle of a chat: its text and kind (dataType), and the user it is about.
 */
public class TipMessage implements Serializable {

    private String content;
    private int dataType;
    private String userId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
