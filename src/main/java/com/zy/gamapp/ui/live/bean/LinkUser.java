package com.zy.gamapp.ui.live.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One row of the anchor's link (co-host) lists: a user who applied, is on the mic or can be
 * invited, or a section header (type 1, showContent). type picks the row: 1 header, 2 applied,
 * 3 invitable, 4 on the mic. micState 1 is a working microphone, 3 one the anchor muted.
 */
public class LinkUser implements MultiItemEntity, Serializable {
    private int type;
    private String showContent;
    private int micState;
    private String userId;
    private String nickName;
    private String headImgUrl;

    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public int getMicState() {
        return micState;
    }

    public void setMicState(int micState) {
        this.micState = micState;
    }

    public boolean isMicEnabled() {
        return micState == 1;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }
}
