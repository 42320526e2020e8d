/*
 * Bundles a list of GiftListBean entries, a diamond string, a closeRate double and a map of
 * GiftListNumberBean values keyed by String, all inside a BaseResponse typed to itself.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.util.List;
import java.util.Map;

/**
 * The gift panel: gifts, the balance, the combo numbers and the closeness rate.
 */
public class GiftResourceResponse extends BaseResponse<GiftResourceResponse> {
    private List<GiftListBean> giftList;
    /**
     * Held as a String here, unlike the int diamond prices on each gift, so comparing the two
     * means parsing this value first.
     */
    private String diamond;
    private double closeRate;
    /**
     * Null when unset; looking up a key that is not present returns null.
     */
    private Map<String, GiftListNumberBean> giftNumberMap;

    public List<GiftListBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftListBean> giftList) {
        this.giftList = giftList;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public double getCloseRate() {
        return closeRate;
    }

    public void setCloseRate(double closeRate) {
        this.closeRate = closeRate;
    }

    public Map<String, GiftListNumberBean> getGiftNumberMap() {
        return giftNumberMap;
    }

    public void setGiftNumberMap(Map<String, GiftListNumberBean> giftNumberMap) {
        this.giftNumberMap = giftNumberMap;
    }
}
