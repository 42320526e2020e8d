/*
 * Carries one page of users as a list of UserListBean rows inside a BaseResponse typed to itself.
 * Each row holds two ids, profile text, a creation time as a long, and several boolean and int
 * flags. All of these sit behind plain getters and setters with no checks. getUserList hands back
 * the stored list itself, so changes made through it are seen by every holder of this response.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * A page of users (likes, visitors, blacklist).
 */
public class GetTargetUsersResponse extends BaseResponse<GetTargetUsersResponse> {
    /**
     * Null until set, so an empty page and a missing list are distinct values.
     */
    private List<UserListBean> userList;

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * One user row; every field is a primitive or a String, so unset numbers read as 0, unset
     * flags read as false and unset text reads as null.
     */
    public static class UserListBean implements Serializable {
        /**
         * userId and targetUserId are both longs; an unset id reads as 0, which cannot be told
         * apart from an explicit 0.
         */
        private long userId;
        private long targetUserId;
        private String nickName;
        private String headImgUrl;
        /**
         * Held as raw text; no parsing or format check happens here.
         */
        private String birthday;
        /**
         * A bare int with no range check in this class.
         */
        private int gender;
        /**
         * Kept as a String, so any units or formatting come from whatever set it.
         */
        private String highly;
        private String lastCity;
        /**
         * A long, so values beyond the int range, such as millisecond timestamps, fit without
         * overflow.
         */
        private long createDate;
        /**
         * living, parting and myLike each default to false when absent.
         */
        private boolean living;
        private boolean parting;
        private boolean myLike;
        /**
         * officialAccount, onLine, vipOffline and realityAuth are plain int codes with no
         * validation here; each defaults to 0.
         */
        private int officialAccount;
        private int onLine;
        private int vipOffline;
        private int realityAuth;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getTargetUserId() {
            return targetUserId;
        }

        public void setTargetUserId(long targetUserId) {
            this.targetUserId = targetUserId;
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

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getHighly() {
            return highly;
        }

        public void setHighly(String highly) {
            this.highly = highly;
        }

        public String getLastCity() {
            return lastCity;
        }

        public void setLastCity(String lastCity) {
            this.lastCity = lastCity;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public boolean isLiving() {
            return living;
        }

        public void setLiving(boolean living) {
            this.living = living;
        }

        public boolean isParting() {
            return parting;
        }

        public void setParting(boolean parting) {
            this.parting = parting;
        }

        public boolean isMyLike() {
            return myLike;
        }

        /**
         * Writable, so a caller can flip the like state on this row in place without rebuilding
         * the list.
         */
        public void setMyLike(boolean myLike) {
            this.myLike = myLike;
        }

        public int getOfficialAccount() {
            return officialAccount;
        }

        public void setOfficialAccount(int officialAccount) {
            this.officialAccount = officialAccount;
        }

        public int getOnLine() {
            return onLine;
        }

        public void setOnLine(int onLine) {
            this.onLine = onLine;
        }

        public int getVipOffline() {
            return vipOffline;
        }

        public void setVipOffline(int vipOffline) {
            this.vipOffline = vipOffline;
        }

        public int getRealityAuth() {
            return realityAuth;
        }

        public void setRealityAuth(int realityAuth) {
            this.realityAuth = realityAuth;
        }
    }
}
