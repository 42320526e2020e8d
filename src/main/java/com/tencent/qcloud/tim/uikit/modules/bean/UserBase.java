/*
 * Holds a user's card data as a serializable bean read through getters. Most fields also have
 * setters, but age, city, distance and declaration have only getters here, so setter-based code
 * cannot change them. The one derived value is isMan, computed from gender on each call.
 */
package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;

/**
 * A user as a card shows them: the author of a moment, the user of a fate meeting.
 */
public class UserBase implements Serializable {

    private String userId;
    private String nickName;
    private String headImgUrl;
    /** 1 man, 2 woman. */
    private int gender;
    /** "yyyy-MM-dd". */
    private String birthday;
    /** 1 for an official account. */
    private int officialAccount;
    /**
     * Boolean flags default to false until set.
     */
    private boolean vipChecked;
    /** The current user likes them. */
    private boolean myLike;
    private boolean banned;
    /** 0 normal; other values a closed account. */
    private int accountStatus;
    /**
     * Has no setter in this class, so it keeps 0 unless filled some other way, and an unset age
     * cannot be told apart from a real 0.
     */
    private int age;
    /**
     * Has no setter, like distance and declaration, so it stays null unless filled some other way.
     */
    private String city;
    /** Distance as shown, e.g. "1.2km". */
    private String distance;
    private String declaration;

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    /**
     * Already formatted text; no unit conversion happens here.
     */
    public String getDistance() {
        return distance;
    }

    public String getDeclaration() {
        return declaration;
    }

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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * An int flag, so 0 when unset; only 1 is described as official.
     */
    public int getOfficialAccount() {
        return officialAccount;
    }

    public void setOfficialAccount(int officialAccount) {
        this.officialAccount = officialAccount;
    }

    public boolean isVipChecked() {
        return vipChecked;
    }

    public void setVipChecked(boolean vipChecked) {
        this.vipChecked = vipChecked;
    }

    public boolean isMyLike() {
        return myLike;
    }

    public void setMyLike(boolean myLike) {
        this.myLike = myLike;
    }

    public boolean isBanned() {
        return banned;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    /**
     * Defaults to 0, which counts as a normal account when unset.
     */
    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    /**
     * Only gender 1 counts as a man. The value 2, the unset default 0 and any other value all give
     * false, so false does not imply a woman.
     */
    public boolean isMan() {
        return gender == 1;
    }
}
