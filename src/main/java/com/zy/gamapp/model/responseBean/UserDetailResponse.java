/*
 * Gathers another user's data for display: base info, levels, album, interviews, a guardian, a ban
 * record, relation flags such as like, lovers, say-hello, online and blacklist, plus counts and
 * text tips. It is filled either field by field through the setters or, through the UserBasesBean
 * constructor, with base info alone. Getters return the stored objects and lists as they are, so
 * edits made through them change this response.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * Another user's profile as the profile page shows it.
 */
public class UserDetailResponse extends BaseResponse<UserDetailResponse> {
    /**
     * Null after the no-arg constructor until set; the UserBasesBean constructor is the only path
     * here that fills it at construction.
     */
    private UserBaseInfoBean userBaseInfo;
    private UserInfo userInfo;
    private List<ResourceBean> albumList;
    private List<InterviewBean.Interview> userInterviews;
    private Guardian guardian;
    private BannedRecord bannedRecord;
    private boolean myLike;
    private boolean lovers;
    private String loversId;
    private String loveDays;
    /**
     * closeNum and dataDegree are doubles, whereas UserProfileInfoResponse keeps dataDegree as a
     * float, so copying from here into that field narrows precision.
     */
    private double closeNum;
    private double dataDegree;
    private boolean sayHello;
    private boolean online;
    private boolean blackList;
    /**
     * An int that stays 0 until it is set.
     */
    private int bannedPop;
    /**
     * Held as text rather than a number, so compare costs only after parsing.
     */
    private String offerVideoCost;
    private int userVoiceSignLikeFlag;
    private String freeMsgTips;

    /**
     * Separate from myLike: isMyLike() reads myLike, while isIsMyLike() reads this field, so the
     * two can disagree.
     */
    private boolean isMyLike;

    /**
     * Leaves every field at its default: objects null, booleans false and numbers 0.
     */
    public UserDetailResponse() {
    }

    /** A detail made from a list card, shown before the full detail arrives. */
    public UserDetailResponse(UserBasesBean userBasesBean) {
        // Only this field is set; for example online and myLike read false and closeNum reads 0.0
        // until the full detail replaces this object.
        this.userBaseInfo = new UserBaseInfoBean(userBasesBean);
    }

    /** The JSON key isMyLike, which the server sends beside myLike. */
    public boolean isIsMyLike() {
        return isMyLike;
    }

    public void setIsMyLike(boolean isMyLike) {
        this.isMyLike = isMyLike;
    }

    public UserBaseInfoBean getUserBaseInfo() {
        return userBaseInfo;
    }

    public void setUserBaseInfo(UserBaseInfoBean userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public List<ResourceBean> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<ResourceBean> albumList) {
        this.albumList = albumList;
    }

    public List<InterviewBean.Interview> getUserInterviews() {
        return userInterviews;
    }

    public void setUserInterviews(List<InterviewBean.Interview> userInterviews) {
        this.userInterviews = userInterviews;
    }

    public Guardian getGuardian() {
        return guardian;
    }

    public void setGuardian(Guardian guardian) {
        this.guardian = guardian;
    }

    public BannedRecord getBannedRecord() {
        return bannedRecord;
    }

    public void setBannedRecord(BannedRecord bannedRecord) {
        this.bannedRecord = bannedRecord;
    }

    /**
     * Returns myLike, not the isMyLike field, despite the shared name.
     */
    public boolean isMyLike() {
        return myLike;
    }

    public void setMyLike(boolean myLike) {
        this.myLike = myLike;
    }

    public boolean isLovers() {
        return lovers;
    }

    public void setLovers(boolean lovers) {
        this.lovers = lovers;
    }

    public String getLoversId() {
        return loversId;
    }

    public void setLoversId(String loversId) {
        this.loversId = loversId;
    }

    public String getLoveDays() {
        return loveDays;
    }

    public void setLoveDays(String loveDays) {
        this.loveDays = loveDays;
    }

    public double getCloseNum() {
        return closeNum;
    }

    public void setCloseNum(double closeNum) {
        this.closeNum = closeNum;
    }

    public double getDataDegree() {
        return dataDegree;
    }

    public void setDataDegree(double dataDegree) {
        this.dataDegree = dataDegree;
    }

    public boolean isSayHello() {
        return sayHello;
    }

    public void setSayHello(boolean sayHello) {
        this.sayHello = sayHello;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isBlackList() {
        return blackList;
    }

    public void setBlackList(boolean blackList) {
        this.blackList = blackList;
    }

    public int getBannedPop() {
        return bannedPop;
    }

    public void setBannedPop(int bannedPop) {
        this.bannedPop = bannedPop;
    }

    public String getOfferVideoCost() {
        return offerVideoCost;
    }

    public void setOfferVideoCost(String offerVideoCost) {
        this.offerVideoCost = offerVideoCost;
    }

    public int getUserVoiceSignLikeFlag() {
        return userVoiceSignLikeFlag;
    }

    public void setUserVoiceSignLikeFlag(int userVoiceSignLikeFlag) {
        this.userVoiceSignLikeFlag = userVoiceSignLikeFlag;
    }

    public String getFreeMsgTips() {
        return freeMsgTips;
    }

    public void setFreeMsgTips(String freeMsgTips) {
        this.freeMsgTips = freeMsgTips;
    }

    /**
     * Both levels arrive as text, so comparing them numerically needs parsing.
     */
    public static class UserInfo implements Serializable {
        private String richLevel;
        private String charmLevel;

        public String getRichLevel() {
            return richLevel;
        }

        public void setRichLevel(String richLevel) {
            this.richLevel = richLevel;
        }

        public String getCharmLevel() {
            return charmLevel;
        }

        public void setCharmLevel(String charmLevel) {
            this.charmLevel = charmLevel;
        }
    }

    /**
     * Holds a target user id, a diamond value as text and that user's base info; toUserBase and
     * toUserId are set independently, so either may be null while the other is filled.
     */
    public static class Guardian implements Serializable {
        private String toUserId;
        private String diamond;
        private UserBaseInfoBean toUserBase;

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public UserBaseInfoBean getToUserBase() {
            return toUserBase;
        }

        public void setToUserBase(UserBaseInfoBean toUserBase) {
            this.toUserBase = toUserBase;
        }
    }
}
