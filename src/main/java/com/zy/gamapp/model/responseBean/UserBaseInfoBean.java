/*
 * Holds one user's profile as parsed by Gson, with each annotated field bound to the JSON key
 * named in its @SerializedName, plus a constructor that builds a partial profile from a
 * UserBasesBean list item. Identity is the String userId alone: equals and hashCode both read only
 * that field, so beans can be matched or deduplicated by user. Two accessors do more than read or
 * write their field: buildAgeByBirthday recomputes age from birthday, and getVoiceSignLikeCnt
 * clamps a negative count to zero when it is read.
 */
package com.zy.gamapp.model.responseBean;

import com.google.gson.annotations.SerializedName;
import com.zy.gamapp.utils.DateUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Implements Serializable so instances can go through Java serialization, which only succeeds if
 * the referenced element types, such as BannerBean, UserGuideBean and DressUp, are serializable as
 * well.
 */
public class UserBaseInfoBean implements Serializable {
    @SerializedName("accountStatus")
    private int accountStatus;          //账号状态
    @SerializedName("address")
    private String address;          //详细地址
    private List<BannerBean> appBannerList;
    @SerializedName("auth")
    private int auth;
    @SerializedName("autoPlaySignature")
    private boolean autoPlaySignature;      //自动播放语音签名
    @SerializedName("buyCar")
    private String buyCar;          //是否买车
    @SerializedName("buyHome")
    private String buyHome;         //是否买房
    @SerializedName("city")
    private String city;         //城市
    @SerializedName("cohabitation")
    private String cohabitation;      //婚前同居
    @SerializedName("cost")
    private String cost;
    @SerializedName("dataDegree")
    private float dataDegree;       //资料完整度
    @SerializedName("distance")
    private String distance;         //距离
    @SerializedName("educationBackground")
    private String educationBackground;      //学历
    @SerializedName("emotionalStatus")
    private String emotionalStatus;         //感情状态
    @SerializedName("firstSendMsg")
    private int firstSendMsg;       //给TA发消息功能
    @SerializedName("gratia")
    private boolean gratia;
    @SerializedName("hideFans")
    private boolean hideFans;       //隐藏粉丝
    @SerializedName("hideLevel")
    private boolean hideLevel;      //隐藏等级
    @SerializedName("hideLocation")
    private boolean hideLocation;   //隐藏位置
    @SerializedName("hobby")
    private List<String> hobby;         //爱好
    @SerializedName("homeAddress")
    private String homeAddress;             //家乡
    @SerializedName("introduceContent")
    private String introduceContent;         //征婚宣言
    @SerializedName("introduceUrl")
    private String introduceUrl;    //征婚宣言语音
    /**
     * The annotation sits above the field's comment but still applies to isMyLike; its accessors
     * are isMyLike and setMyLike.
     */
    @SerializedName("isMyLike")      //我喜欢的
    private boolean isMyLike;
    /**
     * Unannotated, so under Gson's default naming it is bound under the key isSayHi; in this class
     * only setSayHi changes it.
     */
    private boolean isSayHi; //是否发送过招呼
    @SerializedName("likeEat")
    private List<String> likeEat;        //喜欢的美食
    @SerializedName("likeMovement")
    private List<String> likeMovement;      //喜欢的运动
    @SerializedName("likeMovie")
    private List<String> likeMovie;             //喜欢的电影
    @SerializedName("likeMusic")
    private List<String> likeMusic;             //喜欢的音乐
    @SerializedName("likeTag")
    private List<String> likeTag;
    @SerializedName("living")
    private String living;               //居住信息
    @SerializedName("monthlyIncome")
    private String monthlyIncome;            //月收入
    @SerializedName("online")
    private int online;            //是否在线
    @SerializedName("operation")
    private int operation;  //是否可进行操作
    @SerializedName("phone")
    private String phone;         //手机
    @SerializedName("purpose")
    private String purpose;          //交友目的
    @SerializedName("receivingDate")
    private String receivingDate;       //领证时间
    @SerializedName("soulTag")
    private List<String> soulTag;
    @SerializedName("tag")
    private List<String> tag;
    @SerializedName("userGuide")
    private UserGuideBean userGuide;    //指导项
    @SerializedName("userId")
    private String userId;         //用户id
    @SerializedName("videoCost")
    private String videoCost;
    @SerializedName("voiceSignLikeCnt")
    private int voiceSignLikeCnt;
    @SerializedName("zodiac")
    private String zodiac;           //星座
    /**
     * Raw birthday string, taken from JSON or from the source bean, and the only input
     * buildAgeByBirthday uses.
     */
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("gender")
    private int gender;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("declaration")
    private String declaration;
    @SerializedName("voiceSignStatus")
    private String voiceSignStatus;
    @SerializedName("voiceSignUrl")
    private String voiceSignUrl;
    @SerializedName("voiceDuration")
    private int voiceDuration;
    @SerializedName("highly")
    private String highly;
    @SerializedName("weight")
    private String weight;
    @SerializedName("job")
    private String job;
    @SerializedName("userCoverVideo")
    private UserCoverVideo userCoverVideo;
    @SerializedName("realityAuth")
    private int realityAuth;       //真人验证
    @SerializedName("vipChecked")
    private boolean vipChecked;
    @SerializedName("age")
    private String age;
    /**
     * Unannotated, so it depends on Gson's default naming; the constructor copies it from the
     * source bean.
     */
    private int officialAccount;
    @SerializedName("lastCity")
    private String lastCity;
    //装扮
    @SerializedName("decorateResources")
    public List<DressUp> decorateResources;

    /**
     * Copies only the profile and media fields named below; userId, city, distance, phone, online
     * and every other field keep their defaults of null, 0 or false. Two beans built this way
     * therefore both have a null userId and compare equal. bean must be non-null, because every
     * step dereferences it.
     */
    public UserBaseInfoBean(UserBasesBean bean) {
        super();
        this.birthday = bean.getBirthday();
        this.gender = bean.getGender();
        this.headImgUrl = bean.getHeadImgUrl();
        this.nickName = bean.getNickName();
        this.declaration = bean.getDeclaration();
        this.voiceSignStatus = bean.getVoiceSignStatus();
        this.voiceSignUrl = bean.getVoiceSignUrl();
        this.voiceDuration = bean.getVoiceDuration();
        // The source's height property lands in highly, the field both classes fill from the JSON
        // key highly.
        this.highly = bean.getHeight();
        this.weight = bean.getWeight();
        this.job = bean.getJob();
        // A cover video is built only when the video URL is non-null and non-empty; otherwise
        // userCoverVideo stays null even if a cover image URL exists.
        if (bean.getVideoUrl() != null && !bean.getVideoUrl().isEmpty()) {
            this.userCoverVideo = new UserCoverVideo(bean.getVideoCoverUrl(), bean.getVideoUrl());
        }
        this.realityAuth = bean.getRealityAuth();
        this.vipChecked = bean.isVipChecked();
        // Age is copied as sent; calling buildAgeByBirthday afterwards replaces it with a value
        // derived from birthday.
        this.age = bean.getAge();
        this.officialAccount = bean.getOfficialAccount();
        this.lastCity = bean.getLastCity();
    }

    /**
     * Overwrites age with DateUtils.getYearsSince applied to the stored birthday string,
     * discarding any age that came from JSON, the constructor or setAge; the result for a null or
     * malformed birthday depends on DateUtils.
     */
    public void buildAgeByBirthday() {
        age = DateUtils.getYearsSince(getBirthday());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // UserBaseInfoBean, even with the same userId.
        if (obj == null || getClass() != obj.getClass()) return false;
        UserBaseInfoBean that = (UserBaseInfoBean) obj;
        // Only userId decides equality: two beans with different profile data but the same id are
        // equal, and so are two beans whose ids are both null.
        return Objects.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {
        // Reads the same single field as equals, so equal beans share a hash; a null userId hashes
        // to 0.
        return Objects.hashCode(userId);
    }


    /**
     * A negative count is clamped to zero and written back, so later reads agree; for example, a
     * stored -3 returns 0 and leaves voiceSignLikeCnt at 0.
     */
    public int getVoiceSignLikeCnt() {
        if (voiceSignLikeCnt < 0) {
            voiceSignLikeCnt = 0;
        }
        return voiceSignLikeCnt;
    }

    /**
     * No-arg constructor that Gson can use; all fields keep their Java defaults until parsing or
     * setters fill them.
     */
    public UserBaseInfoBean() {
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public List<BannerBean> getAppBannerList() {
        return appBannerList;
    }

    public int getAuth() {
        return auth;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBuyCar() {
        return buyCar;
    }

    public String getBuyHome() {
        return buyHome;
    }

    public String getCity() {
        return city;
    }

    public String getCohabitation() {
        return cohabitation;
    }

    public String getCost() {
        return cost;
    }

    public float getDataDegree() {
        return dataDegree;
    }

    public String getDeclaration() {
        return declaration;
    }

    /**
     * Returns the public decorateResources field under a different name.
     */
    public List<DressUp> getDecorateList() {
        return decorateResources;
    }

    public String getDistance() {
        return distance;
    }

    public String getEducationBackground() {
        return educationBackground;
    }

    public String getEmotionalStatus() {
        return emotionalStatus;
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

    public String getHighly() {
        return highly;
    }

    public List<String> getHobby() {
        return hobby;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getIntroduceContent() {
        return introduceContent;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public String getJob() {
        return job;
    }

    public String getLastCity() {
        return lastCity;
    }

    public List<String> getLikeEat() {
        return likeEat;
    }

    public List<String> getLikeMovement() {
        return likeMovement;
    }

    public List<String> getLikeMovie() {
        return likeMovie;
    }

    public List<String> getLikeMusic() {
        return likeMusic;
    }

    public List<String> getLikeTag() {
        return likeTag;
    }

    public String getLiving() {
        return living;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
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

    public int getOperation() {
        return operation;
    }

    public String getPhone() {
        return phone;
    }

    public String getPurpose() {
        return purpose;
    }

    public int getRealityAuth() {
        return realityAuth;
    }

    public String getReceivingDate() {
        return receivingDate;
    }

    public List<String> getSoulTag() {
        return soulTag;
    }

    public List<String> getTag() {
        return tag;
    }

    public UserCoverVideo getUserCoverVideo() {
        return userCoverVideo;
    }

    public UserGuideBean getUserGuide() {
        return userGuide;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoCost() {
        return videoCost;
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

    public String getZodiac() {
        return zodiac;
    }

    public boolean isAutoPlaySignature() {
        return autoPlaySignature;
    }

    public boolean isGratia() {
        return gratia;
    }

    public boolean isHideFans() {
        return hideFans;
    }

    public boolean isHideLevel() {
        return hideLevel;
    }

    public boolean isHideLocation() {
        return hideLocation;
    }

    public boolean isMyLike() {
        return isMyLike;
    }

    public boolean isSayHi() {
        return isSayHi;
    }

    public boolean isVipChecked() {
        return vipChecked;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * A later buildAgeByBirthday call overwrites whatever age is set here.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setAppBannerList(List<BannerBean> appBannerList) {
        this.appBannerList = appBannerList;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setAutoPlaySignature(boolean autoPlaySignature) {
        this.autoPlaySignature = autoPlaySignature;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBuyCar(String buyCar) {
        this.buyCar = buyCar;
    }

    public void setBuyHome(String buyHome) {
        this.buyHome = buyHome;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCohabitation(String cohabitation) {
        this.cohabitation = cohabitation;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDataDegree(float dataDegree) {
        this.dataDegree = dataDegree;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    /**
     * Writes decorateResources, the same field Gson fills from JSON and callers can also reach
     * directly.
     */
    public void setDecorateList(List<DressUp> decorateList) {
        this.decorateResources = decorateList;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEducationBackground(String educationBackground) {
        this.educationBackground = educationBackground;
    }

    public void setEmotionalStatus(String emotionalStatus) {
        this.emotionalStatus = emotionalStatus;
    }

    public void setFirstSendMsg(int firstSendMsg) {
        this.firstSendMsg = firstSendMsg;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGratia(boolean gratia) {
        this.gratia = gratia;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setHideFans(boolean hideFans) {
        this.hideFans = hideFans;
    }

    public void setHideLevel(boolean hideLevel) {
        this.hideLevel = hideLevel;
    }

    public void setHideLocation(boolean hideLocation) {
        this.hideLocation = hideLocation;
    }

    public void setHighly(String highly) {
        this.highly = highly;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getHobby.
     */
    public void setHobby(List<String> hobby) {
        this.hobby = hobby;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setLastCity(String lastCity) {
        this.lastCity = lastCity;
    }

    public void setLikeEat(List<String> likeEat) {
        this.likeEat = likeEat;
    }

    public void setLikeMovement(List<String> likeMovement) {
        this.likeMovement = likeMovement;
    }

    public void setLikeMovie(List<String> likeMovie) {
        this.likeMovie = likeMovie;
    }

    public void setLikeMusic(List<String> likeMusic) {
        this.likeMusic = likeMusic;
    }

    public void setLikeTag(List<String> likeTag) {
        this.likeTag = likeTag;
    }

    public void setLiving(String living) {
        this.living = living;
    }

    public void setMonthlyIncome(String monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    /**
     * Setter for the isMyLike field, named without the is prefix.
     */
    public void setMyLike(boolean myLike) {
        isMyLike = myLike;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRealityAuth(int realityAuth) {
        this.realityAuth = realityAuth;
    }

    public void setReceivingDate(String receivingDate) {
        this.receivingDate = receivingDate;
    }

    public void setSayHi(boolean sayHi) {
        isSayHi = sayHi;
    }

    public void setSoulTag(List<String> soulTag) {
        this.soulTag = soulTag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    /**
     * Lets callers attach a cover video that the constructor skipped because the source video URL
     * was null or empty.
     */
    public void setUserCoverVideo(UserCoverVideo userCoverVideo) {
        this.userCoverVideo = userCoverVideo;
    }

    public void setUserGuide(UserGuideBean userGuide) {
        this.userGuide = userGuide;
    }

    /**
     * Changes the only key equals and hashCode use; changing it while the bean is stored in a
     * HashSet or used as a HashMap key leaves it filed under its old hash.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVipChecked(boolean vipChecked) {
        this.vipChecked = vipChecked;
    }

    public void setVoiceDuration(int voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    /**
     * Stores the value unchecked; a negative value only becomes 0 on the next getVoiceSignLikeCnt
     * call.
     */
    public void setVoiceSignLikeCnt(int voiceSignLikeCnt) {
        this.voiceSignLikeCnt = voiceSignLikeCnt;
    }

    public void setVoiceSignStatus(String voiceSignStatus) {
        this.voiceSignStatus = voiceSignStatus;
    }

    public void setVoiceSignUrl(String voiceSignUrl) {
        this.voiceSignUrl = voiceSignUrl;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
