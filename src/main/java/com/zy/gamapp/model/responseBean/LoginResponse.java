/*
 * Carries the sign-in fields as a flat bean: a long user id, session strings, int flags, boolean
 * switches and a nested banned-record object, each read and written through plain accessors.
 * Nothing here parses or checks values. Date fields stay as text, and unset numbers and booleans
 * read as 0 and false.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * Login answer: the session (token, IM signature) and the account's first flags.
 */
public class LoginResponse extends BaseResponse<LoginResponse> {
    /**
     * Stored as a long, while other beans in this package keep user ids as String, so comparing
     * them needs a conversion.
     */
    private long userId;
    private String token;
    private String sinVal;
    /**
     * regDate and closedDate are raw strings. Any date arithmetic needs parsing first, and that
     * parsing must handle a null or malformed value.
     */
    private String regDate;
    /**
     * newUserFlag, userGender and bindPhone are ints with no mapping in this class. 0 is both the
     * default and a value the server could send, so a missing field can't be told apart from a
     * zero.
     */
    private int newUserFlag;
    private int userGender;
    /**
     * Primitive boolean, so a missing value reads as false, not null; the same holds for
     * momentShow and liveOpenState.
     */
    private boolean realNameAuthPassed;
    private String cosFileHost;
    /**
     * The field name starts with "get", which is why its getter is getGetSourceHost. Renaming the
     * field without its accessors breaks that pairing.
     */
    private String getSourceHost;
    private int bindPhone;
    private boolean momentShow;
    private boolean liveOpenState;
    /**
     * A nested object that stays null when not sent; check it before reading it.
     */
    private BannedRecord bannedRecord;
    private String closedDate;
    private String wechatHeadUrl;
    private String wechatNickName;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSinVal() {
        return sinVal;
    }

    public void setSinVal(String sinVal) {
        this.sinVal = sinVal;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public int getNewUserFlag() {
        return newUserFlag;
    }

    public void setNewUserFlag(int newUserFlag) {
        this.newUserFlag = newUserFlag;
    }

    public int getUserGender() {
        return userGender;
    }

    public void setUserGender(int userGender) {
        this.userGender = userGender;
    }

    public boolean isRealNameAuthPassed() {
        return realNameAuthPassed;
    }

    public void setRealNameAuthPassed(boolean realNameAuthPassed) {
        this.realNameAuthPassed = realNameAuthPassed;
    }

    public String getCosFileHost() {
        return cosFileHost;
    }

    public void setCosFileHost(String cosFileHost) {
        this.cosFileHost = cosFileHost;
    }

    public String getGetSourceHost() {
        return getSourceHost;
    }

    public void setGetSourceHost(String getSourceHost) {
        this.getSourceHost = getSourceHost;
    }

    public int getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(int bindPhone) {
        this.bindPhone = bindPhone;
    }

    public boolean isMomentShow() {
        return momentShow;
    }

    public void setMomentShow(boolean momentShow) {
        this.momentShow = momentShow;
    }

    public boolean isLiveOpenState() {
        return liveOpenState;
    }

    public void setLiveOpenState(boolean liveOpenState) {
        this.liveOpenState = liveOpenState;
    }

    public BannedRecord getBannedRecord() {
        return bannedRecord;
    }

    public void setBannedRecord(BannedRecord bannedRecord) {
        this.bannedRecord = bannedRecord;
    }

    public String getClosedDate() {
        return closedDate;
    }

    public void setClosedDate(String closedDate) {
        this.closedDate = closedDate;
    }

    public String getWechatHeadUrl() {
        return wechatHeadUrl;
    }

    public void setWechatHeadUrl(String wechatHeadUrl) {
        this.wechatHeadUrl = wechatHeadUrl;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public void setWechatNickName(String wechatNickName) {
        this.wechatNickName = wechatNickName;
    }
}
