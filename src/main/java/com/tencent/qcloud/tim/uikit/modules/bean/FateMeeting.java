package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;

/**
 * The latest "fate meeting" match the server made for the user: the matched user's card (null
 * when there is none).
 */
public class FateMeeting implements Serializable {

    public UserBase userBase;

    /** The matched user's card as the fate-meeting dialog shows it. */
    public static class UserBase implements Serializable {
        public String userId;
        public String nickName;
        public String headImgUrl;
        public int gender;
        public int age;
        public String city;
        public String distance;
        public String declaration;
    }
}
