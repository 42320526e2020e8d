/*
 * Holds one gift's data as plain fields with getters and setters and no logic of its own.
 * FamilyGiftPlayView reads it in two ways: the sender's userId in extInfo, checked against the
 * logged-in user, picks the bullet row, and animationUrl together with md5Key decides whether and
 * how the effect plays. The class implements Serializable, so every field type, the nested
 * DataExtInfo included, has to stay serializable for a gift to be written out whole.
 */
package com.tencent.qcloud.tim.uikit.modules.family;

import java.io.Serializable;

/**
 * A gift given in a family chat, as its message carries it and the gift bullets play it.
 */
public class FamilyGiftModel implements Serializable {

    private String giftId;
    private String giftName;
    private String imageUrl;
    /**
     * FamilyGiftPlayView plays an effect only when this ends in ".mp4" or ".svga". When it is null
     * or has any other ending, the gift plays no effect. An mp4 whose file is not cached yet goes
     * to the download listener first and plays only once it comes back through addToFirst.
     */
    private String animationUrl;
    /** The md5 the animation is cached under. */
    private String md5Key;
    private int giftNum;
    /** Price of one in coins. */
    private int giftDiamond;
    private String giftType;
    /** A tag shown on the bullet. */
    private String extLabel;
    /** The sender gives anonymously. */
    private boolean hideMyself;
    /** The receiver is hidden. */
    private boolean toHideMyself;
    /** For an interaction gift: whether it answers one; null when it is none. */
    private Boolean interactReply;
    /** The gift that answers this one. */
    private String interactGiftId;
    /** 2 from the backpack. */
    private int giftSource;
    /** The backpack item, for a gift from the backpack. */
    private int knapsackId;
    /** The gift panel tab to open when giving one back. */
    private int initFragmentItem;
    /**
     * May be null. FamilyGiftPlayView reads its userId through a safe call, so a gift without
     * extInfo counts as someone else's and goes to an ordinary bullet row, not the user's own.
     */
    private DataExtInfo extInfo;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public String getMd5Key() {
        return md5Key;
    }

    public void setMd5Key(String md5Key) {
        this.md5Key = md5Key;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getGiftDiamond() {
        return giftDiamond;
    }

    public void setGiftDiamond(int giftDiamond) {
        this.giftDiamond = giftDiamond;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public String getExtLabel() {
        return extLabel;
    }

    public void setExtLabel(String extLabel) {
        this.extLabel = extLabel;
    }

    public boolean isHideMyself() {
        return hideMyself;
    }

    public void setHideMyself(boolean hideMyself) {
        this.hideMyself = hideMyself;
    }

    public boolean isToHideMyself() {
        return toHideMyself;
    }

    public void setToHideMyself(boolean toHideMyself) {
        this.toHideMyself = toHideMyself;
    }

    /**
     * Returns the boxed value. Code that unboxes it into a plain boolean throws
     * NullPointerException when it is null, as it is for a gift that is no interaction, so callers
     * must check for null first.
     */
    public Boolean getInteractReply() {
        return interactReply;
    }

    public void setInteractReply(Boolean interactReply) {
        this.interactReply = interactReply;
    }

    public String getInteractGiftId() {
        return interactGiftId;
    }

    public void setInteractGiftId(String interactGiftId) {
        this.interactGiftId = interactGiftId;
    }

    public int getGiftSource() {
        return giftSource;
    }

    public void setGiftSource(int giftSource) {
        this.giftSource = giftSource;
    }

    public int getKnapsackId() {
        return knapsackId;
    }

    public void setKnapsackId(int knapsackId) {
        this.knapsackId = knapsackId;
    }

    public int getInitFragmentItem() {
        return initFragmentItem;
    }

    public void setInitFragmentItem(int initFragmentItem) {
        this.initFragmentItem = initFragmentItem;
    }

    /**
     * Returns the held object itself, not a copy. Changes made through it show up in this gift and
     * in anything else that holds the same gift.
     */
    public DataExtInfo getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(DataExtInfo extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * Who gave the gift and to whom.
     */
    public static class DataExtInfo implements Serializable {

        /**
         * FamilyGiftPlayView compares this with UserInfo's current userId. On a match, the gift is
         * added as the user's own, which the bullets show first.
         */
        private String userId;
        private String nickName;
        private String headImgUrl;
        /**
         * The three to-fields describe the receiver in the same way the three fields above
         * describe the sender.
         */
        private String toUserId;
        private String toUserNickName;
        private String toUserHeadImgUrl;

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

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getToUserNickName() {
            return toUserNickName;
        }

        public void setToUserNickName(String toUserNickName) {
            this.toUserNickName = toUserNickName;
        }

        public String getToUserHeadImgUrl() {
            return toUserHeadImgUrl;
        }

        public void setToUserHeadImgUrl(String toUserHeadImgUrl) {
            this.toUserHeadImgUrl = toUserHeadImgUrl;
        }
    }
}
