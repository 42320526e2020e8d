/*
 * Delivers call history as a three-level structure. The response holds one page object, the page
 * holds the list of CallRecord entries, and each entry describes one call and the other person in
 * it. Reaching a record means getUserRtcRecordPage().getCallRecordList(), and either step can be
 * null when its value was never set. Yes-or-no facts about each call are stored as ints, not
 * booleans, so checks compare them against numbers.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class CallRecordResponse extends BaseResponse<CallRecordResponse> {
    private UserRtcRecordPage userRtcRecordPage;

    public UserRtcRecordPage getUserRtcRecordPage() {
        return userRtcRecordPage;
    }

    public void setUserRtcRecordPage(UserRtcRecordPage userRtcRecordPage) {
        this.userRtcRecordPage = userRtcRecordPage;
    }

    /**
     * A wrapper around the record list only. It has no paging fields of its own.
     */
    public static class UserRtcRecordPage implements Serializable {
        private List<CallRecord> callRecordList;

        public List<CallRecord> getCallRecordList() {
            return callRecordList;
        }

        public void setCallRecordList(List<CallRecord> callRecordList) {
            this.callRecordList = callRecordList;
        }
    }

    /**
     * One call in the history. Every field is a plain value, and nothing is derived from another
     * field.
     */
    public static class CallRecord implements Serializable {
        private String userId;
        private String nickName;
        private String headImgUrl;
        private String roomId;
        private int roomType;
        /**
         * The dial time is text, and nothing here parses it as a date.
         */
        private String dialDate;
        /**
         * Duration arrives as text, not a number, so sorting or adding durations needs parsing
         * first.
         */
        private String callDuration;
        /**
         * An int telling which way the call went. The meaning of each value is decided outside
         * this class.
         */
        private int callOrReceive;
        /**
         * These flags are ints rather than booleans, and each reads 0 when never set.
         */
        private int isOnline;
        private int isBlack;
        private int vipOffline;
        private int officialAccount;

        /**
         * Has no setter. Its getter is named isCloseFriend but returns the int itself, so it must
         * be compared with a number rather than used directly as a condition.
         */
        private int isCloseFriend;

        /** 1 when the caller is a close friend. */
        public int isCloseFriend() {
            return isCloseFriend;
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

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public int getRoomType() {
            return roomType;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public String getDialDate() {
            return dialDate;
        }

        public void setDialDate(String dialDate) {
            this.dialDate = dialDate;
        }

        public String getCallDuration() {
            return callDuration;
        }

        public void setCallDuration(String callDuration) {
            this.callDuration = callDuration;
        }

        public int getCallOrReceive() {
            return callOrReceive;
        }

        public void setCallOrReceive(int callOrReceive) {
            this.callOrReceive = callOrReceive;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public int getIsBlack() {
            return isBlack;
        }

        public void setIsBlack(int isBlack) {
            this.isBlack = isBlack;
        }

        public int getVipOffline() {
            return vipOffline;
        }

        public void setVipOffline(int vipOffline) {
            this.vipOffline = vipOffline;
        }

        public int getOfficialAccount() {
            return officialAccount;
        }

        public void setOfficialAccount(int officialAccount) {
            this.officialAccount = officialAccount;
        }
    }
}
