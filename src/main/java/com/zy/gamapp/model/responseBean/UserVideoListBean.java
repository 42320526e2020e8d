/*
 * Carries a list of UserBaseInfoBean entries, a video coupon count and one entry named mine, as
 * the payload of a BaseResponse typed to its own class.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.util.List;

public class UserVideoListBean extends BaseResponse<UserVideoListBean> {
    private List<UserBaseInfoBean> userBases;
    private int videoCouponNum;
    /**
     * A different type from the list entries, MineResponse's nested UserBaseInfoBean, so it can't
     * be added to userBases.
     */
    private MineResponse.UserBaseInfoBean mine;

    public List<UserBaseInfoBean> getUserBases() {
        return userBases;
    }

    public void setUserBases(List<UserBaseInfoBean> userBases) {
        this.userBases = userBases;
    }

    public int getVideoCouponNum() {
        return videoCouponNum;
    }

    public void setVideoCouponNum(int videoCouponNum) {
        this.videoCouponNum = videoCouponNum;
    }

    public MineResponse.UserBaseInfoBean getMine() {
        return mine;
    }

    public void setMine(MineResponse.UserBaseInfoBean mine) {
        this.mine = mine;
    }
}
