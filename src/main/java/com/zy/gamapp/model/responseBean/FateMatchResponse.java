/*
 * Carries one fate-match result as a response body that extends BaseResponse typed to itself. It
 * exposes the matched user's base info alongside flags, a price and counts through plain accessors
 * that store and return values without any checks.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * The user a fate match found, with what a video call with them costs.
 */
public class FateMatchResponse extends BaseResponse<FateMatchResponse> {
    private UserBaseInfoBean userBase;
    /**
     * A boxed Boolean, so it has three states (null, true or false); unboxing it while it is null
     * throws NullPointerException.
     */
    private Boolean video;
    private boolean openFace;
    /**
     * A primitive int, so an absent value reads as 0 rather than null.
     */
    private int diamond;
    private String endMatchTips;
    /**
     * Read through getVideoCouponNum only; an unset value reads as 0, which cannot be told apart
     * from an explicit 0.
     */
    private int videoCouponNum;

    public UserBaseInfoBean getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBaseInfoBean userBase) {
        this.userBase = userBase;
    }

    public Boolean getVideo() {
        return video;
    }

    public void setVideo(Boolean video) {
        this.video = video;
    }

    public boolean isOpenFace() {
        return openFace;
    }

    public void setOpenFace(boolean openFace) {
        this.openFace = openFace;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public String getEndMatchTips() {
        return endMatchTips;
    }

    public void setEndMatchTips(String endMatchTips) {
        this.endMatchTips = endMatchTips;
    }

    public int getVideoCouponNum() {
        return videoCouponNum;
    }
}
