/*
 * Gathers what a call screen reads about the other party and the call. That covers their base
 * profile and album, the pay-user flag, a video coupon count, a diamond amount, a source, a video
 * time and a risk notice. Each of these fields has a plain getter and setter on top of
 * BaseResponse, with no logic of its own.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class CallDetailsResponse extends BaseResponse<CallDetailsResponse> {
    private UserBaseInfoBean targetUserBase;
    private boolean isPayUser;
    private int videoCouponNum;
    /**
     * Kept as a String, like the diamond value in CallBeforeResponse, so it must be parsed before
     * any arithmetic.
     */
    private String diamond;
    private int source;
    private int videoTime;
    /**
     * Stays null until set, so a null check comes before iterating it.
     */
    private List<ResourceBean> albumList;
    /**
     * Text only. Nothing here decides when it is shown.
     */
    private String riskTip;

    public UserBaseInfoBean getTargetUserBase() {
        return targetUserBase;
    }

    public void setTargetUserBase(UserBaseInfoBean targetUserBase) {
        this.targetUserBase = targetUserBase;
    }

    public boolean isPayUser() {
        return isPayUser;
    }

    public void setPayUser(boolean isPayUser) {
        this.isPayUser = isPayUser;
    }

    public int getVideoCouponNum() {
        return videoCouponNum;
    }

    public void setVideoCouponNum(int videoCouponNum) {
        this.videoCouponNum = videoCouponNum;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public List<ResourceBean> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<ResourceBean> albumList) {
        this.albumList = albumList;
    }

    public String getRiskTip() {
        return riskTip;
    }

    public void setRiskTip(String riskTip) {
        this.riskTip = riskTip;
    }

    public static class CallCheckConfig implements Serializable {
    }

    public static class CallCheckRule implements Serializable {
    }
}
