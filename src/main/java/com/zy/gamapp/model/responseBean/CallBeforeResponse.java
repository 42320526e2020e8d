/*
 * Carries the pre-dial cost details of a call as plain settable fields on top of BaseResponse. No
 * value is computed or checked here.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * What a call will cost, asked before dialling.
 */
public class CallBeforeResponse extends BaseResponse<CallBeforeResponse> {
    private String dialTip;
    /**
     * The diamond amount is a String, so any arithmetic needs parsing first. A null or non-numeric
     * value has to be handled by whoever reads it.
     */
    private String diamond;
    /**
     * An int, 0 when never set. Its accepted values are decided outside this class.
     */
    private int callType;
    private String consumeUnit;
    private String couponsTip;
    /**
     * A primitive boolean, so it reads false when it was never set.
     */
    private boolean openCallDialog;

    public String getDialTip() {
        return dialTip;
    }

    public void setDialTip(String dialTip) {
        this.dialTip = dialTip;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getConsumeUnit() {
        return consumeUnit;
    }

    public void setConsumeUnit(String consumeUnit) {
        this.consumeUnit = consumeUnit;
    }

    public String getCouponsTip() {
        return couponsTip;
    }

    public void setCouponsTip(String couponsTip) {
        this.couponsTip = couponsTip;
    }

    public boolean isOpenCallDialog() {
        return openCallDialog;
    }

    public void setOpenCallDialog(boolean openCallDialog) {
        this.openCallDialog = openCallDialog;
    }
}
