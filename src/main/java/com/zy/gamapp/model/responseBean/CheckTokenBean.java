/*
 * Answers a session check with the account's state on top of BaseResponse. It holds an optional
 * BannedRecord, a BaseInfo with avatar, name, gender and VIP flag, restriction and verification
 * flags, several int switches, an invite link and free text and call counts. Every field is a
 * plain value with a getter and setter, and nothing is derived or validated. Primitive fields read
 * false or 0 when never set, so an unset restriction flag reads as not restricted, while
 * bannedRecord and baseInfo stay null and need checking.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;

/**
 * Session check answer: the account's flags and switches.
 */
public class CheckTokenBean extends BaseResponse<CheckTokenBean> {
    /**
     * Null unless set, so its fields, such as bannedEndDate or punishType, are read only after a
     * null check.
     */
    private BannedRecord bannedRecord;
    private BaseInfo baseInfo;
    /**
     * userRestricted and userRestrictedPart are stored separately, so a reader must check both.
     * Nothing here makes one imply the other.
     */
    private boolean userRestricted;
    private boolean userRestrictedPart;
    /**
     * The three verification flags are independent booleans, each false when never set.
     */
    private boolean realityAuth;
    private boolean realNameAuthPassed;
    private boolean phoneAuthRestrict;
    /**
     * These switches and settings are ints, not booleans, so they are compared against numbers.
     * Each reads 0 when never set.
     */
    private int sayHelloSwitch;
    private int sayHelloSetting;
    /**
     * Nothing ties inviteUrl to showInvite, so the URL may be null even when showInvite is
     * non-zero.
     */
    private String inviteUrl;
    private int showInvite;
    private int guide;
    private int noteOpenSwitch;
    private int onlineSwitch;
    private boolean pay;
    /**
     * Counts held as ints with no bound enforced. Nothing here decrements them, so a value read
     * stays as it was set until a setter runs again.
     */
    private int freeTextNum;
    private int freeCallNum;

    public BannedRecord getBannedRecord() {
        return bannedRecord;
    }

    public void setBannedRecord(BannedRecord bannedRecord) {
        this.bannedRecord = bannedRecord;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public boolean isUserRestricted() {
        return userRestricted;
    }

    public void setUserRestricted(boolean userRestricted) {
        this.userRestricted = userRestricted;
    }

    public boolean isUserRestrictedPart() {
        return userRestrictedPart;
    }

    public void setUserRestrictedPart(boolean userRestrictedPart) {
        this.userRestrictedPart = userRestrictedPart;
    }

    public boolean isRealityAuth() {
        return realityAuth;
    }

    public void setRealityAuth(boolean realityAuth) {
        this.realityAuth = realityAuth;
    }

    public boolean isRealNameAuthPassed() {
        return realNameAuthPassed;
    }

    public void setRealNameAuthPassed(boolean realNameAuthPassed) {
        this.realNameAuthPassed = realNameAuthPassed;
    }

    public boolean isPhoneAuthRestrict() {
        return phoneAuthRestrict;
    }

    public void setPhoneAuthRestrict(boolean phoneAuthRestrict) {
        this.phoneAuthRestrict = phoneAuthRestrict;
    }

    public int getSayHelloSwitch() {
        return sayHelloSwitch;
    }

    public void setSayHelloSwitch(int sayHelloSwitch) {
        this.sayHelloSwitch = sayHelloSwitch;
    }

    public int getSayHelloSetting() {
        return sayHelloSetting;
    }

    public void setSayHelloSetting(int sayHelloSetting) {
        this.sayHelloSetting = sayHelloSetting;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public int getShowInvite() {
        return showInvite;
    }

    public void setShowInvite(int showInvite) {
        this.showInvite = showInvite;
    }

    public int getGuide() {
        return guide;
    }

    public void setGuide(int guide) {
        this.guide = guide;
    }

    public int getNoteOpenSwitch() {
        return noteOpenSwitch;
    }

    public void setNoteOpenSwitch(int noteOpenSwitch) {
        this.noteOpenSwitch = noteOpenSwitch;
    }

    public int getOnlineSwitch() {
        return onlineSwitch;
    }

    public void setOnlineSwitch(int onlineSwitch) {
        this.onlineSwitch = onlineSwitch;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public int getFreeTextNum() {
        return freeTextNum;
    }

    public void setFreeTextNum(int freeTextNum) {
        this.freeTextNum = freeTextNum;
    }

    public int getFreeCallNum() {
        return freeCallNum;
    }

    public void setFreeCallNum(int freeCallNum) {
        this.freeCallNum = freeCallNum;
    }

    /**
     * The account's basic display data: avatar URL, nickname, gender as an int and a VIP flag. It
     * is a smaller set than ToUserUBBean, with the same field names for the shared values.
     */
    public static class BaseInfo implements Serializable {
        private String headImgUrl;
        private String nickName;
        private int gender;
        private boolean vipChecked;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public boolean isVipChecked() {
            return vipChecked;
        }

        public void setVipChecked(boolean vipChecked) {
            this.vipChecked = vipChecked;
        }
    }
}
