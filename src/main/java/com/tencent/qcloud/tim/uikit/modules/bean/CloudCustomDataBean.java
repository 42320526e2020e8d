/*
 * Holds the extra data carried with one message as a plain Serializable bean, with nested Answer,
 * Gift and LuckBagLabel types. The fields cover labels, rewards, reply links, gender and age,
 * location, family, levels and display flags. There is no logic beyond default values. Most fields
 * are private with a getter and setter pair, some are public with no accessors, and a few have
 * only a getter. Nothing in the class ties one field to another or checks any value, so callers
 * must keep related fields consistent themselves.
 */
package com.tencent.qcloud.tim.uikit.modules.bean;

import com.zy.gamlib.base.core.Decorate;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Java serialization writes every non-static, non-transient field, so each referenced type
 * (LabelBean, ReplyPreviewBean, MiniGameInviteMsg, Decorate, AffinityRelationRecord and the nested
 * classes) must also be serializable whenever its field is non-null. No serialVersionUID is
 * declared, so the runtime derives one from the class shape, and adding, removing or retyping a
 * field changes it.
 */
public class CloudCustomDataBean implements Serializable {

    /**
     * Has a getter but no setter, and nothing in this class assigns it, so within this class it
     * stays null.
     */
    private String loveTreeIcon;

    private String lFontC;

    private String lIcon;

    private String lText;

    /**
     * Setters store the caller's list itself rather than a copy, so later changes to that list
     * show up in this bean; the same holds for answers and the other list fields.
     */
    private List<LabelBean>    labels;
    private int                msgState;
    private List<Answer>       answers;
    private boolean            isReply;
    private String             question;
    private String             msgKey;
    private String             msgExtraReward;
    private int                msgReward;
    private String             msgTime;
    private String             replyMsgKey;
    private ReplyPreviewBean   replyPreviewBean;
    /**
     * Public with no getter or setter, unlike most of its neighbours; it defaults to null, so
     * readers must handle a missing list.
     */
    public  List<String> hideMyselfUserIds;
    private int                   msgFromType;
    private MiniGameInviteMsg     miniGame;
    private boolean showMatch;
    private String  showCloseNum;
    /**
     * Starts as "0" rather than null, so getCloseNum returns a usable string before any setter
     * runs; showCloseNum, by contrast, defaults to null.
     */
    private String  closeNum = "0";
    /**
     * Has only a getter, so nothing in this class changes it from 1.2. It is a double while
     * closeNum is a String, so comparing the two requires parsing closeNum first.
     */
    private double  showNotifyMinCloseNum = 1.2;
    private boolean freeMsgLimit;
    private String  freeMsgTips;

    private int  fromGender;
    private int  toGender;
    private int  toAge;
    private Gift gift;
    private boolean showFromUserVip;
    private boolean showToUserVip;

    /**
     * These public fields have no accessors and are read and written directly; booleans default to
     * false and ints to 0, and the explicit 0 on nobleCardLevel matches that default.
     */
    public boolean hideMyself;
    public boolean toHideMyself;
    public int decorateCardLevel;
    public int fullCardLevel;
    public int nobleCardLevel = 0;
    private int  crystalLevel = 0;
    /**
     * Both fields start at -1 instead of the int default 0, so a stored 0 can be told apart from a
     * value that was never set.
     */
    public  int  positionLevel     = -1;
    public  int  newFamilyMemberMark     = -1;
    public List<Decorate> decorateResources;
    public int leftFreeBulletMsgCount;
    private String rightHeadUrl;
    private String leftHeadUrl;

    private String distance;
    /**
     * Boxed Long, so this can be null when absent; unboxing the getter's result into a long throws
     * NullPointerException in that case.
     */
    private Long   distanceInvalidTime;
    private String showToLocation;
    private String showFromLocation;

    private String ydToken;

    private boolean state;
    /**
     * Primitive, so an absent value reads as 0, unlike distanceInvalidTime and
     * LuckBagLabel.expireTime, which can be null.
     */
    private long    expireTime;
    private AffinityRelationRecord irRecord;

    private int    familyId;
    private String familyName;
    private String            city;
    private List<String>      atUserList;
    private Map<String,String> atUserMap;
    public  String            charmLevel;
    public  String            richLevel;
    /**
     * Read through getLuckBagLabel and getToLuckBagLabel, whose names differ from these fields,
     * and no setter exists for either in this class.
     */
    private LuckBagLabel      sessionControlLabel;
    private LuckBagLabel      toSessionControlLabel;
    /**
     * gender is a boxed Integer and may be null, while age is a primitive that reads 0 when unset;
     * comparing gender as an int without a null check throws NullPointerException.
     */
    public  Integer           gender;
    public  int               age;
        public boolean isDanmu;
        public boolean hideLevel;
    /**
     * The field keeps the is prefix while its accessors are isLovers and setLovers, so
     * accessor-based bean tools see a property named lovers, but field-based tools see isLovers;
     * isReply follows the same pattern.
     */
    private boolean isLovers;

    public String getLoveTreeIcon() {
        return loveTreeIcon;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Long getDistanceInvalidTime() {
        return distanceInvalidTime;
    }

    public void setDistanceInvalidTime(Long distanceInvalidTime) {
        this.distanceInvalidTime = distanceInvalidTime;
    }

    public String getShowToLocation() {
        return showToLocation;
    }

    public void setShowToLocation(String showToLocation) {
        this.showToLocation = showToLocation;
    }

    public String getShowFromLocation() {
        return showFromLocation;
    }

    public void setShowFromLocation(String showFromLocation) {
        this.showFromLocation = showFromLocation;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns toSessionControlLabel, a field whose name does not match this method; the result may
     * be null because nothing in this class assigns it.
     */
    public LuckBagLabel getToLuckBagLabel() {
        return toSessionControlLabel;
    }

    public LuckBagLabel getLuckBagLabel() {
        return sessionControlLabel;
    }

    public MiniGameInviteMsg getMiniGame() {
        return miniGame;
    }

    public void setMiniGame(MiniGameInviteMsg miniGame) {
        this.miniGame = miniGame;
    }

    public boolean isLovers() {
        return isLovers;
    }

    public void setLovers(boolean lovers) {
        isLovers = lovers;
    }

    public int getMsgReward() {
        return msgReward;
    }

    public void setMsgReward(int msgReward) {
        this.msgReward = msgReward;
    }

    public int getMsgFromType() {
        return msgFromType;
    }

    public void setMsgFromType(int msgFromType) {
        this.msgFromType = msgFromType;
    }

    public String getMsgExtraReward() {
        return msgExtraReward;
    }

    public void setMsgExtraReward(String msgExtraReward) {
        this.msgExtraReward = msgExtraReward;
    }

    public List<LabelBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelBean> labels) {
        this.labels = labels;
    }

    public boolean isFreeMsgLimit() {
        return freeMsgLimit;
    }

    public void setFreeMsgLimit(boolean freeMsgLimit) {
        this.freeMsgLimit = freeMsgLimit;
    }

    public String getCloseNum() {
        return closeNum;
    }

    public void setCloseNum(String closeNum) {
        this.closeNum = closeNum;
    }

    public double getShowNotifyMinCloseNum() {
        return showNotifyMinCloseNum;
    }

    public String getShowCloseNum() {
        return showCloseNum;
    }

    public String getLeftHeadUrl() {
        return leftHeadUrl;
    }

    public void setLeftHeadUrl(String leftHeadUrl) {
        this.leftHeadUrl = leftHeadUrl;
    }

    public String getRightHeadUrl() {
        return rightHeadUrl;
    }

    public void setRightHeadUrl(String rightHeadUrl) {
        this.rightHeadUrl = rightHeadUrl;
    }

    public void setShowCloseNum(String showCloseNum) {
        this.showCloseNum = showCloseNum;
    }

    public boolean isShowToUserVip() {
        return showToUserVip;
    }

    public void setShowToUserVip(boolean showToUserVip) {
        this.showToUserVip = showToUserVip;
    }

    public int getToAge() {
        return toAge;
    }

    public void setToAge(int toAge) {
        this.toAge = toAge;
    }

    public int getToGender() {
        return toGender;
    }

    public void setToGender(int toGender) {
        this.toGender = toGender;
    }

    public String getFreeMsgTips() {
        return freeMsgTips;
    }

    public void setFreeMsgTips(String freeMsgTips) {
        this.freeMsgTips = freeMsgTips;
    }

    public boolean isShowFromUserVip() {
        return showFromUserVip;
    }

    public void setShowFromUserVip(boolean showFromUserVip) {
        this.showFromUserVip = showFromUserVip;
    }

    public boolean isShowMatch() {
        return showMatch;
    }

    public void setShowMatch(boolean showMatch) {
        this.showMatch = showMatch;
    }

    public int getFromGender() {
        return fromGender;
    }

    public void setFromGender(int fromGender) {
        this.fromGender = fromGender;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public CloudCustomDataBean() {

    }


    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    /**
     * Only stores the key; nothing here checks that replyPreviewBean or isReply agree with it, so
     * callers set all three together.
     */
    public void setReplyMsgKey(String key) {
        replyMsgKey = key;
    }

    public String getReplyMsgKey() {
        return replyMsgKey;
    }

    public void setReplyPreviewBean(ReplyPreviewBean bean) {
        replyPreviewBean = bean;
    }

    public ReplyPreviewBean getReplyPreviewBean() {
        return replyPreviewBean;
    }

    public boolean isReply() {
        return isReply;
    }

    public void setReply(boolean reply) {
        isReply = reply;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public String getlIcon() {
        return lIcon;
    }

    public void setlIcon(String lIcon) {
        this.lIcon = lIcon;
    }

    public String getlText() {
        return lText;
    }

    public void setlText(String lText) {
        this.lText = lText;
    }

    public String getlFontC() {
        return lFontC;
    }

    public void setlFontC(String lFontC) {
        this.lFontC = lFontC;
    }

    public int getMsgState() {
        return msgState;
    }

    public void setMsgState(int msgState) {
        this.msgState = msgState;
    }

    /**
     * Three independent strings with no validation, each null until its setter runs.
     */
    public static class Answer implements Serializable {
        private String id;
        private String uid;
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Like Answer and LuckBagLabel, this nested class implements Serializable.
     */
    public static class Gift implements Serializable {
        private String staticImgUrl;
        private String effectImgUrl;
        private String title;

        public String getEffectImgUrl() {
            return effectImgUrl;
        }

        public void setEffectImgUrl(String effectImgUrl) {
            this.effectImgUrl = effectImgUrl;
        }

        public String getStaticImgUrl() {
            return staticImgUrl;
        }

        public void setStaticImgUrl(String staticImgUrl) {
            this.staticImgUrl = staticImgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public String getYdToken() {
        return ydToken;
    }

    public void setYdToken(String ydToken) {
        this.ydToken = ydToken;
    }

    public AffinityRelationRecord getIrRecord() {
        return irRecord;
    }

    public void setIrRecord(AffinityRelationRecord irRecord) {
        this.irRecord = irRecord;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }


    public int getCrystalLevel() {
        return crystalLevel;
    }

    public void setCrystalLevel(int crystalLevel) {
        this.crystalLevel = crystalLevel;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public int getCupidManReward() {
        return cupidManReward;
    }

    public void setCupidManReward(int cupidManReward) {
        this.cupidManReward = cupidManReward;
    }

    /**
     * Declared after its accessors, which Java allows because field order does not affect access;
     * like the other int fields it defaults to 0.
     */
    private int cupidManReward;


    /**
     * Every field has a getter, but there is no setter or constructor argument, so no code in this
     * class assigns them and each stays null here.
     */
    public static class LuckBagLabel implements Serializable {
        /**
         * Boxed Long, so null means absent; unlike the outer class's primitive expireTime it does
         * not fall back to 0.
         */
        private Long expireTime;
        private String icon;
        private String fonC;
        private String text;
        private List<String> userIdList;

        public Long getExpireTime() {
            return expireTime;
        }

        public String getIcon() {
            return icon;
        }

        public String getFonC() {
            return fonC;
        }

        public String getText() {
            return text;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that changes it changes this
         * label.
         */
        public List<String> getUserIdList() {
            return userIdList;
        }
    }
}
