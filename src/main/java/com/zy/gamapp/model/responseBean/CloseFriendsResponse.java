/*
 * Wraps a list of friend entries, each a serializable record pairing a userId with a toUserId and
 * that user's name, avatar, a count and online details. The outer response only holds the list,
 * and every value inside is passed through untouched, so any parsing of the string fields falls to
 * the caller.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class CloseFriendsResponse extends BaseResponse<CloseFriendsResponse> {
    /**
     * Null until set, so check it before iterating; the getter hands back this same list, not a
     * copy.
     */
    private List<UserNetizen> userNetizen;

    public CloseFriendsResponse() {
    }

    public List<UserNetizen> getUserNetizen() {
        return userNetizen;
    }

    public void setUserNetizen(List<UserNetizen> userNetizen) {
        this.userNetizen = userNetizen;
    }

    /**
     * Serializable, so an entry can travel as one object; each field reads null or 0 when never
     * set.
     */
    public static class UserNetizen implements Serializable {
        private String userId;
        private String toUserId;
        private String toUserName;
        private String toUserImage;
        /**
         * An int flag left uninterpreted here.
         */
        private int toUserOfficialAccount;
        /**
         * Kept as a String, so a caller that needs a number has to parse it and handle null or
         * non-numeric text.
         */
        private String closeNum;
        private String outLoginTime;
        /**
         * A String rather than a boolean; its values are not interpreted here.
         */
        private String onLine;
        private int vipOffline;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public String getToUserImage() {
            return toUserImage;
        }

        public void setToUserImage(String toUserImage) {
            this.toUserImage = toUserImage;
        }

        public int getToUserOfficialAccount() {
            return toUserOfficialAccount;
        }

        public void setToUserOfficialAccount(int toUserOfficialAccount) {
            this.toUserOfficialAccount = toUserOfficialAccount;
        }

        public String getCloseNum() {
            return closeNum;
        }

        public void setCloseNum(String closeNum) {
            this.closeNum = closeNum;
        }

        public String getOutLoginTime() {
            return outLoginTime;
        }

        public void setOutLoginTime(String outLoginTime) {
            this.outLoginTime = outLoginTime;
        }

        public String getOnLine() {
            return onLine;
        }

        public void setOnLine(String onLine) {
            this.onLine = onLine;
        }

        public int getVipOffline() {
            return vipOffline;
        }

        public void setVipOffline(int vipOffline) {
            this.vipOffline = vipOffline;
        }
    }
}
