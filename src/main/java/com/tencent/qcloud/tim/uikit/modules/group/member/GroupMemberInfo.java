/*
 * Holds a member's id, nickname and avatar url as plain fields, with no checks. GroupInfoProvider
 * keeps a list of these as the online members and replaces the whole list on each set.
 */
package com.tencent.qcloud.tim.uikit.modules.group.member;

import java.io.Serializable;

/**
 * A member of a family group, as the online member row shows them.
 */
public class GroupMemberInfo implements Serializable {

    private String userId;
    private String nickName;
    private String headImgUrl;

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
}
