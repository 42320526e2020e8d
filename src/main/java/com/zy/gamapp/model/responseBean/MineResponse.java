/*
 * Holds two nested info objects, an invite link, three boolean switches and three counts sent as
 * strings. UserBaseInfoBean carries an id, name, avatar, birthday, two int status values, a VIP
 * flag and a list of DressUp items. UserInfoBean carries two int levels. Every member is a plain
 * accessor, so any formatting or checking happens in the code that reads these values.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * The mine page: the user's card, counts and flags.
 */
public class MineResponse extends BaseResponse<MineResponse> {
    /**
     * Both nested objects may be null when unset, so check each one before reading its fields.
     */
    private UserBaseInfoBean userBaseInfo;
    private UserInfoBean userInfo;
    private String inviteUrl;
    /**
     * Three primitive booleans, so an unset switch reads false and behaves like an explicit false.
     */
    private boolean realHumanAuthPopup;
    private boolean showBindInviteCode;
    private boolean existBeginnerTask;
    /**
     * The three counts are strings, not ints. Showing them needs no conversion, but comparing or
     * adding them needs parsing that handles null or non-numeric text. The capitalised field name
     * gives the accessors getILikeCount and setILikeCount.
     */
    private String ILikeCount;
    private String likeMeCount;
    private String viewMeCount;

    public UserBaseInfoBean getUserBaseInfo() {
        return userBaseInfo;
    }

    public void setUserBaseInfo(UserBaseInfoBean userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public boolean isRealHumanAuthPopup() {
        return realHumanAuthPopup;
    }

    public void setRealHumanAuthPopup(boolean realHumanAuthPopup) {
        this.realHumanAuthPopup = realHumanAuthPopup;
    }

    public boolean isShowBindInviteCode() {
        return showBindInviteCode;
    }

    public void setShowBindInviteCode(boolean showBindInviteCode) {
        this.showBindInviteCode = showBindInviteCode;
    }

    public boolean isExistBeginnerTask() {
        return existBeginnerTask;
    }

    public void setExistBeginnerTask(boolean existBeginnerTask) {
        this.existBeginnerTask = existBeginnerTask;
    }

    public String getILikeCount() {
        return ILikeCount;
    }

    public void setILikeCount(String ILikeCount) {
        this.ILikeCount = ILikeCount;
    }

    public String getLikeMeCount() {
        return likeMeCount;
    }

    public void setLikeMeCount(String likeMeCount) {
        this.likeMeCount = likeMeCount;
    }

    public String getViewMeCount() {
        return viewMeCount;
    }

    public void setViewMeCount(String viewMeCount) {
        this.viewMeCount = viewMeCount;
    }

    public static class UserBaseInfoBean implements Serializable {
        /**
         * A long id, while several other beans in this package keep user ids as String.
         */
        private long userId;
        private String nickName;
        private String headImgUrl;
        private String birthday;
        /**
         * headImgUrlStatus and nickNameStatus are ints with no mapping here, and both default to
         * 0. They are stored apart from the url and name beside them, so updating one doesn't
         * reset the other.
         */
        private int headImgUrlStatus;
        private int nickNameStatus;
        private boolean vipChecked;
        /**
         * The bean keeps the list reference it is given, so changes made through that reference
         * also show up here.
         */
        private List<DressUp> decorateList;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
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

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getHeadImgUrlStatus() {
            return headImgUrlStatus;
        }

        public void setHeadImgUrlStatus(int headImgUrlStatus) {
            this.headImgUrlStatus = headImgUrlStatus;
        }

        public int getNickNameStatus() {
            return nickNameStatus;
        }

        public void setNickNameStatus(int nickNameStatus) {
            this.nickNameStatus = nickNameStatus;
        }

        public boolean isVipChecked() {
            return vipChecked;
        }

        public void setVipChecked(boolean vipChecked) {
            this.vipChecked = vipChecked;
        }

        public List<DressUp> getDecorateList() {
            return decorateList;
        }

        public void setDecorateList(List<DressUp> decorateList) {
            this.decorateList = decorateList;
        }
    }

    public static class UserInfoBean implements Serializable {
        /**
         * Two independent int levels that default to 0; nothing here bounds them.
         */
        private int richLevel;
        private int charmLevel;

        public int getRichLevel() {
            return richLevel;
        }

        public void setRichLevel(int richLevel) {
            this.richLevel = richLevel;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
        }
    }
}
