package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;

/**
 * A service push shown as a text notice: who it is about (the matched user of a fate match) and
 * its text.
 */
public class ServicePushTextMessage implements Serializable {
    private DataDTO data;

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private String content;
        private int type;
        private String headImgUrl;
        private String nickName;
        private String userId;

        public DataDTO(String content, int type, String headImgUrl, String nickName, String userId) {
            this.content = content;
            this.type = type;
            this.headImgUrl = headImgUrl;
            this.nickName = nickName;
            this.userId = userId;
        }
    }
}
