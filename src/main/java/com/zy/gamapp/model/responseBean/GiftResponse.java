/*
 * Returns one GiftListBean together with an int reward type and a String total, in a BaseResponse
 * typed to itself.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class GiftResponse extends BaseResponse<GiftResponse> {
    private int giftRewardType;
    private GiftListBean gift;
    /**
     * Text, not a number, so callers that do arithmetic with it must parse it first.
     */
    private String allCloseNum;

    public int getGiftRewardType() {
        return giftRewardType;
    }

    public void setGiftRewardType(int giftRewardType) {
        this.giftRewardType = giftRewardType;
    }

    public GiftListBean getGift() {
        return gift;
    }

    public void setGift(GiftListBean gift) {
        this.gift = gift;
    }

    public String getAllCloseNum() {
        return allCloseNum;
    }

    public void setAllCloseNum(String allCloseNum) {
        this.allCloseNum = allCloseNum;
    }
}
