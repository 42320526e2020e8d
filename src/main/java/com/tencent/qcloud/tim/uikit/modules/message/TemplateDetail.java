/*
 * Holds one gift entry as plain mutable fields with a getter and setter each, a shape Gson can
 * fill from JSON by field name.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;

/**
 * One gift of an airdrop's gift bag: its picture, unit price and number.
 */
public class TemplateDetail implements Serializable {

    private String giftImgUrl;
    /**
     * The price is kept as text, so any arithmetic on it must first parse it and handle null or
     * non-numeric values.
     */
    private String giftUnitPrice;
    private int giftCount;

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public void setGiftImgUrl(String giftImgUrl) {
        this.giftImgUrl = giftImgUrl;
    }

    public String getGiftUnitPrice() {
        return giftUnitPrice;
    }

    public void setGiftUnitPrice(String giftUnitPrice) {
        this.giftUnitPrice = giftUnitPrice;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }
}
