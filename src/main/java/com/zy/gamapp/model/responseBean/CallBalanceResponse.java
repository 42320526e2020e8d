package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * Balance of a connected call (im 14): whether I pay for it and how many more minutes I can pay.
 */
public class CallBalanceResponse extends BaseResponse<CallBalanceResponse> {
    private boolean isPayUser;
    private int remainMinutes;

    public boolean isPayUser() {
        return isPayUser;
    }

    public int getRemainMinutes() {
        return remainMinutes;
    }
}
