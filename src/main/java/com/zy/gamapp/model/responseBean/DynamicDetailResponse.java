/*
 * Gathers a moment's detail view: the MomentData itself, a list of likes and a list of gift
 * senders. MomentLike and MomentGift share the same sender fields (age text, head image, gender,
 * nickname, official-account flag) and differ only in a createDate timestamp versus a giftNum
 * count. The outer fields have getters only, so nothing here assigns them and they stay null
 * unless the response is filled reflectively.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;

import java.io.Serializable;
import java.util.List;

public class DynamicDetailResponse extends BaseResponse<DynamicDetailResponse> {
    /** The moment as the viewer sees it (likeFlag, counts). */
    private MomentData momentObject;
    /** Who liked it, newest first. */
    private List<MomentLike> likeList;
    /** Who sent gifts to it. */
    private List<MomentGift> giftList;

    /**
     * Returns the stored object itself, so changes made through this getter are visible to every
     * holder of this response.
     */
    public MomentData getMomentObject() {
        return momentObject;
    }

    public List<MomentLike> getLikeList() {
        return likeList;
    }

    /**
     * Null when the reply carries no gift list, so iterate only after a check.
     */
    public List<MomentGift> getGiftList() {
        return giftList;
    }


    /**
     * Serializable sender entry; giftNum is an int that reads 0 when not set.
     */
    public static class MomentGift implements Serializable {
        /**
         * Age arrives as a String, so numeric checks on it need parsing and a null guard.
         */
        private String fromUserAge;
        private String fromUserHeadImg;
        /**
         * Gender and the official-account field are ints left uninterpreted here; both read 0 when
         * unset.
         */
        private int fromUserGender;
        private String fromUserNickName;
        private int giftNum;
        private int fromUserOfficialAccount;

        public String getFromUserAge() {
            return fromUserAge;
        }

        public void setFromUserAge(String fromUserAge) {
            this.fromUserAge = fromUserAge;
        }

        public String getFromUserHeadImg() {
            return fromUserHeadImg;
        }

        public void setFromUserHeadImg(String fromUserHeadImg) {
            this.fromUserHeadImg = fromUserHeadImg;
        }

        public int getFromUserGender() {
            return fromUserGender;
        }

        public void setFromUserGender(int fromUserGender) {
            this.fromUserGender = fromUserGender;
        }

        public String getFromUserNickName() {
            return fromUserNickName;
        }

        public void setFromUserNickName(String fromUserNickName) {
            this.fromUserNickName = fromUserNickName;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public int getFromUserOfficialAccount() {
            return fromUserOfficialAccount;
        }

        public void setFromUserOfficialAccount(int fromUserOfficialAccount) {
            this.fromUserOfficialAccount = fromUserOfficialAccount;
        }
    }

    /**
     * Same sender fields as MomentGift but with createDate instead of a gift count; the two
     * classes share no supertype, so code handling both must treat them separately.
     */
    public static class MomentLike implements Serializable {
        private String fromUserAge;
        private String fromUserHeadImg;
        private int fromUserGender;
        private String fromUserNickName;
        /**
         * A long whose unit is not stated in this class; it reads 0 when unset.
         */
        private long createDate;
        private int fromUserOfficialAccount;

        public String getFromUserAge() {
            return fromUserAge;
        }

        public void setFromUserAge(String fromUserAge) {
            this.fromUserAge = fromUserAge;
        }

        public String getFromUserHeadImg() {
            return fromUserHeadImg;
        }

        public void setFromUserHeadImg(String fromUserHeadImg) {
            this.fromUserHeadImg = fromUserHeadImg;
        }

        public int getFromUserGender() {
            return fromUserGender;
        }

        public void setFromUserGender(int fromUserGender) {
            this.fromUserGender = fromUserGender;
        }

        public String getFromUserNickName() {
            return fromUserNickName;
        }

        public void setFromUserNickName(String fromUserNickName) {
            this.fromUserNickName = fromUserNickName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public int getFromUserOfficialAccount() {
            return fromUserOfficialAccount;
        }

        public void setFromUserOfficialAccount(int fromUserOfficialAccount) {
            this.fromUserOfficialAccount = fromUserOfficialAccount;
        }
    }
}
