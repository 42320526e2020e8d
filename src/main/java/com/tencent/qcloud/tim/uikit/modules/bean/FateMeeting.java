package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;

/**
 * A fate meeting (chat 114): the nearby user the card offers to meet.
 */
public class FateMeeting implements Serializable {

    private UserBase userBase;

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }
}
