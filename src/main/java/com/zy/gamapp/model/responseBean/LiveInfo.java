/*
 * Carries one live entry's user id, profile text and cover image, all held as Strings in a
 * serializable bean.
 */
package com.zy.gamapp.model.responseBean;

import java.io.Serializable;

public class LiveInfo implements Serializable {
    private String userId;
    private String nickName;
    private String headImgUrl;
    /**
     * Held as text, so it keeps whatever value it is given; no numeric check happens here.
     */
    private String age;
    private String job;
    private String declaration;
    /**
     * Read through getLiveCoverUrl only, while every other field in this class also has a setter.
     */
    private String liveCoverUrl;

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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getLiveCoverUrl() {
        return liveCoverUrl;
    }
}
