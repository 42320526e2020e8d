/*
 * Holds one moment's display data as a serializable bean of plain getters and setters, plus a few
 * strings derived on every call. The like, comment and gift count strings all pass through
 * countStr, which abbreviates large counts. getTimeInterval compares createDate with the current
 * clock. Nothing is cached, so the age text changes between calls as time passes, and a count set
 * through its setter shows in the next call to its string getter. For Java serialization to
 * succeed, every object the bean holds, including the lists' elements and userBase, must itself be
 * serializable.
 */
package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A moment (a post with text, pictures or a video) as the moments lists and detail pages show it.
 */
public class MomentData implements Serializable {

    private String momentId;
    private String userId;
    /**
     * May be null until set; the getter hands back the same object, so changes made through it
     * show here.
     */
    private UserBase userBase;
    /** "0" text, "1" pictures, "2" video. */
    private String momentType;
    /** Review state of the moment. */
    private String momentStatus;
    private String description;
    /** The pictures, or the video as the first entry. */
    private List<ImageBean> newPhotos;
    /** The addresses of the pictures (or the video) as plain strings. */
    private List<String> url;
    private String videoUrl;
    private String videoCoverUrl;
    private List<TopicBean> topics;
    private String tags;
    private String location;
    private String city;
    private String distanceKm;
    /** ms. */
    private long createDate;
    /**
     * Raw count; getLikeCntStr gives the abbreviated text.
     */
    private int likeCnt;
    /** 1 when the current user liked it. */
    private int likeFlag;
    /**
     * Stored as an int, but getCommentCnt returns it as text and getCommentCntStr returns the
     * abbreviated text.
     */
    private int commentCnt;
    private int giftCnt;
    /** 1 when the author may be greeted from the moment. */
    private int firstSendMsg;
    private int online;
    /** The author is broadcasting. */
    private boolean living;
    /** The author is in a voice party. */
    private boolean parting;
    /** The long text is shown whole. */
    private boolean openState;

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public String getMomentType() {
        return momentType;
    }

    public void setMomentType(String momentType) {
        this.momentType = momentType;
    }

    public String getMomentStatus() {
        return momentStatus;
    }

    public void setMomentStatus(String momentStatus) {
        this.momentStatus = momentStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ImageBean> getNewPhotos() {
        return newPhotos;
    }

    public void setNewPhotos(List<ImageBean> newPhotos) {
        this.newPhotos = newPhotos;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public List<TopicBean> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicBean> topics) {
        this.topics = topics;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistanceKm() {
        return distanceKm;
    }

    public void setDistanceKm(String distanceKm) {
        this.distanceKm = distanceKm;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }

    /** The count as the popup's text (PhotoDetailsPopup sets it as is). */
    public String getCommentCnt() {
        // Unlike getCommentCntStr, this never abbreviates: 12345 stays "12345". Code that reads it
        // as a number must parse it.
        return String.valueOf(commentCnt);
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public int getGiftCnt() {
        return giftCnt;
    }

    public void setGiftCnt(int giftCnt) {
        this.giftCnt = giftCnt;
    }

    public int getFirstSendMsg() {
        return firstSendMsg;
    }

    public void setFirstSendMsg(int firstSendMsg) {
        this.firstSendMsg = firstSendMsg;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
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

    public boolean isOpenState() {
        return openState;
    }

    public void setOpenState(boolean openState) {
        this.openState = openState;
    }

    public String getLikeCntStr() {
        return countStr(likeCnt);
    }

    public String getCommentCntStr() {
        return countStr(commentCnt);
    }

    public String getGiftCntStr() {
        return countStr(giftCnt);
    }

    /**
     * Counts from ten thousand on as "1.2w".
     */
    private static String countStr(int count) {
        // The threshold is inclusive: 10000 becomes "1.0w" and 9999 stays "9999". Negative counts
        // are never abbreviated.
        if (count >= 10000) {
            // Uses float division, then one decimal place with rounding: 12345 / 10000f = 1.2345
            // gives "1.2w", 15000 gives "1.5w", and 99999 rounds up to "10.0w". Locale.CHINA keeps
            // '.' as the decimal mark whatever the device's locale.
            return String.format(java.util.Locale.CHINA, "%.1fw", count / 10000f);
        }
        // Counts under the threshold come back as plain digits.
        return String.valueOf(count);
    }

    /**
     * How long ago the moment was posted.
     */
    public String getTimeInterval() {
        // Counts whole minutes since createDate, truncated by integer division. A createDate later
        // than the device clock gives a negative value, which falls into the first branch.
        long minutes = (System.currentTimeMillis() - createDate) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            // Covers 1 to 59 minutes; for example, 45 gives "45" followed by the minutes suffix.
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            // Hours are truncated: 119 minutes gives 1, not 2.
            return minutes / 60 + "小时前";
        }
        if (minutes < 30 * 24 * 60) {
            // Whole days under 30 days: 3180 minutes (2 days 5 hours) / 1440 gives 2.
            return minutes / (24 * 60) + "天前";
        }
        // From 43200 minutes (30 days) on, returns the posting day instead. A new SimpleDateFormat
        // is built on each call and uses the device's default time zone.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(createDate));
    }
}
