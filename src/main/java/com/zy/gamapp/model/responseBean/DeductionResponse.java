/*
 * Carries one display string, freeMsgTips, read and written through accessors; it stays null when
 * never set.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class DeductionResponse extends BaseResponse<DeductionResponse> {
    private String freeMsgTips;

    public String getFreeMsgTips() {
        return freeMsgTips;
    }

    public void setFreeMsgTips(String freeMsgTips) {
        this.freeMsgTips = freeMsgTips;
    }
}
