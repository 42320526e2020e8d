/*
 * Returns live-room data as a BaseResponse typed to itself: liveRecordList of LiveRooms,
 * userLikeList of LikeLiver and a hasNext flag. LikeLiver repeats the six LiveRooms fields (id,
 * userId, nickName, headImgUrl, liveName, livePlayUrl) and adds partyId, partyOwner and roomId.
 * The two types share no base class, so code that handles both must treat them separately.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class LiveRoomResponse extends BaseResponse<LiveRoomResponse> {
    /**
     * Null when unset; both list getters return the stored list itself, so edits through them
     * change this response.
     */
    private List<LiveRooms> liveRecordList;
    private List<LikeLiver> userLikeList;
    /**
     * A primitive boolean, so a missing value and an explicit false look the same.
     */
    private boolean hasNext;

    public List<LiveRooms> getLiveRecordList() {
        return liveRecordList;
    }

    public void setLiveRecordList(List<LiveRooms> liveRecordList) {
        this.liveRecordList = liveRecordList;
    }

    public List<LikeLiver> getUserLikeList() {
        return userLikeList;
    }

    public void setUserLikeList(List<LikeLiver> userLikeList) {
        this.userLikeList = userLikeList;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * Every field has a setter, so a row can be updated in place after it is read.
     */
    public static class LikeLiver implements Serializable {
        /**
         * id, userId, partyOwner and roomId are Strings while partyId is an int, so comparing a
         * party id with any of them needs a conversion.
         */
        private String id;
        private String userId;
        private String nickName;
        private String headImgUrl;
        private String liveName;
        private String livePlayUrl;
        /**
         * An int that defaults to 0, so a row that was never given a party reads as partyId 0.
         */
        private int partyId;
        private String partyOwner;
        private String roomId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public String getLivePlayUrl() {
            return livePlayUrl;
        }

        public void setLivePlayUrl(String livePlayUrl) {
            this.livePlayUrl = livePlayUrl;
        }

        public int getPartyId() {
            return partyId;
        }

        public void setPartyId(int partyId) {
            this.partyId = partyId;
        }

        public String getPartyOwner() {
            return partyOwner;
        }

        public void setPartyOwner(String partyOwner) {
            this.partyOwner = partyOwner;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }
    }

    /**
     * Holds the same six fields as LikeLiver in a separate class, so a change to a shared field in
     * one type does not carry over to the other.
     */
    public static class LiveRooms implements Serializable {
        private String id;
        private String userId;
        private String nickName;
        private String headImgUrl;
        private String liveName;
        /**
         * The play address is stored as given; nothing here validates or rewrites it.
         */
        private String livePlayUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public String getLivePlayUrl() {
            return livePlayUrl;
        }

        public void setLivePlayUrl(String livePlayUrl) {
            this.livePlayUrl = livePlayUrl;
        }
    }
}
