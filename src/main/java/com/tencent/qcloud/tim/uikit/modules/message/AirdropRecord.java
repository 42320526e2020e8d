/*
 * Holds one grab as plain fields with getters and setters, and no checks or logic. AirdropDetails
 * keeps a list of these next to the gift bag they were grabbed from.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;

/**
 * One gift grabbed from an airdrop: who grabbed it, which gift and when.
 */
public class AirdropRecord implements Serializable {

    /**
     * The grabber's id, nickname and avatar url: the same three values GroupMemberInfo holds for a
     * member.
     */
    private String userId;
    private String nickName;
    private String headImgUrl;
    private String giftName;
    private String giftImgUrl;
    /**
     * Kept as the text given. Ordering records by time needs it parsed first, and nothing here
     * sorts them.
     */
    private String createTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public void setGiftImgUrl(String giftImgUrl) {
        this.giftImgUrl = giftImgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
