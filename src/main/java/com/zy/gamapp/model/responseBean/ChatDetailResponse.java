/*
 * Bundles what the chat page reads about the other person and the relationship into one response
 * on top of BaseResponse. It holds the peer's profile in ToUserUBBean, a second base-info bean,
 * presence flags, closeNum values and limits, couple status, skins and decorations, risk notices,
 * menu entries and ready-made message tabs. The fields are independent and none is computed from
 * another, so any relation between, say, closeNum, its level and the two limits has to be worked
 * out by the reader. Most lists and strings stay null and numbers stay zero until set, so readers
 * check them before use.
 */
package com.zy.gamapp.model.responseBean;

import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import java.io.Serializable;
import java.util.List;

/**
 * What the chat page shows about the peer and the relation with them.
 */
public class ChatDetailResponse extends BaseResponse<ChatDetailResponse> {
    /**
     * The peer's profile as a nested type. It carries its own decorateList, separate from the
     * top-level one.
     */
    private ToUserUBBean toUserUB;
    private UserBaseInfoBean useBase;
    private List<String> pictures;
    private boolean myLike;
    private List<FastMessageBean> sendFastMessage;
    /**
     * Distance comes as text, not a number, so ordering by distance needs parsing first.
     */
    private String distance;
    private int knapsackExpire;
    /**
     * An int flag, unlike the boolean flags around it, so tests compare it with a number.
     */
    private int isBlack;
    private boolean addVoice;
    private String city;
    private String videoUrl;
    private boolean online;
    /**
     * Both sealTime and lastMoment are text. Nothing here parses them as times.
     */
    private String sealTime;
    private String lastMoment;
    private boolean living;
    private boolean voicing;
    /** The voice party the peer is in (0 when none). */
    private Long partyId;
    /**
     * vipOffline is an int while targetUserVipOffline is a boolean. They are separate fields, and
     * neither is derived from the other.
     */
    private int vipOffline;
    private boolean targetUserVipOffline;
    /**
     * The couple fields are independent. Nothing here clears them together, so lovers can be false
     * while loversId and loversDay still hold earlier values.
     */
    private boolean lovers;
    private String loversId;
    private int loversDay;
    /**
     * closeNum is text while imgCloseNumLimit and locationCloseNumLimit are doubles, so comparing
     * them needs a parse first. For example, "12.5" becomes 12.5, which is below a limit of 20.0.
     */
    private String closeNum;
    /**
     * An int level stored beside closeNum rather than computed from it, so the two can disagree if
     * only one is set.
     */
    private int closeNumLevel;
    private String chatSkin;
    private String loveTree;
    private boolean finishedFirstRecharge;
    private boolean haveQuickMsg;
    /**
     * askGift and addFlag are ints, 0 when never set. Their accepted values are decided outside
     * this class.
     */
    private int askGift;
    private int addFlag;
    /**
     * Each entry names one chat menu item with its code, image and path. The list may be null.
     */
    private List<MenuConfigList> menuConfigList;
    /**
     * Has a getter but no setter, unlike most fields, so only something other than this class's
     * setters fills it.
     */
    private List<ContentTips> contentTipsList;
    private String coverUrl;
    /**
     * riskTipList holds several notice lines and riskTipUrl a single link. Either can be null
     * independently of the other.
     */
    private List<String> riskTipList;
    private String riskTipUrl;
    private double imgCloseNumLimit;
    private double locationCloseNumLimit;
    /**
     * The top-level decoration list, separate from ToUserUBBean's own decorateList. The two are
     * never merged here.
     */
    private List<DressUp> decorateList;
    /**
     * bannedPop is an int and punishType a String. This punishType is separate from the one inside
     * BannedRecord, and nothing ties the two together.
     */
    private int bannedPop;
    private String punishType;
    /**
     * The fields carry the is prefix but the accessors are isShowLike/setShowLike and
     * isLikeMy/setLikeMy, so their bean property names are showLike and likeMy.
     */
    private boolean isShowLike;
    private boolean isLikeMy;

    public ToUserUBBean getToUserUB() {
        return toUserUB;
    }

    public void setToUserUB(ToUserUBBean toUserUB) {
        this.toUserUB = toUserUB;
    }

    public UserBaseInfoBean getUseBase() {
        return useBase;
    }

    public void setUseBase(UserBaseInfoBean useBase) {
        this.useBase = useBase;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public boolean isMyLike() {
        return myLike;
    }

    public void setMyLike(boolean myLike) {
        this.myLike = myLike;
    }

    public List<FastMessageBean> getSendFastMessage() {
        return sendFastMessage;
    }

    public void setSendFastMessage(List<FastMessageBean> sendFastMessage) {
        this.sendFastMessage = sendFastMessage;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getKnapsackExpire() {
        return knapsackExpire;
    }

    public void setKnapsackExpire(int knapsackExpire) {
        this.knapsackExpire = knapsackExpire;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public boolean isAddVoice() {
        return addVoice;
    }

    public void setAddVoice(boolean addVoice) {
        this.addVoice = addVoice;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getSealTime() {
        return sealTime;
    }

    public void setSealTime(String sealTime) {
        this.sealTime = sealTime;
    }

    public String getLastMoment() {
        return lastMoment;
    }

    public void setLastMoment(String lastMoment) {
        this.lastMoment = lastMoment;
    }

    public boolean isLiving() {
        return living;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    /**
     * Returns the boxed value as it is, so the result can be null.
     */
    public Long getPartyId() {
        return partyId;
    }

    public boolean isVoicing() {
        return voicing;
    }

    public void setVoicing(boolean voicing) {
        this.voicing = voicing;
    }

    public int getVipOffline() {
        return vipOffline;
    }

    public void setVipOffline(int vipOffline) {
        this.vipOffline = vipOffline;
    }

    public boolean isTargetUserVipOffline() {
        return targetUserVipOffline;
    }

    public void setTargetUserVipOffline(boolean targetUserVipOffline) {
        this.targetUserVipOffline = targetUserVipOffline;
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

    public int getLoversDay() {
        return loversDay;
    }

    public void setLoversDay(int loversDay) {
        this.loversDay = loversDay;
    }

    public String getCloseNum() {
        return closeNum;
    }

    public void setCloseNum(String closeNum) {
        this.closeNum = closeNum;
    }

    public int getCloseNumLevel() {
        return closeNumLevel;
    }

    public void setCloseNumLevel(int closeNumLevel) {
        this.closeNumLevel = closeNumLevel;
    }

    public String getChatSkin() {
        return chatSkin;
    }

    public void setChatSkin(String chatSkin) {
        this.chatSkin = chatSkin;
    }

    public String getLoveTree() {
        return loveTree;
    }

    public void setLoveTree(String loveTree) {
        this.loveTree = loveTree;
    }

    public boolean isFinishedFirstRecharge() {
        return finishedFirstRecharge;
    }

    public void setFinishedFirstRecharge(boolean finishedFirstRecharge) {
        this.finishedFirstRecharge = finishedFirstRecharge;
    }

    public boolean isHaveQuickMsg() {
        return haveQuickMsg;
    }

    public void setHaveQuickMsg(boolean haveQuickMsg) {
        this.haveQuickMsg = haveQuickMsg;
    }

    public int getAskGift() {
        return askGift;
    }

    public void setAskGift(int askGift) {
        this.askGift = askGift;
    }

    public int getAddFlag() {
        return addFlag;
    }

    public void setAddFlag(int addFlag) {
        this.addFlag = addFlag;
    }

    public List<MenuConfigList> getMenuConfigList() {
        return menuConfigList;
    }

    public void setMenuConfigList(List<MenuConfigList> menuConfigList) {
        this.menuConfigList = menuConfigList;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public List<String> getRiskTipList() {
        return riskTipList;
    }

    public void setRiskTipList(List<String> riskTipList) {
        this.riskTipList = riskTipList;
    }

    public String getRiskTipUrl() {
        return riskTipUrl;
    }

    public void setRiskTipUrl(String riskTipUrl) {
        this.riskTipUrl = riskTipUrl;
    }

    public double getImgCloseNumLimit() {
        return imgCloseNumLimit;
    }

    public void setImgCloseNumLimit(double imgCloseNumLimit) {
        this.imgCloseNumLimit = imgCloseNumLimit;
    }

    public double getLocationCloseNumLimit() {
        return locationCloseNumLimit;
    }

    public void setLocationCloseNumLimit(double locationCloseNumLimit) {
        this.locationCloseNumLimit = locationCloseNumLimit;
    }

    public List<DressUp> getDecorateList() {
        return decorateList;
    }

    public void setDecorateList(List<DressUp> decorateList) {
        this.decorateList = decorateList;
    }

    public int getBannedPop() {
        return bannedPop;
    }

    public void setBannedPop(int bannedPop) {
        this.bannedPop = bannedPop;
    }

    public String getPunishType() {
        return punishType;
    }

    public void setPunishType(String punishType) {
        this.punishType = punishType;
    }

    public boolean isShowLike() {
        return isShowLike;
    }

    public void setShowLike(boolean isShowLike) {
        this.isShowLike = isShowLike;
    }

    public boolean isLikeMy() {
        return isLikeMy;
    }

    public void setLikeMy(boolean isLikeMy) {
        this.isLikeMy = isLikeMy;
    }

    /** The words panel's tabs: each a title and the ready-made lines to send. */
    public List<ContentTips> getContentTipsList() {
        return contentTipsList;
    }

    /**
     * One tab of ready-made lines: a title and its list of strings. It is read-only here, with
     * getters and no setters, so both values stay null until filled from outside.
     */
    public static class ContentTips implements Serializable {
        private String title;
        private List<String> tips;

        public String getTitle() {
            return title;
        }

        public List<String> getTips() {
            return tips;
        }
    }

    /**
     * One item of the chat menu, identified by id and menuCode and pointing at refPath. All of its
     * values are strings, except the boxed state field.
     */
    public static class MenuConfigList implements Serializable {
        private String id;
        private String menuName;
        private String menuCode;
        private String imgUrl;
        private String refPath;
        /**
         * A boxed Integer, so it can be null when unset, unlike the primitive ints elsewhere in
         * this response. Unboxing it without a check throws.
         */
        private Integer giftInteractState;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public String getMenuCode() {
            return menuCode;
        }

        public void setMenuCode(String menuCode) {
            this.menuCode = menuCode;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getRefPath() {
            return refPath;
        }

        public void setRefPath(String refPath) {
            this.refPath = refPath;
        }

        public Integer getGiftInteractState() {
            return giftInteractState;
        }

        public void setGiftInteractState(Integer giftInteractState) {
            this.giftInteractState = giftInteractState;
        }
    }

    /**
     * The peer's profile as shown on the chat page. Here userId is a long, while CallRecord and
     * BannedRecord keep user ids as strings, so comparing ids across these beans needs a
     * conversion.
     */
    public static class ToUserUBBean implements Serializable {
        private long userId;
        private String nickName;
        private String headImgUrl;
        private int gender;
        private int officialAccount;
        private boolean vipChecked;
        private String topicLeading;
        private List<DressUp> decorateList;
        /**
         * birthday, highly, job and voiceDuration are all text. Nothing here parses or validates
         * them.
         */
        private String birthday;
        private String highly;
        private String job;
        /**
         * voiceSignUrl and voiceDuration form a pair of strings, but nothing here ensures that one
         * is set whenever the other is.
         */
        private String voiceSignUrl;
        private String voiceDuration;
        private String declaration;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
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

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getOfficialAccount() {
            return officialAccount;
        }

        public void setOfficialAccount(int officialAccount) {
            this.officialAccount = officialAccount;
        }

        public boolean isVipChecked() {
            return vipChecked;
        }

        public void setVipChecked(boolean vipChecked) {
            this.vipChecked = vipChecked;
        }

        public String getTopicLeading() {
            return topicLeading;
        }

        public void setTopicLeading(String topicLeading) {
            this.topicLeading = topicLeading;
        }

        public List<DressUp> getDecorateList() {
            return decorateList;
        }

        public void setDecorateList(List<DressUp> decorateList) {
            this.decorateList = decorateList;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getHighly() {
            return highly;
        }

        public void setHighly(String highly) {
            this.highly = highly;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getVoiceSignUrl() {
            return voiceSignUrl;
        }

        public void setVoiceSignUrl(String voiceSignUrl) {
            this.voiceSignUrl = voiceSignUrl;
        }

        public String getVoiceDuration() {
            return voiceDuration;
        }

        public void setVoiceDuration(String voiceDuration) {
            this.voiceDuration = voiceDuration;
        }

        public String getDeclaration() {
            return declaration;
        }

        public void setDeclaration(String declaration) {
            this.declaration = declaration;
        }
    }
}
