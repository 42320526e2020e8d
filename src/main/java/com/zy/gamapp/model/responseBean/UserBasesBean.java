/*
 * Holds one user entry as parsed by Gson, covering profile, media, presence and social fields;
 * several fields take JSON keys that differ from their names, such as highly for height and
 * coverUrl and url for the video pair. The long userId is the sole identity for equals and
 * hashCode, and isLiving and isParting derive flags from liveState and partyId. UserBaseInfoBean's
 * constructor reads this class's getters to build its own profile, and toString prints every
 * field.
 */
package com.zy.gamapp.model.responseBean;

import com.google.gson.annotations.SerializedName;
import com.zy.gamapp.utils.DateUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Most fields have getters but no setters; Gson fills them reflectively, so the missing setters do
 * not stop parsing.
 */
public class UserBasesBean implements Serializable {
    @SerializedName("activeLevel")
    private int activeLevel;    //活跃等级
    @SerializedName("age")
    private String age;
    /**
     * Public and unannotated, so Gson binds it under its default naming as appBannerList; it is
     * also reachable through getAppBannerList and setAppBannerList.
     */
    public List<BannerBean> appBannerList;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("city")
    private String city;

    /**
     * Boxed Double, so it stays null when the key is missing, unlike the primitive fields, which
     * default to 0; unboxing a null getCloseNum result throws NullPointerException.
     */
    @SerializedName("closeNum")
    private Double closeNum;

    @SerializedName("declaration")
    private String declaration;

    @SerializedName("distance")
    private String distance;
    @SerializedName("firstSendMsg")
    private int firstSendMsg;       //与我对聊方式
    @SerializedName("gender")
    private int gender;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    /**
     * The JSON key highly fills the field height, exposed as getHeight; UserBaseInfoBean copies it
     * into its own highly field.
     */
    @SerializedName("highly")
    private String height;
    @SerializedName("isLike")
    private int isLike; //是否喜欢
    /**
     * Unannotated boolean switched through setPlay; under default naming Gson would still bind an
     * isPlay key if one arrived.
     */
    private boolean isPlay; //是否正在语音播放
    @SerializedName("job")
    private String job;
    @SerializedName("joinFamilyDays")
    private long joinFamilyDays;
    /**
     * Unannotated and without a setter, so only deserialization under the name lastCity fills it.
     */
    private String lastCity;
    @SerializedName("lastUpdateDate")
    private long lastUpdateDate;
    @SerializedName("likeCount")
    private int likeCount;

    /**
     * Unannotated; isLiving treats only the value 1 as live.
     */
    private int liveState;  //直播状态;1直播中
    @SerializedName("nickName")
    private String nickName;
    private int officialAccount;
    @SerializedName("online")
    private int online; //是否在线

    @SerializedName("partyId")
    private long partyId;//结伴id;大于0正在结伴中
    @SerializedName("phone")
    private String phone;
    @SerializedName("realityAuth")
    private int realityAuth;
    @SerializedName("sinVal")
    private String sinVal;


    @SerializedName("userAlbum")
    private List<String> userAlbum;
    @SerializedName("userGuide")
    private UserGuideBean userGuide;    //指导项
    /**
     * Primitive long, so a missing key leaves 0; UserBaseInfoBean's constructor does not copy it,
     * because that class keeps its id as a String.
     */
    @SerializedName("userId")
    private long userId;
    @SerializedName("userMomentList")
    private List<DynamicResponse> userMomentList;
    /**
     * Filled from the key coverUrl; UserBaseInfoBean pairs it with videoUrl, filled from url, and
     * builds a UserCoverVideo only if videoUrl is non-empty.
     */
    @SerializedName("coverUrl")
    private String videoCoverUrl;
    @SerializedName("url")
    private String videoUrl;
    @SerializedName("vipChecked")
    private boolean vipChecked;
    @SerializedName("voiceDuration")
    private int voiceDuration;
    @SerializedName("voiceSignStatus")
    private String voiceSignStatus;
    @SerializedName("voiceSignUrl")
    private String voiceSignUrl;
    @SerializedName("weight")
    private String weight;
    /**
     * Starts as false, so a bean made through the no-arg constructor, which Gson uses here, reads
     * false when the key is absent.
     */
    @SerializedName("isInvited")
    private Boolean isInvited = false;//是否受到过Party邀请

    /**
     * Same recomputation as in UserBaseInfoBean: age is overwritten with DateUtils.getYearsSince
     * applied to the birthday string.
     */
    public void buildAgeByBirthday() {
        age = DateUtils.getYearsSince(getBirthday());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses instanceof, unlike UserBaseInfoBean's getClass check, so a subclass instance with
        // the same userId compares equal; null fails this test.
        if (!(obj instanceof UserBasesBean)) return false;
        UserBasesBean that = (UserBasesBean) obj;
        // Primitive comparison, so two beans that both lack a userId, and so hold 0, are equal.
        return userId == that.userId;
    }

    public int getActiveLevel() {
        return activeLevel;
    }

    public String getAge() {
        return age;
    }

    public List<BannerBean> getAppBannerList() {
        return appBannerList;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public Double getCloseNum() {
        return closeNum;
    }

    public String getDeclaration() {
        return declaration;
    }

    public String getDistance() {
        return distance;
    }

    public int getFirstSendMsg() {
        return firstSendMsg;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getHeight() {
        return height;
    }

    public Boolean getInvited() {
        return isInvited;
    }

    public int getIsLike() {
        return isLike;
    }

    public String getJob() {
        return job;
    }

    public long getJoinFamilyDays() {
        return joinFamilyDays;
    }

    public String getLastCity() {
        return lastCity;
    }

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLiveState() {
        return liveState;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOfficialAccount() {
        return officialAccount;
    }

    public int getOnline() {
        return online;
    }

    public long getPartyId() {
        return partyId;
    }

    public String getPhone() {
        return phone;
    }

    public int getRealityAuth() {
        return realityAuth;
    }

    public String getSinVal() {
        return sinVal;
    }

    public List<String> getUserAlbum() {
        return userAlbum;
    }

    public UserGuideBean getUserGuide() {
        return userGuide;
    }

    public long getUserId() {
        return userId;
    }

    public List<DynamicResponse> getUserMomentList() {
        return userMomentList;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVoiceDuration() {
        return voiceDuration;
    }

    public String getVoiceSignStatus() {
        return voiceSignStatus;
    }

    public String getVoiceSignUrl() {
        return voiceSignUrl;
    }

    public String getWeight() {
        return weight;
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the boxed userId in a one-element array; it agrees with equals
        // because both read only userId.
        return Objects.hash(userId);
    }

    public boolean isLiving() {
        // Only the value 1 counts as live; for example, 0 or 2 returns false.
        return liveState == 1;
    }

    public boolean isParting() {
        // Any positive party id counts as being in a party; 0, the default when the key is
        // missing, and negative values return false.
        return partyId > 0;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public boolean isVipChecked() {
        return vipChecked;
    }

    public void setAppBannerList(List<BannerBean> appBannerList) {
        this.appBannerList = appBannerList;
    }

    public void setCloseNum(Double closeNum) {
        this.closeNum = closeNum;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFirstSendMsg(int firstSendMsg) {
        this.firstSendMsg = firstSendMsg;
    }

    /**
     * Accepts null, so getInvited can return null after this call even though the field starts as
     * false.
     */
    public void setInvited(Boolean invited) {
        isInvited = invited;
    }

    public void setJoinFamilyDays(long joinFamilyDays) {
        this.joinFamilyDays = joinFamilyDays;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setUserGuide(UserGuideBean userGuide) {
        this.userGuide = userGuide;
    }

    /**
     * Changes the only key used by equals and hashCode, so it should not change while the bean
     * sits in a hashed collection.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists every field in a fixed order and puts String values in single quotes; null fields
        // print as null, and lists and nested beans print through their own toString.
        return "UserBasesBean{" +
                "birthday='" + birthday + '\'' +
                ", gender=" + gender +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", lastUpdateDate=" + lastUpdateDate +
                ", nickName='" + nickName + '\'' +
                ", phone='" + phone + '\'' +
                ", userId=" + userId +
                ", isLike=" + isLike +
                ", likeCount=" + likeCount +
                ", city='" + city + '\'' +
                ", firstSendMsg=" + firstSendMsg +
                ", declaration='" + declaration + '\'' +
                ", userMomentList=" + userMomentList +
                ", sinVal='" + sinVal + '\'' +
                ", voiceSignStatus='" + voiceSignStatus + '\'' +
                ", voiceSignUrl='" + voiceSignUrl + '\'' +
                ", voiceDuration=" + voiceDuration +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", job='" + job + '\'' +
                ", videoCoverUrl='" + videoCoverUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", isPlay=" + isPlay +
                ", realityAuth=" + realityAuth +
                ", online=" + online +
                ", vipChecked=" + vipChecked +
                ", userAlbum=" + userAlbum +
                ", age='" + age + '\'' +
                ", activeLevel=" + activeLevel +
                ", officialAccount=" + officialAccount +
                ", lastCity='" + lastCity + '\'' +
                ", liveState=" + liveState +
                ", appBannerList=" + appBannerList +
                ", distance='" + distance + '\'' +
                ", userGuide=" + userGuide +
                ", partyId=" + partyId +
                ", joinFamilyDays=" + joinFamilyDays +
                ", closeNum=" + closeNum +
                ", isInvited=" + isInvited +
                '}';
    }
}
