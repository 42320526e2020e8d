package com.tencent.qcloud.tim.uikit.modules.message;

import com.zy.gamapp.model.responseBean.GiftListBean;

import java.io.Serializable;

/**
 * A gift the family offers back at a discount to a member who received one.
 */
public class GiftEvent implements Serializable {

    private GiftListBean gift;
    /** HTML text of the offer. */
    private String discountDesc;
    private String srcPrice;
    private int familyId;
    /** The avatar of the member to give it to. */
    private String headImg;
    private int toUserId;

    public GiftListBean getGift() {
        return gift;
    }

    public void setGift(GiftListBean gift) {
        this.gift = gift;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public String getSrcPrice() {
        return srcPrice;
    }

    public void setSrcPrice(String srcPrice) {
        this.srcPrice = srcPrice;
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }
}
