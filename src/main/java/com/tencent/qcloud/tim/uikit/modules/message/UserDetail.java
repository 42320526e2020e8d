/*
 * MessageInfoUtil.bodyOf fills this with Gson from the whole custom message JSON when its
 * customType is 566 or 567, so each field is read from the top-level key of the same name; if
 * parsing throws, the row's body falls back to the TipCustomMessage instead, so readers of body
 * must check its class.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;

/**
 * A newcomer of a family as their welcome message shows them.
 */
public class UserDetail implements Serializable {

    private String userId;
    private String nickName;
    private String headImgUrl;
    /**
     * Gson leaves this at 0 when the JSON has no age key, so 0 cannot be told apart from a missing
     * value.
     */
    private int age;
    private String city;
    /** Height. */
    private String highly;
    private String declaration;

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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHighly() {
        return highly;
    }

    public void setHighly(String highly) {
        this.highly = highly;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }
}
