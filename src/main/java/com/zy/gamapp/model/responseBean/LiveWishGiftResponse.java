/*
 * Holds the wish-gift data as plain beans: two WishRecord snapshots of the same shape, an int flag
 * and a donor list, all exposed through accessors with no logic of their own. A WishRecord pairs a
 * long time value with a list of gift records. Each record carries gift details, an owner id, two
 * counts and a thank-you text. The nested types are static and Serializable in their own right, so
 * a record or a donor can be serialized alone, without the outer response.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * The anchor's gift wishes: the current wish list with its countdown, the initial one, and the
 * donors.
 */
public class LiveWishGiftResponse extends BaseResponse<LiveWishGiftResponse> {
    /**
     * Null until set, so callers must check it before reading its time value or its list.
     */
    private WishRecord wishRecord;
    /**
     * Shares the WishRecord type with wishRecord, so the same reading code serves both. The two
     * are stored independently, and setting one never touches the other.
     */
    private WishRecord initWishRecord;
    /**
     * A plain int with no range check; it reads 0 when never set.
     */
    private int wishGiftSetFlag;
    /**
     * Null until set. Null and an empty list are different, so a loop over it needs a null check
     * first.
     */
    private List<WishDonor> userList;

    public WishRecord getWishRecord() {
        return wishRecord;
    }

    public void setWishRecord(WishRecord wishRecord) {
        this.wishRecord = wishRecord;
    }

    public WishRecord getInitWishRecord() {
        return initWishRecord;
    }

    public void setInitWishRecord(WishRecord initWishRecord) {
        this.initWishRecord = initWishRecord;
    }

    public int getWishGiftSetFlag() {
        return wishGiftSetFlag;
    }

    public void setWishGiftSetFlag(int wishGiftSetFlag) {
        this.wishGiftSetFlag = wishGiftSetFlag;
    }

    public List<WishDonor> getUserList() {
        return userList;
    }

    public void setUserList(List<WishDonor> userList) {
        this.userList = userList;
    }

    /**
     * Groups a long time value with a list of gift records. The class gives distanceTime no unit
     * or range, so its meaning comes from whoever fills it.
     */
    public static class WishRecord implements Serializable {
        private long distanceTime;
        private List<LiveWishGiftRecordDto> liveWishGiftRecordList;

        public long getDistanceTime() {
            return distanceTime;
        }

        public void setDistanceTime(long distanceTime) {
            this.distanceTime = distanceTime;
        }

        public List<LiveWishGiftRecordDto> getLiveWishGiftRecordList() {
            return liveWishGiftRecordList;
        }

        public void setLiveWishGiftRecordList(List<LiveWishGiftRecordDto> liveWishGiftRecordList) {
            this.liveWishGiftRecordList = liveWishGiftRecordList;
        }
    }

    /**
     * One wished gift. The eight fields above id have setters, while id and peopleCnt have getters
     * only.
     */
    public static class LiveWishGiftRecordDto implements Serializable {
        private int giftId;
        private String giftTitle;
        private int giftDiamond;
        private String giftStaticImgUrl;
        private String userId;
        /**
         * initNum and usedNum are independent ints, and nothing here keeps usedNum at or below
         * initNum. A caller that computes initNum minus usedNum must clamp the result itself; for
         * example, 5 minus 7 gives -2.
         */
        private int initNum;
        private int usedNum;
        private String thankContent;

        /**
         * id and peopleCnt have no setters, so code that builds a record through setters leaves
         * them at 0.
         */
        private long id;
        private int peopleCnt;

        public long getId() {
            return id;
        }

        public int getPeopleCnt() {
            return peopleCnt;
        }

        /**
         * Explicit public no-arg constructor, so a record can be created empty and then filled
         * through the setters.
         */
        public LiveWishGiftRecordDto() {
        }

        public int getGiftId() {
            return giftId;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public String getGiftTitle() {
            return giftTitle;
        }

        public void setGiftTitle(String giftTitle) {
            this.giftTitle = giftTitle;
        }

        public int getGiftDiamond() {
            return giftDiamond;
        }

        public void setGiftDiamond(int giftDiamond) {
            this.giftDiamond = giftDiamond;
        }

        public String getGiftStaticImgUrl() {
            return giftStaticImgUrl;
        }

        public void setGiftStaticImgUrl(String giftStaticImgUrl) {
            this.giftStaticImgUrl = giftStaticImgUrl;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getInitNum() {
            return initNum;
        }

        public void setInitNum(int initNum) {
            this.initNum = initNum;
        }

        public int getUsedNum() {
            return usedNum;
        }

        public void setUsedNum(int usedNum) {
            this.usedNum = usedNum;
        }

        public String getThankContent() {
            return thankContent;
        }

        public void setThankContent(String thankContent) {
            this.thankContent = thankContent;
        }
    }

    /**
     * One donor entry. userId and nickName have setters, but headImgUrl and num can only be read,
     * so they stay null and 0 unless filled without setters.
     */
    public static class WishDonor implements Serializable {
        private String userId;
        private String nickName;
        private String headImgUrl;
        private int num;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getNum() {
            return num;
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
    }
}
